package cn.zero.android.common.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for cn.zero.android.common's TagAdapter: a small working replacement of the library's
 * tag adapter written from its callers. It holds the tags' items (a null list counts as empty),
 * builds one view per tag through {@link #getView}, and holds the selected positions that the
 * TagFlowLayout it is set on shows: {@link #setSelectedList} replaces them (before or after
 * setAdapter), a tap on a tag changes them, and {@link #notifyDataChanged()} rebuilds the layout.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Builds the view of one tag. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Replaces the selection with the given positions and shows it on the attached layout. */
    public void setSelectedList(int... positions) {
        selected.clear();
        if (positions != null) {
            for (int p : positions) {
                selected.add(p);
            }
        }
        if (layout != null) {
            layout.refreshSelection();
        }
    }

    /** Rebuilds the attached layout's tags from the data. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    /** The selected positions (the live set, for TagFlowLayout). */
    Set<Integer> selection() {
        return selected;
    }

    /** Selected positions that name a tag, sorted, as a new set. */
    Set<Integer> validSelection() {
        List<Integer> list = new ArrayList<>(selected);
        Collections.sort(list);
        Set<Integer> valid = new LinkedHashSet<>();
        for (Integer p : list) {
            if (p != null && p >= 0 && p < getCount()) {
                valid.add(p);
            }
        }
        return valid;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    TagFlowLayout attachedLayout() {
        return layout;
    }
}
