/*
 * Stacks its children vertically, each sized exactly to this view, and scrolls between the first
 * two as pages. onInterceptTouchEvent decides when a vertical drag belongs to the slide rather
 * than to the page under the finger, onTouchEvent makes the scroll follow the finger, and on
 * release slideTo settles on a page with a Scroller animation that computeScroll steps frame by
 * frame. The field page, 0 or 1, is the current page shared by layout, touch handling and slideTo;
 * downY and lastY track the current gesture.
 */
package com.milatec.baihuisc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages, one above the other, each as tall as this view (the goods detail and its second
 * page). Pulling up at the bottom of the first page slides to the second; pulling down at the top
 * of the second slides back. Its children are the pages; an ObservableView page tells where its
 * edges are.
 */
public class VerticalSlide extends ViewGroup {

    /**
     * Told when the second page has been slid in.
     */
    public interface OnShowNextPageListener {
        /**
         * Called from slideTo when moving from page 0 to page 1, as the animation starts rather
         * than when it ends.
         */
        void onShowNextPage();
    }

    private final Scroller scroller;
    /**
     * Minimum drag in px before a gesture counts as a slide.
     */
    private final int touchSlop;
    private OnShowNextPageListener listener;
    /**
     * Current page; layout and the drag limits are both measured from page * height.
     */
    private int page;
    private float downY;
    private float lastY;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param shown the caller's view state when it sets the listener; the slide works the same
     *              either way
     */
    public void setOnShowNextPageListener(boolean shown, OnShowNextPageListener listener) {
        // The shown flag is ignored.
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children get exactly this view's measured size, so each one fills the viewport as a
        // page.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i sits at i * height: with height 800, the second page spans 800..1600.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Re-applying the scroll after each layout keeps the current page in view when the height
        // changes.
        scrollTo(0, page * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is recorded here as well, since onTouchEvent does not see the
                // down event when a child handles it.
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Only applies with exactly two children, and only once the drag from the down
                // point exceeds touchSlop.
                if (Math.abs(dy) > touchSlop && getChildCount() == 2) {
                    // Steals the gesture for an upward drag at the bottom of page 0, or a downward
                    // drag at the top of page 1.
                    return page == 0 ? dy < 0 && atBottom(getChildAt(0)) : dy > 0 && atTop(getChildAt(1));
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                int top = page * getHeight();
                // Scrolls by the finger's movement since the last event. With height 1000 on page
                // 1 (scrollY 1000), a 50 px downward move gives y 950; the next line keeps y
                // within 0..height.
                int y = (int) Math.max(top - getHeight(), Math.min(top + getHeight(), getScrollY() + lastY - ev.getY()));
                scrollTo(0, Math.max(0, Math.min(getHeight(), y)));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Positive when the finger went up. The switch threshold is a sixth of the height:
                // 200 px for a height of 1200.
                float moved = downY - ev.getY();
                if (page == 0 && moved > getHeight() / 6f) {
                    slideTo(1);
                } else if (page == 1 && -moved > getHeight() / 6f) {
                    slideTo(0);
                } else {
                    // A short drag snaps back to the current page.
                    slideTo(page);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void slideTo(int target) {
        // Worked out before page is overwritten, because the listener only fires when going from 0
        // to 1.
        boolean next = page == 0 && target == 1;
        page = target;
        // Animates from the current scroll to the target page's top over 300 ms.
        scroller.startScroll(0, getScrollY(), 0, target * getHeight() - getScrollY(), 300);
        invalidate();
        if (next && listener != null) {
            listener.onShowNextPage();
        }
    }

    @Override
    public void computeScroll() {
        // Runs on every redraw while the Scroller is animating; it stops invalidating once the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    private static boolean atBottom(View view) {
        // An ObservableView reports its own edge; any other view is at the bottom when it cannot
        // scroll further down.
        return view instanceof ObservableView ? ((ObservableView) view).isBottom() : !view.canScrollVertically(1);
    }

    private static boolean atTop(View view) {
        return view instanceof ObservableView ? ((ObservableView) view).isTop() : !view.canScrollVertically(-1);
    }
}
