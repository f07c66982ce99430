/*
 * The one-time explanation of how the app works, closed by its button.
 */
package com.tortaren.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tortaren.app.R;

public class HowWorksDialog extends Dialog {

    public HowWorksDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_how_works);
        findViewById(R.id.txtGotIt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
