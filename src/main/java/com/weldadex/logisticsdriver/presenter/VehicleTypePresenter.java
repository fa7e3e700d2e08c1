/*
 * Fetches the vehicle-type dictionary from VehicleApi and passes the entries to the DictView. The
 * request follows the same pattern as the other presenters: a JSON parameter under the "json" key,
 * status unwrapping by LogisStatusFunc, io-thread execution with main-thread delivery, and the
 * subscription tracked in disposables. A failure shows the server message or falls back to
 * get_veh_type_failure.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.DictView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DictParamVo;
import com.weldadex.network.vo.DictVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ellazo.VehicleApi;

public class VehicleTypePresenter extends BasePresenter<DictView, BaseActivity> {
    public void getVehicleTypes() {
        Map<String, String> map = new HashMap<>();
        DictParamVo dictParamVo = new DictParamVo();
        // The dictionary code VEHICLE_TYPE is the only parameter. Gson turns it into the JSON
        // string sent under the map key "json".
        dictParamVo.setDictCode("VEHICLE_TYPE");
        Gson gson = new Gson();
        map.put("json", gson.toJson(dictParamVo));
        ApiServiceFactory.createService(VehicleApi.class).getVehicleTypes(map)
                .map(new LogisStatusFunc<List<DictVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<List<DictVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<DictVo> listDictVo) {
                        // The list is handed over exactly as received, with no sorting or
                        // filtering.
                        view.getTypesSuccess(listDictVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A detached view gets nothing. Otherwise, a LogisApiException without a
                        // msg and any other error both show get_veh_type_failure.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_veh_type_failure);
                            }
                        } else {
                            view.showToast(R.string.get_veh_type_failure);
                        }
                    }
                }, activity));
    }
}
