/*
 * Shows a paged list of bill entries for a date range that starts one month before today and ends
 * today, and lets the user move either end of the range through a calendar screen. Tapping a date
 * label opens that screen through ARouter with a request code. onActivityResult formats the
 * returned Calendar, keeps it only if isDateRangeValid accepts the range, and then refreshes. A
 * refresh resets pageNum to 1 and a load-more raises it, and both reach the presenter through
 * loadBills. querySuccess and queryFailure then change itemList, which the adapter draws, undo the
 * page step on failure and end the refresh or load-more state.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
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
import com.weldadex.logisticsdriver.presenter.BillPresenter;
import com.weldadex.logisticsdriver.view.BillQueryView;
import com.weldadex.network.vo.BillVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsavan.base.app.App;
import com.valsavan.base.util.DateUtils;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 货币流水
 */
@Route(path = "/logis_app/CapitalActivity")
public class CapitalActivity extends MBaseActivity<BillPresenter> implements BillQueryView, OnRefreshListener, OnLoadMoreListener {

    /**
     * CapitalActivity_ViewBinding fills these fields from the layout and sends taps on the two
     * date labels to onDateStartClick and onDateEndClick.
     */
    @BindView(R.id.tvDateStart)
    TextView tvDateStart;
    @BindView(R.id.tvDateEnd)
    TextView tvDateEnd;
    @BindView(R.id.rcDetails)
    EmptyRecyclerView rcDetails;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * The adapter draws itemList directly, so every change to itemList needs
     * adapter.notifyDataSetChanged, which querySuccess calls at its end.
     */
    private ItemAdapter adapter;
    private ItemEntityList itemList = new ItemEntityList();
    /**
     * Both dates are held as dateFormat strings; the presenter receives these strings, and
     * isDateRangeValid parses them back into Date values.
     */
    private String startDate, endDate;
    private String dateFormat = "yyyy-MM-dd";
    /**
     * This is the 1-based page to ask for next; querySuccess treats page 1 as a replacement of the
     * list and higher pages as an append.
     */
    private int pageNum = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Calendar ca = Calendar.getInstance();
        endDate = DateUtils.format(ca.getTime(), dateFormat);
        // Calendar.add keeps the day inside the previous month, so a day number past that month's
        // last day becomes its last day.
        ca.add(Calendar.MONTH, -1);
        startDate = DateUtils.format(ca.getTime(), dateFormat);
    }

    /**
     * mPresenter has to be set before any refresh fires, since loadBills calls it without a null
     * check.
     */
    @Override
    public void initPresenter() {
        mPresenter = new BillPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_capital;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.capital_title);
        findViewById(R.id.titleLine).setVisibility(View.GONE);

        LinearLayoutManager llm = new LinearLayoutManager(App.instance);
        rcDetails.setLayoutManager(llm);
        adapter = new ItemAdapter(activity, itemList);
        rcDetails.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Once finishLoadMoreWithNoMoreData marks the end of the data, the footer stays directly
        // below the last row.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // The listeners are set before autoRefresh so that the automatic refresh reaches onRefresh
        // and loads page 1.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();

        // These labels first show the default range from initData; onActivityResult updates them
        // after each accepted pick.
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read the Calendar extra "calendarDay"; a cancelled pick, a missing intent
        // or a missing extra leaves the range unchanged.
        if (requestCode == AppConstants.REQUEST_START_DATE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Calendar ca = (Calendar) data.getSerializableExtra("calendarDay");
                if (ca != null) {
                    String _date = DateUtils.format(ca.getTime(), dateFormat);
                    // The new start is checked against the current end; a rejected pick keeps the
                    // old start, and isDateRangeValid shows a toast.
                    if (isDateRangeValid(_date, endDate)) {
                        startDate = _date;
                        tvDateStart.setText(startDate);
                        // Reloading from page 1 makes the list match the new range.
                        refreshLayout.autoRefresh();
                    }
                }
            }
        } else if (requestCode == AppConstants.REQUEST_END_DATE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Calendar ca = (Calendar) data.getSerializableExtra("calendarDay");
                if (ca != null) {
                    String _date = DateUtils.format(ca.getTime(), dateFormat);
                    // The new end is checked against the current start, in the same way as the
                    // start-date branch.
                    if (isDateRangeValid(startDate, _date)) {
                        endDate = _date;
                        tvDateEnd.setText(endDate);
                        refreshLayout.autoRefresh();
                    }
                }
            }
        }
    }

    @OnClick(R.id.tvDateEnd)
    public void onDateEndClick(View view) {
        // The calendar screen opens with showTime false, and its pick returns to onActivityResult
        // under REQUEST_END_DATE.
        ARouter.getInstance().build("/logis_app/CalendarActivity")
                .withBoolean("showTime", false)
                .navigation(activity, AppConstants.REQUEST_END_DATE);
    }

    @OnClick(R.id.tvDateStart)
    public void onDateStartClick(View view) {
        // This opens the same screen as the end-date picker, but the result comes back under
        // REQUEST_START_DATE.
        ARouter.getInstance().build("/logis_app/CalendarActivity")
                .withBoolean("showTime", false)
                .navigation(activity, AppConstants.REQUEST_START_DATE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request and is rolled back on failure, so a
        // failed load-more retries that page on the next try.
        pageNum++;
        loadBills();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears any earlier end-of-data state and re-enables load-more, which querySuccess turns
        // off when page 1 comes back empty, so the new range can page again.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        pageNum = 1;
        loadBills();
    }

    @Override
    public void queryFailure() {
        // pageNum never drops below 1, so a failed refresh asks for page 1 again next time.
        if (pageNum > 1) {
            pageNum--;
        }
        // The empty placeholder is handed to rcDetails only after a query has answered, here and
        // in querySuccess.
        rcDetails.setEmptyView(llEmpty);
        // Both are finished with false because this callback does not know whether a refresh or a
        // load-more was running.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void querySuccess(BillVo data) {
        rcDetails.setEmptyView(llEmpty);
        // Page 1 replaces the list: if three pages are loaded, a refresh clears all their rows
        // before page 1's rows are added.
        if (pageNum == 1) {
            itemList.clear();
        }
        refreshLayout.finishRefresh(true);
        // A null response, a null list and an empty list all go to the else branch below.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            refreshLayout.finishLoadMore(true);
            itemList.addItems(R.layout.item_capital, data.getList())
                    .addOnBind(R.layout.item_capital, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ItemViewHolder holder, Object itemData, int position, List<Object> payloads) {
                            // Hides the divider on the last row: with 5 rows, the divider is
                            // hidden at position 4 and shown at positions 0 to 3.
                            if (itemList.getItemCount() == 1 || position == itemList.getItemCount() - 1) {
                                holder.getChildView(R.id.line).setVisibility(View.GONE);
                            } else {
                                holder.getChildView(R.id.line).setVisibility(View.VISIBLE);
                            }
                            BillVo.Bill bill = (BillVo.Bill) itemData;
                            // The type codes R, T, W and B each map to their own string; any other
                            // code, null included, leaves tvType blank.
                            if ("R".equals(bill.getType())) {
                                holder.setText(R.id.tvType, R.string.capital_type_r);
                            } else if ("T".equals(bill.getType())) {
                                holder.setText(R.id.tvType, R.string.capital_type_t);
                            } else if ("W".equals(bill.getType())) {
                                holder.setText(R.id.tvType, R.string.capital_type_w);
                            } else if ("B".equals(bill.getType())) {
                                holder.setText(R.id.tvType, R.string.capital_type_b);
                            } else {
                                holder.setText(R.id.tvType, "");
                            }
                            TextView tvNum = (TextView) holder.getChildView(com.baidu.ocr.ui.R.id.tvNum);
                            // A chgFlag of "1" colours the amount with color_10b249; any other
                            // value, null included, uses color_c71010.
                            if ("1".equals(bill.getChgFlag())) {
                                tvNum.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity, com.baidu.ocr.ui.R.color.color_10b249));
                            } else {
                                tvNum.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity, com.baidu.ocr.ui.R.color.color_c71010));
                            }
                            holder.setText(R.id.tvDate, bill.getCreateTime());
                            holder.setText(com.baidu.ocr.ui.R.id.tvNum, bill.getAmt());
                        }
                    });
            // Marks the end once the server's page count equals the page just returned, for
            // example pages 3 and pageNum 3, so no further load-more is offered.
            if (data.getPages() == data.getPageNum()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (pageNum == 1) {
                itemList.clear();
            }
            // If rows are already shown, an empty page means the data has ended; if nothing is
            // shown, load-more is switched off until the next onRefresh turns it back on.
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // This runs in both branches so that cleared and appended rows are both drawn.
        adapter.notifyDataSetChanged();
    }

    private void loadBills() {
        // Every refresh and load-more reaches the presenter here with the current start date, end
        // date and pageNum.
        mPresenter.queryBills(startDate, endDate, pageNum);
    }

    /**
     * 判断开始结束时间是否合法
     */
    private boolean isDateRangeValid(String startDate, String endDate) {
        // Both strings are parsed with dateFormat, so the comparison works on whole days.
        Date start = DateUtils.getDate(startDate, dateFormat);
        Date end = DateUtils.getDate(endDate, dateFormat);
        // A difference of zero passes, so start and end may be the same day; a negative difference
        // shows end_date_before_start and returns false.
        if (end.getTime() - start.getTime() >= 0) {
            return true;
        }
        showToast(R.string.end_date_before_start);
        return false;
    }

}
