/*
 * Stand-in for In Loco Media (ad network SDK, not rebuilt here): serves the ads queued into it and
 * reports no fill when none is queued.
 */
package com.inlocomedia.android.ads.nativeads;

import android.content.Context;

import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdRequest;

import java.util.LinkedList;

public class NativeAdManager {

    public interface RequestListener {
        void onAdReceived(NativeAdResponse response);

        void onAdError(AdError error);
    }

    private static final LinkedList<NativeAdResponse> QUEUE = new LinkedList<>();

    public static void queue(NativeAdResponse ad) {
        QUEUE.add(ad);
    }

    public static void requestAd(Context context, AdRequest request, RequestListener listener) {
        NativeAdResponse ad = QUEUE.poll();
        if (ad == null) {
            listener.onAdError(AdError.NO_FILL);
        } else {
            listener.onAdReceived(ad);
        }
    }
}
