/*
 * Base of the app's screens that open others with switchActivity.
 */
package com.tortaren.app;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class AbsGenericActivity extends AppCompatActivity {

    public void switchActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /** Lays out the app's toolbar with the given title and a back arrow that closes the screen. */
    protected void setAppToolbar(int title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** A screen of one text under the app's toolbar. */
    protected void showTextPage(int title, int text) {
        setContentView(R.layout.activity_text);
        setAppToolbar(title);
        ((TextView) findViewById(R.id.txtBody)).setText(text);
    }
}
