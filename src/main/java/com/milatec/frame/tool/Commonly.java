package com.milatec.frame.tool;

import android.widget.TextView;

/**
 * Small helpers for views.
 */
public class Commonly {

    /**
     * The text of the view without leading and trailing spaces; "" when it is empty.
     */
    public static String getViewText(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }
}
