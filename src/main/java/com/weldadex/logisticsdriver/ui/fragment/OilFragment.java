/*
 * Shows a paged, pull-to-refresh list of fuel stations, each with its distance from the device,
 * and offers navigation to a station through an installed map app the user picks. initData wires
 * the RefreshLayout and auto-refreshes. onRefresh and onLoadMore set page and ask
 * OilStationPresenter for that page. The presenter answers through getOilListSuccess or
 * getOilListFailure, which fill dataList and end the refresh or load-more animation. The device
 * position comes from a one-shot LocationManager listener and is shared by the distance math and
 * toNavi. An EventBus message of type 8199 reloads the list from page 1.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.OilStationPresenter;
import com.weldadex.logisticsdriver.view.OilListView;
import com.weldadex.logisticsdriver.utils.MapUtil;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.vo.OilListVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.map.geolocation.TencentLocation;
import com.valsavan.base.app.App;
import com.valsavan.base.BaseMvpFragment;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventMessage;
import app.event.MessageTypeEvent;
import app.location.LocationManager;

public class OilFragment extends BaseMvpFragment<OilStationPresenter> implements OilListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * Holds every loaded station across pages and is read directly by the adapter, so it is
     * cleared only when page 1 comes back and otherwise appended to.
     */
    private ItemEntityList dataList = new ItemEntityList();
    private ItemAdapter adapter;
    /**
     * One-based number of the last requested page: onRefresh resets it to 1, onLoadMore raises it
     * before requesting, and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * -1 stands for no fix yet; the listener overwrites both on the first location update, and
     * until then distances and navigation use these values.
     */
    private double latitude = -1, longitude = -1;
    private String address = "";

    /**
     * Arguments are attached only when non-null, so a fragment built with null has getArguments()
     * returning null.
     */
    public static OilFragment newInstance(Bundle args) {
        OilFragment fragment = new OilFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this view and the host activity and reports its results back through
        // the OilListView methods.
        presenter = new OilStationPresenter();
        presenter.attachView(this, activity);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oil, container, false);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Registration lets onEventMainThread receive the reload message.
        EventBus.getDefault().register(this);
        tvTitle.setText(getResources().getString(R.string.oil));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(linearLayoutManager);
        // The adapter renders dataList in place, so later changes to the list only show after
        // notifyDataSetChanged.
        adapter = new ItemAdapter(activity, dataList);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Lets the footer follow the last item once finishLoadMoreWithNoMoreData has been called,
        // instead of staying pinned to the bottom.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh plays the header animation and fires onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
        // The listener removes itself on its first callback, so only the first fix is recorded.
        LocationManager.getInstance().setLocationListener(locationListener);

    }

    LocationManager.LocationListener locationListener = new LocationManager.LocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            address = location.getAddress();
            LocationManager.getInstance().removeListener(locationListener);
        }
    };

    /**
     * ThreadMode.MAIN delivers on the UI thread, so refreshLayout can be touched directly; every
     * type except 8199 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event instanceof MessageTypeEvent) {
            if (((MessageTypeEvent) event).getMessageType() == 8199) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void getOilListSuccess(OilListVo data) {
        // Setting the empty view on each response lets EmptyRecyclerView show llEmpty when the
        // list ends up with no rows.
        rcView.setEmptyView(llEmpty);
        if (page == 1) {
            dataList.clear();
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            for (OilListVo.ListBean listBean : data.getList()) {
                try {
                    // parseDouble throws on null or non-numeric text, and the catch handles this
                    // per station, so one bad entry does not stop the rest.
                    double latitude2 = Double.parseDouble(listBean.getGasAddressLatitude());
                    double longitude2 = Double.parseDouble(listBean.getGasAddressLongitude());
                    // The distance from the stored device position is formatted by UnitUtil and
                    // kept on the bean for the row to show.
                    double distance = MapUtil.getDistance(latitude, longitude, latitude2, longitude2);
                    listBean.setDistance(UnitUtil.getDistanceFormat(distance));
                } catch (Exception e) {
                    // stations with invalid coordinates keep no distance
                }
            }
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Each page adds its items under the same layout id and registers the same bind
            // callback, which hands each row to the presenter to fill in.
            dataList.addItems(R.layout.item_oil_company_view, data.getList()).addOnBind(R.layout.item_oil_company_view, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder itemViewHolder, Object t, int itemViewType, List<Object> payloads) {
                    presenter.setList(itemViewHolder, (OilListVo.ListBean) t, itemViewType, payloads);
                }
            });
        } else {
            // With an empty or null page, e.g. page 3 returning nothing while rows exist, the
            // footer reports no more data; if page 1 returns nothing, the list is emptied and
            // load-more is disabled until onRefresh enables it again.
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
        // Runs on both branches, so a list cleared by a refresh is redrawn too.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getOilListFailure() {
        // A failed load-more rolls back page, so the next load-more requests the failed page again.
        if (page > 1) {
            page--;
        }
        rcView.setEmptyView(llEmpty);
        // Passing false ends whichever of refresh or load-more was running with its failure state.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears an earlier no-more-data state and turns load-more back on, since the
        // empty-first-page branch may have disabled it.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        presenter.getOilList(page);
        // The empty view stays hidden while loading; the success and failure callbacks set it
        // again.
        llEmpty.setVisibility(View.GONE);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, and getOilListFailure steps it back if the
        // request fails.
        page++;
        presenter.getOilList(page);
    }

    @Override
    public void toNavi(OilListVo.ListBean bean) {
        // Lists only the map apps MapUtil reports as installed; with none, a single placeholder
        // entry is shown that matches no branch below, so tapping it does nothing.
        List<String> maps = new ArrayList<>();
        if (MapUtil.isBaiduMapInstalled())
            maps.add(getResources().getString(R.string.baidumap));
        if (MapUtil.isGdMapInstalled()) {
            maps.add(getResources().getString(R.string.gaodemap));
        }
        if (MapUtil.isTencentMapInstalled()) {
            maps.add(getResources().getString(R.string.tencentmap));
        }
        if (maps.size() == 0) {
            maps.add(getResources().getString(R.string.nopinstall));
        }
        PopUtils popUtils = new PopUtils();
        // The activity's content view serves as both the anchor and the parent of the bottom
        // popup.
        popUtils.showBottomPops(activity, maps, null, activity.findViewById(android.R.id.content), (ViewGroup) activity.findViewById(android.R.id.content), new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String itemName) {
                try {
                    // The chosen label is matched against the same string resources used to build
                    // the list, so labels and branches stay in step.
                    if (itemName != null && itemName.equals(getResources().getString(R.string.baidumap))) {
                        // The start is the stored device position and address, and the destination
                        // is the station's coordinates and name; a bad coordinate makes
                        // parseDouble throw, which the catch below handles.
                        MapUtil.openBaiDuNavi(activity, latitude, longitude, address, Double.parseDouble(bean.getGasAddressLatitude()), Double.parseDouble(bean.getGasAddressLongitude()), bean.getGasName());
                    } else if (itemName != null && itemName.equals(getResources().getString(R.string.gaodemap))) {
                        MapUtil.openGaoDeNavi(activity, latitude, longitude, address, Double.parseDouble(bean.getGasAddressLatitude()), Double.parseDouble(bean.getGasAddressLongitude()), bean.getGasName());
                    } else if (itemName != null && itemName.equals(getResources().getString(R.string.tencentmap))) {
                        MapUtil.openTencentMap(activity, latitude, longitude, address, Double.parseDouble(bean.getGasAddressLatitude()), Double.parseDouble(bean.getGasAddressLongitude()), bean.getGasName());
                    }
                } catch (Exception e) {
                    // Parse or launch failures are only logged, and no message is shown to the
                    // user.
                    e.printStackTrace();
                }

            }
        });
    }
}
