/*
 * Sends a payment request for an order and passes the resulting PayResultInfo to the view's
 * priceChanged. Error code -9999 opens a modal dialog whose confirm button closes the current
 * activity. Other API errors show the server's message or a generic payment-failure text. The
 * progress indicator shown during the request cannot be cancelled or dismissed by touching outside
 * it.
 */
package com.weldadex.logisticsdriver.presenter;

import android.app.Dialog;

import com.weldadex.logisticsdriver.R;
import net.ellazo.OilOrderService;
import com.weldadex.logisticsdriver.view.PriceChangeView;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.PayResultInfo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayPresenter extends BasePresenter<PriceChangeView, BaseActivity> {


    public void pay(String orderNo) {
        // The chained options on the observer keep the progress dialog open until the request
        // ends: it is not cancelable, ignores outside touches, and the not-connected toast is off.
        ApiServiceFactory.createService(OilOrderService.class)
                .orderPay(orderNo)
                .map(new LogisStatusFunc<PayResultInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<PayResultInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            // 返回码 -9999 时弹窗提示，确认后关闭页面
                            if (logisApiException.getCode() == -9999) {
                                // The dialog is built on the activity reported as being in the
                                // foreground by ActivityTracker, while its confirm button finishes
                                // this presenter's own activity.
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                                builder.setTitle(App.instance.getResources().getString(R.string.pay_prompt))
                                        .setMessage(R.string.pay_offline)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.dialog_exit_login_confirm),
                                                (dialog, which) -> {
                                                    // The activity is finished before the dialog is
                                                    // dismissed.
                                                    activity.finish();
                                                    dialog.dismiss();
                                                });
                                Dialog dialog = builder.create();
                                // With both outside-touch and back cancellation turned off, the
                                // confirm button is the only way to close this dialog.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();
                            } else {
                                // Any other API code falls back to the server's message, or to the
                                // generic payment-failure text if there is none.
                                LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.pay_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.pay_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the presenter's shared disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PayResultInfo obj) {
                        // The unwrapped PayResultInfo is passed to the view's priceChanged.
                        view.priceChanged(obj);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true).cancleable(false).setCanceledOnTouchOutside(false).showUnConnectedToast(false));
    }
}
