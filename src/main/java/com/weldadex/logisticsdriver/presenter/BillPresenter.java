/*
 * Fetches one page of bills for a date range from IdCardApi and reports the result, or a failure,
 * to the attached BillQueryView. The request fields are serialised with Gson into a single "json"
 * form value. The call runs on the RxJava IO scheduler and its callbacks arrive on the Android
 * main thread. On error the view is told first, and then a toast shows the server's status
 * message, falling back to a fixed string.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.BillQueryView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.BillParamVo;
import com.weldadex.network.vo.BillVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.IdCardApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BillPresenter extends BasePresenter<BillQueryView, BaseActivity> {

    /**
     * 查询账单
     */
    public void queryBills(String start, String end, int pageNumber) {
        // All fields are strings. The page size is fixed at "20" and the page number is converted,
        // so page 3 is sent as "3".
        Map<String, String> paramsMap = new HashMap<>();
        BillParamVo billParamVo = new BillParamVo();
        billParamVo.setPageSize("20");
        billParamVo.setPageNo(String.valueOf(pageNumber));
        billParamVo.setStartDate(start);
        billParamVo.setEndDate(end);
        paramsMap.put("json", new Gson().toJson(billParamVo));
        // LogisStatusFunc turns the response into the BillVo that onNext receives. The network
        // work runs on the IO scheduler and delivery happens on the main thread, so the view
        // callbacks can touch the UI.
        ApiServiceFactory.createService(IdCardApi.class).queryBill(paramsMap).map(new LogisStatusFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<BillVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription joins the inherited disposables collection with the
                        // presenter's other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BillVo result) {
                        view.querySuccess(result);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no view attached, the error is dropped.
                        if (view == null) {
                            return;
                        }
                        // queryFailure runs for every error type before the toast is chosen, so
                        // the view always learns that the query ended.
                        view.queryFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.bill_get_failure);
                            }
                        } else {
                            view.showToast(R.string.bill_get_failure);
                        }
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
}
