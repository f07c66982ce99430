/*
 * Stand-in for the native-ad SDK's Facebook listener (not rebuilt here): hands the loaded ad to
 * the adapter, and reports load, failure, click and impression.
 */
package com.nordenor.android.sdk.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.a.FacebookNativeAdapter;

/**
 * Casts each loaded Facebook ad to NativeAd for the adapter; an impression marks impressions as
 * network-sent before it is reported.
 */
public class l extends com.nordenor.android.sdk.nativeads.a implements AdListener {

    private final AdClientNativeAd nativeAd;
    private final FacebookNativeAdapter adapter;

    public l(AdClientNativeAd nativeAd, FacebookNativeAdapter adapter) {
        super(com.nordenor.android.sdk.type.a.FACEBOOK);
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        onFailedToReceiveAd(nativeAd, error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adapter.fillNativeAd((NativeAd) ad);
        onLoadedAd(nativeAd, true);
    }

    @Override
    public void onAdClicked(Ad ad) {
        onClickedAd(nativeAd);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        adapter.setImpressionsSentBySupportNetwork(true);
        onReceivedAd(nativeAd);
    }
}
