/*
 * Stand-in for the native-ad SDK's ad view base (not rebuilt here): only its test-mode switch.
 */
package com.nordenor.android.sdk.view;

public abstract class AbstractAdClientView {
    private static boolean testMode;

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean testMode) {
        AbstractAdClientView.testMode = testMode;
    }
}
