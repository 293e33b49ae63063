/*
 * Shows a TagAdapter's items as clickable tag views and tracks which positions are selected.
 * setAdapter registers changeAdapter with the adapter, so every change there rebuilds all views
 * and resets the selection to the preselected set. Clicks then change the selection within the
 * max_select limit and report to an optional listener.
 */
package com.example.base.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.example.base.R;

import java.util.HashSet;
import java.util.Set;

/** FlowLayout of selectable tags from a TagAdapter; a selected tag view is in the selected state. */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent, boolean isChecked);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();
    /**
     * Comes from the max_select attribute and defaults to 1; a value of 1 makes tags act like
     * radio buttons, and 0 or less removes the limit.
     */
    private final int maxSelect;
    private boolean enableCancelSelected = true;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = ta.getInt(R.styleable.TagFlowLayout_max_select, 1);
        ta.recycle();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // The adapter must be non-null; a listener it held for another layout is replaced.
        adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    public void setEnableCancelSelected(boolean enable) {
        enableCancelSelected = enable;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        // After this rebuild a child's index equals its item position, which click relies on to
        // find views to deselect; selections made by tapping are lost.
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        // The raw type lets getItem's result be passed back into getView despite the wildcard.
        TagAdapter raw = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = raw.getView(this, i, raw.getItem(i));
            final int position = i;
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(v -> click(v, position));
            addView(tag);
        }
    }

    private void click(View tag, int position) {
        boolean checked = selected.contains(position);
        if (checked) {
            if (enableCancelSelected) {
                selected.remove(position);
                tag.setSelected(false);
                checked = false;
            }
        } else {
            // With a limit of 1 a new tap first clears the old selection. With a larger limit a
            // full set ignores the tap, so with a limit of 2 and {0, 3} selected, a tap on 5 stays
            // unselected.
            if (maxSelect == 1 && !selected.isEmpty()) {
                for (int p : selected) getChildAt(p).setSelected(false);
                selected.clear();
            }
            if (maxSelect <= 0 || selected.size() < maxSelect) {
                selected.add(position);
                tag.setSelected(true);
                checked = true;
            }
        }
        // Called on every tap; isChecked is the tag's state afterwards, so a refused tap, or a
        // selected tag kept because cancelling is off, is reported as it stands.
        if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, this, checked);
    }
}
