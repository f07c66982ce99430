/*
 * An EditText that only forwards the constructor layout inflation calls, so XML layouts can
 * declare it.
 */
package com.tortaren.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextView extends EditText {

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
