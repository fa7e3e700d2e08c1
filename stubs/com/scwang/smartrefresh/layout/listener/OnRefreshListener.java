// Stand-in for SmartRefreshLayout 1.x (not served by the package registry): only the members this app calls.
// Told when the user pulls to refresh or the screen calls autoRefresh.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
