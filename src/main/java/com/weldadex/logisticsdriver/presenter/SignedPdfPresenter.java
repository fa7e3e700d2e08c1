/*
 * Downloads an already signed PDF to a fixed local file and passes its path to the view, with a
 * cancellable progress dialog shown meanwhile. getPdf() turns the given path into a URL, clears
 * any earlier file and starts the xUtils download. It then builds the dialog, whose dismissal
 * cancels the transfer. The dialog, progress bar and cancel handle are fields shared with the
 * download callbacks, which update progress and close the dialog on success or error.
 */
package com.weldadex.logisticsdriver.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.PdfPreviewView;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.util.FileUtils;
import com.valsavan.base.util.Logger;

import logistics.driver.data.config.PicServerConfig;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignedPdfPresenter extends BasePresenter<PdfPreviewView, BaseActivity> {

    private CustomDialog downloadDialog;
    private ProgressBar progressBar;
    private Callback.Cancelable downloadCancelable;

    public void getPdf(String pdfPath) {
        // The agreement lists hand in whole addresses; the other callers hand in a path on the file host.
        String urlStr = pdfPath != null && pdfPath.startsWith("http") ? pdfPath : PicServerConfig.getPicServerHost() + pdfPath;
        RequestParams params = new RequestParams(urlStr);
        //如果目标文件存在,先删除
        if (FileUtils.getSaveSignedPdfFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSaveSignedPdfFile(activity));
        }
        params.setSaveFilePath(FileUtils.getSaveSignedPdfFile(activity).getAbsolutePath());
        params.setAutoResume(true);//断点下载
        params.setAutoRename(false);//不自动对回重命名
        // The download starts before the dialog is built, so early progress callbacks may see a
        // null progressBar and skip the update.
        downloadCancelable = downloadPdf(params);

        /* 显示下载进度的进度条对话框 */
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadDialog = new CustomDialog(activity, R.style.download_dialog);
        View layout = inflater.inflate(R.layout.dialog_download_pdf, null);
        downloadDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = (ProgressBar) layout.findViewById(R.id.progress);
        // Closing the dialog stops a download that is still running.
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
     * Runs the xUtils GET described by params and routes its callbacks to the dialog and the view.
     */
    private Callback.Cancelable downloadPdf(RequestParams params) {
        return x.http().get(params, new Callback.ProgressCallback<File>() { //获取文件请求
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the dialog is closed first, then a toast reports that the agreement
                // could not be downloaded.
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
                    // Progress is a percentage of the total, computed in long to avoid overflow:
                    // 300 of 1200 bytes gives 100 × 300 / 1200 = 25.
                    progressBar.setProgress((int) (100L * current / total));
                    Logger.d("log_download::" + current);
                }
            }

            @Override
            public void onSuccess(File result) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                // The view receives the absolute path of the downloaded file for preview.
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
