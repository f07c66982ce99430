/*
 * Stand-in for MoPub (ad network SDK, not rebuilt here): serves the ads queued into it that a
 * registered renderer supports, and reports no fill otherwise.
 */
package com.mopub.nativeads;

import android.content.Context;

import java.util.LinkedList;

public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd ad);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private static final LinkedList<BaseNativeAd> QUEUE = new LinkedList<>();

    private final MoPubNativeNetworkListener listener;
    private MoPubAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    public static void queue(BaseNativeAd ad) {
        QUEUE.add(ad);
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void makeRequest(RequestParameters parameters) {
        BaseNativeAd ad = QUEUE.poll();
        if (ad == null) {
            listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        } else if (renderer == null || !renderer.supports(ad)) {
            listener.onNativeFail(NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR);
        } else {
            listener.onNativeLoad(new NativeAd(ad));
        }
    }
}
