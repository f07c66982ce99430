/*
 * Loads a native ad through the Google Mobile Ads AdLoader and binds it to the SDK's container
 * view. load() registers callbacks for app-install and content ads. Whichever format arrives
 * copies its headline, body, images and other parts into named text and image assets, stores the
 * ad, and reports success through a delegate. A load failure is reported as a failure, and leaving
 * the app is reported as a click. render() later reads the stored ad, picks the matching Google ad
 * view type, reuses or creates it as the container's support view, and registers each asset key's
 * view with it.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.e;
import com.nordenor.android.sdk.nativeads.j;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Adapter for Admob Ads.
 *
 * @see com.nordenor.android.sdk.nativeads.j
 */
public class a extends j {

    /**
     * Passed to AdLoader.Builder as the ad unit identifier for each request.
     */
    private String publisherId;
    /**
     * Set by the format callback that fires and null until then. render reports a failure while it
     * is null, and its runtime type picks the view branch in render.
     */
    private NativeAd ad;

    public a(final AdClientNativeAd nativeAd, final String publisherId) throws Exception {
        super(nativeAd);

        this.publisherId = publisherId;
    }

    @Override
    public void load() throws Exception {
        // A fresh anonymous delegate tagged with the AdMob network type; the callbacks below
        // report through it.
        final com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(com.nordenor.android.sdk.type.a.AD_MOB) {
        };
        // The application context is used, so the loader keeps no reference to an Activity.
        AdLoader.Builder builder = new AdLoader.Builder(this.nativeAd.getContext().getApplicationContext(), this.publisherId);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                // The icon is optional; without one no icon_img asset is added.
                if (appInstallAd.getIcon() != null) {
                    addImageAsset("icon_img", new e(appInstallAd
                            .getIcon().getUri().toString(), 0, 0));
                }
                // Only the first image becomes main_img, so three images give the URI at index 0
                // only. A null or empty list leaves main_img unset.
                if (appInstallAd.getImages() != null && appInstallAd.getImages().size() > 0) {
                    addImageAsset("main_img", new e(appInstallAd
                            .getImages().get(0).getUri().toString(), 0, 0));
                }
                // The headline, body and call to action are read without null checks, so a missing
                // one throws inside this callback and the ad is never reported as loaded. The star
                // rating and the store are optional and skipped when missing.
                addTextAsset("title_asset", appInstallAd.getHeadline().toString());
                addTextAsset("description_asset", appInstallAd.getBody().toString());
                // The star rating is a number turned into text, so a rating of 4.5 becomes the
                // asset "4.5".
                if (appInstallAd.getStarRating() != null) {
                    addTextAsset("rating_asset", String.valueOf(appInstallAd.getStarRating()));
                }
                if (appInstallAd.getStore() != null) {
                    addTextAsset("advertiser_asset", appInstallAd.getStore()
                            .toString());
                }
                addTextAsset("cta_asset", appInstallAd
                        .getCallToAction().toString());

                // The ad is stored before success is reported, so the field is already set while
                // onLoadedAd runs.
                ad = appInstallAd;
                delegate.onLoadedAd(nativeAd, true);
            }
        });
        // Content ads map their logo to icon_img and supply an advertiser. Unlike app-install ads,
        // they have no rating or store.
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                if (contentAd.getLogo() != null) {
                    addImageAsset("icon_img", new e(contentAd
                            .getLogo().getUri().toString(), 0, 0));
                }
                if (contentAd.getImages() != null && contentAd.getImages().size() > 0) {
                    addImageAsset("main_img", new e(contentAd
                            .getImages().get(0).getUri().toString(), 0, 0));
                }
                addTextAsset("title_asset", contentAd.getHeadline()
                        .toString());
                addTextAsset("description_asset", contentAd
                        .getBody().toString());
                // The advertiser is read without a null check, so a content ad that lacks one
                // throws here before it is reported as loaded.
                addTextAsset("advertiser_asset", contentAd
                        .getAdvertiser().toString());
                addTextAsset("cta_asset", contentAd
                        .getCallToAction().toString());

                ad = contentAd;
                delegate.onLoadedAd(nativeAd, true);

            }
        });
        // Only a load failure and leaving the app reach the delegate; the other overrides just
        // call the base class.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The integer code becomes the failure message, so code 3 gives "Error code: 3".
                delegate.onFailedToReceiveAd(nativeAd, "Error code: " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the application is reported as a click on the ad.
                delegate.onClickedAd(nativeAd);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        NativeAdOptions options = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(options);

        AdLoader adLoader = builder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The value from the parser's c() goes to the targeting helper, which returns the same
        // builder type that is then built into the request.
        AdRequest adRequest = com.nordenor.android.sdk.networks.adapters.c.b.appendTargetParamsToRequestBuilder(this.nativeAd.getParamParser().c(), adRequestBuilder).build();
        adLoader.loadAd(adRequest);

    }

    /**
     * Runs under this adapter's lock. The container's layout size is copied for a new ad view, the
     * support view is reused when it already has the right Google view type, and the renderer's
     * view for each asset key is registered with the ad view.
     */
    @Override
    protected synchronized void render(AdClientNativeAdView container) {
        final com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(com.nordenor.android.sdk.type.a.AD_MOB) {
        };
        if (ad == null) {
            // A missing ad is reported as a failure, and nothing is rendered.
            delegate.onFailedToReceiveAd(getNativeAd());
            return;
        }
        FrameLayout.LayoutParams viewLayoutParams;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Without layout params on the container, a new ad view matches its parent's width and
        // wraps its content height.
        viewLayoutParams = new FrameLayout.LayoutParams(layoutParams != null ? layoutParams.width : ViewGroup.LayoutParams.MATCH_PARENT,
                layoutParams != null ? layoutParams.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup supportView = container.h();
        if (isContentAd()) {
            NativeContentAdView nativeContentAdView;
            // A support view left by an app-install ad fails this type check and is replaced by a
            // new content ad view.
            if (supportView != null && supportView instanceof NativeContentAdView) {
                nativeContentAdView = (NativeContentAdView) supportView;
            } else {
                nativeContentAdView = new NativeContentAdView(getNativeAd().getContext().getApplicationContext());
                nativeContentAdView.setLayoutParams(viewLayoutParams);
                container.setSupportView(nativeContentAdView);
            }
            nativeContentAdView.setHeadlineView(getNativeAd().getRenderer().getViewByKey(container, "title_asset"));
            nativeContentAdView.setBodyView(getNativeAd().getRenderer().getViewByKey(container, "description_asset"));
            nativeContentAdView.setCallToActionView(getNativeAd().getRenderer().getViewByKey(container, "cta_asset"));
            nativeContentAdView.setImageView(getNativeAd().getRenderer().getViewByKey(container, "main_img"));
            nativeContentAdView.setAdvertiserView(getNativeAd().getRenderer().getViewByKey(container, "advertiser_asset"));
            View icon = getNativeAd().getRenderer().getViewByKey(container, "icon_img");

            // The content ad view takes the icon_img view as its logo view.
            nativeContentAdView.setLogoView(icon);

            // The ad is set only after every asset view is registered.
            nativeContentAdView.setNativeAd(ad);
        } else {
            NativeAppInstallAdView nativeAppInstallAdView;
            if (supportView != null && supportView instanceof NativeAppInstallAdView) {
                nativeAppInstallAdView = (NativeAppInstallAdView) supportView;
            } else {
                nativeAppInstallAdView = new NativeAppInstallAdView(getNativeAd().getContext().getApplicationContext());
                nativeAppInstallAdView.setLayoutParams(viewLayoutParams);
                container.setSupportView(nativeAppInstallAdView);
            }
            nativeAppInstallAdView.setHeadlineView(getNativeAd().getRenderer().getViewByKey(container, "title_asset"));
            nativeAppInstallAdView.setBodyView(getNativeAd().getRenderer().getViewByKey(container, "description_asset"));
            nativeAppInstallAdView.setCallToActionView(getNativeAd().getRenderer().getViewByKey(container, "cta_asset"));
            nativeAppInstallAdView.setImageView(getNativeAd().getRenderer().getViewByKey(container, "main_img"));
            // App-install ads get a star rating view, but no advertiser view.
            nativeAppInstallAdView.setStarRatingView(getNativeAd().getRenderer().getViewByKey(container, "rating_asset"));
            View icon = getNativeAd().getRenderer().getViewByKey(container, "icon_img");
            nativeAppInstallAdView.setIconView(icon);
            nativeAppInstallAdView.setNativeAd(ad);
        }
        // Both branches mark the network as supplying its own privacy icon; the null-ad path
        // returns before this point.
        setSupportNetworkHasPrivacyIcon(true);
    }

    private boolean isContentAd() {
        // Anything that is not a content ad, including an app-install ad, takes the app-install
        // branch in render.
        return ad instanceof NativeContentAd;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // No minimal display time from the network is awaited.
        return false;
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        // Always true here, while the AppLovin adapter sets this flag only after its impression
        // postback succeeds.
        return true;
    }
}
