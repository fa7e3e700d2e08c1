/*
 * Lists the user's trailers in a single, unpaged pull-to-refresh list that ends with an add row.
 * Each row shows the trailer number and audit status and opens the trailer's detail screen. A
 * Modify action, shown only for audit status 3, opens the edit screen. The add and modify screens
 * are started with REQUEST_CODE_TRAILER, and a RESULT_OK from either triggers a fresh load. Each
 * presenter response rebuilds trailerList from nothing and then tells the adapter.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.mvp.presenter.TrailerPresenter;
import com.weldadex.logisticsdriver.mvp.view.TrailerView;
import com.weldadex.network.vo.TrailerVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.OnBindListener;
import com.valsavan.base.widget.adapter.ItemAdapter;

import java.util.List;

@Route(path = "/logis_app/TrailerActivity")
public class TrailerActivity extends MBaseActivity<TrailerPresenter> implements TrailerView, OnRefreshListener {

    @BindView(R.id.rcCars) EmptyRecyclerView rcCars;
    @BindView(R.id.right) SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_id_card_forground) LinearLayout llEmpty;
    private ItemAdapter adapter;
    /**
     * Holds the trailer rows plus the trailing add row; rebuilt on every success or failure
     * response.
     */
    private ItemEntityList trailerList = new ItemEntityList();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_trailer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new TrailerPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.my_trailers));
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        LinearLayoutManager carManager = new LinearLayoutManager(App.context);
        rcCars.setLayoutManager(carManager);
        adapter = new ItemAdapter(this.activity, trailerList);
        rcCars.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because getHandCarList takes no page and every response replaces the
        // whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Starts the first load through onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add and modify screens are started with this request code; returning from the
        // detail screen does not reload.
        if (requestCode == AppConstants.REQUEST_CODE_TRAILER && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({ R.id.imgBack, R.id.tvBind,
    }) public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.imgbtnBack) {
            finish();
        } else if (i == R.id.tvBind) {
            // Starts the add screen with the request code so that a successful save reloads the
            // list.
            ARouter.getInstance().build("/logis_app/AddTrailerActivity").navigation(activity, AppConstants.REQUEST_CODE_TRAILER);
        }
    }

    @Override
    public void getHandCarSuccess(TrailerVo trailerVo) {
        rcCars.setEmptyView(llEmpty);
        // Cleared on every success, so a refresh never duplicates rows.
        trailerList.clear();
        if (trailerVo != null && trailerVo.getList() != null && trailerVo.getList().size() > 0) {
            List<TrailerVo.ListBean> list = trailerVo.getList();
            trailerList.addItems(R.layout.item_trailer, list).addOnBind(R.layout.item_trailer, new OnBindListener() {
                @Override
                public void onBindChildViewData(final ItemViewHolder holder, Object item, int position, List<Object> playloads) {
                    final TrailerVo.ListBean model = (TrailerVo.ListBean) item;
                    holder.setText(R.id.tvCarPlateNum, model.getTrailerNo());
                    TextView tvCarInfoStatus = (TextView) holder.getChildView(R.id.tvCarInfoStatus);
                    TextView tvModify = (TextView) holder.getChildView(R.id.tvModify);
                    // Sets the label on every bind, since it is assigned here rather than left to
                    // the layout.
                    tvModify.setText(getResources().getString(R.string.modify));
                    app.click.hook.ClickHook.hookView(tvModify);
                    holder.setText(R.id.tvCarInfoStatus, model.getAuditStatusName());
                    // Status 1 uses color_c71010 and hides Modify; status 2 uses color_36b310 and
                    // hides Modify; status 3 uses color_c71010 and shows Modify.
                    if (model.getAuditStatus() == 1) {
                        tvCarInfoStatus.setTextColor(getResources().getColor(R.color.color_c71010));
                        tvModify.setVisibility(View.GONE);
                    } else if (model.getAuditStatus() == 2) {
                        tvCarInfoStatus.setTextColor(getResources().getColor(R.color.color_36b310));
                        tvModify.setVisibility(View.GONE);
                    } else if (model.getAuditStatus() == 3) {
                        tvCarInfoStatus.setTextColor(getResources().getColor(R.color.color_c71010));
                        tvModify.setVisibility(View.VISIBLE);
                    }
                    View firstView = holder.getChildView(R.id.llFirst);
                    View secondView = holder.getChildView(R.id.llSecond);
                    app.click.hook.ClickHook.hookView(firstView);
                    app.click.hook.ClickHook.hookView(secondView);
                    // Both halves of the row open the same detail screen with type "detail" and
                    // this row's trailerId; no request code is passed, so no result comes back.
                    firstView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                .build("/logis_app/AddTrailerActivity")
                                .withString("type", "detail")
                                .withString("trailerId", model.getTrailerId())
                                .navigation(activity);
                        }
                    });
                    secondView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                .build("/logis_app/AddTrailerActivity")
                                .withString("type", "detail")
                                .withString("trailerId", model.getTrailerId())
                                .navigation(activity);
                        }
                    });
                    // Modify uses type "modify" and the request code, so saving the edit reloads
                    // the list.
                    tvModify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                .build("/logis_app/AddTrailerActivity")
                                .withString("type", "modify")
                                .withString("trailerId", model.getTrailerId())
                                .navigation(activity, AppConstants.REQUEST_CODE_TRAILER);
                        }
                    });
                }
            });
            // The add row is appended only when trailers came back; an empty or null list leaves
            // trailerList empty, so the empty view shows instead.
            addAddButton();
        }
        adapter.notifyDataSetChanged();
        // The refresh indicator is stopped only after the adapter has been notified.
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void getHandCarFailure() {
        // On failure the list is reduced to the add row alone, so the user can still add a
        // trailer.
        trailerList.clear();
        addAddButton();
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getHandCarList();
    }

    private void addAddButton() {
        // Adds one row with an empty string as its item; the binder never reads the item and only
        // wires the llAddCar tap.
        trailerList.addItem(R.layout.item_trailer_add, "").addOnBind(R.layout.item_trailer_add, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> playloads) {
                holder.getChildView(R.id.llAddCar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same request code as the other add and modify launches, so
                        // onActivityResult reloads after a successful add.
                        ARouter.getInstance().build("/logis_app/AddTrailerActivity").navigation(activity, AppConstants.REQUEST_CODE_TRAILER);
                    }
                });
            }
        });
    }
}
