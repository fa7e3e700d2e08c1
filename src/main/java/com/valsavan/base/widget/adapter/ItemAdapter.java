/*
 * Adapts an ItemEntityList to a RecyclerView. Each row's layout id serves as its view type, so
 * RecyclerView hands that id back to onCreateViewHolder for inflating. Binding looks up the
 * listener registered for the layout and passes it the row's holder, data, position and payloads.
 */
package com.valsavan.base.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Shows an ItemEntityList: each row inflates its own layout and is filled by that layout's
 * listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final Context context;
    private final ItemEntityList items;

    public ItemAdapter(Context context, ItemEntityList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type is what lets onCreateViewHolder inflate it
        // directly; rows sharing a layout share recycled holders.
        return items.getLayoutId(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Full binds go through the payload overload with an empty list, so each listener has a
        // single entry point.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A layout with no registered listener is still inflated but left unfilled.
        OnBindListener listener = items.getOnBind(items.getLayoutId(position));
        if (listener != null) {
            listener.onBindChildViewData(holder, items.getItemData(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return items.getItemCount();
    }
}
