/*
 * Loads one native ad through the AppLovin SDK, makes the container clickable on render, and sends
 * the impression postback itself. load() asks the native ad service for a single ad and passes
 * this adapter to the listener; setAppLovinNativeAd is the setter for the stored ad. render() and
 * the impression method both read that ad and do nothing with it while it is null. The
 * isSendingImpression flag and the supertype's impressions-sent flag allow at most one postback in
 * flight and none after a recorded success.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.view.View;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.nativeads.j;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdService;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Adapter for Applovin Ads.
 *
 * @see com.nordenor.android.sdk.nativeads.j
 */
public class b extends j {

    /**
     * Used each time an SDK instance is fetched, in load, render and the impression method.
     */
    private String sdkKey;
    /**
     * Assigned only in load; render and the impression method fetch their own instance with
     * getInstance.
     */
    private AppLovinSdk sdk;
    private AppLovinNativeAd appLovinNativeAd;
    /**
     * True while a postback is pending. Both postback callbacks clear it, so a failed send can be
     * retried on a later call.
     */
    private boolean isSendingImpression = false;

    public b(final AdClientNativeAd nativeAd, final String sdkKey) throws Exception {
        super(nativeAd);

        this.sdkKey = sdkKey;
    }

    @Override
    public void load() throws Exception {
        sdk = AppLovinSdk.getInstance(sdkKey, AppLovinSdkUtils.retrieveUserSettings(nativeAd.getContext().getApplicationContext()), nativeAd.getContext().getApplicationContext());
        getNativeAd().getParamParser().c();
        AppLovinNativeAdService adService = sdk.getNativeAdService();
        com.nordenor.android.sdk.listeners.g listener = new com.nordenor.android.sdk.listeners.g(nativeAd, this);
        // Requests exactly one ad; the listener gets both the native ad and this adapter.
        adService.loadNativeAds(1, listener);
    }

    public void setAppLovinNativeAd(final AppLovinNativeAd appLovinNativeAd) {
        this.appLovinNativeAd = appLovinNativeAd;
    }

    @Override
    protected synchronized void render(final AdClientNativeAdView container) {
        // Clears any support view set earlier, such as an ad view from the AdMob adapter, because
        // this path renders without one.
        container.setSupportView(null);

        final AppLovinSdk sdk = AppLovinSdk.getInstance(sdkKey, AppLovinSdkUtils.retrieveUserSettings(nativeAd.getContext().getApplicationContext()), nativeAd.getContext().getApplicationContext());
        getNativeAd().getRenderer().setOnClickListener(container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the ad is stored does nothing. Otherwise the click target opens
                // and the click is reported.
                if (sdk != null && appLovinNativeAd != null) {
                    appLovinNativeAd.launchClickTarget(nativeAd.getContext());
                    final com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(com.nordenor.android.sdk.type.a.APPLOVIN) {
                    };
                    delegate.onClickedAd(nativeAd);
                }
            }
        });
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(final AdClientNativeAdView nativeAdView) {
        final AppLovinSdk sdk = AppLovinSdk.getInstance(sdkKey, AppLovinSdkUtils.retrieveUserSettings(nativeAd.getContext().getApplicationContext()), nativeAd.getContext().getApplicationContext());
        final com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(com.nordenor.android.sdk.type.a.APPLOVIN) {
        };
        if (sdk != null && appLovinNativeAd != null) {
            AppLovinPostbackListener postbackListener = new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(String url) {
                    // Only the postback for this ad's impression URL counts. The flag check keeps
                    // onReceivedAd from firing a second time.
                    if (appLovinNativeAd.getImpressionTrackingUrl().equals(url) && !isImpressionsSentBySupportNetwork()) {
                        setImpressionsSentBySupportNetwork(true);
                        delegate.onReceivedAd(getNativeAd());
                    }
                    isSendingImpression = false;
                }

                @Override
                public void onPostbackFailure(String url, int errorCode) {
                    if (appLovinNativeAd.getImpressionTrackingUrl().equals(url)) {
                        // Failure resets the flag, so a later call can try again.
                        setImpressionsSentBySupportNetwork(false);
                    }
                    isSendingImpression = false;
                }
            };
            // No second postback starts while one is pending, and none starts after an impression
            // has been recorded.
            if (!isSendingImpression && !isImpressionsSentBySupportNetwork()) {
                isSendingImpression = true;
                sdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getImpressionTrackingUrl(), postbackListener);
            }
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // No minimal display time from the network is awaited.
        return false;
    }
}
