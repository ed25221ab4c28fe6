/*
 * A ScrollView that shares vertical drags with its parent the same edge-based way as
 * VerticalCoordinate, testing the edges against its own scroll position. It also reports each
 * vertical scroll change to one optional listener.
 */
package com.milatec.baihuisc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView implements ObservableView {
    private float downX;
    private float downY;
    private boolean wzwIsShown = false;
    private OnScrollListener listener;

    public boolean isWzwIsShown() {
        return wzwIsShown;
    }

    public void setWzwIsShown(boolean wzwIsShown) {
        this.wzwIsShown = wzwIsShown;
    }

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        // Passing scrollViewStyle as the default attribute keeps the platform ScrollView styling
        // when the view is inflated from XML.
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean disallowIntercept = true;
        Log.e("...","dispatchTouchEvent");
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0) {
                        disallowIntercept = isTop();
                    } else {
                        disallowIntercept = isBottom();
                    }
                }
                // Blocks the parent unless the drag heads past the edge the view is already at,
                // for example pulling down while isTop() is true.
                getParent().requestDisallowInterceptTouchEvent(!disallowIntercept);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @SuppressLint("NewApi")
    public boolean isTop() {
        boolean result = true;
        if (Build.VERSION.SDK_INT < 14) {
            if (getScrollY() > 0) {
                result = false;
            }
        } else {
            if (canScrollVertically(-1)) {
                result = false;
            }
        }

        return result;
    }

    @Override
    public boolean isBottom() {
        boolean result = true;
        if (Build.VERSION.SDK_INT < 14) {
            // Before API 14 the bottom is worked out by hand. With a range of 2000, a height of
            // 800 and scrollY 1000, 1800 < 2000, so content remains below.
            if (getScrollY() + getHeight() < computeVerticalScrollRange()) {
                result = false;
            }
        } else {
            if (canScrollVertically(1)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void goTop() {
        scrollTo(0, 0);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        // Only one listener is held. A new one replaces the old one, and null stops the callbacks.
        this.listener = listener;
    }


    @Override
    protected void onScrollChanged(int l,int t,int oldl,int oldt) {
        super.onScrollChanged(l,t,oldl,oldt);
        if (listener != null) {
            // Passes only the new vertical offset t, so the horizontal and previous offsets are
            // not reported.
            listener.onScroll(t);
        }
    }

}
