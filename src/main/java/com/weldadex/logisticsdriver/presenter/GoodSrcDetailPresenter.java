/*
 * Fetches a waybill's detail and a goods source's detail from GoodsOrderApi and hands the decoded
 * result to the attached GoodDetailView. Both requests take the same path. Each builds the
 * service, unwraps the status envelope with LogisStatusFunc, runs on the IO scheduler, delivers on
 * the Android main thread, and routes callbacks through a ProgressObserver bound to the
 * presenter's activity. Every subscription is added to the disposables collection inherited from
 * BasePresenter.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.GoodDetailView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.GoodsOrderApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GoodSrcDetailPresenter extends BasePresenter<GoodDetailView, BaseActivity> {

    public GoodSrcDetailPresenter() {
    }

    /**
     * 获取运单详情
     *
     * @param waybillId
     */
    public void getDetail(String waybillId) {
        // Uses the observer with its default settings. getGoodsDetail below differs: it makes the
        // observer cancelable and turns off both the progress display and the unconnected toast.
        ApiServiceFactory.createService(GoodsOrderApi.class)
                .getOrderDetail(waybillId)
                .map(new LogisStatusFunc<OrderDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ResultCallback<OrderDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the inherited disposables, the same collection
                        // every request in this presenter feeds.
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The view may already be detached when the failure arrives; without this
                        // check the toasts below would dereference null.
                        if (view == null) {
                            return;
                        }

                        // Prefers the server's own message from the status envelope; any other
                        // throwable, or an envelope without a message, falls back to
                        // get_detail_failed. For example, a LogisApiException whose status message
                        // is null shows get_detail_failed.
                        if (throwable instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) throwable).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_detail_failed);
                            }
                        } else {
                            view.showToast(R.string.get_detail_failed);
                        }
                    }

                    @Override
                    public void onNext(OrderDetailVo dataVo) {
                        // Receives the payload already unwrapped by LogisStatusFunc, so the view
                        // gets an OrderDetailVo rather than the envelope.
                        view.getDetailSuccess(dataVo);
                    }
                }, activity));
    }

    /**
     * 获取货源详情
     *
     * @param srcId
     */
    public void getGoodsDetail(String srcId) {
        // Same pipeline as getDetail but typed to GoodVo.ListBean. The observer is made
        // cancelable, with no progress display and no unconnected toast.
        ApiServiceFactory.createService(GoodsOrderApi.class)
                .getGoodsDetail(srcId)
                .map(new LogisStatusFunc<GoodVo.ListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ResultCallback<GoodVo.ListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stops when the view has been detached before the failure arrives.
                        if (view == null) {
                            return;
                        }
                        if (throwable instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) throwable).getLogisStatusVo();
                            if (logisStatusVo != null) {
                                logisStatusVo.getMsg();
                            }
                        }
                    }

                    @Override
                    public void onNext(GoodVo.ListBean listBean) {
                        // Delivers the single goods source item to the view on the main thread.
                        view.getGoodsSuccess(listBean);
                    }
                }, activity).cancleable(true)
                        .showProgress(false)
                        .showUnConnectedToast(false));
    }
}
