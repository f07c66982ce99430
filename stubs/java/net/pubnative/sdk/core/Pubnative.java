/*
 * Stand-in for Pubnative (ad network SDK, not rebuilt here): the process-wide settings.
 */
package net.pubnative.sdk.core;

import net.pubnative.sdk.core.request.PNAdTargetingModel;

public class Pubnative {
    private static boolean coppaMode;
    private static PNAdTargetingModel targeting;

    public static void setCoppaMode(boolean coppa) {
        coppaMode = coppa;
    }

    public static void setTargeting(PNAdTargetingModel model) {
        targeting = model;
    }
}
