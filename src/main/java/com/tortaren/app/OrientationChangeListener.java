/*
 * Declares one callback that receives an orientation value as an int.
 */
package com.tortaren.app;

public interface OrientationChangeListener {
    public void onOrientationChange(int orientation);
}
