/*
 * Stand-in for the native-ad SDK's ad view base (not rebuilt here): only its test-mode switch,
 * which is off here.
 */
package com.nordenor.android.sdk.view;

public abstract class AbstractAdClientView {
    public static boolean isTestMode() {
        return false;
    }
}
