/*
 * Asks the user to rate the app and reports the choice: 4 for "rate now", 1 for "later".
 */
package com.tortaren.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tortaren.app.R;
import com.tortaren.app.RateMeListener;

public class RateUsDialog extends Dialog implements View.OnClickListener {

    private final RateMeListener listener;

    public RateUsDialog(Context context, RateMeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_us);
        findViewById(R.id.txtRateNow).setOnClickListener(this);
        findViewById(R.id.txtLater).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        listener.onRateMeOptionClick(view.getId() == R.id.txtRateNow ? 4 : 1);
    }
}
