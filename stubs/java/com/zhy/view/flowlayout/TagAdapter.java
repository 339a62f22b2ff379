/*
 * Stand-in for TagAdapter of the flowlayout library (com.zhy.view.flowlayout, not served): the
 * tags' data and the view of each tag, for a TagFlowLayout.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The tag's view at the position, in the layout that shows it. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Makes the tags' views again from the data. */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    View makeView(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }

    void setOnDataChangedListener(Runnable listener) {
        onDataChanged = listener;
    }
}
