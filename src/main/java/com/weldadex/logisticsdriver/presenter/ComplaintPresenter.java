/*
 * Sends a complaint through ComplaintApi on an IO thread and handles the reply on the main thread,
 * inside a progress observer whose dialog ignores touches outside it. LogisStatusFunc unwraps the
 * server status, so a success reaches onNext, which shows a toast and closes the activity. Any
 * failure reaches onError, which shows the server's message if there is one and a generic failure
 * text otherwise. The subscription is added to the presenter's shared disposables.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.GeneralView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.ComplaintApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ComplaintPresenter extends BasePresenter<GeneralView, BaseActivity> {

    public void complaint() {
        ApiServiceFactory.createService(ComplaintApi.class).complaint("").map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription in the base presenter's disposables lets it
                        // be disposed together with the presenter's other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.showToast(R.string.complaint_success);
                        // The screen is finished only on a successful reply, so a failed complaint
                        // leaves the driver on the same page to retry.
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If view is null there is nowhere to show a toast, so the error is
                        // dropped.
                        if (null == view) {
                            return;
                        }
                        // Only LogisApiException carries a LogisStatusVo. Its message is used when
                        // present; any other error, or a missing status or message, falls back to
                        // complaint_fail.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.complaint_fail);
                            }
                        } else {
                            view.showToast(R.string.complaint_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }
}
