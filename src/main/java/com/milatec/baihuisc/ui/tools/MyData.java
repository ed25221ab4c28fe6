package com.milatec.baihuisc.ui.tools;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date helpers of the statistics screens: a date picker that hands the chosen day back.
 */
public class MyData {

    /** Receives the chosen day; monthOfYear is 0-based, as the picker gives it. */
    public interface doView {
        void doView(int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Shows a date picker starting at {@code calendar}'s day; on 确定 the chosen day goes to
     * {@code callback}. {@code anchor} is not used (the callers pass null).
     */
    public static void showDatePickerDialog(Activity activity, Object anchor, Calendar calendar, final doView callback) {
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                callback.doView(year, monthOfYear, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
