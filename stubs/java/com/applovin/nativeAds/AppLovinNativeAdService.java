/*
 * Stand-in for AppLovin (ad network SDK, not rebuilt here): serves the ads queued into it, and
 * reports no fill (204) when none is queued.
 */
package com.applovin.nativeAds;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppLovinNativeAdService {

    private static final LinkedList<AppLovinNativeAd> QUEUE = new LinkedList<>();

    public static void queue(AppLovinNativeAd ad) {
        QUEUE.add(ad);
    }

    public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
        List<AppLovinNativeAd> ads = new ArrayList<>();
        while (ads.size() < count && !QUEUE.isEmpty()) {
            ads.add(QUEUE.poll());
        }
        if (ads.isEmpty()) {
            listener.onNativeAdsFailedToLoad(204);
        } else {
            listener.onNativeAdsLoaded(ads);
        }
    }
}
