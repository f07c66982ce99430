/*
 * Stand-in for the native-ad SDK's Pubnative listener (not rebuilt here): hands the loaded ad's
 * assets to the adapter, tracks the ad's view, and reports load, failure, click and impression.
 */
package com.nordenor.android.sdk.listeners;

import android.view.View;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.e;
import com.nordenor.android.sdk.networks.adapters.a.l;

import net.pubnative.sdk.core.request.PNAdModel;
import net.pubnative.sdk.core.request.PNRequest;

/**
 * A finished Pubnative load stores the ad, copies its icon and banner URLs (0x0 size), texts and
 * star rating into the adapter, then reports the load; tracking calls do nothing before that.
 */
public class ag extends com.nordenor.android.sdk.nativeads.a implements PNRequest.Listener, PNAdModel.Listener {

    private final AdClientNativeAd nativeAd;
    private final l adapter;
    private PNAdModel ad;

    public ag(AdClientNativeAd nativeAd, l adapter) {
        super(com.nordenor.android.sdk.type.a.PUBNATIVE);
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onPNRequestLoadFinish(PNRequest request, PNAdModel ad) {
        this.ad = ad;
        adapter.addImageAsset("icon_img", new e(ad.getIconUrl(), 0, 0));
        adapter.addImageAsset("main_img", new e(ad.getBannerUrl(), 0, 0));
        adapter.addTextAsset("title_asset", ad.getTitle());
        adapter.addTextAsset("description_asset", ad.getDescription());
        adapter.addTextAsset("rating_asset", String.valueOf(ad.getStarRating()));
        adapter.addTextAsset("cta_asset", ad.getCallToAction());
        onLoadedAd(nativeAd, true);
    }

    @Override
    public void onPNRequestLoadFail(PNRequest request, Exception error) {
        onFailedToReceiveAd(nativeAd, error.getMessage());
    }

    @Override
    public void onPNAdImpression(PNAdModel ad) {
        adapter.setImpressionsSentBySupportNetwork(true);
        onReceivedAd(nativeAd);
    }

    @Override
    public void onPNAdClick(PNAdModel ad) {
        onClickedAd(nativeAd);
    }

    public void startTracking(View view) {
        if (ad != null) {
            ad.startTracking(view, this);
        }
    }

    public void stopTracking() {
        if (ad != null) {
            ad.stopTracking();
        }
    }

    public String getContentInfoClickUrl() {
        return ad != null ? ad.getContentInfoClickUrl() : null;
    }
}
