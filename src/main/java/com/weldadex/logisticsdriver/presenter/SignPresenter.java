/*
 * Drives the signing screen through two flows and a PDF download. sign() posts a digest once the
 * agreement is accepted. signWithParam() checks the entered name and ID card locally, then asks
 * the ID card service to check the card and, only if that passes, sends the signing request. Both
 * flows hand the resulting SignDetailVo to the view. getPdf() builds a download URL from the
 * stored token and the logged-in driver, then downloads the PDF with xUtils into a fixed file
 * while a progress dialog is shown. The dialog, progress bar and cancel handle are fields that the
 * download callbacks share with getPdf().
 */
package com.weldadex.logisticsdriver.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.SignView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.CheckIdParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.FileUtils;
import com.valsavan.base.util.Logger;

import app.location.SharedPrefUtils;
import net.ellazo.DriverApi;
import net.ellazo.IdCardApi;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignPresenter extends BasePresenter<SignView, BaseActivity> {

    /**
     * Progress dialog of the current download. It is dismissed by the callbacks on success or
     * error.
     */
    private CustomDialog downloadDialog;
    private ProgressBar progressBar;
    /**
     * Handle of the running download. The dialog's dismiss listener uses it to stop the transfer.
     */
    private Callback.Cancelable downloadCancelable;

    /**
     * Signs with the given digest. Nothing is sent until the agreement is accepted and a logged-in
     * driver is present.
     */
    public void sign(String digest, boolean isAgree) {
        if (!isAgree) {
            view.showToast(R.string.agree_agreement_first);
            return;
        }
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        // Without a session or driver the method returns silently, with no toast and no request.
        if (loginVo == null || loginVo.getDriver() == null) return;
        ApiServiceFactory
                .createService(DriverApi.class)
                .sign(digest)
                .map(new LogisStatusFunc<SignDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<SignDetailVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo response) {
                        view.signSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.sign_fail);
                            }
                        } else {
                            view.showToast(R.string.sign_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).cancleable(true).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Returns false only when local validation fails and a toast has been shown. It returns true
     * once the input passes, including when no session exists and nothing is sent.
     */
    public boolean signWithParam(String department, String name, String idCard, boolean isAgree) {
        if (!isAgree) {
            view.showToast(R.string.agree_agreement_first);
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            view.showToast(R.string.input_real_name);
            return false;
        }
        // Names shorter than two characters, such as a single letter, count as invalid.
        if  (name.length() < 2) {
            view.showToast(R.string.real_name_error);
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            view.showToast(R.string.input_id_code);
            return false;
        }
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        // With no logged-in driver the input still counts as valid, but no request is made.
        if (loginVo == null || loginVo.getDriver() == null) return true;

        Map<String, String> param = new HashMap<>();
        CheckIdParamVo paramVo = new CheckIdParamVo();
        paramVo.setIdCard(idCard);
        // Only the ID card number goes to the check, wrapped as JSON under the "json" key.
        param.put("json", new Gson().toJson(paramVo));
        // The two requests are chained: the check result passes through LogisStatusFunc first, and
        // flatMap issues the signing request only after that step emits. A failed check therefore
        // reaches onError and no signing request is made.
        ApiServiceFactory
                .createService(IdCardApi.class)
                .checkIdCard(param)
                .map(new LogisStatusFunc<String>())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<SignDetailVo>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<SignDetailVo>> apply(String s) throws Exception {
                        // The signing request reuses the department, name and ID card captured
                        // from the method arguments.
                        return ApiServiceFactory
                                .createService(DriverApi.class)
                                .signWithParam(department, name, idCard);
                    }
                })
                .map(new LogisStatusFunc<SignDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<SignDetailVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo response) {
                        view.signSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.sign_fail);
                            }
                        } else {
                            view.showToast(R.string.sign_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).cancleable(true).setCanceledOnTouchOutside(false).showProgress(true));


        return true;
    }

    /**
     * Downloads the signing PDF for the logged-in driver and shows a progress dialog while it
     * loads.
     */
    public void getPdf(String signDepartment, String idCard) {
        // The token comes from shared preferences and defaults to null when none is stored.
        // driverId also stays null without a session.
        String token = SharedPrefUtils.getStringValue("shared_preference_token", null);
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        String driverId = null;
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
        }
        String urlStr;
        // Only when both arguments are null and the driver's audit status is 2 is the ready signed
        // PDF fetched. Any other combination requests the signature document, passing the
        // department and ID card as driverName and driverIdCard.
        if (signDepartment == null && idCard == null && loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 2) {
            urlStr = activity.getString(R.string.sign_service_url) + "downloadDriverSignPdf?token=" + token + "&driverId=" + driverId;
        } else {
            urlStr = activity.getString(R.string.sign_service_url) + "downloadDriverSignature?token=" + token + "&driverId=" + driverId
                    + "&driverName=" + signDepartment
                    + "&driverIdCard=" + idCard;
        }

        RequestParams params = new RequestParams(urlStr);
        //如果目标文件存在,先删除
        if (FileUtils.getSavePdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSavePdfFile(activity));
        }
        params.setSaveFilePath(FileUtils.getSavePdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);//断点下载
        params.setAutoRename(false);//不自动对回重命名
        // The download starts before the dialog and progressBar exist, which is why onLoading
        // checks progressBar for null.
        downloadCancelable = downloadPdf(params);

        /* 显示下载进度的进度条对话框 */
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadDialog = new CustomDialog(activity, R.style.download_dialog);
        View layout = inflater.inflate(R.layout.dialog_download_pdf, null);
        downloadDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) layout.findViewById(R.id.progress);
        // Dismissing the dialog, for example with the back key, cancels the download if it is
        // still running.
        downloadDialog.setOnDismissListener(dialog -> {
            if (downloadCancelable != null && !downloadCancelable.isCancelled()) {
                downloadCancelable.cancel();
            }
        });
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
    }

    /**
     * Starts an xUtils GET that saves to the path in params and reports progress, errors and the
     * saved file back to this presenter.
     */
    private Callback.Cancelable downloadPdf(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() { //获取文件请求
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The dialog is closed before the failure toast, so the user is not left with a
                // frozen progress bar.
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                view.showToast(R.string.download_agreement_fail);
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (progressBar != null) {
                    progressBar.setMax(100);
                    // The total > 0 check avoids dividing by zero when the size is unknown. For
                    // example, 512 of 2048 bytes gives 100 × 512 / 2048 = 25.
                    if (total > 0) {
                        progressBar.setProgress((int) (100L * current / total));
                    }
                    Logger.d("log_download::" + current);
                }
            }

            @Override
            public void onSuccess(File result) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                // The view receives the local path of the saved file.
                view.showPdf(result.getAbsolutePath());
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }
}
