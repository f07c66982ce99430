/*
 * Stand-in for Avocarrot (ad network SDK, not rebuilt here).
 */
package com.avocarrot.sdk;

public enum AdError {
    NO_FILL
}
