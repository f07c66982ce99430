/*
 * Stand-in for In Loco Media (ad network SDK, not rebuilt here): the SDK's options.
 */
package com.inlocomedia.android.ads;

import android.content.Context;

public class InLocoMediaOptions {
    private static final InLocoMediaOptions INSTANCE = new InLocoMediaOptions();

    private String adsKey;
    private boolean logEnabled;
    private String[] developmentDevices;

    public static InLocoMediaOptions getInstance(Context context) {
        return INSTANCE;
    }

    public void setAdsKey(String adsKey) {
        this.adsKey = adsKey;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setDevelopmentDevices(String[] devices) {
        developmentDevices = devices;
    }
}
