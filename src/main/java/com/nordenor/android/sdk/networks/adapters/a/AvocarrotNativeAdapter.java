/*
 * Adapts the Avocarrot native assets SDK as a native ad adapter. The constructor copies age, birth
 * year and gender from the targeting parameters into Avocarrot's static user settings. load builds
 * an ad whose callback takes the first returned asset model, fills named text and image assets
 * from it and reports the outcome through one delegate. render binds the stored ad and model to
 * the view through an AdLayout and routes whole-view and privacy-icon clicks. Clicks and
 * impressions are reported from the Avocarrot callback, not from this adapter's views.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.a;
import com.nordenor.android.sdk.nativeads.e;
import com.nordenor.android.sdk.nativeads.j;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.avocarrot.sdk.AdError;
import com.avocarrot.sdk.AdLayout;
import com.avocarrot.sdk.Avocarrot;
import com.avocarrot.sdk.NativeAssets;
import com.avocarrot.sdk.NativeAssetsAd;
import com.avocarrot.sdk.NativeAssetsAdCallback;

import java.util.List;

public class AvocarrotNativeAdapter extends j {

    /**
     * Set in onAdLoaded even when that load then fails; render does nothing until both this and
     * customModel are non-null.
     */
    private NativeAssetsAd nativeAssetsAd;
    private NativeAssets customModel;
    private String apiKey;
    private String placementId;

    public AvocarrotNativeAdapter(AdClientNativeAd ad, String apiKey, String placementId) throws Exception {
        super(ad);
        this.apiKey = apiKey;
        this.placementId = placementId;

        TargetingParams params = ad.getParamParser().c();
        if (params != null) {
            // Age and birth year are passed only when positive, so 0 means unset.
            if (params.getAge() > 0) {
                Avocarrot.setUserAge(params.getAge());
            }
            if (params.getBirthYear() > 0) {
                Avocarrot.setUserYearOfBirth(params.getBirthYear());
            }
            if (params.getGender() != null) {
                // Any non-null gender other than MALE maps to the Avocarrot FEMALE value.
                Avocarrot.setUserGender(params.getGender() == Gender.MALE ? com.avocarrot.sdk.Gender.MALE : com.avocarrot.sdk.Gender.FEMALE);
            }
        }
    }

    @Override
    public void load() throws Exception {
        // Shared by every callback of this load; created with the AVOCARROT network constant.
        final a delegate = new a(com.nordenor.android.sdk.type.a.AVOCARROT) {
        };
        Avocarrot.build(nativeAd.getContext(), new NativeAssetsAd.Configuration.Builder()
                .setApiKey(apiKey)
                .setAdUnitId(placementId)
                .setCallback(new NativeAssetsAdCallback() {

                    @Override
                    public void onAdLoaded(NativeAssetsAd nativeAssetsAd, List<NativeAssets> modelList) {
                        super.onAdLoaded(nativeAssetsAd, modelList);
                        AvocarrotNativeAdapter.this.nativeAssetsAd = nativeAssetsAd;
                        if (modelList != null && modelList.size() > 0) {
                            NativeAssets model = modelList.get(0);
                            // Only the first model is used, and it is refused with the reason No
                            // ImpressionUrls when it has no impression URLs.
                            if (model.getImpressionUrls() != null && model.getImpressionUrls().size() > 0) {
                                // Assets are filled and the model is stored before onLoadedAd, so
                                // render can bind them.
                                fillNativeAd(model);
                                customModel = model;
                                delegate.onLoadedAd(nativeAd, true);
                            } else {
                                delegate.onFailedToReceiveAd(nativeAd, "No ImpressionUrls");
                            }
                        } else {
                            delegate.onFailedToReceiveAd(nativeAd, "No ads");
                        }
                    }

                    @Override
                    public void onAdError(AdError error) {
                        super.onAdError(error);
                        // A null error is passed on as a null reason.
                        delegate.onFailedToReceiveAd(nativeAd, error != null ? error.toString() : null);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        delegate.onClickedAd(nativeAd);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // Both flags are set before onReceivedAd; this pairs with
                        // waitForShowedMinimalTimeFromSupportNetwork returning true in this
                        // adapter.
                        setShowedMinimalTimeFromSupportNetwork(true);
                        setImpressionsSentBySupportNetwork(true);
                        delegate.onReceivedAd(nativeAd);
                    }
                })).loadAd();
    }

    private void fillNativeAd(NativeAssets model) {
        addImageAsset("icon_img", new e(model.getIconUrl(), 0, 0));
        addImageAsset("main_img", new e(model.getImageUrl(), 0, 0));
        addTextAsset("title_asset", model.getTitle());
        addTextAsset("description_asset", model.getText());
        addTextAsset("cta_asset", model.getCallToAction());
        addImageAsset("privacy_icon_img_asset", new e(model.getAdChoices().getIconUrl(), 0, 0));
    }

    @Override
    protected synchronized void render(final AdClientNativeAdView view) {
        if (nativeAssetsAd != null && customModel != null) {
            view.setSupportView(null);
            // Binds the title, text, call-to-action, icon and AdChoices views found by asset key;
            // only the call-to-action view is added as clickable, and main_img is not bound.
            AdLayout layout = new AdLayout.BuilderWithView(view)
                    .setTitle((TextView) getNativeAd().getRenderer().getViewByKey(view, "title_asset"))
                    .setText((TextView) getNativeAd().getRenderer().getViewByKey(view, "description_asset"))
                    .setCallToAction((TextView) getNativeAd().getRenderer().getViewByKey(view, "cta_asset"))
                    .setIcon((ImageView) getNativeAd().getRenderer().getViewByKey(view, "icon_img"))
                    .setAdChoices((ImageView) getNativeAd().getRenderer().getViewByKey(view, "privacy_icon_img_asset"))
                    .addClickableView(getNativeAd().getRenderer().getViewByKey(view, "cta_asset"))
                    .build();
            nativeAssetsAd.bindView(layout, customModel);

            getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks elsewhere on the view go to handleClick for the stored model; the
                    // click is reported when onAdClicked comes back.
                    nativeAssetsAd.handleClick(customModel);
                }
            });
            ImageView image = (ImageView) getNativeAd().getRenderer().getViewByKey(view, "privacy_icon_img_asset");
            if (image != null) {
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the AdChoices redirection URL with the wrapper's context and no
                        // extra intent flags.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(customModel.getAdChoices().getRedirectionUrl()));
                        nativeAd.getContext().startActivity(i);
                    }
                });
            }
            // Set whenever binding runs, whether or not the layout has a privacy icon view.
            setSupportNetworkHasPrivacyIcon(true);
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }
}
