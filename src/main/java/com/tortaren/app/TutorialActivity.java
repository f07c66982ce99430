/*
 * Fills the screen through showTextPage with the how-it-works title and body text resources, after
 * the base onCreate.
 */
package com.tortaren.app;

import android.os.Bundle;

public class TutorialActivity extends AbsGenericActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTextPage(R.string.how_it_works, R.string.how_it_works_text);
    }
}
