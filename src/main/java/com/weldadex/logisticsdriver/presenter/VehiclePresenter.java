/*
 * Validates and submits a vehicle's plate, plate colour and photo paths, and loads vehicle details
 * by id or by plate number. It also compresses and uploads vehicle photos. Each request serializes
 * a parameter object to JSON under the single form field "json", runs on the io scheduler, is
 * observed on the main thread and registers its disposable with the presenter. Photo uploads go to
 * Tiny for compression and continue in CompressCallback, which reports back to the
 * VehicleDetailView with the slot index.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.VehicleDetailView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddVehicleParamVo;
import com.weldadex.network.paramvo.VehicleDetailParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.widget.ProgressImageView;
import com.zxy.tiny.Tiny;

import net.ellazo.VehicleApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class VehiclePresenter extends BasePresenter<VehicleDetailView, BaseActivity> {

    /**
     * True only for a non-empty string matching the plate pattern. The pattern is one character
     * from the listed Chinese characters or A-Z, one uppercase letter, four uppercase letters or
     * digits, then one uppercase letter, digit or one of the listed Chinese characters. Lowercase
     * fails, so "ab1234c" is rejected while "AB1234C" passes.
     */
    public static boolean isCarNO(String carNO) {
        if (TextUtils.isEmpty(carNO)) {
            return false;
        }
        String CHINA_CAR_NO_MATCHES =
                "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1})*$";
        return carNO.matches(CHINA_CAR_NO_MATCHES);
    }

    /**
     * Same shape as isCarNO, except the seventh character must be the single fixed Chinese
     * character at the end of the pattern instead of a letter or digit.
     */
    public static boolean isTrailerNO(String trailerNO) {
        if (TextUtils.isEmpty(trailerNO)) {
            return false;
        }
        String CHINA_TRUCK_NO_MATCHES = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}挂)*$";
        return trailerNO.matches(CHINA_TRUCK_NO_MATCHES);
    }

    /**
     * With isUpdatePic true every field check is skipped and the object is sent as is. Otherwise
     * the first missing or invalid field shows its toast and nothing is sent. A type of "modify"
     * selects the modify endpoint, and any other value, including null, selects the add endpoint.
     */
    public void addVehicle(AddVehicleParamVo paramVo, String type, boolean isUpdatePic) {
        if (!isUpdatePic) {
            if (TextUtils.isEmpty(paramVo.getTruckNo())) {
                view.showToast(R.string.please_input_car_no);
                return;
            } else {
                // Upper-cased before the pattern check and kept that way in the request, because
                // the pattern accepts only capital letters.
                paramVo.setTruckNo(paramVo.getTruckNo().toUpperCase());
                if (!isCarNO(paramVo.getTruckNo())) {
                    view.showToast(R.string.please_check_car_no);
                    return;
                }
            }

            // The remaining checks run in fixed order: plate colour, vehicle photo, the two
            // driving-licence photos, then the transport-licence photo. Only the first gap is
            // reported.
            if (TextUtils.isEmpty(paramVo.getLicensePlateColor())) {
                view.showToast(R.string.please_select_color);
                return;
            }
            if (TextUtils.isEmpty(paramVo.getVehiclePic())) {
                view.showToast(R.string.please_input_car_pic);
                return;
            }
            if (TextUtils.isEmpty(paramVo.getDrivingLicenseFirstPic())) {
                view.showToast(R.string.please_input_xingshi_first);
                return;
            }
            if (TextUtils.isEmpty(paramVo.getDrivingLicenseSecondPic())) {
                view.showToast(R.string.please_input_xingshi_second);
                return;
            }
            if (TextUtils.isEmpty(paramVo.getTransportLicensePic())) {
                view.showToast(R.string.please_input_driver_pic);
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        // The session account id is written into relationId. Without a session account, the value
        // the caller set is kept.
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getAccount() != null) {
            paramVo.setRelationId(loginVo.getAccount().getAccountId());
        }
        String json = new Gson().toJson(paramVo);
        map.put("json", json);

        Observable<LogisStatusVo<String>> observable;
        if (type != null && type.equals("modify")) {
            observable = ApiServiceFactory.createService(VehicleApi.class).modifyVehicle(map);
        } else {
            observable = ApiServiceFactory.createService(VehicleApi.class).addVehicle(map);
        }

        observable.map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ResultCallback<String>() {

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.vehicle_error_in_service);
                            }
                        } else {
                            view.showToast(R.string.vehicle_error_in_service);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // The returned string is used directly as the toast text before the view
                        // is told the save succeeded.
                        view.showToast(s);
                        view.addSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Looks up by truck id. Errors toast the message from the status object or a fixed
     * detail-error string.
     */
    public void getDetail(String truckId) {
        Map<String, String> map = new HashMap<>();
        VehicleDetailParamVo paramVo = new VehicleDetailParamVo();
        paramVo.setTruckId(truckId);
        String json = new Gson().toJson(paramVo);
        map.put("json", json);
        ApiServiceFactory.createService(VehicleApi.class).getDetail(map)
                .map(new LogisStatusFunc<VehicleDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<VehicleDetailVo>(new ResultCallback<VehicleDetailVo>() {

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.vehicle_error_in_get_detail);
                            }
                        } else {
                            view.showToast(R.string.vehicle_error_in_get_detail);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleDetailVo detailVo) {
                        view.getDetailSuccess(detailVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Looks up by plate number with showProgress(false) and passes the result to
     * getDetailByTruckNoSuccess.
     */
    public void  getDetailByTruckNo(String truckNo) {
        Map<String, String> map = new HashMap<>();
        VehicleDetailParamVo paramVo = new VehicleDetailParamVo();
        paramVo.setTruckNo(truckNo);
        String json = new Gson().toJson(paramVo);
        map.put("json", json);
        ApiServiceFactory.createService(VehicleApi.class).getDetailByTruckNo(map)
                .map(new LogisStatusFunc<VehicleDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<VehicleDetailVo>(new ResultCallback<VehicleDetailVo>() {

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleDetailVo detailVo) {
                        view.getDetailByTruckNoSuccess(detailVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }


    /**
     * 上传图片
     *
     * @param imgPath
     */
    public void uploadPic(String imgPath, ProgressImageView imageView, int index) {
        // The compression and upload callbacks hold only this weak reference, so they skip view
        // updates once the image view has been collected.
        WeakReference<ProgressImageView> reference = new WeakReference<>(imageView);
        // This overlay is turned off by CompressCallback when compression fails and by
        // UploadResultSubscriber.onCompleted after an upload.
        imageView.showProgress(true);
        Tiny.FileCompressOptions config = new Tiny.FileCompressOptions();
        config.isKeepSampling = true;
        // 4 * 1000 * 1000 gives 4,000,000, passed as Tiny's size option together with
        // isKeepSampling.
        config.size = 4 * 1000 * 1000;
        // Compression reports through a callback, and index travels inside CompressCallback to the
        // eventual uploadPicSuccess call.
        Tiny.getInstance().source(imgPath).asFile().withOptions(config).compress(new CompressCallback(this, reference,index));
    }


}
