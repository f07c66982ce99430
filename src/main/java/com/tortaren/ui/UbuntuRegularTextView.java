/*
 * A TextView that only forwards the inflation constructor and sets no typeface or style of its
 * own.
 */
package com.tortaren.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UbuntuRegularTextView extends TextView {

    public UbuntuRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
