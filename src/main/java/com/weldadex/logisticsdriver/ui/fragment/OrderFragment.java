/*
 * Shows one paged, pull-to-refresh list of orders, filtered by its "status" and "isHistory"
 * arguments, and passes e-sign activity results to its presenter. initData reads the arguments
 * into status and historyMode, wires the RefreshLayout and auto-refreshes. onRefresh and
 * onLoadMore send page, historyMode and status to DriverOrderPresenter2. Its callbacks,
 * getOrderListSuccess and getOrderListFailure, fill dataList and end the loading animation.
 * EventBus messages of types 8196 and 8198 reload the list, and 8197 reloads it only in history
 * mode. The EventBus registration made in initData is undone in onDestroyView.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.DriverOrderPresenter2;
import com.weldadex.logisticsdriver.view.OrderListView;
import com.weldadex.network.vo.OrderListVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsavan.base.app.App;
import com.valsavan.base.BaseMvpFragment;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventMessage;
import app.event.MessageTypeEvent;

public class OrderFragment extends BaseMvpFragment<DriverOrderPresenter2> implements OrderListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    private ItemEntityList dataList = new ItemEntityList();
    private ItemAdapter adapter;
    private int page = 1;
    /**
     * 1 when the "isHistory" argument is true, otherwise 0; it is sent with each request and
     * passed to the presenter for every bound row.
     */
    private int historyMode = 0;
    /**
     * Stays null when there are no arguments or no "status" key, and is passed to the presenter
     * unchanged.
     */
    private String status;

    public static OrderFragment newInstance(Bundle args) {
        OrderFragment fragment = new OrderFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new DriverOrderPresenter2();
        presenter.attachView(this, activity);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null && getArguments().getBoolean("isHistory")) {
            historyMode = 1;
        } else {
            historyMode = 0;
        }
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(linearLayoutManager);
        adapter = new ItemAdapter(activity, dataList);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event instanceof MessageTypeEvent) {
            // 8198 goes through refresh(), which skips the call when refreshLayout is null; any
            // other type is ignored.
            switch (((MessageTypeEvent) event).getMessageType()) {
                case 8196:
                    refreshLayout.autoRefresh();
                    break;
                case 8198:
                    refresh();
                    break;
                case 8197:
                    if (historyMode == 1) {
                        refreshLayout.autoRefresh();
                    }
                    break;
            }
        }
    }

    /**
     * Public so the parent tab fragment can reload this page; the null check covers calls made
     * before the views are bound or after unbind.
     */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getOrderListSuccess(OrderListVo data) {
        rcView.setEmptyView(llEmpty);
        // Page 1 replaces the list, and later pages are appended.
        if (page == 1) {
            dataList.clear();
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            dataList.addItems(R.layout.item_order_list, data.getList()).addOnBind(R.layout.item_order_list, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder itemViewHolder, Object t, int itemViewType, List<Object> payloads) {
                    presenter.setList(itemViewHolder, (OrderListVo.ListBean) t, itemViewType, payloads, historyMode);
                }
            });
        } else {
            // With an empty page, the footer reports no more data if rows are already shown; with
            // no rows, load-more is disabled until onRefresh enables it again.
            refreshLayout.finishRefresh(true);
            if (page == 1)
                dataList.clear();
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getOrderListFailure() {
        // Stepping page back makes the next load-more retry the page that failed; page 1 stays at
        // 1.
        if (page > 1) {
            page--;
        }
        rcView.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Undoes a no-more-data state and a disabled load-more left by an earlier empty result.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        presenter.getOrderList(page, historyMode, status);
        llEmpty.setVisibility(View.GONE);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        presenter.getOrderList(page, historyMode, status);
    }

    @Override
    public void onDestroyView() {
        // Stops events from reaching refreshLayout once the views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same presenter call when the result is OK; any other code
        // or result is ignored.
        if (requestCode == AppConstants.ESIGN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.getESignResult();
        } else if (requestCode == AppConstants.ESIGN_RESULT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.getESignResult();
        }
    }
}
