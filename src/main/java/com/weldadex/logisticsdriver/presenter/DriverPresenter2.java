/*
 * Drives the driver profile and certification screen. It loads the driver's detail and vehicle
 * list, validates and submits certification data, and compresses then uploads the avatar and
 * document photos. Every request is built the same way: a param object is serialized with Gson
 * into one "json" field, the response is mapped through LogisStatusFunc, and the call runs on the
 * io scheduler and reports on the main thread through a ProgressObserver. Subscriptions go into
 * disposables and upload bodies into releasables. The avatar flow chains two requests that share
 * the avatarPath field.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.DriverProfileView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.paramvo.DriverAvatarParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressListener;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ProgressRequestBody;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.Logger;
import com.valsavan.base.widget.ProgressImageView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import net.ellazo.ComplaintApi;
import net.ellazo.VehicleApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for a DriverProfileView. The view and activity used throughout come from
 * BasePresenter, and every result reaches the screen only through view methods or toasts.
 */
public class DriverPresenter2 extends BasePresenter<DriverProfileView, BaseActivity> {

    /**
     * Path of the last uploaded avatar as returned by the server. It is cleared when a compression
     * finishes, set in the flatMap step on the io thread, and read in onNext on the main thread.
     * If the upload returns no files it stays "" and the view receives "".
     */
    private String avatarPath = "";


    /**
     * Fetches the driver detail, sending accountId as the driverId field. On success the
     * DriverDetailVo goes to the view unchanged; on failure a toast is shown.
     */
    public void getDriverDetail(String accountId) {
        Map<String, String> map = new HashMap<>();
        GetDriverDetailParamVo getDriverDetailParamVo = new GetDriverDetailParamVo();
        getDriverDetailParamVo.setDriverId(accountId);
        String json = new Gson().toJson(getDriverDetailParamVo);
        map.put("json", json);
        ApiServiceFactory.createService(ComplaintApi.class).getDriverDetail(map)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<DriverDetailVo>(new ResultCallback<DriverDetailVo>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the presenter's disposables so this request can be disposed
                        // together with the presenter's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error can arrive after the view is detached, so the method returns
                        // early rather than calling into a null view.
                        if (view == null) return;
                        // A LogisApiException carrying a status message shows that message. If the
                        // status or its msg is null, or the error is any other Throwable, the
                        // fixed load failure string is shown instead.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.load_driver_info_fail);
                            }
                        } else {
                            view.showToast(R.string.load_driver_info_fail);
                        }
                    }

                    @Override
                    public void onNext(DriverDetailVo detailVo) {
                        view.getDriverDetailSuccess(detailVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Only checks whether any vehicle exists. It asks for page 1 with page size Integer.MAX_VALUE
     * so a single page holds the whole list. The view hears only the empty case, through
     * vehicleIsNull; a non-empty list triggers no callback.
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
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleVo detailVo) {
                        // A null response, a null list and a list of zero items all count as
                        // having no vehicle.
                        if (detailVo == null || detailVo.getList() == null || detailVo.getList().size() == 0) {
                            view.vehicleIsNull();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // A failed request is handled the same as an empty list: the view gets
                        // vehicleIsNull, not a toast.
                        view.vehicleIsNull();
                    }

                }, activity).showProgress(false));
    }

    /**
     * Validates the certification input and sends it with authUpdate. The checks run in a fixed
     * order, and the first one that fails shows its toast and returns without sending a request.
     * The name must be present and at least 2 characters long, so a single "A" fails. The ID card
     * number must be present. Then five photo paths must already be set on authParamVo. drivingNo
     * and lisencenNo are not checked and are sent as given.
     */
    public void submit(DriverAuthParamVo authParamVo, LoginVo loginVo, String userName, String idcard, String drivingNo, String lisencenNo) {
        if (TextUtils.isEmpty(userName)) {
            view.showToast(R.string.please_input_driver_name_hint);
            return;
        }
        if (userName.length() < 2) {
            view.showToast(R.string.input_driver_name_hint);
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            view.showToast(R.string.please_input_driver_idcard_hint);
            return;
        }
        if (TextUtils.isEmpty(authParamVo.getIDcardFrontPic())) {
            view.showToast(R.string.please_upload_idcard_front_pic_hint);
            return;
        }
        if (TextUtils.isEmpty(authParamVo.getIDcardObversePic())) {
            view.showToast(R.string.please_upload_idcard_back_pic_hint);
            return;
        }
        if (TextUtils.isEmpty(authParamVo.getDriverLicenseOriginalPic())) {
            view.showToast(R.string.please_upload_driver_licence_hint);
            return;
        }
        if (TextUtils.isEmpty(authParamVo.getDriverLicenseSecondaryPic())) {
            view.showToast(R.string.please_upload_driver_licence_copy_hint);
            return;
        }
        if (TextUtils.isEmpty(authParamVo.getQualificationPic())) {
            view.showToast(R.string.please_upload_transport_licence_hin);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // authParamVo is filled in place, so the caller's object holds these values afterwards.
        // The account id and driver id are copied only when loginVo and the matching part are
        // non-null; otherwise the values already on authParamVo are kept.
        if (loginVo != null && loginVo.getAccount() != null) {
            authParamVo.setAccountId(loginVo.getAccount().getAccountId());
        }
        if (loginVo != null && loginVo.getDriver() != null) {
            authParamVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        authParamVo.setRealName(userName);
        authParamVo.setIdentityCard(idcard);
        authParamVo.setDrivingCard(drivingNo);
        authParamVo.setQualificationNo(lisencenNo);
        // The whole param object, including the photo paths, becomes one JSON string under the
        // "json" key.
        String json = new Gson().toJson(authParamVo);
        map.put("json", json);
        ApiServiceFactory.createService(ComplaintApi.class).authUpdate(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // The raw String payload is passed to the view as it is.
                        view.submitSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling matches getDriverDetail, falling back to the
                        // certification upload failure string.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.upload_auth_info_fail);
                            }
                        } else {
                            view.showToast(R.string.upload_auth_info_fail);
                        }
                    }

                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Compresses the picture at path, uploads it, and then sends the uploaded path as the avatar
     * for accountId. avatarIv shows progress from the start, and onCompleted hides it after
     * success. The view receives the stored avatarPath through getAvatarSuccess.
     */
    public void uploadAvatar(String path, ProgressImageView avatarIv, final String accountId) {
        // Only a weak reference to the image view is held inside the long-running callbacks, so a
        // discarded view can still be collected. Each use checks get() for null first.
        final WeakReference avatarRef = new WeakReference(avatarIv);
        avatarIv.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.isKeepSampling = true;
        // Same compression settings as uploadPic: sampling is kept and size is set to 4e6f
        // (4,000,000).
        options.size = 4e6f;
        Tiny.getInstance().source(path)
                .asFile()
                .withOptions(options)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        // The compression callback can run after the view is detached; in that
                        // case nothing further happens.
                        if (view == null)
                            return;
                        // avatarPath is cleared first, so a failed compression, or an upload that
                        // returns no files, leaves "" rather than a previous avatar's path.
                        avatarPath = "";
                        // A failed compression or a null output path stops here: progress is
                        // hidden, a toast is shown, and no request is sent.
                        if (!isSuccess || outfile == null) {
                            if (avatarRef.get() != null)
                                ((ProgressImageView) avatarRef.get()).showProgress(false);
                            view.showToast(R.string.upload_avatar_fail);
                            return;
                        }
                        Map<String, RequestBody> map = new HashMap<>();
                        File file = new File(outfile);
                        // The compressed file is wrapped in a ProgressRequestBody so that upload
                        // progress reaches onProgress. For a file named a.jpg, the map key set
                        // below is the text files";filename="a.jpg.
                        ProgressRequestBody fileProRequestBody = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new ProgressListener() {

                            @Override
                            public void onProgress(long progress, long total) {
                                // Example: a progress of 250 out of a total of 1000 gives 0.25,
                                // which becomes the image view's current percent.
                                float percent = (float) progress / (float) total;
                                if (avatarRef.get() != null)
                                    ((ProgressImageView) avatarRef.get()).setCurrentPercent(percent);
                                Logger.d("progress:::" + progress + "/" + total);
                            }
                        });
                        // the part name carries the file name for the multipart upload
                        map.put("files\";filename=\"" + file.getName(), fileProRequestBody);
                        // The request body is registered in releasables, alongside the disposable
                        // added in onSubscribe.
                        releasables.add(fileProRequestBody);
                        ApiServiceFactory.createService(ComplaintApi.class).upload(map)
                                .map(new LogisStatusFunc<List<UploadVo>>())
                                .flatMap(new Function<List<UploadVo>, ObservableSource<LogisStatusVo<String>>>() {
                                    @Override
                                    public ObservableSource<LogisStatusVo<String>> apply(List<UploadVo> uploadVos) throws Exception {
                                        Map<String, String> map = new HashMap<>();
                                        DriverAvatarParamVo avatarParamVo = new DriverAvatarParamVo();
                                        avatarParamVo.setAccountId(accountId);
                                        if (uploadVos != null && uploadVos.size() > 0) {
                                            avatarParamVo.setUserLogo(uploadVos.get(0).getPath());
                                            avatarPath = uploadVos.get(0).getPath();
                                        }
                                        String json = new Gson().toJson(avatarParamVo);
                                        map.put("json", json);
                                        return ApiServiceFactory.createService(ComplaintApi.class).uploadDriverAvatar(map);
                                    }
                                })
                                .map(new LogisStatusFunc<String>())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressObserver<String>(new ResultCallback<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        // The server's string result is ignored; the view gets the
                                        // path saved in the flatMap step.
                                        view.getAvatarSuccess(avatarPath);

                                    }

                                    @Override
                                    public void onCompleted() {
                                        // The image view's progress is hidden on completion, after
                                        // onNext has run.
                                        if (avatarRef.get() != null)
                                            ((ProgressImageView) avatarRef.get()).showProgress(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (view == null) return;
                                        // Either request in the chain can fail here. The server
                                        // message is preferred, with the avatar failure string as
                                        // the fallback.
                                        if (e instanceof LogisApiException) {
                                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                                view.showToast(logisStatusVo.getMsg());
                                            } else {
                                                view.showToast(R.string.upload_avatar_fail);
                                            }
                                        } else {
                                            view.showToast(R.string.upload_avatar_fail);
                                        }
                                    }
                                }, activity).setCanceledOnTouchOutside(false).showProgress(false));

                    }
                });
    }

    /**
     * Compresses and uploads one certification photo, the same way the avatar is handled but with
     * a single request. type is not read here. It is handed back unchanged with the results to
     * uploadPicSuccess.
     */
    public void uploadPic(final String path, final ProgressImageView progressIv, final int type) {
        final WeakReference iv = new WeakReference(progressIv);
        progressIv.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.isKeepSampling = true;
        options.size = 4e6f;
        Tiny.getInstance().source(path)
                .asFile()
                .withOptions(options)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (view == null)
                            return;
                        // A failed compression hides progress and shows the photo failure toast
                        // without sending any request.
                        if (!isSuccess || outfile == null) {
                            if (iv.get() != null)
                                ((ProgressImageView) iv.get()).showProgress(false);
                            view.showToast(R.string.upload_auth_pic_fail);
                            return;
                        }
                        Map<String, RequestBody> map = new HashMap<>();
                        File file = new File(outfile);
                        ProgressRequestBody fileProRequestBody = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new ProgressListener() {

                            @Override
                            public void onProgress(long progress, long total) {
                                // Same progress calculation as the avatar upload: 500 out of 2000
                                // gives 0.25.
                                float percent = (float) progress / (float) total;
                                if (iv.get() != null)
                                    ((ProgressImageView) iv.get()).setCurrentPercent(percent);
                                Logger.d("progress:::" + progress + "/" + total);
                            }
                        });
                        // the part name carries the file name for the multipart upload
                        map.put("files\";filename=\"" + file.getName(), fileProRequestBody);
                        releasables.add(fileProRequestBody);
                        ApiServiceFactory.createService(ComplaintApi.class).upload(map)
                                .map(new LogisStatusFunc<List<UploadVo>>())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressObserver<List<UploadVo>>(new ResultCallback<List<UploadVo>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(List<UploadVo> uploadVos) {
                                        if (view == null)
                                            return;
                                        // The full UploadVo list goes to the view, which picks the
                                        // path it needs.
                                        view.uploadPicSuccess(uploadVos, type);
                                    }

                                    @Override
                                    public void onCompleted() {
                                        // Progress is hidden only on completion.
                                        if (iv.get() != null)
                                            ((ProgressImageView) iv.get()).showProgress(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (view == null) return;
                                        // The server message is preferred, with the certification
                                        // photo failure string as the fallback.
                                        if (e instanceof LogisApiException) {
                                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                                view.showToast(logisStatusVo.getMsg());
                                            } else {
                                                view.showToast(R.string.upload_auth_pic_fail);
                                            }
                                        } else {
                                            view.showToast(R.string.upload_auth_pic_fail);
                                        }
                                    }
                                }, activity).setCanceledOnTouchOutside(false).showProgress(false));

                    }
                });
    }
}
