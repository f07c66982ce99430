/*
 * Stand-in for MoPub (ad network SDK, not rebuilt here): a loaded ad. Its non-public handleClick
 * and recordImpression tell the event listener of a click and an impression.
 */
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private BaseNativeAd baseNativeAd;
    private MoPubNativeEventListener eventListener;

    NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    private void handleClick(View view) {
        if (eventListener != null) {
            eventListener.onClick(view);
        }
    }

    private void recordImpression(View view) {
        if (eventListener != null) {
            eventListener.onImpression(view);
        }
    }

    public void destroy() {
        eventListener = null;
        baseNativeAd = null;
    }
}
