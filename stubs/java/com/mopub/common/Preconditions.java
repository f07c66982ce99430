/*
 * Stand-in for MoPub (ad network SDK, not rebuilt here).
 */
package com.mopub.common;

public class Preconditions {
    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }
}
