/*
 * Stand-in for AppLovin (ad network SDK, not rebuilt here).
 */
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
