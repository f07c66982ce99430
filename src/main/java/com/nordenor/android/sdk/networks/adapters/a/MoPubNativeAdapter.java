/*
 * Loads a MoPub static native ad and bridges it to the shared native ad view. load() builds a
 * result listener, a request with the desired assets plus location and keyword targeting,
 * registers a renderer that accepts only StaticNativeAd, and makes the request; on success
 * fillStaticNativeAd copies the fields into assets and the ad is kept in mopubNativeAd. render()
 * wires MoPub's impression and click events, a view click listener that calls MoPub's handleClick
 * through reflection, and the privacy icon. sendImpressionsFromSupportNetwork() calls
 * recordImpression through reflection, and isSendingImpression blocks repeats until MoPub's
 * onImpression callback clears it.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.mopub.common.Preconditions;
import com.mopub.common.UrlAction;
import com.mopub.common.UrlHandler;
import com.mopub.common.util.Drawables;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;

import java.lang.reflect.Method;
import java.util.EnumSet;

public class MoPubNativeAdapter extends com.nordenor.android.sdk.nativeads.j {

    private String adUnitId;

    private NativeAd mopubNativeAd;

    /**
     * Set when an impression call starts and cleared in onImpression, so calls in between do not
     * record again.
     */
    private boolean isSendingImpression = false;

    public MoPubNativeAdapter(final AdClientNativeAd nativeAd, final String adUnitId)
            throws Exception {
        super(nativeAd);

        this.adUnitId = adUnitId;

    }

    @Override
    public void load() throws Exception {

        MoPubNative.MoPubNativeNetworkListener moPubNativeNetworkListener = new MoPubNative.MoPubNativeNetworkListener() {
            com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(
                    com.nordenor.android.sdk.type.a.MO_PUB) {

            };

            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                Log.d("MoPubSupport", "onNativeLoad");

                // The cast expects a StaticNativeAd, the only type the registered renderer
                // supports; a null base ad is reported as a failure.
                StaticNativeAd staticNativeAd = (StaticNativeAd) nativeAd.getBaseNativeAd();
                if (staticNativeAd != null) {
                    fillStaticNativeAd(staticNativeAd);
                    // Assets are filled and the ad kept before the load is reported, so render()
                    // finds mopubNativeAd set.
                    mopubNativeAd = nativeAd;
                    delegate.onLoadedAd(getNativeAd(), true);
                } else {
                    delegate.onFailedToReceiveAd(getNativeAd(), "Error of loading MoPub native ad");
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                Log.d("MoPubSupport", "onNativeFail");

                // A null error code is passed on as a null message.
                delegate.onFailedToReceiveAd(nativeAd,
                        nativeErrorCode != null ? nativeErrorCode.toString() : null);

            }
        };

        MoPubNative moPubNative = new MoPubNative(nativeAd.getContext().getApplicationContext(),
                adUnitId, moPubNativeNetworkListener);

        // Requests title, text, call to action, main image, icon and star rating.
        EnumSet<RequestParameters.NativeAdAsset> assetsSet = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);

        RequestParameters.Builder requestParameters = new RequestParameters.Builder();

        TargetingParams targetingParams = nativeAd.getParamParser().c();

        if (targetingParams != null) {
            if (targetingParams.getLocation() != null) {
                requestParameters.location(targetingParams.getLocation());
            }

            // Builds MoPub keywords: age 30 and male give "m_age:30,m_gender:m", age alone gives
            // "m_age:30", and the comma is added only when age came first. An empty string is not
            // sent.
            StringBuilder stringBuilder = new StringBuilder();

            if (targetingParams.getAge() > 0) {
                stringBuilder.append("m_age:").append(targetingParams.getAge());
            }

            if (targetingParams.getGender() != null) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append("m_gender:").append(
                        targetingParams.getGender() == Gender.MALE ? "m" : "f");
            }

            String keywords = stringBuilder.toString();
            if (keywords.length() > 0) {
                requestParameters.keywords(keywords);
            }
        }


        requestParameters.desiredAssets(assetsSet);

        // The renderer creates and renders no views; supports() rejects null through Preconditions
        // and accepts only StaticNativeAd.
        moPubNative.registerAdRenderer(new MoPubAdRenderer() {

            @NonNull
            @Override
            public View createAdView(@NonNull Context context, @Nullable ViewGroup parent) {
                //not using for custom-view-creation in this case
                return null;
            }

            @Override
            public void renderAdView(View view, BaseNativeAd nativeAd) {
                //not using for custom-view-rendering in this case
            }

            @Override
            public boolean supports(BaseNativeAd nativeAd) {
                Preconditions.checkNotNull(nativeAd);
                return nativeAd instanceof StaticNativeAd;
            }
        });

        moPubNative.makeRequest(requestParameters.build());
    }

    private void fillStaticNativeAd(StaticNativeAd staticNativeAd) {
        addImageAsset("icon_img",
                new com.nordenor.android.sdk.nativeads.e(staticNativeAd.getIconImageUrl(), 0, 0));
        addImageAsset("main_img",
                new com.nordenor.android.sdk.nativeads.e(staticNativeAd.getMainImageUrl(), 0, 0));

        addTextAsset("title_asset", staticNativeAd.getTitle());
        addTextAsset("description_asset",
                staticNativeAd.getText());
        addTextAsset("cta_asset",
                staticNativeAd.getCallToAction());

        // A missing star rating stores a null asset rather than the text "null".
        addTextAsset("rating_asset",
                staticNativeAd.getStarRating() != null ? String.valueOf(staticNativeAd
                        .getStarRating()) : null);

        // The privacy image is added only when a click-through URL exists; otherwise the key is
        // set to null.
        if (staticNativeAd.getPrivacyInformationIconClickThroughUrl() != null) {
            addImageAsset("privacy_icon_img_asset",
                    new com.nordenor.android.sdk.nativeads.e(staticNativeAd.getPrivacyInformationIconImageUrl(), 0, 0));
        } else {
            addImageAsset("privacy_icon_img_asset", null);
        }
    }

    @Override
    public void destroy() {
        // Destroys the MoPub ad only if one was loaded.
        if (mopubNativeAd != null) {
            mopubNativeAd.destroy();
        }
    }

    @Override
    protected synchronized void render(final AdClientNativeAdView adClientNativeAdView) {

        adClientNativeAdView.setSupportView(null);

        // A local instance shared by the event listener and the click listener below.
        final com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(
                com.nordenor.android.sdk.type.a.MO_PUB) {

        };
        if (mopubNativeAd != null) {
            mopubNativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                @Override
                public void onImpression(View view) {
                    // Marks the impression as sent and clears isSendingImpression; later calls are
                    // then blocked by the sent flag instead.
                    MoPubNativeAdapter.this.setImpressionsSentBySupportNetwork(true);
                    delegate.onReceivedAd(MoPubNativeAdapter.this.getNativeAd());
                    isSendingImpression = false;
                }

                @Override
                public void onClick(View view) {

                    // A MoPub click event opens the ad's destination URL with a handler bound to
                    // the application context, passing the ad view.
                    NativeClickHandler nativeClickHandler = new NativeClickHandler(
                            MoPubNativeAdapter.this.getNativeAd().getContext()
                                    .getApplicationContext());

                    nativeClickHandler.openClickDestinationUrl(
                            ((StaticNativeAd) mopubNativeAd.getBaseNativeAd())
                                    .getClickDestinationUrl(),
                            adClientNativeAdView);
                }
            });
        }

        getNativeAd().getRenderer().setOnClickListener(adClientNativeAdView,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click is reported only when the reflective call does not throw; any
                        // exception is logged and no click is reported.
                        if (mopubNativeAd != null) {
                            try {
                                // handleClick is not public in MoPub's NativeAd
                                final Method method =
                                        mopubNativeAd.getClass().
                                                getDeclaredMethod("handleClick", View.class);
                                method.setAccessible(true);
                                method.invoke(mopubNativeAd, adClientNativeAdView);
                                method.setAccessible(false);

                                delegate.onClickedAd(getNativeAd());

                            } catch (Exception ex) {
                                AdClientLog.e("AdClientSDK", "Error retrieving MoPub native clickTrackers: "
                                        + ex.getMessage(), ex);
                            }
                        }
                    }
                });

        // Privacy icon handling runs only when an ad is loaded and the view has an ImageView under
        // the privacy key.
        if (mopubNativeAd != null) {
            ImageView imageView = (ImageView) getNativeAd().getRenderer()
                    .getViewByKey(adClientNativeAdView,
                            "privacy_icon_img_asset");
            if (imageView != null) {
                if (((StaticNativeAd) mopubNativeAd.getBaseNativeAd())
                        .getPrivacyInformationIconClickThroughUrl() != null) {
                    // With a click-through URL the icon counts as the network's own. MoPub's
                    // built-in drawable is set only when the ad has no icon image URL; otherwise
                    // no drawable is set here.
                    setSupportNetworkHasPrivacyIcon(true);
                    if (((StaticNativeAd) mopubNativeAd.getBaseNativeAd())
                            .getPrivacyInformationIconImageUrl() == null) {

                        Drawable privacyDrawable = Drawables.NATIVE_PRIVACY_INFORMATION_ICON.createDrawable(
                                getNativeAd().getContext().getApplicationContext());

                        imageView.setImageDrawable(privacyDrawable);
                    }

                    // Tapping the icon opens the click-through URL through a UrlHandler limited to
                    // the listed actions.
                    imageView.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    (new UrlHandler.Builder())
                                            .withSupportedUrlActions(
                                                    UrlAction.IGNORE_ABOUT_SCHEME,
                                                    UrlAction.OPEN_NATIVE_BROWSER,
                                                    UrlAction.OPEN_IN_APP_BROWSER,
                                                    UrlAction.HANDLE_SHARE_TWEET,
                                                    UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK,
                                                    UrlAction.FOLLOW_DEEP_LINK)
                                            .build().handleUrl(
                                            getNativeAd().getContext().getApplicationContext(),
                                            ((StaticNativeAd) mopubNativeAd.getBaseNativeAd())
                                                    .getPrivacyInformationIconClickThroughUrl());
                                }
                            });
                } else {
                    // Without a click-through URL the icon is not marked as coming from the
                    // network.
                    setSupportNetworkHasPrivacyIcon(false);
                }
            }
        }
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(AdClientNativeAdView view) {

        // Records only when no send is in progress, no impression has been marked sent, and an ad
        // is loaded.
        if (!this.isSendingImpression && !this.isImpressionsSentBySupportNetwork()
                && this.mopubNativeAd != null) {

            // Set before the reflective call; if the call throws, the flag stays set and later
            // calls skip recording.
            this.isSendingImpression = true;

            final Method method;
            try {
                method = mopubNativeAd.getClass().getDeclaredMethod("recordImpression", View.class);
                method.setAccessible(true);
                method.invoke(mopubNativeAd, view);
                method.setAccessible(false);

            } catch (Exception ex) {
                AdClientLog.e("AdClientSDK", "Error retrieving MoPub native clickTrackers: "
                        + ex.getMessage(), ex);
            }

        }

    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }
}
