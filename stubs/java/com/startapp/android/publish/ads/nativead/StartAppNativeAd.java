/*
 * Stand-in for StartApp (ad network SDK, not rebuilt here): serves the ads queued into it, as many
 * as the preferences ask, and reports a failure when none is queued.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.LinkedList;

public class StartAppNativeAd {

    private static final LinkedList<NativeAdDetails> QUEUE = new LinkedList<>();

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public static void queue(NativeAdDetails ad) {
        QUEUE.add(ad);
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        nativeAds.clear();
        while (nativeAds.size() < preferences.adsNumber && !QUEUE.isEmpty()) {
            nativeAds.add(QUEUE.poll());
        }
        if (nativeAds.isEmpty()) {
            listener.onFailedToReceiveAd(this);
        } else {
            listener.onReceiveAd(this);
        }
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
