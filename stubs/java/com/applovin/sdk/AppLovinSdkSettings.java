/*
 * Stand-in for AppLovin (ad network SDK, not rebuilt here): the SDK's user settings (none used).
 */
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
