/*
 * Stand-in for the native-ad SDK's image asset (not rebuilt here): an image's URL and size.
 */
package com.nordenor.android.sdk.nativeads;

public class e {
    public final String url;
    public final int width;
    public final int height;

    public e(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
