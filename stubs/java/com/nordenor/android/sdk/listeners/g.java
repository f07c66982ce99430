/*
 * Stand-in for the native-ad SDK's AppLovin listener (not rebuilt here): hands the loaded ad's
 * assets and the ad itself to the adapter, and reports the load or its failure.
 */
package com.nordenor.android.sdk.listeners;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.e;
import com.nordenor.android.sdk.networks.adapters.a.b;

import java.util.List;

/**
 * Copies the first loaded AppLovin ad's image URLs (0x0 size), texts and rating into the adapter,
 * hands it the ad, then reports the load.
 */
public class g extends com.nordenor.android.sdk.nativeads.a implements AppLovinNativeAdLoadListener {

    private final AdClientNativeAd nativeAd;
    private final b adapter;

    public g(AdClientNativeAd nativeAd, b adapter) {
        super(com.nordenor.android.sdk.type.a.APPLOVIN);
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onNativeAdsLoaded(List<AppLovinNativeAd> ads) {
        AppLovinNativeAd ad = ads.get(0);
        adapter.addImageAsset("icon_img", new e(ad.getIconUrl(), 0, 0));
        adapter.addImageAsset("main_img", new e(ad.getImageUrl(), 0, 0));
        adapter.addTextAsset("title_asset", ad.getTitle());
        adapter.addTextAsset("description_asset", ad.getDescriptionText());
        adapter.addTextAsset("rating_asset", String.valueOf(ad.getStarRating()));
        adapter.addTextAsset("cta_asset", ad.getCtaText());
        adapter.setAppLovinNativeAd(ad);
        onLoadedAd(nativeAd, true);
    }

    @Override
    public void onNativeAdsFailedToLoad(int errorCode) {
        onFailedToReceiveAd(nativeAd, "Error code: " + errorCode);
    }
}
