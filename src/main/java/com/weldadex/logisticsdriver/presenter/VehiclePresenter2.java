/*
 * Loads the vehicle list in one page and hands it to a VehicleView, showing a toast when the
 * request fails.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.VehicleView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.ellazo.VehicleApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的车辆
 */

public class VehiclePresenter2 extends BasePresenter<VehicleView, BaseActivity> {

    /**
     * Sends the same request as the driver profile vehicle check: page 1 with page size
     * Integer.MAX_VALUE, so every vehicle fits on one page. Here, though, the whole VehicleVo goes
     * to the view, whether its list is empty or not.
     */
    public void getVehicleList() {
        Map<String, String> map = new HashMap<>();
        VehicleParamVo vehicleParamVo = new VehicleParamVo();
        vehicleParamVo.setPageNo(1);
        vehicleParamVo.setPageSize(Integer.MAX_VALUE);
        String json = new Gson().toJson(vehicleParamVo);
        map.put("json", json);
        ApiServiceFactory.createService(VehicleApi.class).getVehicleList(map)
                .map(new LogisStatusFunc<VehicleVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<VehicleVo>() {
                    @Override
                    public void onError(Throwable e) {
                        // The error can arrive after the view is detached, so the method returns
                        // without touching it.
                        if (view == null) return;
                        // The server message is preferred. A missing status or msg, or any other
                        // Throwable, shows the vehicle load failure string.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.load_vehicle_info_fail);
                            }
                        } else {
                            view.showToast(R.string.load_vehicle_info_fail);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to disposables together with the presenter's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleVo vehicleVo) {
                        view.getVehicleSuccess(vehicleVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }, activity));
    }
}
