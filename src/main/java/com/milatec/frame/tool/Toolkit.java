package com.milatec.frame.tool;

import android.content.Context;

/**
 * Small helpers.
 */
public class Toolkit {

    /**
     * The id of the drawable of that name, or 0 when there is none.
     */
    public static int getBitmapRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
