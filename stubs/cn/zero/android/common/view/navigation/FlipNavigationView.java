package cn.zero.android.common.view.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milatec.frame.image.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for cn.zero.android.common's FlipNavigationView: a small working replacement of the
 * library's paged icon navigation written from its callers. The items given to
 * {@link #setData} are shown {@link #setPage_size page size} to a page (10 by default: 5
 * columns and 2 rows; 23 items give pages of 10, 10 and 3) in a support ViewPager, each item an
 * icon over a caption. The two keys name the bean properties holding the icon URL and the
 * caption; each is read through its getter ({@code get} + the key with its first letter in upper
 * case, e.g. {@code getIcon_path()}) or, failing that, the field of that name. Icons load through
 * {@link ImageLoader}. A tap on an item reports its index in the whole list. Below the pager a
 * row of dots (given by {@link #setPageIndicator}) marks the current page when there is more than
 * one. The pager is as tall as its tallest page; every page has as many rows as the first, so
 * flipping does not change the height. Items take their own taps, so making this container not
 * clickable, focusable or enabled does not stop them.
 */
public class FlipNavigationView extends LinearLayout {

    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final int MAX_COLUMNS = 5;
    private static final int ICON_DP = 45;
    private static final int CAPTION_SP = 12;
    private static final int CAPTION_COLOR = Color.parseColor("#333333");

    private final PagesPager pager;
    private final LinearLayout indicator;
    /** One view per page, built by {@link #rebuild()}. */
    private final List<View> pages = new ArrayList<>();

    private final List<Object> items = new ArrayList<>();
    private String[] keys;
    private OnNavigationClickListener listener;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int[] dotIds;

    public FlipNavigationView(Context context) {
        this(context, null);
    }

    public FlipNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        pager = new PagesPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(0, dp(4), 0, dp(8));
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    /** How many items a page shows; values below 1 count as 1. Rebuilds pages already shown. */
    public void setPage_size(int pageSize) {
        int size = Math.max(1, pageSize);
        if (size != this.pageSize) {
            this.pageSize = size;
            if (keys != null) {
                rebuild();
            }
        }
    }

    /**
     * Shows the items, replacing those shown before. {@code keys[0]} names the icon URL property
     * and {@code keys[1]} the caption property of each item; a missing property shows nothing.
     * {@code listener} is told the index in {@code items} of a tapped item.
     */
    public <N> FlipNavigationView setData(List<N> items, String[] keys,
                                          OnNavigationClickListener listener) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.keys = keys != null ? keys : new String[0];
        this.listener = listener;
        rebuild();
        return this;
    }

    /** Sets the page dots: {normal dot, selected dot}. */
    public FlipNavigationView setPageIndicator(int[] pageIndicatorIds) {
        dotIds = pageIndicatorIds;
        buildDots();
        return this;
    }

    private void rebuild() {
        int current = pager.getCurrentItem();
        pages.clear();
        int count = items.size();
        int columns = Math.min(pageSize, MAX_COLUMNS);
        // Every page gets the row count of a full page (or of the only page, if all items fit on
        // one), so the pager's height stays the same from page to page.
        int rows = (Math.min(pageSize, count) + columns - 1) / columns;
        for (int start = 0; start < count; start += pageSize) {
            pages.add(buildPage(start, Math.min(count, start + pageSize), columns, rows));
        }
        pager.setAdapter(new PagesAdapter());
        if (current < pages.size()) {
            pager.setCurrentItem(current, false);
        }
        buildDots();
        requestLayout();
    }

    /** A page holding items [start, end) in rows of {@code columns} cells. */
    private View buildPage(int start, int end, int columns, int rows) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(VERTICAL);
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setBaselineAligned(false);
            for (int c = 0; c < columns; c++) {
                int index = start + r * columns + c;
                View cell = buildCell(index < end ? index : -1);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            page.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return page;
    }

    /** The cell of item {@code index}; -1 gives an invisible cell that keeps the grid's shape. */
    private View buildCell(final int index) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(dp(2), dp(8), dp(2), dp(8));

        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(icon, new LayoutParams(dp(ICON_DP), dp(ICON_DP)));

        TextView caption = new TextView(getContext());
        caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, CAPTION_SP);
        caption.setTextColor(CAPTION_COLOR);
        caption.setGravity(Gravity.CENTER);
        caption.setSingleLine(true);
        caption.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams captionParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        captionParams.topMargin = dp(5);
        cell.addView(caption, captionParams);

        if (index < 0) {
            // Filler cells take the same space as item cells: a caption line keeps the height.
            caption.setText(" ");
            cell.setVisibility(INVISIBLE);
            return cell;
        }
        Object item = items.get(index);
        String iconUrl = keys.length > 0 ? text(readProperty(item, keys[0])) : "";
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.loadUrl2Image(getContext(), iconUrl, icon, 0);
        }
        caption.setText(keys.length > 1 ? text(readProperty(item, keys[1])) : "");

        cell.setBackgroundResource(selectableBackground());
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNavigationClick(index);
                }
            }
        });
        return cell;
    }

    private void buildDots() {
        indicator.removeAllViews();
        if (dotIds == null || dotIds.length < 2 || pages.size() < 2) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        int gap = dp(3);
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicator.addView(dot);
        }
        markDot(pager.getCurrentItem());
    }

    private void markDot(int position) {
        if (dotIds == null || dotIds.length < 2) {
            return;
        }
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(
                    i == position ? dotIds[1] : dotIds[0]);
        }
    }

    /**
     * The value of bean property {@code key}: the public getter {@code get<Key>()} if there is
     * one, otherwise the field {@code key} of the bean's class or a superclass; null if neither.
     */
    private static Object readProperty(Object bean, String key) {
        if (bean == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String getter = "get" + key.substring(0, 1).toUpperCase(Locale.ROOT) + key.substring(1);
        try {
            return bean.getClass().getMethod(getter).invoke(bean);
        } catch (ReflectiveOperationException | RuntimeException noGetter) {
            // Fall back to the field.
        }
        for (Class<?> type = bean.getClass(); type != null && type != Object.class;
             type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(key);
                field.setAccessible(true);
                return field.get(bean);
            } catch (NoSuchFieldException notHere) {
                // Try the superclass.
            } catch (ReflectiveOperationException | RuntimeException unreadable) {
                return null;
            }
        }
        return null;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The theme's ripple/pressed background for tappable items, or none. */
    private int selectableBackground() {
        TypedArray a = getContext().obtainStyledAttributes(
                new int[] {android.R.attr.selectableItemBackground});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Shows the built pages; each page view is created once and reused. */
    private final class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * A ViewPager as tall as its tallest page when its height is not fixed (a plain ViewPager
     * measures 0 high under wrap_content in a list). The pages are measured directly, so the
     * height is known before the pager has added any of them.
     */
    private final class PagesPager extends ViewPager {

        PagesPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                int childWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
                int tallest = 0;
                for (View page : pages) {
                    page.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    tallest = Math.max(tallest, page.getMeasuredHeight());
                }
                int height = tallest + getPaddingTop() + getPaddingBottom();
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                    height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
