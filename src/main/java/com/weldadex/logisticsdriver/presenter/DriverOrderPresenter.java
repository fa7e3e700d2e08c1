/*
 * Presenter for the driver's order detail and signing screen. It loads the driver's signing record
 * and one order's details through DriverApi, unwraps each response with LogisStatusFunc, and
 * delivers it on the main thread to the OrderDetailSignView. Each request's Disposable is kept in
 * the inherited disposables set. Error callbacks show the server's message when a
 * LogisApiException carries one, otherwise a local fallback string.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.OrderDetailSignView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.DriverApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DriverOrderPresenter extends BasePresenter<OrderDetailSignView, BaseActivity> {
    /**
     * Requires a logged-in driver; without one, no request is made and nothing is shown.
     */
    public void getDriverSignDetail() {
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            ApiServiceFactory.createService(DriverApi.class)
                    .getSignDetails(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<SignDetailVo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<>(new ResultCallback<SignDetailVo>() {
                        @Override
                        public void onError(Throwable throwable) {
                            if (view == null) return;
                            if (throwable instanceof LogisApiException) {
                                LogisApiException ae = (LogisApiException) throwable;
                                // API errors with code -9999 produce no toast. Other codes show
                                // the server message or the sign-detail fallback.
                                if (ae.getCode() != -9999) {
                                    LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.get_sign_detail_failed);
                                    }
                                }
                            } else {
                                view.showToast(R.string.get_sign_detail_failed);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(SignDetailVo signDetailVo) {
                            // Only the personal PDF path of the signing record is passed to the
                            // view; a null record is ignored.
                            if (signDetailVo != null) {
                                view.showSign(signDetailVo.getPersonalPdfPath());
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(false));
        }
    }

    /**
     * 获取运单详情
     */
    public void getOrderDetail(String orderId) {
        // Fetches one order by id with no login check, and hands the result to the view unchanged.
        ApiServiceFactory.createService(DriverApi.class)
                .getOrderDetail(orderId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<OrderListDetailVo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Returns early when the view is gone. Otherwise it shows the server
                        // message, or the order fallback for messageless or non-API errors.
                        if (view == null) return;
                        if (throwable instanceof LogisApiException) {
                            LogisApiException ae = (LogisApiException) throwable;
                            LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_order_failed);
                            }
                        } else {
                            view.showToast(R.string.get_order_failed);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(OrderListDetailVo orderDetailVo) {
                        view.getOrderDetailSuccess(orderDetailVo);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

}
