/*
 * Fills the screen through showTextPage with the privacy policy title and body text resources,
 * after the base onCreate.
 */
package com.tortaren.app;

import android.os.Bundle;

public class PrivacyPolicyActivity extends AbsGenericActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTextPage(R.string.privacy_policy, R.string.privacy_policy_text);
    }
}
