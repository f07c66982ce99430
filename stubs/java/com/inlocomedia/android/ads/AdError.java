/*
 * Stand-in for In Loco Media (ad network SDK, not rebuilt here).
 */
package com.inlocomedia.android.ads;

public enum AdError {
    NO_FILL
}
