/*
 * Holds one row's root view and caches the child views found by id. The first getChildView for an
 * id runs findViewById and stores the result. The setText helpers return the holder so calls can
 * be chained.
 */
package com.valsavan.base.widget.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an ItemAdapter; finds the row's views by id once and keeps them.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Found views are cached in the SparseArray; an id not in the layout is stored as null, so it
     * is searched again on each call.
     */
    public View getChildView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The view must be a TextView; another type throws ClassCastException, and an id not in the
     * row throws NullPointerException.
     */
    public ItemViewHolder setText(int id, CharSequence text) {
        ((TextView) getChildView(id)).setText(text);
        return this;
    }

    /**
     * textRes is a string resource id, resolved by TextView.
     */
    public ItemViewHolder setText(int id, int textRes) {
        ((TextView) getChildView(id)).setText(textRes);
        return this;
    }
}
