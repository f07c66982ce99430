/*
 * Stand-in for the native-ad SDK's gender targeting (not rebuilt here).
 */
package com.nordenor.android.sdk.type;

public enum Gender {
    MALE, FEMALE
}
