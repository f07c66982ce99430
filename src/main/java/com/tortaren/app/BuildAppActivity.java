package com.tortaren.app;

import android.os.Bundle;

public class BuildAppActivity extends AbsGenericActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTextPage(R.string.build_app, R.string.build_app_text);
    }
}
