/*
 * Stand-in for the native-ad SDK's location keeper (not rebuilt here): the last known location,
 * which nothing here sets.
 */
package com.nordenor.android.sdk.a;

import android.location.Location;

public class a {
    private static final a INSTANCE = new a();
    private Location location;

    public static a a() {
        return INSTANCE;
    }

    public Location c() {
        return location;
    }
}
