/*
 * A CoordinatorLayout that shares vertical drags with its parent. While a drag moves away from a
 * scroll edge, it keeps the parent from intercepting, and at that edge it lets the parent take
 * over. isTop and isBottom read child 0 as an AppBarLayout and child 1 as a NestedScrollView, so
 * the layout must hold them in that order. Both methods compare the visible app-bar height with
 * the space above the scroll view, and both ask the scroll view whether it can move further.
 */
package com.milatec.baihuisc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalCoordinate extends CoordinatorLayout implements ObservableView{
    private float downX;
    private float downY;
    private View mNestedScrollingTarget;
    /**
     * Last vertical offset the app bar reported, which is 0 or negative. It stays 0 until isTop or
     * isBottom has registered the listener.
     */
    int appBarScroll=0;
    /**
     * One listener for isTop and isBottom; AppBarLayout adds a listener it already holds only once.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            appBarScroll=verticalOffset;
        }
    };


    public VerticalCoordinate(Context context) {
        super(context);
    }

    public VerticalCoordinate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalCoordinate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean disallowIntercept = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only mostly vertical moves consult the edges. A horizontal or exactly diagonal
                // move leaves disallowIntercept true, which releases the parent below.
                if (Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0) {
                        disallowIntercept = isTop();
                    } else {
                        disallowIntercept = isBottom();
                    }
                }
                // The value is inverted before it is passed on. At the edge in the drag direction
                // (for example dy = 40 while isTop() is true), the parent may intercept; otherwise
                // it is kept out.
                getParent().requestDisallowInterceptTouchEvent(!disallowIntercept);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @SuppressLint("NewApi")
    public boolean isTop(){
        boolean result = true;
        AppBarLayout appBarLayout =(AppBarLayout)getChildAt(0);
        int appBarHeight=appBarLayout.getHeight();
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        NestedScrollView nestedScrollView =(NestedScrollView) getChildAt(1);
        // canScrollVertically exists only from API 14, so older versions fall back to the scroll
        // offset.
        if (Build.VERSION.SDK_INT < 14) {
            // appBarHeight - (-appBarScroll) is the visible app-bar height. With a 1000 px layout,
            // an 800 px scroll view and a 300 px app bar, an offset of -100 gives 200, which
            // equals 1000 - 800, so the result is false.
            if((appBarHeight-(-appBarScroll))==getHeight()-nestedScrollView.getHeight()||nestedScrollView.getScrollY() > 0) {
                result = false;
            }
        } else {
            if ((appBarHeight-(-appBarScroll))==getHeight()-nestedScrollView.getHeight() ||nestedScrollView.canScrollVertically(-1)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean isBottom() {
        boolean result = true;
        AppBarLayout appBarLayout =(AppBarLayout)getChildAt(0);
        int appBarHeight=appBarLayout.getHeight();
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        NestedScrollView nestedScrollView =(NestedScrollView) getChildAt(1);
        int nestedScrollViewHeight=nestedScrollView.getHeight();
        if (Build.VERSION.SDK_INT < 14) {
            if((appBarHeight-(-appBarScroll))!=getHeight()-nestedScrollViewHeight||nestedScrollView.getScrollY() + nestedScrollView.getHeight() < nestedScrollView.computeVerticalScrollExtent()) {
                result = false;
            }
        } else {
            // The result is true only when the app-bar heights match and the scroll view cannot
            // move further down.
            if ((appBarHeight-(-appBarScroll))!=getHeight()-nestedScrollViewHeight || nestedScrollView.canScrollVertically(1)) {
                result = false;
            }
        }

        return result;
    }

    @Override
    public void goTop() {
        scrollTo(0, 0);
    }
}
