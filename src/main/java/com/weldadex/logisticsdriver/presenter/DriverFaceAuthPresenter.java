/*
 * Runs driver face verification and a few profile fetches for a driver info view. Each request
 * goes out on the io scheduler, returns on the main thread through a ProgressObserver, and adds
 * its Disposable to disposables. Verification is a chain in which each step starts the next only
 * on success: faceAuth, getESignResult, getDriverDetail, getBizToken, preDetect, then verifyFace,
 * which opens the result page. The wait dialog opened by getBizToken is shared state that later
 * steps close. An avatar upload compresses the image, uploads it, then saves the returned path.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import android.Manifest;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import net.ellazo.ComplaintApi;
import net.ellazo.FaceApi;
import net.ellazo.IdCardApi;
import net.ellazo.OilOrderService;
import net.ellazo.VehicleApi;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.view.DriverInfoView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DriverAvatarParamVo;
import com.weldadex.network.paramvo.DriverLincenseTimeParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressListener;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ProgressRequestBody;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.Logger;
import com.valsavan.base.util.WaitDialog;
import com.valsavan.base.widget.ProgressImageView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 司机人脸认证及信息相关请求
 */
public class DriverFaceAuthPresenter extends BasePresenter<DriverInfoView, BaseActivity> {

    /**
     * Holds the liveness SDK singleton. It is assigned in preDetect and used again from its
     * pre-detection callback to start detection.
     */
    MegLiveManager faceManager;
    /**
     * Created lazily on the first camera grant and reused for later attempts. getBizToken opens
     * it, and the token error, both preDetect failure branches and verifyFace's onCompleted close
     * it.
     */
    WaitDialog loadingDialog;
    /**
     * Path of the uploaded avatar. It is cleared before each upload, filled in the flatMap on the
     * io thread and read in onNext on the main thread. It stays empty if the upload returned no
     * files.
     */
    private String avatarUrl = "";

    // 开始人脸识别
    public void faceAuth() {
        // Both the real name and ID card must be non-empty in the session before any request is
        // made; otherwise only a toast is shown. getDriverDetail later overwrites these two values
        // from the server, so this check gates only the start of the flow.
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null || TextUtils.isEmpty(loginVo.getDriver().getRealName()) || TextUtils.isEmpty(loginVo.getDriver().getIdentityCard())) {
            view.showToast(R.string.face_auth_need_info);
            return;
        }
        // 先看e签宝是否已认证
        getESignResult();
    }

    /**
     * 初始化人脸识别
     */
    public void getBizToken(final LoginVo loginVo) {
        // RxPermissions is bound to the activity, and its subscription is added to disposables so
        // it is tracked with the presenter's other subscriptions.
        RxPermissions rxPermissions = new RxPermissions(activity);
        disposables.add(rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // Reusing one dialog instance and checking isShow keeps repeated attempts from
                    // stacking dialogs. The dialog can be cancelled with back but not by tapping
                    // outside.
                    if (loadingDialog == null) {
                        loadingDialog = new WaitDialog(activity);
                    }
                    if (!loadingDialog.isShow()) {
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setCancelable(true);
                        loadingDialog.showWaiteDialog();
                    }
                    // Empty strings are sent when the session has no driver, so the token request
                    // is still made instead of throwing on a null driver.
                    String name = "";
                    String idReg = "";
                    String driverId = "";
                    if (loginVo != null && loginVo.getDriver() != null) {
                        name = loginVo.getDriver().getRealName();
                        idReg = loginVo.getDriver().getIdentityCard();
                        driverId = loginVo.getDriver().getDriverId();
                    }
                    // The token is requested with the name, ID card and driver id from this
                    // LoginVo, which getDriverDetail has just refreshed when the chain arrives
                    // from there.
                    ApiServiceFactory.createService(FaceApi.class).getBizToken(name, idReg, driverId)
                            .map(new LogisStatusFunc<BizTokenVo>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProgressObserver<BizTokenVo>(new ResultCallback<BizTokenVo>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable error) {
                                    // Nothing is shown once the view is detached. A server message
                                    // carried by a LogisApiException takes precedence over the
                                    // generic face_token_fail text.
                                    if (view == null) {
                                        return;
                                    }
                                    if (error instanceof LogisApiException) {
                                        LogisStatusVo logisStatusVo = ((LogisApiException) error).getLogisStatusVo();
                                        if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                            view.showToast(logisStatusVo.getMsg());
                                        } else {
                                            view.showToast(R.string.face_token_fail);
                                        }
                                    } else {
                                        view.showToast(R.string.face_token_fail);
                                    }
                                    // Closing the dialog here ends the attempt. A successful token
                                    // instead leaves the dialog open for preDetect.
                                    if (loadingDialog != null) {
                                        loadingDialog.cancelWaiteDialog();
                                    }
                                }

                                @Override
                                public void onNext(BizTokenVo result) {
                                    // Control passes to SDK pre-detection with this token while
                                    // the wait dialog stays open.
                                    preDetect(result, loginVo);
                                }
                            }, activity).setCanceledOnTouchOutside(false).showProgress(false));
                } else {
                    // A denied camera permission goes straight to the result page as a failure
                    // with the camera_fail text, started for a result with
                    // FACE_RESULT_REQUEST_CODE.
                    ARouter.getInstance()
                            .build("/logis_app/FaceResultActivity")
                            .withBoolean("success", false)
                            .withBoolean("home", true)
                            .withString("result", App.instance.getResources().getString(R.string.face_result_camera_fail))
                            .navigation(activity, AppConstants.FACE_RESULT_REQUEST_CODE);
                }
            }
        }));
    }

    /**
     * 获取司机信息
     */
    public void getDriverDetail(final LoginVo loginVo) {
        // The request body is a single form field named json holding the serialized parameter
        // object. With no driver in the session, the driver id is left unset.
        Map<String, String> param = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            paramVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        param.put("json", new Gson().toJson(paramVo));
        ApiServiceFactory.createService(ComplaintApi.class).getDriverDetail(param)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<DriverDetailVo>(new ResultCallback<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // An error ends the chain here, so no token is requested and no camera
                        // prompt appears.
                        if (view == null) {
                            return;
                        }
                        if (error instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) error).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_driver_info_fail);
                            }
                        } else {
                            view.showToast(R.string.get_driver_info_fail);
                        }
                    }

                    @Override
                    public void onNext(DriverDetailVo result) {
                        // Writes the server's name and ID card into the passed LoginVo so
                        // getBizToken sends current values. getBizToken still runs when result is
                        // null, using whatever values the LoginVo already held.
                        if (result != null && loginVo != null && loginVo.getDriver() != null) {
                            loginVo.getDriver().setRealName(result.getRealName());
                            loginVo.getDriver().setIdentityCard(result.getIdentityCard());
                        }
                        getBizToken(loginVo);
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Sends the given driver id in the same single json form field. The view gets
     * getDriverLicenseTimeSuccess on both success and failure.
     */
    public void getDriverLicenseTime(String driverId) {
        Map<String, String> param = new HashMap<>();
        DriverLincenseTimeParamVo paramVo = new DriverLincenseTimeParamVo();
        paramVo.setDriverId(driverId);
        param.put("json", new Gson().toJson(paramVo));
        ApiServiceFactory.createService(VehicleApi.class).getDriverLincenseTime(param)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view == null) {
                            return;
                        }
                        // Errors are reported as an empty string rather than a toast, so the view
                        // receives "" in place of a value and no message is shown.
                        view.getDriverLicenseTimeSuccess("");
                    }

                    @Override
                    public void onNext(String result) {
                        view.getDriverLicenseTimeSuccess(result);
                    }
                }, activity, false));
    }

    /**
     * 查看e签宝人脸认证结果
     */
    public void getESignResult() {
        // Unlike faceAuth, a missing session driver returns silently here with no toast.
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        ApiServiceFactory.createService(FaceApi.class).getESignResult(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<ESignResultVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<ESignResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view == null) {
                            return;
                        }
                        // Only a server-supplied message is shown. Other errors, and API errors
                        // without a message, end the flow with no feedback.
                        if (error instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) error).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onNext(ESignResultVo result) {
                        // Only authStatus exactly "1" counts as already verified and stops the
                        // flow. A null result or any other status continues to getDriverDetail
                        // with the same session LoginVo.
                        if (result != null && "1".equals(result.getAuthStatus())) {
                            view.showToast(R.string.face_auth_done);
                        } else {
                            getDriverDetail(loginVo);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * 获取油卡余额
     */
    public void getOilBalance() {
        // The driver id is used as the account id. It falls back to an empty string when no driver
        // is logged in.
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        String accountId = "";
        if (loginVo != null && loginVo.getDriver() != null) {
            accountId = loginVo.getDriver().getDriverId();
        }
        ApiServiceFactory.createService(OilOrderService.class).getBalance(accountId)
                .map(new LogisStatusFunc<BalanceVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<BalanceVo>(new ResultCallback<BalanceVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view == null) {
                            return;
                        }
                        if (error instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) error).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_oil_balance_fail);
                            }
                        } else {
                            view.showToast(R.string.get_oil_balance_fail);
                        }
                    }

                    @Override
                    public void onNext(BalanceVo result) {
                        view.getOilBalanceSuccess(result);
                    }
                }, activity, false));
    }

    /**
     * 获取支付账户信息
     */
    public void getPayInfo() {
        // Takes no parameters. Errors produce no message or view callback, so the view hears only
        // about success.
        ApiServiceFactory.createService(IdCardApi.class).getPayInfo()
                .map(new LogisStatusFunc<PayAccountInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<PayAccountInfo>(new ResultCallback<PayAccountInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view == null) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(PayAccountInfo resultData) {
                        view.getPayInfoSuccess(resultData);
                    }
                }, activity, false));
    }

    /**
     * 获取车辆列表
     */
    public void getVehicleList() {
        // Page 1 with Integer.MAX_VALUE as the page size asks for the whole list in a single page.
        Map<String, String> param = new HashMap<>();
        VehicleParamVo paramVo = new VehicleParamVo();
        paramVo.setPageNo(1);
        paramVo.setPageSize(Integer.MAX_VALUE);
        param.put("json", new Gson().toJson(paramVo));
        ApiServiceFactory.createService(VehicleApi.class).getVehicleList(param)
                .map(new LogisStatusFunc<VehicleVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<VehicleVo>(new ResultCallback<VehicleVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // As in getPayInfo, failures are silent, and getVehicleSuccess is called
                        // only when a response arrives.
                        if (view == null) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(VehicleVo data) {
                        view.getVehicleSuccess(data);
                    }
                }, activity, false));
    }

    /**
     * Runs SDK pre-detection with the token from getBizToken, then liveness detection, and
     * forwards the SDK's verify payload to verifyFace. Every failure closes the wait dialog and
     * opens the failure result page.
     */
    public void preDetect(final BizTokenVo vo, final LoginVo loginVo) {
        // The SDK is told which package's manifest to read before pre-detection. The token is then
        // passed along with the language code "zh".
        faceManager = MegLiveManager.getInstance();
        faceManager.setManifestPack(context, "com.weldadex.logisticsdriver");// 指定manifest的包名
        // 传入刚刚生成的bizToken
        faceManager.preDetect(context, vo.getBizToken(), "zh", "https://api.megvii.com", new PreCallback() {
            @Override
            public void onPreStart() {
            }

            @Override
            public void onPreFinish(String bizToken, int resultCode, String message) {
                // Only result code 1000 proceeds to detection. Any other code closes the dialog
                // and opens the failure page with an empty result text.
                if (resultCode == 1000) {
                    // 人脸验证
                    faceManager.setVerticalDetectionType(0);
                    faceManager.startDetect(new DetectCallback() {
                        @Override
                        public void onDetectFinish(String bizToken, int code, String message, String verify) {
                            // On code 1000, the verify payload from the SDK is sent with the same
                            // token and LoginVo. The dialog stays open until verifyFace completes.
                            if (code == 1000) {
                                // 上传token和biztoken获取认证结果
                                verifyFace(vo, loginVo, verify);
                            } else {  // 活体检测未通过
                                if (loadingDialog != null) {
                                    loadingDialog.cancelWaiteDialog();
                                }
                                String resultStr = "";
                                // Code 6000 is the only detection failure given a message, the
                                // do_not_move string. Every other code shows the page with an
                                // empty result.
                                if (code == 6000) {
                                    resultStr = App.instance.getResources().getString(R.string.do_not_move);
                                }
                                ARouter.getInstance()
                                        .build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", false)
                                        .withBoolean("home", true)
                                        .withString("result", resultStr)
                                        .navigation(activity, AppConstants.FACE_RESULT_REQUEST_CODE);
                            }
                        }
                    });
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.cancelWaiteDialog();
                    }
                    ARouter.getInstance()
                            .build("/logis_app/FaceResultActivity")
                            .withBoolean("success", false)
                            .withBoolean("home", true)
                            .withString("result", "")
                            .navigation(activity, AppConstants.FACE_RESULT_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Compresses the picked image, uploads it, then saves the first returned path as the driver's
     * logo for accountId, all as one chain. The ProgressImageView shows upload progress, and the
     * view receives the stored path on success.
     */
    public void uploadAvatar(String imgPath, final ProgressImageView progress, final String accountId) {
        // The ProgressImageView is held weakly so the compression and upload callbacks do not keep
        // it reachable. Each use checks get() for null first.
        final WeakReference viewRef = new WeakReference(progress);
        progress.showProgress(true);

        // Compression keeps sampling and uses 4000000f as its size option. The compressed output
        // file, not imgPath, is what gets uploaded.
        Tiny.FileCompressOptions opt = new Tiny.FileCompressOptions();
        opt.isKeepSampling = true;
        opt.size = 4000000f;
        Tiny.getInstance().source(imgPath).asFile().withOptions(opt).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // If the view has detached by the time compression finishes, nothing is uploaded.
                if (view == null) {
                    return;
                }
                // A failed compression or a missing output file hides the spinner and shows
                // upload_avatar_fail without any network call.
                if (!isSuccess || outfile == null) {
                    if (viewRef.get() != null) {
                        ((ProgressImageView) viewRef.get()).showProgress(false);
                    }
                    view.showToast(R.string.upload_avatar_fail);
                    return;
                }
                // Cleared so that an upload returning no files cannot report the previous avatar's
                // path.
                avatarUrl = "";
                Map<String, RequestBody> requestBodyMap = new HashMap<>();
                final File file = new File(outfile);//获取文件
                // ProgressRequestBody wraps the file body and reports bytes written through this
                // listener.
                ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total) {
                        // Float division gives the fraction sent. For example, 512 of 2048 bytes
                        // gives 0.25. A total of 0 gives NaN or infinity.
                        float percent = (float) progress / total;
                        if (viewRef.get() != null) {
                            ((ProgressImageView) viewRef.get()).setCurrentPercent(percent);
                        }
                        Logger.debug("progress:::" + progress + "/" + total);
                    }
                });
                // The key closes the part name with a quote and appends a filename attribute. When
                // the key is placed inside a quoted name, the part header for photo.jpg reads
                // name="files";filename="photo.jpg".
                requestBodyMap.put("files\";filename=\"" + file.getName() + "", body);
                // The body is tracked in releasables alongside the presenter's subscriptions.
                releasables.add(body);

                // The save request in flatMap starts only after the upload's status passes
                // LogisStatusFunc. Errors from either request reach the same onError below.
                ApiServiceFactory.createService(ComplaintApi.class).upload(requestBodyMap)
                        .map(new LogisStatusFunc<List<UploadVo>>())
                        .flatMap(new Function<List<UploadVo>, io.reactivex.ObservableSource<LogisStatusVo<String>>>() {
                            @Override
                            public io.reactivex.ObservableSource<LogisStatusVo<String>> apply(List<UploadVo> uploadFiles) throws Exception {
                                Map<String, String> param = new HashMap<>();
                                DriverAvatarParamVo paramVo = new DriverAvatarParamVo();
                                paramVo.setAccountId(accountId);
                                // Only the first uploaded file's path is used. An empty or null
                                // list sends the save request with no userLogo and leaves
                                // avatarUrl empty.
                                if (uploadFiles != null && uploadFiles.size() > 0) {
                                    paramVo.setUserLogo(uploadFiles.get(0).getPath());
                                    avatarUrl = uploadFiles.get(0).getPath();
                                }
                                param.put("json", new Gson().toJson(paramVo));
                                return ApiServiceFactory.createService(ComplaintApi.class).uploadDriverAvatar(param);
                            }
                        })
                        .map(new LogisStatusFunc<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver<>(new ResultCallback<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onCompleted() {
                                // The spinner is hidden here on completion, through the weak
                                // reference.
                                if (viewRef.get() != null) {
                                    ((ProgressImageView) viewRef.get()).showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                if (view == null) {
                                    return;
                                }
                                if (error instanceof LogisApiException) {
                                    LogisStatusVo logisStatusVo = ((LogisApiException) error).getLogisStatusVo();
                                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.upload_avatar_fail);
                                    }
                                } else {
                                    view.showToast(R.string.upload_avatar_fail);
                                }
                            }

                            @Override
                            public void onNext(String result) {
                                // Reports the path captured in flatMap, not the save request's
                                // response string.
                                view.getAvatarSuccess(avatarUrl);
                            }
                        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
            }
        });
    }

    /**
     * Submits the token and the SDK's verify payload for the session driver, then routes to the
     * result page on error. Here loginVo is the session object that getESignResult already checked
     * for a driver.
     */
    final void verifyFace(final BizTokenVo vo, final LoginVo loginVo, String verify) {
        ApiServiceFactory.createService(FaceApi.class)
                .faceVerify(vo.getBizToken(), verify, loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<BizTokenVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<BizTokenVo>(new ResultCallback<BizTokenVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                        // Closes the dialog opened in getBizToken, ending a successful attempt.
                        if (loadingDialog != null) {
                            loadingDialog.cancelWaiteDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view == null) {
                            return;
                        }
                        if (error instanceof LogisApiException) {
                            LogisApiException apiExp = (LogisApiException) error;
                            // 返回码-9999按认证成功处理
                            if (apiExp.getCode() == -9999) {
                                // This route uses the no-argument navigation(), so unlike the
                                // failure routes it is not started for a result with
                                // FACE_RESULT_REQUEST_CODE.
                                ARouter.getInstance()
                                        .build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", true)
                                        .withBoolean("home", true)
                                        .navigation();
                            } else {
                                // 跳转到人脸认证结果页
                                LogisStatusVo logisStatusVo = apiExp.getLogisStatusVo();
                                // The server message becomes the result text, or an empty string
                                // when the exception carries no status.
                                ARouter.getInstance()
                                        .build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", false)
                                        .withBoolean("home", true)
                                        .withString("result", logisStatusVo != null ? logisStatusVo.getMsg() : "")
                                        .navigation(activity, AppConstants.FACE_RESULT_REQUEST_CODE);
                            }
                        } else {
                            // 跳转到人脸认证结果页
                            ARouter.getInstance()
                                    .build("/logis_app/FaceResultActivity")
                                    .withBoolean("success", false)
                                    .withBoolean("home", true)
                                    .withString("result", "")
                                    .navigation(activity, AppConstants.FACE_RESULT_REQUEST_CODE);
                        }
                    }

                    // A normal response triggers no navigation here. Only onCompleted acts, by
                    // closing the dialog.
                    @Override
                    public void onNext(BizTokenVo result) {
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }
}
