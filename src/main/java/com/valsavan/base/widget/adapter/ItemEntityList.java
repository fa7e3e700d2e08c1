package com.valsavan.base.widget.adapter;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an ItemAdapter: each row is a layout and its data, and each layout has the listener
 * that fills its rows.
 */
public class ItemEntityList {

    /**
     * layouts and datas are parallel: index i is the same row in both, and every change must touch
     * both lists.
     */
    private final List<Integer> layouts = new ArrayList<>();
    private final List<Object> datas = new ArrayList<>();
    /**
     * One listener per layout id; a second addOnBind for the same id replaces the first.
     */
    private final SparseArray<OnBindListener> binders = new SparseArray<>();

    public ItemEntityList addItem(int layoutId, Object data) {
        layouts.add(layoutId);
        datas.add(data);
        return this;
    }

    public ItemEntityList addItems(int layoutId, List<?> items) {
        for (Object item : items) {
            addItem(layoutId, item);
        }
        return this;
    }

    public ItemEntityList addOnBind(int layoutId, OnBindListener listener) {
        binders.put(layoutId, listener);
        return this;
    }

    public Object getItemData(int position) {
        return datas.get(position);
    }

    /** The rows' data, in order. */
    public List<Object> getItems() {
        // This is the live list, not a copy. Adding or removing through it leaves layouts out of
        // step.
        return datas;
    }

    public int getItemCount() {
        return datas.size();
    }

    public int size() {
        return datas.size();
    }

    public void clear() {
        // Listeners are kept, so those registered once still apply to rows added after clear.
        layouts.clear();
        datas.clear();
    }

    /** Removes the item at position. */
    public void remove(int position) {
        // position is an int, so this calls List.remove(int index), not remove(Object) on the
        // Integer list.
        layouts.remove(position);
        datas.remove(position);
    }

    int getLayoutId(int position) {
        return layouts.get(position);
    }

    OnBindListener getOnBind(int layoutId) {
        return binders.get(layoutId);
    }
}
