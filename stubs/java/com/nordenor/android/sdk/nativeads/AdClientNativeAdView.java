/*
 * Stand-in for the native-ad SDK's ad view (not rebuilt here): a frame that holds the asset views
 * and, for networks that have one, the network's own wrapper view.
 */
package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdClientNativeAdView extends FrameLayout {

    private ViewGroup supportView;

    public AdClientNativeAdView(Context context) {
        super(context);
    }

    public AdClientNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The network's wrapper view, or null. */
    public ViewGroup h() {
        return supportView;
    }

    public void setSupportView(ViewGroup view) {
        if (supportView != null) {
            removeView(supportView);
        }
        supportView = view;
        if (view != null) {
            addView(view);
        }
    }
}
