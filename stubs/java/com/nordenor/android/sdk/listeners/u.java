/*
 * Stand-in for the native-ad SDK's Leadbolt listener (not rebuilt here): hands the first loaded ad
 * to the adapter, and reports load, failure, click and impression.
 */
package com.nordenor.android.sdk.listeners;

import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeListener;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.a.LeadboltNativeAdapter;

import java.util.List;

public class u extends com.nordenor.android.sdk.nativeads.a implements ATNativeListener {

    private final AdClientNativeAd nativeAd;
    private final LeadboltNativeAdapter adapter;

    public u(AdClientNativeAd nativeAd, LeadboltNativeAdapter adapter) {
        super(com.nordenor.android.sdk.type.a.LEADBOLT);
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onAdsLoaded(List<ATNativeAd> ads) {
        adapter.fillNative(ads.get(0));
        onLoadedAd(nativeAd, true);
    }

    @Override
    public void onAdsFailed(String error) {
        onFailedToReceiveAd(nativeAd, error);
    }

    @Override
    public void onAdClicked(ATNativeAd ad) {
        onClickedAd(nativeAd);
    }
}
