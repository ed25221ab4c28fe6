package com.milatec.frame.view.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small modal spinner shown while a request runs. Every shown dialog is tracked, so ApiTool can
 * hide the progress of the screen once its request has ended.
 */
public class ProgressDialog extends Dialog {

    private static final List<ProgressDialog> SHOWING = new ArrayList<>();

    public ProgressDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(40, 30, 40, 30);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(30, 0, 0, 0);
        box.addView(text);
        setContentView(box);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        SHOWING.add(this);
    }

    @Override
    public void dismiss() {
        SHOWING.remove(this);
        super.dismiss();
    }

    /**
     * Hides every progress dialog that is showing.
     */
    public static void dismissAll() {
        for (ProgressDialog dialog : new ArrayList<>(SHOWING)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                SHOWING.remove(dialog);
            }
        }
    }
}
