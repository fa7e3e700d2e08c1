/*
 * Shows the driver's oil orders as a paged list with pull-to-refresh and load-more. initView hands
 * itemList to an ItemAdapter and calls autoRefresh, which leads to onRefresh. onRefresh and
 * onLoadMore set the page counter and ask the presenter for that page. The presenter answers
 * through getOilOrderListSuccess or getOilOrderListFailure, which fill or clear itemList, stop the
 * refresh and load-more indicators, and redraw the list. Both callbacks rely on page still holding
 * the number of the page that was requested.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.OilOrderListPresenter;
import com.weldadex.logisticsdriver.view.OilOrderListView;
import com.weldadex.network.vo.OilOrderListVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import java.util.List;

/**
 * 加油订单
 */
@Route(path = "/logis_app/OilOrderActivity")
public class OilOrderActivity extends MBaseActivity<OilOrderListPresenter> implements OnLoadMoreListener, OnRefreshListener, OilOrderListView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    private ItemAdapter adapter;
    /**
     * The same instance is given to the adapter in initView. After that it is only cleared or
     * appended to, never reassigned.
     */
    private ItemEntityList itemList = new ItemEntityList();
    /**
     * One-based number of the page last requested. onRefresh resets it to 1, onLoadMore raises it,
     * and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * 初始化布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.oil_orders));
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(layoutManager);
        // The adapter draws its rows from itemList, so the success callback changes itemList and
        // then notifies the adapter.
        adapter = new ItemAdapter(activity, itemList);
        rcView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The first load happens here through the refresh listener, which requests page 1;
        // initData is empty.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_oil_order;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request so the presenter receives the next page number.
        page++;
        mPresenter.getOilOrderList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // This undoes the no-more-data state and the disabled load-more that an empty result may
        // have left, so a fresh list can page again.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getOilOrderList(page);
        // The empty view is hidden while reloading; either callback attaches it to the list again.
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        mPresenter = new OilOrderListPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    public void getOilOrderListSuccess(OilOrderListVo result) {
        // Hands llEmpty to the list as its empty view.
        rcView.setEmptyView(llEmpty);
        // Page 1 comes from a refresh, so the old rows are dropped before the new ones are added;
        // later pages are appended.
        if (page == 1) {
            itemList.clear();
        }
        // A null result, a null list and an empty list all take the else branch.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Each row uses item_oil_order, and binding is passed to the presenter with the entity
            // cast to OilOrderListVo.ListBean.
            itemList.addItems(R.layout.item_oil_order, result.getList()).addOnBind(R.layout.item_oil_order, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder holder, Object entity, final int position, List<Object> payloads) {
                    mPresenter.setList(holder, (OilOrderListVo.ListBean) entity, position, payloads);
                }
            });
        } else {
            refreshLayout.finishRefresh(true);
            if (page == 1) {
                itemList.clear();
            }
            // If earlier pages left rows, the footer marks the end of the data, for example page 3
            // coming back empty after pages 1 and 2. With no rows at all, load-more is switched
            // off until the next onRefresh.
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // This runs after both branches so that clears as well as additions reach the screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOilOrderListFailure() {
        rcView.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(false);
        // Both spinners are stopped because the failing request may have come from either refresh
        // or load-more. A failed load-more steps page back so the same page is requested again.
        refreshLayout.finishLoadMore(false);
        // The page never drops below 1, so a failed refresh leaves it at 1.
        if (page > 1) {
            page--;
        }
    }

}
