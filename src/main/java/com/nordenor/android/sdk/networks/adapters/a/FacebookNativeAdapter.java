/*
 * Adapts the Facebook NativeAd as a native ad adapter. The constructor creates the ad on the
 * application context and attaches a listener object built from the wrapper and this adapter. load
 * only starts the request, and fillNativeAd copies the ad's images, texts and rating into named
 * assets. render registers the view for interaction and points the privacy icon at the AdChoices
 * link.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.widget.ImageView;

import com.nordenor.android.sdk.listeners.l;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.e;
import com.nordenor.android.sdk.nativeads.j;
import com.facebook.ads.NativeAd;

import java.util.List;

public class FacebookNativeAdapter extends j {

    private NativeAd fbNativeAd;

    public FacebookNativeAdapter(AdClientNativeAd ad, String placementId) throws Exception {
        super(ad);
        fbNativeAd = new NativeAd(ad.getContext().getApplicationContext(), placementId);
        l clientFacebookNativeAdListener = new l(ad, this);
        fbNativeAd.setAdListener(clientFacebookNativeAdListener);
    }

    @Override
    public void load() throws Exception {
        // Results arrive on the listener set in the constructor, not here.
        fbNativeAd.loadAd();
    }

    @Override
    public void destroy() {
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    @Override
    protected synchronized void render(final AdClientNativeAdView adClientNativeAdView) {
        adClientNativeAdView.setSupportView(null);
        if (fbNativeAd != null) {
            // Unregister last ad
            fbNativeAd.unregisterView();

            // When the renderer returns clickable views, only those receive clicks; otherwise the
            // whole view is registered.
            List<View> clickableViews = getNativeAd().getRenderer().getClickableViews(adClientNativeAdView);
            if (clickableViews != null && clickableViews.size() > 0) {
                fbNativeAd.registerViewForInteraction(adClientNativeAdView, clickableViews);
            } else {
                fbNativeAd.registerViewForInteraction(adClientNativeAdView);
            }
            ImageView imageView = (ImageView) getNativeAd().getRenderer().getViewByKey(adClientNativeAdView, "privacy_icon_img_asset");
            // The privacy icon is wired only when the ad has a non-empty AdChoices link, the same
            // test fillNativeAd uses before adding the icon asset.
            if (imageView != null && fbNativeAd.getAdChoicesLinkUrl() != null && fbNativeAd.getAdChoicesLinkUrl().length() > 0) {
                setSupportNetworkHasPrivacyIcon(true);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPolicyPage(getNativeAd().getContext(), Uri.parse(fbNativeAd.getAdChoicesLinkUrl()));
                    }
                });
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the browser start from a context that is not an Activity. The
     * application ID extra, with CREATE_NEW_TAB false, asks the browser to reuse this app's window
     * rather than open a new tab.
     */
    private void openPolicyPage(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        intent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, false);
        context.startActivity(intent);
    }

    public void fillNativeAd(NativeAd fbNativeAd) {
        // Width and height are taken from the ad's own image objects.
        addImageAsset("icon_img", new e(fbNativeAd.getAdIcon().getUrl(), fbNativeAd.getAdIcon().getWidth(), fbNativeAd.getAdIcon().getHeight()));
        addImageAsset("main_img", new e(fbNativeAd.getAdCoverImage().getUrl(), fbNativeAd.getAdCoverImage().getWidth(), fbNativeAd.getAdCoverImage().getHeight()));
        addTextAsset("title_asset", fbNativeAd.getAdTitle());
        addTextAsset("subtitle_asset", fbNativeAd.getAdSubtitle());
        addTextAsset("description_asset", fbNativeAd.getAdBody());
        if (fbNativeAd.getAdStarRating() != null) {
            // Rescales the rating to five points: a value of 8 on a scale of 10 gives 5.0 * 8 / 10
            // = 4.0. No rating asset is added when the ad has no rating.
            double res = 5.0 * fbNativeAd.getAdStarRating().getValue() / fbNativeAd.getAdStarRating().getScale();
            addTextAsset("rating_asset", String.valueOf(res));
        }
        addTextAsset("advertiser_asset", fbNativeAd.getAdSocialContext());
        addTextAsset("cta_asset", fbNativeAd.getAdCallToAction());
        if (fbNativeAd.getAdChoicesLinkUrl() != null && fbNativeAd.getAdChoicesLinkUrl().length() > 0) {
            addImageAsset("privacy_icon_img_asset", new e(fbNativeAd.getAdChoicesIcon().getUrl(), fbNativeAd.getAdChoicesIcon().getWidth(), fbNativeAd.getAdChoicesIcon().getHeight()));
        }
    }
}
