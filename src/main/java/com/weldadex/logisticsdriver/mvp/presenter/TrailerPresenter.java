package com.weldadex.logisticsdriver.mvp.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.mvp.view.TrailerView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.TrailerVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.VehicleApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Map;

/**
 * Loads the logged-in driver's trailers for the trailer list screen, all in one answer.
 */
public class TrailerPresenter extends BasePresenter<TrailerView, BaseActivity> {

    /**
     * This shares load with SelectTrailerPresenter; only the request differs.
     */
    public void getHandCarList() {
        // Page 1 with Integer.MAX_VALUE as the page size asks for every trailer in one response.
        load(ApiServiceFactory.createService(VehicleApi.class).getTrailerList(page(1, Integer.MAX_VALUE)));
    }

    /** The "json" field of a list request for page pageNo of pageSize rows. */
    static Map<String, String> page(int pageNo, int pageSize) {
        // page(2, 10) gives a one-entry map, key "json", whose value is this object as a JSON
        // string carrying page 2 and size 10.
        VehicleParamVo paramVo = new VehicleParamVo();
        paramVo.setPageNo(pageNo);
        paramVo.setPageSize(pageSize);
        // singletonMap is immutable, so callers cannot add fields to the returned map.
        return Collections.singletonMap("json", new Gson().toJson(paramVo));
    }

    /** Hands the answer to the view; a failure stops the view's loading before any toast. */
    void load(Observable<LogisStatusVo<TrailerVo>> observable) {
        // No progress dialog is shown (showProgress(false)); the screen runs its own loading
        // state, which getHandCarFailure ends.
        observable.map(new LogisStatusFunc<TrailerVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<TrailerVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription joins the presenter's disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TrailerVo response) {
                        // An answer can come back after the screen is gone.
                        if (view != null)
                            view.getHandCarSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // This is called on every failure, with or without a server message.
                        view.getHandCarFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            // The server's message wins, else the generic list failure text.
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_vehicle_list_fail);
                            }
                        } else {
                            view.showToast(R.string.get_vehicle_list_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).showProgress(false));
    }

}
