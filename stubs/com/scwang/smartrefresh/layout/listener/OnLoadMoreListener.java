// Stand-in for SmartRefreshLayout 1.x (not served by the package registry): only the members this app calls.
// Told when the list has been scrolled to its end and the next page should be loaded.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
