/*
 * Holds the tag items and the preselected positions, and tells a single listener, set by
 * TagFlowLayout, to rebuild whenever either changes; getView is called for every item on each
 * rebuild.
 */
package com.example.base.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The tags of a TagFlowLayout: items, the view for each, and the positions selected first. */
public abstract class TagAdapter<T> {
    private List<T> items = new ArrayList<>();
    private final Set<Integer> selected = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter() {
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Keeps the given list itself, not a copy; null becomes an empty list.
     */
    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataChanged();
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the preselected positions instead of adding to them; duplicates collapse in the
     * set.
     */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int p : positions) selected.add(p);
        notifyDataChanged();
    }

    /**
     * Returns the live set, which TagFlowLayout copies on each rebuild.
     */
    Set<Integer> getPreCheckedList() {
        return selected;
    }

    void setOnDataChangedListener(Runnable listener) {
        onDataChanged = listener;
    }

    /**
     * Does nothing until the adapter is given to a TagFlowLayout.
     */
    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }
}
