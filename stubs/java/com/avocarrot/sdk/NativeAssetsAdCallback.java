/*
 * Stand-in for Avocarrot (ad network SDK, not rebuilt here).
 */
package com.avocarrot.sdk;

import java.util.List;

public abstract class NativeAssetsAdCallback {
    public void onAdLoaded(NativeAssetsAd ad, List<NativeAssets> assets) {
    }

    public void onAdError(AdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
