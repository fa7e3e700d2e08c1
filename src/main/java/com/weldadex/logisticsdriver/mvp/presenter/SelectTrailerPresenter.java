package com.weldadex.logisticsdriver.mvp.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.mvp.view.SelectTrailerView;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the trailers to pick from, one page at a time: all of the logged-in account's trailers, or
 * those of one driver for one of his trucks.
 */
public class SelectTrailerPresenter extends BasePresenter<SelectTrailerView, BaseActivity> {

    /** Rows per page; a shorter page means the end of the list. */
    private static final int PAGE_SIZE = 10;

    /**
     * One page of the driver's trailers for the truck truckNo; a null driverId or truckNo is sent
     * as absent.
     */
    public void getTrailer(int page, String driverId, String truckNo) {
        Map<String, String> param = new HashMap<>();
        TrailerListParamVo paramVo = new TrailerListParamVo();
        paramVo.setPageNo(page);
        paramVo.setPageSize(PAGE_SIZE);
        paramVo.setDriverId(driverId);
        paramVo.setTruckNo(truckNo);
        param.put("json", new Gson().toJson(paramVo));
        load(ApiServiceFactory.createService(VehicleApi.class).getTrailerListByNo(param));
    }

    /** One page of the logged-in account's trailers. */
    public void getTrailerList(int page) {
        Map<String, String> param = new HashMap<>();
        TrailerListParamVo paramVo = new TrailerListParamVo();
        paramVo.setPageNo(page);
        paramVo.setPageSize(PAGE_SIZE);
        param.put("json", new Gson().toJson(paramVo));
        load(ApiServiceFactory.createService(VehicleApi.class).getTrailerList(param));
    }

    private void load(Observable<LogisStatusVo<TrailerVo>> observable) {
        observable.map(new LogisStatusFunc<TrailerVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<TrailerVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TrailerVo response) {
                        // A page can come back after the screen is gone.
                        if (view != null)
                            view.getHandCarSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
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
