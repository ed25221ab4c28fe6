package cn.zero.android.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for cn.zero.android.common's FButton: a small working replacement of the library's
 * flat button written from its callers. It is a Button; {@link #setButtonColor(int)} gives it a
 * flat rounded-rectangle background of that colour, a little darker while pressed and grey while
 * disabled. Until then it keeps the background its layout gives it.
 */
public class FButton extends Button {

    /** Corner radius of the background, in dp. */
    private static final float CORNER_RADIUS_DP = 4f;
    /** Pressed colour: each RGB channel scaled by this. */
    private static final float PRESSED_DARKEN = 0.85f;
    private static final int DISABLED_COLOR = 0xFFCCCCCC;

    public FButton(Context context) {
        super(context);
    }

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the background to a rounded rectangle of {@code color} (with pressed/disabled states). */
    public void setButtonColor(int color) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {-android.R.attr.state_enabled}, rounded(DISABLED_COLOR));
        states.addState(new int[] {android.R.attr.state_pressed}, rounded(darker(color)));
        states.addState(new int[] {}, rounded(color));
        setBackground(states);
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(CORNER_RADIUS_DP * getResources().getDisplayMetrics().density);
        drawable.setColor(color);
        return drawable;
    }

    private static int darker(int color) {
        return Color.argb(Color.alpha(color),
                Math.round(Color.red(color) * PRESSED_DARKEN),
                Math.round(Color.green(color) * PRESSED_DARKEN),
                Math.round(Color.blue(color) * PRESSED_DARKEN));
    }
}
