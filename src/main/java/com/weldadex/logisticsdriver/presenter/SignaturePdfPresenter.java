/*
 * Downloads a signature PDF into a fixed local file with xUtils while a progress dialog is shown,
 * then gives the file path to the PdfView. getPdfUrl asks IdCardApi for a PDF path for the
 * logged-in driver and a code, then passes it to getPdf. getPdf can also be called with null to
 * download from the signature service using the stored token. The download task, dialog and
 * progress bar are kept in fields so the download callbacks and the dismiss listener can reach
 * them. Dismissing the dialog cancels an unfinished download, and both success and error dismiss
 * the dialog.
 */
package com.weldadex.logisticsdriver.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.logisticsdriver.view.PdfView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.FileUtils;
import com.valsavan.base.util.Logger;

import app.location.SharedPrefUtils;
import net.ellazo.IdCardApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SignaturePdfPresenter extends BasePresenter<PdfView, BaseActivity> {

    /**
     * Set by getPdf to the running xUtils request, so the dialog's dismiss listener can cancel it.
     */
    private Callback.Cancelable downloadTask;
    /**
     * Replaced on every getPdf call, along with progressBar.
     */
    private CustomDialog dialog;
    private ProgressBar progressBar;


    public void getPdf(String result) {
        String pdf_name;
        // The token is only used when result is null.
        String token = SharedPrefUtils.getStringValue("shared_preference_token", null);
        // A null result means the receive-signature download URL on the signature service.
        // Otherwise result is a path appended to the file_host string.
        if (result == null) {
            pdf_name = activity.getString(R.string.sign_service_url) + "downloadReceiveSignature?token=" + token;
        } else {
            pdf_name = activity.getString(R.string.file_host) + result;
        }
        RequestParams params = new RequestParams(pdf_name);
        // Any earlier file is deleted first. With auto-rename off, the download then writes to
        // this exact path, which is the path later given to showPdf.
        if (FileUtils.getSavePdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSavePdfFile(activity));
        }
        params.setSaveFilePath(FileUtils.getSavePdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        params.setAutoRename(false);
        // The download starts before the dialog and progress bar exist, which is why the callbacks
        // check both for null.
        downloadTask = downloadPdf(params);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(activity, R.style.LoadingDialog);
        View inflate = inflater.inflate(R.layout.defined_progress_dialog, null);
        dialog.addContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = inflate.findViewById(R.id.progress_bar);

        // Dismissing the progress dialog cancels the running download
        dialog.setOnDismissListener(dialogInterface -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });
        // Back can dismiss the dialog, and so cancel the download, but a touch outside it does
        // not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void getPdfUrl(String code) {
        // Stays null when no driver is logged in and is passed to the request as is.
        String mDriverId = null;
        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getDriver() != null) {
            mDriverId = SessionManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
        ApiServiceFactory.createService(IdCardApi.class).getPayeeAgreementPdf(mDriverId, code).map(new LogisStatusFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // The returned path goes straight to getPdf, which builds the file_host
                        // URL from it and starts the download.
                        getPdf(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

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
                                // tip_err_net is the fallback for both a missing server message
                                // and a non-API exception.
                                view.showToast(R.string.tip_err_net);
                            }
                        } else {
                            view.showToast(R.string.tip_err_net);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }


    private Callback.Cancelable downloadPdf(RequestParams params) {
        return org.xutils.x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The dialog is dismissed only if it is still showing, and then the failure toast
                // is shown.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                view.showToast(R.string.toast_failure);

            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // A zero or unknown total (no length given) leaves the bar as it is.
                if (progressBar != null && total > 0) {
                    // The bar works in percent, so its maximum is set to 100 and each update is
                    // scaled to that range.
                    progressBar.setMax(100);
                    // Percent of bytes received, e.g. 512 of 2048 gives 25.
                    int progress = (int) (current * 100 / total);
                    progressBar.setProgress(progress);
                    Logger.d("log_download::" + current);
                }
            }

            @Override
            public void onSuccess(File result) {
                // On success the dialog is closed before the view opens the saved file by its
                // absolute path.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                view.showPdf(result.getAbsolutePath());
            }
        });

    }
}
