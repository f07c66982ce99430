/*
 * Stand-in for the native-ad SDK's InMobi listener (not rebuilt here): hands the loaded ad's
 * content to the adapter as assets, and reports load, failure and click.
 */
package com.nordenor.android.sdk.listeners;

import com.inmobi.ads.InMobiNative;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.e;
import com.nordenor.android.sdk.networks.adapters.a.InMobiNativeAdapter;

import org.json.JSONObject;

/**
 * Turns a loaded InMobi ad's JSON into adapter assets: icon and screenshots URLs and title,
 * description, rating and cta strings; leaving the app counts as a click.
 */
public class q extends com.nordenor.android.sdk.nativeads.a implements InMobiNative.NativeAdListener {

    private final AdClientNativeAd nativeAd;
    private final InMobiNativeAdapter adapter;

    public q(AdClientNativeAd nativeAd, InMobiNativeAdapter adapter) {
        super(com.nordenor.android.sdk.type.a.IN_MOBI_V3);
        this.nativeAd = nativeAd;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative ad) {
        JSONObject content = ad.getAdContent();
        adapter.addImageAsset("icon_img", new e(content.optJSONObject("icon").optString("url"), 0, 0));
        adapter.addImageAsset("main_img", new e(content.optJSONObject("screenshots").optString("url"), 0, 0));
        adapter.addTextAsset("title_asset", content.optString("title"));
        adapter.addTextAsset("description_asset", content.optString("description"));
        adapter.addTextAsset("rating_asset", content.optString("rating"));
        adapter.addTextAsset("cta_asset", content.optString("cta"));
        onLoadedAd(nativeAd, true);
    }

    @Override
    public void onAdLoadFailed(InMobiNative ad, String status) {
        onFailedToReceiveAd(nativeAd, status);
    }

    @Override
    public void onUserLeftApplication(InMobiNative ad) {
        onClickedAd(nativeAd);
    }
}
