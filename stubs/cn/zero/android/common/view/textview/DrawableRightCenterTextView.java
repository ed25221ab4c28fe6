package cn.zero.android.common.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for cn.zero.android.common's DrawableRightCenterTextView: a small working replacement
 * of the library's text view written from its callers. The text and its right (end) compound
 * drawable are drawn together as one block centred horizontally: onDraw draws the text with the
 * canvas translated so that it starts half of the free width in, and the drawable (clipped apart
 * from the text) translated to sit just after it, compound drawable padding in between. Without a
 * right drawable, with other compound drawables, with text on several lines or too wide to fit,
 * it draws like a plain TextView.
 */
public class DrawableRightCenterTextView extends TextView {

    private final Rect bounds = new Rect();

    public DrawableRightCenterTextView(Context context) {
        super(context);
    }

    public DrawableRightCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableRightCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = drawables[2];
        Layout layout = getLayout();
        if (right == null || drawables[0] != null || drawables[1] != null || drawables[3] != null
                || layout == null || layout.getLineCount() != 1
                || getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            super.onDraw(canvas);
            return;
        }
        right.copyBounds(bounds);
        int drawableWidth = bounds.width();
        int drawablePadding = getCompoundDrawablePadding();
        float textWidth = layout.getLineWidth(0);
        float bodyWidth = textWidth + drawablePadding + drawableWidth;
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float free = available - bodyWidth;
        if (free < 0) {
            super.onDraw(canvas);
            return;
        }
        // Where TextView puts the text (after its gravity) and the drawable (at the right edge),
        // and where the centred block wants them: the text half the free width in, the drawable
        // right after the text.
        float textLeft = getCompoundPaddingLeft() + layout.getLineLeft(0);
        float wantedTextLeft = getPaddingLeft() + free / 2f;
        int drawableLeft = getWidth() - getPaddingRight() - drawableWidth;
        float wantedDrawableLeft = wantedTextLeft + textWidth + drawablePadding;
        int sx = getScrollX();
        int sy = getScrollY();

        // The text lies left of drawableLeft and the drawable right of it, so each of the two
        // passes draws one of them, clipped, with its own translation.
        canvas.save();
        canvas.translate(wantedTextLeft - textLeft, 0);
        canvas.clipRect(sx, sy, sx + drawableLeft, sy + getHeight());
        super.onDraw(canvas);
        canvas.restore();

        canvas.save();
        canvas.translate(wantedDrawableLeft - drawableLeft, 0);
        canvas.clipRect(sx + drawableLeft, sy, sx + getWidth(), sy + getHeight());
        super.onDraw(canvas);
        canvas.restore();
    }
}
