/*
 * Stand-in for Leadbolt's AppTracker (ad network SDK, not rebuilt here): the size of the ads'
 * media.
 */
package com.apptracker.android.nativead;

public class ATNativeAdOptions {
    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
