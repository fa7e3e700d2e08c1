package com.weldadex.logisticsdriver.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.mvp.view.AddTrailerView;
import com.weldadex.logisticsdriver.presenter.CompressCallback;
import com.weldadex.logisticsdriver.presenter.VehiclePresenter;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddTrailerParamVo;
import com.weldadex.network.paramvo.TrailerDetailParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.TrailerDetailVo;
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

/**
 * Presenter for adding, modifying and loading a trailer, and for uploading its photos; results go
 * to the attached AddTrailerView.
 */
public class AddTrailerPresenter extends BasePresenter<AddTrailerView, BaseActivity> {

    /**
     * Validates the form, stamps the logged-in account and driver and sends the trailer; type
     * "modify" selects the modify endpoint and anything else, including null, adds. plateLength is
     * the number of characters a trailer plate has (7, e.g. 粤B1234挂).
     */
    public void addTrailer(AddTrailerParamVo paramVo, String type, int plateLength) {
        // paramVo must not be null. It is changed in place: the plate is upper-cased and the ids
        // are filled. These changes stay even when a later check stops the send.
        if (TextUtils.isEmpty(paramVo.getTrailerNo())) {
            view.showToast(R.string.please_input_car_no);
            return;
        } else {
            // Upper-casing happens before the check because the pattern only accepts A-Z; it
            // also changes the value that gets sent.
            paramVo.setTrailerNo(paramVo.getTrailerNo().toUpperCase());
            // The length check also stops two plates typed back to back, which the repeating
            // pattern of isTrailerNO would let through.
            if (paramVo.getTrailerNo().length() != plateLength || !VehiclePresenter.isTrailerNO(paramVo.getTrailerNo())) {
                view.showToast(R.string.please_check_car_no);
                return;
            }
        }

        // The checks run in form order and stop at the first missing field, so the user sees one
        // toast at a time. The third licence page and the operating permit are optional.
        if (TextUtils.isEmpty(paramVo.getTrailerNoColor())) {
            view.showToast(R.string.please_select_color);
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
        Map<String, String> map = new HashMap<>();
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        // Without a session the ids are left as the caller set them rather than being cleared.
        if (loginVo != null && loginVo.getAccount() != null) {
            paramVo.setRelationId(loginVo.getAccount().getAccountId());
        }
        // The driver id is filled only when the caller left it empty, so a caller-chosen driver is
        // kept. The relation id above is overwritten whenever a session has an account.
        if (loginVo != null && loginVo.getDriver() != null && TextUtils.isEmpty(paramVo.getDriverId())) {
            paramVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        // The server takes the whole parameter object as a single "json" form field.
        String json = new Gson().toJson(paramVo);
        map.put("json", json);

        Observable<LogisStatusVo<String>> observable;
        // The match is case-sensitive: "Modify" adds a new trailer.
        if (type != null && type.equals("modify")) {
            observable = ApiServiceFactory.createService(VehicleApi.class).modifyTrailer(map);
        } else {
            observable = ApiServiceFactory.createService(VehicleApi.class).addTrailer(map);
        }

        // The request runs on the io scheduler; callbacks run on the main thread, where view is
        // touched.
        observable.map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ResultCallback<String>() {

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached while the request was in flight.
                        if (view == null) {
                            return;
                        }
                        // A server-side error shows the server's own message when it has one.
                        // Anything else, such as a network failure, shows the generic text.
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
                        // Stored with the presenter's other requests so it can be disposed
                        // together with them.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (view == null) {
                            return;
                        }
                        // The success payload is a server message shown directly to the user.
                        view.showToast(s);
                        // The toast comes before addSuccess, so the message is already queued
                        // whatever the view does next.
                        view.addSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Loads one trailer by id behind the progress dialog. On failure it shows the server's
     * message, or a generic one.
     */
    public void getDetail(String trailerId) {
        Map<String, String> map = new HashMap<>();
        TrailerDetailParamVo paramVo = new TrailerDetailParamVo();
        paramVo.setTrailerId(trailerId);
        String json = new Gson().toJson(paramVo);
        map.put("json", json);
        ApiServiceFactory.createService(VehicleApi.class).getTrailerDetail(map)
                .map(new LogisStatusFunc<TrailerDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<TrailerDetailVo>(new ResultCallback<TrailerDetailVo>() {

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
                    public void onNext(TrailerDetailVo detailVo) {
                        if (view == null) {
                            return;
                        }
                        // Only reached when the server reported success, with the parsed detail.
                        view.getDetailSuccess(detailVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Quiet lookup of a typed plate: no progress dialog, and errors (an unknown plate among them)
     * are swallowed without a toast.
     */
    public void getDetailByTruckNo(String trailerNo) {
        Map<String, String> map = new HashMap<>();
        TrailerDetailParamVo paramVo = new TrailerDetailParamVo();
        paramVo.setTrailerNo(trailerNo);
        String json = new Gson().toJson(paramVo);
        map.put("json", json);
        ApiServiceFactory.createService(VehicleApi.class).getTrailerByTrailerNo(map)
                .map(new LogisStatusFunc<TrailerDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<TrailerDetailVo>(new ResultCallback<TrailerDetailVo>() {

                    @Override
                    public void onError(Throwable e) {
                        // Both paths return without a toast; a failed lookup must not interrupt
                        // typing.
                        if (view == null) {
                            return;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TrailerDetailVo detailVo) {
                        if (view == null) {
                            return;
                        }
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
     * @param imgPath the picture's file
     * @param imageView the slot that shows the upload's progress
     * @param requestCode handed back with the result, to tell the slots apart
     */
    public void uploadPic(String imgPath, ProgressImageView imageView, int requestCode) {
        // Only the image view is held weakly, so an upload that outlives the screen does not keep
        // the view alive.
        WeakReference<ProgressImageView> reference = new WeakReference<>(imageView);
        // showProgress(true) resets the slot to 0, so the whole image is covered while
        // compressing, before any byte is sent. imageView must not be null here, even though only
        // a weak reference is kept afterwards.
        imageView.showProgress(true);
        Tiny.FileCompressOptions config = new Tiny.FileCompressOptions();
        config.isKeepSampling = true;
        config.size = 4 * 1000 * 1000;
        // Compression runs first; the upload starts in CompressCallback once the compressed file
        // is ready.
        Tiny.getInstance().source(imgPath).asFile().withOptions(config).compress(new CompressCallback(this, reference, requestCode));
    }

}
