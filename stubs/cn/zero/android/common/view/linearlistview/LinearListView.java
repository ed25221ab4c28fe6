package cn.zero.android.common.view.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Stand-in for cn.zero.android.common's LinearListView: a small working replacement of the
 * library's non-scrolling list written from its callers. It is a LinearLayout holding one child
 * per adapter item (built with {@code adapter.getView(i, null, this)}), rebuilt whenever the
 * adapter calls notifyDataSetChanged. When an empty view is set, it takes the list's place while
 * the adapter has no items (the empty view VISIBLE and this list GONE), and the other way round
 * once items arrive. Item clicks report the position and the adapter's item id; the click
 * listener goes only on each child's root, so views inside a row keep their own listeners.
 */
public class LinearListView extends LinearLayout {

    /** Called when a row of the list is clicked. */
    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    private ListAdapter adapter;
    private View emptyView;
    private OnItemClickListener onItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the adapter's items as children, and follows its later changes. */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    /** The view shown in place of the list while the adapter has no items. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyStatus();
    }

    /** Listens for clicks on the rows; also applies to rows already built. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            bindClick(getChildAt(i), i);
        }
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            if (child == null) {
                continue;
            }
            if (child.getParent() != null && child.getParent() != this) {
                ((android.view.ViewGroup) child.getParent()).removeView(child);
            }
            addView(child);
            bindClick(child, i);
        }
        updateEmptyStatus();
    }

    private void bindClick(View child, final int position) {
        if (onItemClickListener == null) {
            return;
        }
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickListener listener = onItemClickListener;
                if (listener == null || adapter == null || position >= adapter.getCount()) {
                    return;
                }
                listener.onItemClick(LinearListView.this, v, position, adapter.getItemId(position));
            }
        });
    }

    /**
     * New data shows the list again, as the screens that hide it until their data arrives expect;
     * with an empty view, an empty list gives its place to that view.
     */
    private void updateEmptyStatus() {
        if (emptyView == null) {
            setVisibility(View.VISIBLE);
            return;
        }
        boolean empty = adapter == null || adapter.isEmpty();
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }
}
