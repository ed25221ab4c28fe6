package cn.zero.android.common.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Stand-in for cn.zero.android.common's SwipeMenuListView: a small working replacement of the
 * library's list with per-row menus, written from its callers. It is a ListView whose rows each
 * carry a menu of buttons made by the {@link SwipeMenuCreator}; swiping a row to the left (or a
 * long press on it) reveals that row's menu over its right end, swiping right or tapping the row
 * hides it again, and only one row's menu is open at a time. A tap on a menu button reports the
 * row's position, the menu and the button's index to the {@link OnMenuItemClickListener}; unless
 * the listener returns true the menu then closes. Any change of the adapter's data closes it too.
 * Without a menu creator it is a plain ListView.
 */
public class SwipeMenuListView extends android.widget.ListView {

    /** Told when a button of a row's menu is tapped; returning true keeps the menu open. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private ListAdapter inner;
    /** Position (in the caller's adapter) of the row whose menu is open, or -1. */
    private int openPosition = -1;

    private final int touchSlop;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;

    private final DataSetObserver closeOnChange = new DataSetObserver() {
        @Override
        public void onChanged() {
            openPosition = -1;
        }

        @Override
        public void onInvalidated() {
            openPosition = -1;
        }
    };

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemLongClickListener != null
                        && onItemLongClickListener.onItemLongClick(parent, view, position, id)) {
                    return true;
                }
                int row = position - getHeaderViewsCount();
                if (menuCreator == null || row < 0 || inner == null || row >= inner.getCount()) {
                    return false;
                }
                smoothOpenMenu(row);
                return true;
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        refreshRows();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    /** The caller's own long-press listener runs first; when it does not consume the press, the row's menu opens. */
    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (inner != null) {
            inner.unregisterDataSetObserver(closeOnChange);
        }
        inner = adapter;
        openPosition = -1;
        if (adapter != null) {
            adapter.registerDataSetObserver(closeOnChange);
        }
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Reveals the menu of the row at {@code position} (closing any other). */
    public void smoothOpenMenu(int position) {
        if (menuCreator == null || inner == null || position < 0 || position >= inner.getCount()) {
            return;
        }
        openPosition = position;
        refreshRows();
    }

    /** Hides the open menu, if any. */
    public void smoothCloseMenu() {
        if (openPosition != -1) {
            openPosition = -1;
            refreshRows();
        }
    }

    /** The position of the row whose menu is open, or -1. */
    public int getOpenPosition() {
        return openPosition;
    }

    private void refreshRows() {
        ListAdapter shown = getAdapter();
        if (shown instanceof android.widget.HeaderViewListAdapter) {
            shown = ((android.widget.HeaderViewListAdapter) shown).getWrappedAdapter();
        }
        if (shown instanceof MenuAdapter) {
            ((MenuAdapter) shown).notifyDataSetChanged();
        }
    }

    /** A tap on a row whose menu is open (or while any menu is open) only closes the menu. */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (openPosition != -1) {
            smoothCloseMenu();
            return true;
        }
        return super.performItemClick(view, position, id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (menuCreator == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!swiping && downPosition != INVALID_POSITION && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    if (dx < 0) {
                        smoothOpenMenu(downPosition - getHeaderViewsCount());
                    } else {
                        smoothCloseMenu();
                    }
                    // The list must not take the gesture as a tap, a long press or a scroll.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private int px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Wraps each of the caller's rows in a frame holding the row and, over its right end, its menu. */
    private class MenuAdapter extends BaseAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FrameLayout row;
            View content;
            if (convertView instanceof FrameLayout && ((FrameLayout) convertView).getChildCount() == 2) {
                row = (FrameLayout) convertView;
                content = adapter.getView(position, row.getChildAt(0), row);
                if (content != row.getChildAt(0)) {
                    row.removeViewAt(0);
                    row.addView(content, 0);
                }
            } else {
                row = new FrameLayout(getContext());
                content = adapter.getView(position, null, row);
                row.addView(content);
                LinearLayout menuView = new LinearLayout(getContext());
                menuView.setOrientation(LinearLayout.HORIZONTAL);
                row.addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
            }
            LinearLayout menuView = (LinearLayout) row.getChildAt(1);
            menuView.removeAllViews();
            if (menuCreator == null || position != openPosition) {
                menuView.setVisibility(View.GONE);
                return row;
            }
            final SwipeMenu menu = new SwipeMenu(getContext());
            menu.setViewType(adapter.getItemViewType(position));
            menuCreator.create(menu);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItem(i);
                TextView button = new TextView(getContext());
                if (item.getId() != 0) {
                    button.setId(item.getId());
                }
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setGravity(Gravity.CENTER);
                button.setPadding(px(16), 0, px(16), 0);
                if (item.getBackground() != null) {
                    button.setBackground(item.getBackground());
                }
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = onMenuItemClickListener != null
                                && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        if (!keepOpen) {
                            smoothCloseMenu();
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(
                        item.getWidth() > 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            menuView.setVisibility(View.VISIBLE);
            return row;
        }
    }
}
