/*
 * Stand-in for the native-ad SDK's delegate (not rebuilt here): passes a network's load, failure,
 * click and impression reports on to the ad's listener, with the network's name.
 */
package com.nordenor.android.sdk.nativeads;

public abstract class a {

    private final com.nordenor.android.sdk.type.a network;

    public a(com.nordenor.android.sdk.type.a network) {
        this.network = network;
    }

    public void onLoadedAd(AdClientNativeAd ad, boolean ready) {
        ad.report("loaded", network.name());
    }

    public void onFailedToReceiveAd(AdClientNativeAd ad) {
        onFailedToReceiveAd(ad, null);
    }

    public void onFailedToReceiveAd(AdClientNativeAd ad, String reason) {
        ad.report("failed", network.name() + (reason != null ? ": " + reason : ""));
    }

    public void onClickedAd(AdClientNativeAd ad) {
        ad.report("clicked", network.name());
    }

    public void onReceivedAd(AdClientNativeAd ad) {
        ad.report("impression", network.name());
    }
}
