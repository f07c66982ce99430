/*
 * Stand-in for MoPub (ad network SDK, not rebuilt here): the base of the network's ad formats.
 */
package com.mopub.nativeads;

public abstract class BaseNativeAd {
}
