/*
 * Shows a paged list of goods offers, optionally filtered by a start and an end city, below an
 * image banner. The refresh layout drives loading. A pull or autoRefresh resets page to 1 and asks
 * the presenter for it, and a load-more increments page first. The presenter answers through
 * getGoodListSuccess or getGoodFailure, which update the shared items list and end the refresh or
 * load-more animation. Choosing a city stores its code and starts a fresh reload, and tapping a
 * row opens the detail screen with that row's data.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.GoodsListPresenter;
import com.weldadex.logisticsdriver.view.GoodListView;
import com.weldadex.logisticsdriver.utils.GlideImageLoader;
import com.weldadex.network.vo.CityInfoBeanVo;
import com.weldadex.network.vo.GoodVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsavan.base.app.App;
import com.valsavan.base.BaseMvpFragment;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemClickListener;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodSrcFragment extends BaseMvpFragment<GoodsListPresenter> implements GoodListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_city_start)
    TextView tvCityStart;
    @BindView(R.id.tv_city_end)
    TextView tvCityEnd;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rc_view)
    EmptyRecyclerView rcView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * One-based number of the page last requested. onRefresh sets it to 1, onLoadMore increments
     * it before requesting, and getGoodFailure steps it back after a failed load-more.
     */
    private int page = 1;
    private ItemAdapter adapter;
    /**
     * Backing list handed to the adapter in initData; rows added or cleared here are shown after
     * adapter.notifyDataSetChanged.
     */
    private ItemEntityList items = new ItemEntityList();
    /**
     * Null means no filter on that end; both values are passed to the presenter unchanged on every
     * request.
     */
    private String startCityCode = null, endCityCode = null;
    /**
     * Which city label opened the picker, 0 for start and 1 for end; onActivityResult reads it to
     * decide which label and code to update.
     */
    private int cityIndex;

    /**
     * The bundle becomes the fragment's arguments only when it is non-null.
     */
    public static GoodSrcFragment newInstance(Bundle bundle) {
        GoodSrcFragment fragmentFirst = new GoodSrcFragment();

        if (bundle != null) {
            fragmentFirst.setArguments(bundle);
        }

        return fragmentFirst;
    }

    @Override
    protected void initData() {
        banner.setImageLoader(new GlideImageLoader());
        List images = new ArrayList();
        images.add(R.drawable.banner);
        banner.setImages(images);
        banner.start();
        LinearLayoutManager manager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(manager);
        adapter = new ItemAdapter(activity, items);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, so the first page is loaded from here.
        refreshLayout.autoRefresh();
        rcView.addOnItemTouchListener(new ItemClickListener(rcView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The adapter position indexes items directly because the adapter was built on
                // that same list; the row's ListBean is sent to the detail screen as "goodVo".
                ARouter.getInstance().
                        build("/logis_app/GoodSrcDetailActivity").
                        withParcelable("goodVo", ((GoodVo.ListBean)items.getItemData(viewHolder.getAdapterPosition()))).
                        navigation();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, float x, float y) {

            }
        });
    }


    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_good_src, container, false);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void getGoodFailure() {
        // Example: a load-more from page 2 to 3 fails, page drops back to 2, and the next
        // load-more requests 3 again; a failed first page stays at 1.
        if (page > 1) {
            page--;
        }
        rcView.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getGoodListSuccess(GoodVo datas) {
        rcView.setEmptyView(llEmpty);
        // A first-page result replaces the list instead of appending to it.
        if (page == 1) {
            items.clear();
        }
        if (datas != null && datas.getList() != null && datas.getList().size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Each row uses item_good_src, and filling a row's views is delegated to
            // presenter.setList.
            items.addItems(R.layout.item_good_src, datas.getList())
                    .addOnBind(R.layout.item_good_src, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ItemViewHolder helper, Object item, int position, List<Object> payloads) {
                            presenter.setList(helper, (GoodVo.ListBean) item, position, payloads);
                        }
                    });
        } else {
            // Reached for a null response, a null list or an empty list.
            refreshLayout.finishRefresh(true);
            if (page == 1) {
                items.clear();
            }
            // When earlier pages are still on screen, the footer shows its no-more-data state;
            // when the list is empty, load-more is switched off until onRefresh turns it back on.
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
    public void initPresenter() {
        // The presenter gets this fragment as its view, so its results arrive at
        // getGoodListSuccess and getGoodFailure.
        presenter = new GoodsListPresenter();
        presenter.attachView(this, activity);
    }

    @OnClick(R.id.tv_city_start)
    public void onCityStartClick(View v) {
        // The current label text goes to the picker as "currCity", and the picked city comes back
        // to onActivityResult under request code 50.
        ARouter.getInstance().
                build("/logis_citypicker/CityListSelectActivity").
                withString("currCity", tvCityStart.getText().toString().trim()).
                navigation(activity, 50);
        cityIndex = 0;
    }


    @OnClick(R.id.tv_city_end)
    public void onCityEndClick(View v) {
        ARouter.getInstance().
                build("/logis_citypicker/CityListSelectActivity").
                withString("currCity", tvCityEnd.getText().toString().trim()).
                navigation(activity, 50);
        cityIndex = 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50 is the request code used when opening the city picker
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                CityInfoBeanVo cityVo = data.getParcelableExtra("cityinfo");
                // A result changes only the label that was tapped last, together with its city
                // code.
                if (cityIndex == 0) {
                    tvCityStart.setText(cityVo.getName());
                    startCityCode = cityVo.getCode();
                } else if (cityIndex == 1) {
                    tvCityEnd.setText(cityVo.getName());
                    endCityCode = cityVo.getCode();
                }
                // Reloads from page 1 so the list matches the new filter.
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // If this request fails, getGoodFailure undoes the increment.
        page++;
        presenter.getGoodsList(startCityCode, endCityCode, page);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data footer and re-enables load-more, which an empty first page may
        // have turned off.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        presenter.getGoodsList(startCityCode, endCityCode, page);
    }

    @Override
    public void onStart() {
        super.onStart();
        // start Autoplay
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // end Autoplay
        banner.stopAutoPlay();
    }
}
