package com.weldadex.logisticsdriver.mvp.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.mvp.view.TrailerView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.TrailerListParamVo;
import com.weldadex.network.vo.TrailerVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.VehicleApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the logged-in driver's trailers for the trailer list screen, all in one answer.
 */
public class TrailerPresenter extends BasePresenter<TrailerView, BaseActivity> {

    public void getHandCarList() {
        Map<String, String> param = new HashMap<>();
        TrailerListParamVo paramVo = new TrailerListParamVo();
        paramVo.setPageNo(1);
        // Page 1 with Integer.MAX_VALUE as the page size asks for every trailer in one response.
        paramVo.setPageSize(Integer.MAX_VALUE);
        param.put("json", new Gson().toJson(paramVo));

        ApiServiceFactory.createService(VehicleApi.class)
                .getTrailerList(param)
                .map(new LogisStatusFunc<TrailerVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<TrailerVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TrailerVo response) {
                        if (view != null)
                            view.getHandCarSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // The failure callback runs before any toast, so the list always stops
                        // refreshing.
                        view.getHandCarFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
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
