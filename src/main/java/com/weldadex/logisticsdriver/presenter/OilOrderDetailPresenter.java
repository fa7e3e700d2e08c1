/*
 * Loads the detail of one fuel order by its order number and hands the unwrapped result to the
 * view. Failures show the server's message when one is present, or a generic load-failure text
 * otherwise. The request shows a progress indicator and suppresses the not-connected toast.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import net.ellazo.OilOrderService;
import com.weldadex.logisticsdriver.view.OilOrderDetailView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.OilOrderDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OilOrderDetailPresenter extends BasePresenter<OilOrderDetailView, BaseActivity> {

    public void setOilOrderDetail(String orderNo) {
        // The response passes through LogisStatusFunc, so onNext receives the OilOrderDetailVo
        // payload rather than the status wrapper.
        ApiServiceFactory.createService(OilOrderService.class)
                .getOrderDetail(orderNo)
                .map(new LogisStatusFunc<OilOrderDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<OilOrderDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Skips all error handling if the view has already been detached.
                        if (view == null) {
                            return;
                        }
                        // Only a LogisApiException can carry a server message; any other throwable
                        // gets the fixed failure text.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.load_oil_order_detail_failure);
                            }
                        } else {
                            view.showToast(R.string.load_oil_order_detail_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the presenter's shared disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OilOrderDetailVo obj) {
                        // Called on the main thread with the unwrapped detail object.
                        view.getOilOrderDetailSuccess(obj);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true).showUnConnectedToast(false));
    }
}
