/*
 * A TextView that only forwards the inflation constructor and sets no typeface or style of its
 * own.
 */
package com.tortaren.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UbuntuBoldTextView extends TextView {

    public UbuntuBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
