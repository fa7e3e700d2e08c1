/*
 * Shows a paged, pull-to-refresh list of trailers and returns the one the user picks to the
 * calling screen. The @Autowired fields hold launch extras. byDriver chooses whether pages come
 * from the logged-in driver's trailers for truckNo or from the general list, and trailerNo
 * preselects a row. Refresh and load-more set pageNum and call loadTrailers. The presenter answers
 * through getHandCarSuccess, which replaces the list on page 1 and appends on later pages.
 * Confirming puts truckId and the chosen bean into the result; coming back from AddTrailerActivity
 * with RESULT_OK reloads the list.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.mvp.presenter.SelectTrailerPresenter;
import com.weldadex.logisticsdriver.mvp.view.SelectTrailerView;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.TrailerVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.OnBindListener;
import com.valsavan.base.widget.adapter.ItemAdapter;

import java.util.List;

@Route(path = "/logis_app/SelectTrailerActivity")
public class SelectTrailerActivity extends MBaseActivity<SelectTrailerPresenter> implements SelectTrailerView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rcCars) EmptyRecyclerView rcCars;
    @BindView(R.id.right) SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_id_card_forground) LinearLayout llEmpty;
    @Autowired(name = "truckId")
    String truckId;
    @Autowired(name = "trailerNo")
    String trailerNo;
    @Autowired(name = "byDriver")
    boolean byDriver;
    @Autowired(name = "truckNo")
    String truckNo;
    private ItemAdapter adapter;
    /**
     * Shared with the adapter: getHandCarSuccess writes rows here and then notifies the adapter.
     */
    private ItemEntityList trailerList = new ItemEntityList();
    /**
     * Current pick. Null until a row is tapped or a loaded row's trailerNo matches the trailerNo
     * extra; onConfirmClick refuses to finish while it is null.
     */
    private TrailerVo.ListBean selectedTrailer;
    /**
     * One-based number of the page last requested. Refresh then two load-mores request pages 1, 2
     * and 3.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_trailer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectTrailerPresenter();
        // Must be attached before the autoRefresh in initView leads to onRefresh, because
        // loadTrailers calls mPresenter.
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.select_trailer_title));
        setRightText(getResources().getString(R.string.add_trailer));
        StatusBarUtil.setStatusBarDarkTheme(this.activity, true);
        LinearLayoutManager carManager = new LinearLayoutManager(App.context);
        rcCars.setLayoutManager(carManager);
        // Adapter and trailerList share one list, so changes to trailerList appear after
        // notifyDataSetChanged.
        adapter = new ItemAdapter(activity, trailerList);
        rcCars.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Runs the first load through onRefresh, which resets pageNum to 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the AddTrailerActivity launch started by onViewClicked carry this
        // request code; a successful add reloads from page 1 so the new trailer appears.
        if (requestCode == AppConstants.REQUEST_CODE_TRAILER && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.tvSign) public void onViewClicked(View view) {
        int i = view.getId();
        // Opens the add screen with a request code so its RESULT_OK comes back through
        // onActivityResult.
        if (i == R.id.tvRight) {
            ARouter.getInstance().build("/logis_app/AddTrailerActivity").navigation(activity, AppConstants.REQUEST_CODE_TRAILER);
        }
    }

    @OnClick(R.id.submit) public void onConfirmClick(View view) {
        // Without a selection, shows a toast and stays open instead of returning an empty result.
        if (this.selectedTrailer == null) {
            showToast(R.string.select_trailer_first);
            return;
        }

        Intent data = new Intent();
        data.putExtra("truckId", truckId);
        // The bean goes in as an intent extra, so TrailerVo.ListBean must be Serializable or
        // Parcelable for this putExtra call to compile.
        data.putExtra("selListBean", selectedTrailer);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void getHandCarSuccess(TrailerVo carVo) {
        // The empty view is attached only after the first response, so no empty state shows while
        // page 1 is loading.
        rcCars.setEmptyView(llEmpty);
        // On page 1 the list is replaced, not appended, so a refresh drops rows from earlier
        // pages.
        if (pageNum == 1) {
            trailerList.clear();
        }
        if (carVo != null && carVo.getList() != null && carVo.getList().size() > 0) {
            this.refreshLayout.finishRefresh(true);
            this.refreshLayout.finishLoadMore(true);
            List<TrailerVo.ListBean> list = carVo.getList();
            // Preselects the row whose number equals the trailerNo extra; if several match, the
            // last one wins, and a null extra matches nothing.
            for (TrailerVo.ListBean company : list) {
                if (trailerNo != null && trailerNo.equals(company.getTrailerNo())) {
                    selectedTrailer = company;
                }
            }
            // Registers this layout's binder together with the new rows; each row uses
            // item_select_trailer.
            trailerList.addItems(R.layout.item_select_trailer, list).addOnBind(R.layout.item_select_trailer, new OnBindListener() {
                @Override
                public void onBindChildViewData(final ItemViewHolder holder, Object item, int position, List<Object> playloads) {
                    final TrailerVo.ListBean model = (TrailerVo.ListBean) item;
                    holder.setText(R.id.tvCarPlateNum, model.getTrailerNo());
                    TextView tv = (TextView) holder.getChildView(R.id.tvCarInfoStatus);
                    holder.setText(R.id.tvCarInfoStatus, model.getAuditStatusName());
                    // Audit status 1 or 3 is drawn in color_c71010, and any other value in
                    // color_36b310.
                    if (model.getAuditStatus() == 3 || model.getAuditStatus() == 1) {
                        tv.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity, R.color.color_c71010));
                    } else {
                        tv.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity, R.color.color_36b310));
                    }
                    RelativeLayout relativeLayout = (RelativeLayout) holder.getChildView(R.id.rl_item);
                    ImageView carCb = (ImageView) holder.getChildView(R.id.radioPicture);
                    // Rows are matched by trailerId, not by object identity, so the highlight
                    // survives a reload; a null id on either side never matches.
                    if (selectedTrailer != null && selectedTrailer.getTrailerId() != null && model.getTrailerId() != null && selectedTrailer.getTrailerId().equals(model.getTrailerId())) {
                        carCb.setImageResource(R.mipmap.ic_trailer_selected);
                        relativeLayout.setBackground(skin.support.content.res.SkinCompatResources.getDrawable(activity, R.drawable.bg_trailer_item_selected));
                    } else {
                        carCb.setImageResource(R.mipmap.ic_trailer_unselected);
                        relativeLayout.setBackground(skin.support.content.res.SkinCompatResources.getDrawable(activity, R.drawable.bg_trailer_item_normal));
                    }

                    // Tapping a row replaces the selection and redraws every row, so the old row
                    // loses its highlight and the new one gains it.
                    holder.getChildView(R.id.llRoot).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedTrailer = model;
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            // Empty or null page. Example: page 3 comes back empty with rows on screen, so the
            // footer shows no more data. If page 1 is empty, load-more is switched off until the
            // next refresh turns it back on.
            this.refreshLayout.finishRefresh(true);
            if (pageNum == 1) {
                trailerList.clear();
            }
            if (adapter.getItemCount() > 0) {
                this.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                this.refreshLayout.finishLoadMore(true);
                this.refreshLayout.setEnableLoadMore(false);
            }
        }
        // Applies the clear and append above to the RecyclerView.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getHandCarFailure() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Undoes both end-of-list states set in getHandCarSuccess, no-more-data and disabled
        // load-more, before asking for page 1 again.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        pageNum = 1;
        loadTrailers();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so getHandCarSuccess sees the page number it asked for
        // when deciding whether to clear or append.
        pageNum += 1;
        loadTrailers();
    }

    private void loadTrailers() {
        // In driver mode driverId stays null when there is no session user, no driver, or no
        // driver id, and the null is passed on to the presenter.
        if (this.byDriver) {
            LoginVo user = SessionManager.getInstance().getLoginVo();
            String driverId = null;
            if (user != null && user.getDriver() != null && user.getDriver().getDriverId() != null) {
                driverId = user.getDriver().getDriverId();
            }
            mPresenter.getTrailer(pageNum, driverId, truckNo);
        } else {
            mPresenter.getTrailerList(pageNum);
        }
    }
}
