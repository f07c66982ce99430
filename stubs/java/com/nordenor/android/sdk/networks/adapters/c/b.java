/*
 * Stand-in for the native-ad SDK's AdMob targeting helper (not rebuilt here).
 */
package com.nordenor.android.sdk.networks.adapters.c;

import com.google.android.gms.ads.AdRequest;
import com.nordenor.android.sdk.type.TargetingParams;

public class b {
    public static AdRequest.Builder appendTargetParamsToRequestBuilder(TargetingParams params, AdRequest.Builder builder) {
        if (params != null && params.getLocation() != null) {
            builder.setLocation(params.getLocation());
        }
        return builder;
    }
}
