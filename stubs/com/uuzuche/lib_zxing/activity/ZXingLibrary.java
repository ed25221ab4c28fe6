package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * Plain stand-in for the zxing scanner library's set-up (not rebuilt). The real call measures the
 * display to size the camera preview frame; {@link CaptureActivity} here has no camera and no
 * frame, so there is nothing to set up.
 */
public class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
