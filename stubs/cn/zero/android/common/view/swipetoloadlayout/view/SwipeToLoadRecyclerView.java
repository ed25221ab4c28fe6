package cn.zero.android.common.view.swipetoloadlayout.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

/**
 * Stand-in for cn.zero.android.common's SwipeToLoadRecyclerView: a small working replacement of
 * the library's pull-to-refresh list written from its callers. A FrameLayout holds a support
 * SwipeRefreshLayout around a RecyclerView (a vertical LinearLayoutManager until the caller sets
 * another). The app's adapter is wrapped in an adapter that puts the header views before its
 * items and the footer views after them (positions offset, header and footer rows spanning all
 * columns of a GridLayoutManager), and forwards the app adapter's change events. The empty view
 * is VISIBLE while the app adapter has no items and GONE otherwise, re-checked on every change.
 * Pulling down calls the refresh listener (the pull is disabled until one is set); scrolling down
 * to the last row calls the load-more listener once, and again only after stopLoadMore().
 * {@link #refresh()} and {@link #loadMore()} do what the two gestures do.
 */
public class SwipeToLoadRecyclerView extends FrameLayout {

    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    /** Item views that carry this list's row click listener (not one of their own). */
    private final Set<View> rowClickViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private RecyclerView.Adapter appAdapter;
    private WrapperAdapter wrapper;
    private View emptyView;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener onItemClickListener;

    /** True from a load-more call until stopLoadMore(). */
    private boolean loadingMore;
    /** False after a load-more call until the list leaves its last row or a new drag begins. */
    private boolean loadMoreArmed = true;

    public SwipeToLoadRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public SwipeToLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeToLoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    loadMoreArmed = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!isAtLastRow()) {
                    loadMoreArmed = true;
                } else if (dy > 0 && loadMoreArmed) {
                    loadMoreArmed = false;
                    loadMore();
                }
            }
        });
    }

    /** The list itself; callers set its layout manager here. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Shows the adapter's items between the header and footer views; may be called again. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (appAdapter != null) {
            appAdapter.unregisterAdapterDataObserver(appObserver);
        }
        appAdapter = adapter;
        if (adapter == null) {
            wrapper = null;
            recyclerView.setAdapter(null);
            return;
        }
        wrapper = new WrapperAdapter(adapter);
        adapter.registerAdapterDataObserver(appObserver);
        installSpanSizeLookup();
        recyclerView.setAdapter(wrapper);
        updateEmptyView();
    }

    /** Adds a view above the items; it scrolls with them. Adding the same view twice does nothing. */
    public void addHeaderView(View view) {
        if (view == null || headers.contains(view)) {
            return;
        }
        headers.add(view);
        slotsChanged();
    }

    /** Takes a header view out of the list; does nothing if it is not a header. */
    public void removeHeaderView(View view) {
        if (headers.remove(view)) {
            releaseSlotView(view);
            slotsChanged();
        }
    }

    /** Adds a view below the items; it scrolls with them. Adding the same view twice does nothing. */
    public void addFooterView(View view) {
        if (view == null || footers.contains(view)) {
            return;
        }
        footers.add(view);
        slotsChanged();
    }

    /**
     * The view shown while the adapter has no items. A view that already has a parent (usually a
     * sibling in the layout) stays where it is; one without a parent is laid over the list.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        if (view != null && view.getParent() == null) {
            addView(view);
        }
        updateEmptyView();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        swipeRefreshLayout.setEnabled(listener != null);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Listens for clicks on item rows (not headers or footers); positions count the app's items. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (!(holder instanceof SlotHolder)) {
                bindRowClick(holder);
            }
        }
    }

    /** Hides the pull-to-refresh indicator. */
    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /** Ends the current load-more, so reaching the last row loads more again. */
    public void stopLoadMore() {
        loadingMore = false;
    }

    /** Does what the pull-down gesture does: shows the indicator and calls the refresh listener. */
    public void refresh() {
        if (onRefreshListener == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        onRefreshListener.onRefresh();
    }

    /**
     * Does what scrolling to the last row does: calls the load-more listener, unless there is none
     * or a load-more is still running (not yet ended by stopLoadMore()).
     */
    public void loadMore() {
        if (onLoadMoreListener == null || loadingMore) {
            return;
        }
        loadingMore = true;
        onLoadMoreListener.onLoadMore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A layout manager set after setAdapter gets the header/footer span rule before it lays out.
        installSpanSizeLookup();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean isAtLastRow() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null || lm.getItemCount() == 0) {
            return false;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            return !recyclerView.canScrollVertically(1);
        }
        return last >= lm.getItemCount() - 1;
    }

    private void updateEmptyView() {
        if (emptyView == null || appAdapter == null) {
            return;
        }
        emptyView.setVisibility(appAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void slotsChanged() {
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    private static void releaseSlotView(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof SlotContainer) {
            ((SlotContainer) parent).removeView(view);
        }
    }

    private void installSpanSizeLookup() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) lm;
        GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
        if (current instanceof SlotSpanSizeLookup) {
            SlotSpanSizeLookup slot = (SlotSpanSizeLookup) current;
            if (slot.owner() == this && slot.grid == grid) {
                return;
            }
            current = slot.appLookup;
        }
        grid.setSpanSizeLookup(new SlotSpanSizeLookup(grid, current));
    }

    private void bindRowClick(RecyclerView.ViewHolder holder) {
        if (onItemClickListener == null) {
            return;
        }
        View item = holder.itemView;
        if (rowClickViews.contains(item) || !item.hasOnClickListeners()) {
            item.setOnClickListener(rowClick);
            rowClickViews.add(item);
        }
    }

    private final View.OnClickListener rowClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OnItemClickListener listener = onItemClickListener;
            if (listener == null || appAdapter == null || v.getParent() != recyclerView) {
                return;
            }
            int position = recyclerView.getChildAdapterPosition(v) - headers.size();
            if (position >= 0 && position < appAdapter.getItemCount()) {
                listener.onItemClick(v, position);
            }
        }
    };

    /** Passes the app adapter's change events on to the wrapper, offset by the headers. */
    private final RecyclerView.AdapterDataObserver appObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapper != null) {
                wrapper.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (wrapper != null) {
                wrapper.notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (wrapper != null) {
                wrapper.notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (wrapper != null) {
                wrapper.notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (wrapper != null) {
                wrapper.notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (wrapper != null) {
                for (int i = 0; i < itemCount; i++) {
                    wrapper.notifyItemMoved(fromPosition + headers.size() + i, toPosition + headers.size() + i);
                }
            }
            updateEmptyView();
        }
    };

    /** Holds a header or footer view; the view is put in at bind time. */
    private static final class SlotContainer extends FrameLayout {
        SlotContainer(Context context) {
            super(context);
        }
    }

    private static final class SlotHolder extends RecyclerView.ViewHolder {
        SlotHolder(SlotContainer container) {
            super(container);
        }
    }

    /** Full-width header and footer rows; item rows keep the app's span sizes. */
    private final class SlotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager grid;
        final GridLayoutManager.SpanSizeLookup appLookup;

        SlotSpanSizeLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup appLookup) {
            this.grid = grid;
            this.appLookup = appLookup;
        }

        SwipeToLoadRecyclerView owner() {
            return SwipeToLoadRecyclerView.this;
        }

        @Override
        public int getSpanSize(int position) {
            int h = headers.size();
            int n = appAdapter == null ? 0 : appAdapter.getItemCount();
            if (position < h || position >= h + n) {
                return grid.getSpanCount();
            }
            return appLookup == null ? 1 : appLookup.getSpanSize(position - h);
        }
    }

    /** Header views, then the app adapter's items, then footer views. */
    @SuppressWarnings("unchecked")
    private final class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter inner;

        WrapperAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            int h = headers.size();
            if (position < h) {
                return TYPE_HEADER;
            }
            if (position < h + inner.getItemCount()) {
                return inner.getItemViewType(position - h);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int h = headers.size();
            int n = inner.getItemCount();
            if (position < h) {
                return Long.MIN_VALUE + position;
            }
            if (position < h + n) {
                return inner.getItemId(position - h);
            }
            return Long.MIN_VALUE / 2 + (position - h - n);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                SlotContainer container = new SlotContainer(parent.getContext());
                container.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SlotHolder(container);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            int h = headers.size();
            int n = inner.getItemCount();
            if (holder instanceof SlotHolder) {
                View view = position < h ? headers.get(position) : footers.get(position - h - n);
                putInSlot((SlotContainer) holder.itemView, view);
                return;
            }
            inner.onBindViewHolder(holder, position - h, payloads);
            bindRowClick(holder);
        }

        private void putInSlot(SlotContainer container, View view) {
            if (view.getParent() == container) {
                return;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.removeAllViews();
            if (view.getLayoutParams() == null) {
                container.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                container.addView(view);
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (holder instanceof SlotHolder) {
                ((SlotContainer) holder.itemView).removeAllViews();
            } else {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            if (holder instanceof SlotHolder) {
                return false;
            }
            return inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof SlotHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (!(holder instanceof SlotHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView rv) {
            inner.onAttachedToRecyclerView(rv);
            installSpanSizeLookup();
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView rv) {
            inner.onDetachedFromRecyclerView(rv);
        }
    }
}
