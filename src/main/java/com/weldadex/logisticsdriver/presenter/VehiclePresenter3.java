/*
 * Lists the driver's vehicles and deletes a vehicle, reporting results through the vehicle list
 * view. Each call wraps its parameter object as JSON under the "json" key and sends it with the
 * vehicle API. The response passes through LogisStatusFunc on an IO thread, and the callbacks run
 * on the main thread. A delete shows the server's reply and tells the view it succeeded. A list
 * fetch hands the result to the view, and on failure first tells the view and then shows a toast.
 * Subscriptions are kept in the inherited disposables collection.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.VehicleListView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.VehicleDetailParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.VehicleVo;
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

public class VehiclePresenter3 extends BasePresenter<VehicleListView, BaseActivity> {

    /**
     * Deletes the truck identified by truckId for the given driver, showing the default progress
     * behaviour of ProgressObserver.
     */
    public void delVehicle(String truckId, String driverId) {
        Map<String, String> param = new HashMap<>();
        VehicleDetailParamVo paramVo = new VehicleDetailParamVo();
        paramVo.setTruckId(truckId);
        paramVo.setDriverId(driverId);
        param.put("json", new Gson().toJson(paramVo));

        ApiServiceFactory.createService(VehicleApi.class)
                .delVehicle(param)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String message) {
                        // The success string returned by the server is shown as is, then the view
                        // is told the deletion finished so it can update.
                        view.showToast(message);
                        view.delSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A detached view gets no toast.
                        if (view == null) return;
                        // The server's status message is shown when it carries one; any other
                        // failure shows the generic delete failure text.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.del_vehicle_fail);
                            }
                        } else {
                            view.showToast(R.string.del_vehicle_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity));
    }

    /**
     * Fetches the vehicle list in a single request without showing a progress dialog.
     */
    public void getVehicleList() {
        Map<String, String> param = new HashMap<>();
        VehicleParamVo paramVo = new VehicleParamVo();
        paramVo.setPageNo(1);
        // Page 1 with a page size of Integer.MAX_VALUE asks for every vehicle at once, so the view
        // never pages.
        paramVo.setPageSize(Integer.MAX_VALUE);
        param.put("json", new Gson().toJson(paramVo));

        ApiServiceFactory.createService(VehicleApi.class)
                .getVehicleList(param)
                .map(new LogisStatusFunc<VehicleVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<VehicleVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleVo response) {
                        view.getVehicleSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // The view is told about the failure before the toast, whatever kind of
                        // error occurred, so it can update even when only a generic message
                        // follows.
                        view.getVehicleFailure();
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
