/*
 * Sends an SMS verification code to a phone number and then checks the code the user enters, both
 * through ComplaintApi. Both methods validate their input locally first and return after a toast,
 * without any network call, when a check fails. Requests run on the io scheduler with results on
 * the main thread, and each subscription goes into the shared disposables. For verification, a
 * LogisApiException with code -9999 is routed to the success callback, just like a normal success.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.CheckCodeView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.ellazo.ComplaintApi;

public class CheckCodePresenter extends BasePresenter<CheckCodeView, BaseActivity> {

    /**
     * Validation stops at the first failing check. An empty number shows phone_not_null and never
     * reaches the isMobile test. A request is sent only when both checks pass.
     */
    public void getCheckCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.phone_not_null);
            return;
        }
        if (!AppUtils.isMobile(mobile)) {
            view.showToast(R.string.phone_format_error);
            return;
        }
        // Success carries nothing the view needs, so the body is mapped as Object and only
        // getCheckCodeSuccess is signalled.
        ApiServiceFactory.createService(ComplaintApi.class).sendForgetPwdSmsCode(mobile, "2")
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.getCheckCodeSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.getcode_failure);
                            }
                        } else {
                            // Any non-API failure, such as a network exception, falls back to
                            // getcode_failure.
                            view.showToast(R.string.getcode_failure);
                        }
                    }
                }, activity));
    }

    /**
     * Checks are made in order: number present, number format, then code present. For example,
     * ("", "1234") stops at phone_not_null without the code being looked at.
     */
    public void verifyCheckCode(final String mobile, final String checkCode) {
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.phone_not_null);
            return;
        }
        if (!AppUtils.isMobile(mobile)) {
            view.showToast(R.string.phone_format_error);
            return;
        }
        if (TextUtils.isEmpty(checkCode)) {
            view.showToast(R.string.checkcode_not_null);
            return;
        }
        ApiServiceFactory.createService(ComplaintApi.class).verifyCheckCode(mobile, checkCode)
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // mobile and checkCode are final so this anonymous callback can pass the
                        // same values the request used on to the view.
                        view.verifyCheckCodeSuccess(mobile, checkCode);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The -9999 test comes before the message test. A response with that code
                        // therefore reaches verifyCheckCodeSuccess even if the server also sent a
                        // msg.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            // 返回码 -9999 按成功处理
                            if (logisApiException.getCode() == -9999) {
                                view.verifyCheckCodeSuccess(mobile, checkCode);
                            } else if (logisApiException.getLogisStatusVo() != null && logisApiException.getLogisStatusVo().getMsg() != null) {
                                view.showToast(logisApiException.getLogisStatusVo().getMsg());
                            } else {
                                view.showToast(R.string.verifycode_failure);
                            }
                        } else {
                            view.showToast(R.string.verifycode_failure);
                        }
                    }
                }, activity).showProgress(true));
    }
}
