/*
 * Loads one native ad from InLoco Media and exposes it through the shared asset model. load() sets
 * up the SDK options, initializes the SDK, applies targeting to a request and asks NativeAdManager
 * for an ad. On success the listener copies each response field into a named image or text asset,
 * keeps the response in mNativeAdResponse and reports the load; on a null response or an error it
 * reports failure. The click handling in render() and sendImpressionsFromSupportNetwork() both
 * read mNativeAdResponse, so they do nothing until a response has been stored.
 */
package com.nordenor.android.sdk.networks.adapters.a;

import android.view.View;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdView;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdRequest;
import com.inlocomedia.android.ads.InLocoMedia;
import com.inlocomedia.android.ads.InLocoMediaOptions;
import com.inlocomedia.android.ads.nativeads.NativeAdManager;
import com.inlocomedia.android.ads.nativeads.NativeAdResponse;

public class InLocoMediaNativeAdapter extends com.nordenor.android.sdk.nativeads.j {

    private String appId;
    private String adUnitId;
    private NativeAdResponse mNativeAdResponse;
    /**
     * Passed to the SDK as a development device, and only when test mode is on.
     */
    private String testDevice = "3EAB3AE2419CA1A0C837FCC24ECC9E8";

    /**
     * Used by the click listener in render() and by impression sending; the request listener in
     * load() builds its own instance for reporting load results.
     */
    final com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(
            com.nordenor.android.sdk.type.a.IN_LOCO_MEDIA) {

    };

    public InLocoMediaNativeAdapter(final AdClientNativeAd nativeAd, final String appId,
                                    final String adUnitId)
            throws Exception {
        super(nativeAd);
        this.appId = appId;
        this.adUnitId = adUnitId;
    }

    @Override
    public void load() throws Exception {
        // The options are fetched for the application context, and the ads key is set on them
        // before init below receives them.
        InLocoMediaOptions options = InLocoMediaOptions.
                getInstance(nativeAd.getContext().getApplicationContext());

        options.setAdsKey(appId);

        // Activate development configurations
        if (AbstractAdClientView.isTestMode()) {
            options.setLogEnabled(true);
            options.setDevelopmentDevices(new String[]{testDevice});
        }

        // Initialize API
        InLocoMedia.init(nativeAd.getContext(), options);

        // Prepare ad request
        AdRequest request = new AdRequest();

        request.setAdUnitId(adUnitId);

        // Targeting read from the ad's parameter parser is merged into the request, and the
        // returned request replaces the local one.
        TargetingParams targetingParams = this.getNativeAd().getParamParser().c();
        request = com.nordenor.android.sdk.networks.adapters.j.a
                .addTargetingToAdRequest(targetingParams, request);

        // The request is asynchronous; the result arrives in one of the listener callbacks below,
        // not as a return value.
        NativeAdManager.requestAd(nativeAd.getContext().getApplicationContext(),
                request, new NativeAdManager.RequestListener() {

                    final com.nordenor.android.sdk.nativeads.a delegate = new com.nordenor.android.sdk.nativeads.a(
                            com.nordenor.android.sdk.type.a.IN_LOCO_MEDIA) {

                    };

                    @Override
                    public void onAdReceived(NativeAdResponse nativeAdResponse) {
                        // Each field goes under a fixed asset key, and images get width and height
                        // 0. The rating becomes text through String.valueOf, so a rating of 4.5 is
                        // stored as "4.5".
                        if (nativeAdResponse != null) {
                            InLocoMediaNativeAdapter.this.addImageAsset(
                                    "icon_img",
                                    new com.nordenor.android.sdk.nativeads.e(nativeAdResponse.getIconUrl(), 0, 0));
                            InLocoMediaNativeAdapter.this.addImageAsset(
                                    "main_img",
                                    new com.nordenor.android.sdk.nativeads.e(nativeAdResponse.getMainImageUrl(), 0, 0));
                            InLocoMediaNativeAdapter.this.addTextAsset(
                                    "title_asset",
                                    nativeAdResponse.getTitle());
                            InLocoMediaNativeAdapter.this.addTextAsset(
                                    "subtitle_asset",
                                    nativeAdResponse.getHighlightText());
                            InLocoMediaNativeAdapter.this.addTextAsset(
                                    "description_asset",
                                    nativeAdResponse.getDescription());
                            InLocoMediaNativeAdapter.this.addTextAsset(
                                    "rating_asset",
                                    String.valueOf(nativeAdResponse.getRating()));
                            InLocoMediaNativeAdapter.this.addTextAsset(
                                    "cta_asset",
                                    nativeAdResponse.getCallToAction());

                            // Stored after all assets are added and before the load is reported,
                            // so click and impression code can see the response once the load is
                            // announced.
                            InLocoMediaNativeAdapter.this.mNativeAdResponse = nativeAdResponse;

                            delegate.onLoadedAd(nativeAd, true);

                        } else {
                            delegate.onFailedToReceiveAd(nativeAd,
                                    "Failed to receive ad, empty response");
                        }
                    }

                    @Override
                    public void onAdError(AdError adError) {
                        // A null error still produces a failure message, so failure is always
                        // reported with some text.
                        delegate.onFailedToReceiveAd(nativeAd, adError != null ?
                                adError.toString() : "Failed to receive ad");
                    }
                });

    }

    @Override
    protected void render(AdClientNativeAdView view) {

        view.setSupportView(null);

        getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Clicks before a response is stored are ignored, and the click is reported only
                // when performClick returns true.
                if (mNativeAdResponse != null) {

                    if (mNativeAdResponse.performClick(getNativeAd().getContext())) {
                        delegate.onClickedAd(getNativeAd());
                    }
                }
            }
        });

        this.setSupportNetworkHasPrivacyIcon(false);

    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(
            final AdClientNativeAdView viewNativeAd) {
        // The sent flag is set before registerImpression and the method is synchronized, so a
        // second call sends nothing; nothing is sent before a response is stored.
        if (!isImpressionsSentBySupportNetwork() && mNativeAdResponse != null) {
            setImpressionsSentBySupportNetwork(true);
            mNativeAdResponse.registerImpression(this.getNativeAd().getContext());
            delegate.onReceivedAd(this.getNativeAd());
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }
}
