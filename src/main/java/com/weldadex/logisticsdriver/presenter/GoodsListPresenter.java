/*
 * Requests one page of goods between two location codes from GoodsOrderApi and binds each goods
 * entry into a list row. getGoodsList packs its filters into a GoodsListParamVo, serialises it
 * with Gson, and sends it as a single form value. The page goes to getGoodListSuccess; a failure
 * calls getGoodFailure and then shows a message. setList is the row binder: it copies time,
 * cities, addresses and price from one ListBean into the ViewHolder's child views.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.GoodListView;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GoodsListParamVo;
import com.weldadex.network.vo.GoodVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.widget.adapter.ItemViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ellazo.GoodsOrderApi;

public class GoodsListPresenter extends BasePresenter<GoodListView, BaseActivity> {
    /**
     * pageNo is passed through unchanged. Every page asks for 10 rows, and orderStatus is fixed at
     * 3 for every call.
     */
    public void getGoodsList(String startCode, String endCode, int pageNo) {
        Map<String, String> map = new HashMap<>();
        GoodsListParamVo goodsListParamVo = new GoodsListParamVo();
        goodsListParamVo.setStartCode(startCode);
        goodsListParamVo.setEndCode(endCode);
        goodsListParamVo.setPageNo(pageNo);
        goodsListParamVo.setPageSize(10);
        goodsListParamVo.setOrderStatus(3);
        // The parameters travel as one JSON string under the single map key "json" rather than as
        // separate fields. For example, pageNo 2 produces one JSON value holding both codes, page
        // 2, page size 10 and status 3.
        Gson gson = new Gson();
        map.put("json", gson.toJson(goodsListParamVo));
        ApiServiceFactory.createService(GoodsOrderApi.class).getGoodsList(map)
                .map(new LogisStatusFunc<GoodVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<GoodVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GoodVo goodVo) {
                        // The view is checked before delivery because the page may arrive after
                        // the view has detached.
                        if (view != null)
                            view.getGoodListSuccess(goodVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // getGoodFailure runs before any toast and for every error type. Only the
                        // message shown afterwards depends on the exception.
                        view.getGoodFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_goods_failure);
                            }
                        } else {
                            view.showToast(R.string.get_goods_failure);
                        }
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Fills one list row. A row with no goods object is left showing whatever it already showed,
     * and position and payloads are never read.
     */
    public void setList(ItemViewHolder viewHolder, GoodVo.ListBean swiperAbleVo, int position, List<Object> payloads) {
        if (swiperAbleVo == null || swiperAbleVo.getGoods() == null) return;
        GoodVo.ListBean.GoodsBean goods = swiperAbleVo.getGoods();
        viewHolder.setText(R.id.tv_time, goods.getPublishTime());
        viewHolder.setText(R.id.tv_start_city, goods.getStartCityName());
        // TextUtils.isEmpty treats null and "" alike, so the address line is hidden only when both
        // parts are null or empty. Otherwise the two parts are joined with no separator.
        if (TextUtils.isEmpty(goods.getStartAddress()) && TextUtils.isEmpty(goods.getStartAddressDetail())) {
            viewHolder.getChildView(R.id.tv_start_address).setVisibility(View.GONE);
        } else {
            viewHolder.getChildView(R.id.tv_start_address).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_start_address, goods.getStartAddress() + goods.getStartAddressDetail());
        }
        viewHolder.setText(R.id.tv_end_city, goods.getEndCityName());
        if (TextUtils.isEmpty(goods.getEndAddress()) && TextUtils.isEmpty(goods.getEndAddressDetail())) {
            viewHolder.getChildView(R.id.tv_end_address).setVisibility(View.GONE);
        } else {
            viewHolder.getChildView(R.id.tv_end_address).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_end_address, goods.getEndAddress() + goods.getEndAddressDetail());
        }
        // The price cell shows UnitUtil's price text, a slash, then UnitUtil's goods-unit text.
        // Both are produced from the raw values of this goods entry.
        viewHolder.setText(R.id.tv_price, UnitUtil.getPriceUnit(goods.getPrice()) + "/" + UnitUtil.getGoodsUnit(goods.getGoodsUnit()));
    }
}
