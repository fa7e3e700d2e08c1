// Stand-in for SmartRefreshLayout 1.x (not served by the package registry): only the members this app calls.
// What a refresh layout offers its screens: pull-to-refresh, load-more at the list's end, and their state.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Accepted for compatibility: this layout draws no footer. */
    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Shows the spinner and calls onRefresh; false if refresh is off, running, or unheard. */
    boolean autoRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);

    /** Ends the current load and stops further ones until resetNoMoreData. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout resetNoMoreData();
}
