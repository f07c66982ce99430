/*
 * Stand-in for the native-ad SDK's In Loco Media targeting helper (not rebuilt here).
 */
package com.nordenor.android.sdk.networks.adapters.j;

import com.inlocomedia.android.ads.AdRequest;
import com.nordenor.android.sdk.type.TargetingParams;

public class a {
    public static AdRequest addTargetingToAdRequest(TargetingParams params, AdRequest request) {
        if (params != null && params.getLocation() != null) {
            request.setLocation(params.getLocation());
        }
        return request;
    }
}
