package com.milatec.baihuisc.config;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" label: it shows the seconds left, and when the time is up it
 * restores the label's text and colour and enables it again.
 */
public class AppCountdown {

    private static final long SECONDS = 60;

    private TextView label;
    private CharSequence text;
    private int color;
    private CountDownTimer timer;

    /**
     * The label to count on; its text and colour now are what it gets back at the end.
     */
    public void play(TextView label) {
        this.label = label;
        this.text = label.getText();
        this.color = label.getCurrentTextColor();
    }

    public void start() {
        stop();
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                label.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                restore();
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void restore() {
        label.setText(text);
        label.setTextColor(color);
        label.setEnabled(true);
    }
}
