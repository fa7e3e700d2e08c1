package com.valsavan.base.widget.adapter;

import java.util.List;

/**
 * Fills one row: the holder of the row's layout, the row's data, its position and the payloads of
 * a partial update.
 */
public interface OnBindListener {

    /**
     * payloads is empty for a full bind; otherwise it holds what was passed to notifyItemChanged.
     */
    void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> payloads);
}
