package cn.zero.android.common.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.Set;

/**
 * Stand-in for cn.zero.android.common's TagFlowLayout: a small working replacement of the
 * library's selectable tag layout written from its callers. setAdapter adds one tag per adapter
 * item, each tag view inside its own container (which takes over the tag view's margins). A tap
 * on a container toggles that tag's selection within setMaxSelectCount (1: the tapped tag
 * replaces the selected one; more: taps past the limit change nothing; 0 or less: no limit),
 * reports the selection to the OnSelectListener when it changed, and then calls the
 * OnTagClickListener with the tag view and its position. Views inside a tag that have their own
 * click listeners keep them, since they take the tap before the container. Selected tags have
 * setSelected(true) on the container and so on the tag view and its children.
 */
public class TagFlowLayout extends FlowLayout {

    /** Called after a tap on a tag; the return value is not used. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /** Called with the selected positions after a tap changed them. */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the adapter's tags, with the selection the adapter holds. */
    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null && this.adapter.attachedLayout() == this) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    /** How many tags may be selected at once; 1 makes a single choice, 0 or less no limit. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        if (adapter != null && count > 0 && adapter.selection().size() > count) {
            adapter.selection().clear();
            refreshSelection();
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(wrap(tagView, i));
        }
        refreshSelection();
    }

    /** Marks the adapter's selected positions on the tag containers, and clears the others. */
    void refreshSelection() {
        if (adapter == null) {
            return;
        }
        Set<Integer> selected = adapter.selection();
        for (int i = 0; i < getChildCount(); i++) {
            View container = getChildAt(i);
            boolean on = selected.contains(i);
            container.setSelected(on);
            if (container instanceof ViewGroup && ((ViewGroup) container).getChildCount() > 0) {
                ((ViewGroup) container).getChildAt(0).setSelected(on);
            }
        }
    }

    private View wrap(final View tagView, final int position) {
        FrameLayout container = new FrameLayout(getContext());
        ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
        MarginLayoutParams containerParams;
        if (tagParams instanceof MarginLayoutParams) {
            containerParams = new MarginLayoutParams((MarginLayoutParams) tagParams);
        } else if (tagParams != null) {
            containerParams = new MarginLayoutParams(tagParams);
        } else {
            // An item inflated without a parent has no margins; tags get a small gap instead.
            int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    getResources().getDisplayMetrics());
            containerParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            containerParams.setMargins(gap, gap, gap, gap);
        }
        container.setLayoutParams(containerParams);
        ViewParent parent = tagView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(tagView);
        }
        container.addView(tagView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagTapped(tagView, position);
            }
        });
        return container;
    }

    private void onTagTapped(View tagView, int position) {
        TagAdapter tapped = adapter;
        if (tapped == null) {
            return;
        }
        Set<Integer> selected = tapped.selection();
        boolean changed = false;
        if (selected.contains(position)) {
            selected.remove(position);
            changed = true;
        } else if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
            changed = true;
        } else if (maxSelectCount <= 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            changed = true;
        }
        if (changed) {
            refreshSelection();
            if (onSelectListener != null) {
                onSelectListener.onSelected(tapped.validSelection());
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }
}
