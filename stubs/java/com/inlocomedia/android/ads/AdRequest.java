/*
 * Stand-in for In Loco Media (ad network SDK, not rebuilt here): an ad request.
 */
package com.inlocomedia.android.ads;

import android.location.Location;

public class AdRequest {
    private String adUnitId;
    private Location location;

    public AdRequest setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdRequest setLocation(Location location) {
        this.location = location;
        return this;
    }
}
