/*
 * Stand-in for the native-ad SDK's list of ad networks (not rebuilt here).
 */
package com.nordenor.android.sdk.type;

public enum a {
    AD_MOB, APPLOVIN, APPNEXT, AVOCARROT, FACEBOOK, IN_LOCO_MEDIA, IN_MOBI_V3, LEADBOLT, MO_PUB,
    MOBVISTA, MY_TARGET, PUBNATIVE, START_APP
}
