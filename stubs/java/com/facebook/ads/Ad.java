/*
 * Stand-in for Facebook Audience Network (ad network SDK, not rebuilt here).
 */
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
