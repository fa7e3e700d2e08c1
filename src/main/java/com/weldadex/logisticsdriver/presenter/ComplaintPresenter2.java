/*
 * Sends the driver's complaint text to the complaint service and reports the outcome through the
 * view. Empty text is rejected with a toast before any request is made. Otherwise the request runs
 * on an IO thread and its response passes through LogisStatusFunc. The callbacks then run on the
 * main thread: success shows a toast and closes the activity, and failure shows either the
 * server's message or a generic failure text. Each subscription goes into the inherited
 * disposables collection.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import android.text.TextUtils;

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

public class ComplaintPresenter2 extends BasePresenter<GeneralView, BaseActivity> {

    /**
     * 提交投诉内容
     *
     * @param champion 投诉内容
     */
    public void complaint(String champion) {
        // Null or empty text stops here, so no request is sent and no progress dialog appears.
        if (TextUtils.isEmpty(champion)) {
            view.showToast(R.string.feedback_content_empty);
            return;
        }
        ApiServiceFactory.createService(ComplaintApi.class)
                .complaint(champion)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ResultCallback<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the subscription in disposables lets it be disposed together
                        // with the presenter's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        view.showToast(R.string.submit_success);
                        // The screen is closed only after the success toast, so the toast is still
                        // shown once the activity is gone.
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null view means the screen is already detached, so nothing is shown.
                        if (view == null) return;
                        // A LogisApiException carries the server status. Its message is shown when
                        // present; a missing status, a missing message or any other error falls
                        // back to the generic failure text.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.submit_fail);
                            }
                        } else {
                            view.showToast(R.string.submit_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }


}
