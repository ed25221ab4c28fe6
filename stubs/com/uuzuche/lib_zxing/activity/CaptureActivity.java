package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in for the zxing scanner library's camera screen (not rebuilt). There is no camera:
 * the code "scanned" is the text of the system property {@code zxing.scan.result}. If it is set,
 * the screen finishes at once with {@code RESULT_OK} and an Intent whose extras hold
 * {@link CodeUtils#RESULT_TYPE} = {@link CodeUtils#RESULT_SUCCESS} and
 * {@link CodeUtils#RESULT_STRING} = that text; if not, it finishes with {@code RESULT_CANCELED}.
 */
public class CaptureActivity extends Activity {

    /** The system property holding the text the stand-in scanner reads. */
    public static final String SCAN_RESULT_PROPERTY = "zxing.scan.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty(SCAN_RESULT_PROPERTY);
        if (text != null) {
            Bundle extras = new Bundle();
            extras.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            extras.putString(CodeUtils.RESULT_STRING, text);
            Intent result = new Intent();
            result.putExtras(extras);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
