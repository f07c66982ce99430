/*
 * Stand-in for MoPub (ad network SDK, not rebuilt here).
 */
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL, NATIVE_RENDERER_CONFIGURATION_ERROR
}
