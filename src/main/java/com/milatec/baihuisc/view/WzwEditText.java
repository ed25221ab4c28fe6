/*
 * Behaves exactly like AppCompatEditText, and its two constructors only forward the context and
 * optional XML attributes.
 */
package com.milatec.baihuisc.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class WzwEditText extends AppCompatEditText {
    public WzwEditText(Context context) {
        super(context);
    }

    public WzwEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
