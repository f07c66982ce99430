/*
 * Stand-in for the native-ad SDK's StartApp listener (not rebuilt here): hands the first loaded ad
 * to the adapter and reports the load or its failure.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.a.m;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class an extends com.nordenor.android.sdk.nativeads.a implements AdEventListener {

    private final AdClientNativeAd nativeAd;
    private final m adapter;

    public an(AdClientNativeAd nativeAd, m adapter) {
        super(com.nordenor.android.sdk.type.a.START_APP);
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onReceiveAd(StartAppNativeAd ad) {
        adapter.fillNativeAd(ad.getNativeAds().get(0));
        onLoadedAd(nativeAd, true);
    }

    @Override
    public void onFailedToReceiveAd(StartAppNativeAd ad) {
        onFailedToReceiveAd(nativeAd, "No fill");
    }
}
