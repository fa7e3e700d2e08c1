/*
 * Drives the login screen by checking the phone and password, fetching a public key, encrypting
 * the password with it and posting the login as JSON. On success it hands the result to
 * SessionManager and stores the token. It also asks the server for the newest version and offers
 * an update. That update is downloaded with xUtils under a progress dialog, and the package
 * installer opens when the download completes. When the version's isCoerce is "1", the prompts
 * resist dismissal, and declining or a failed download exits the app. The downloadTask,
 * progressBar and dialog fields are shared between showDownloadDialog and the download callbacks.
 */
package com.weldadex.logisticsdriver.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.view.LoginView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.AppUtils;
import com.valsavan.base.util.FileUtils;
import com.valsavan.base.util.Logger;
import com.valsavan.base.util.RsaUtils;

import app.location.SharedPrefUtils;
import net.ellazo.ComplaintApi;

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

public class LoginPresenter extends BasePresenter<LoginView, BaseActivity> {
    /**
     * This holds the handle of the running download, which the progress dialog's dismiss listener
     * uses to cancel it.
     */
    private Callback.Cancelable downloadTask;
    /**
     * This stays null until showDownloadDialog inflates the dialog, so onLoading skips updates
     * that arrive earlier.
     */
    private ProgressBar progressBar;
    private CustomDialog dialog;

    /**
     * Builds the new-version prompt from a VersionVo and hides the name and description rows when
     * those values are empty. The positive button closes the prompt and starts the download. The
     * negative button reads exit for a forced update and cancel otherwise.
     */
    public void download(VersionVo v) {
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_update_hint, null);
        LinearLayout llVersionName = contentView.findViewById(R.id.ll_version_name);
        TextView tvVersionName = contentView.findViewById(R.id.tv_version_name);
        if (!TextUtils.isEmpty(v.getVersionName())) {
            tvVersionName.setText(v.getVersionName());
        } else {
            llVersionName.setVisibility(View.GONE);
        }

        LinearLayout llDescribe = contentView.findViewById(R.id.ll_describe);
        TextView tvDescribe = contentView.findViewById(R.id.tv_describe);
        if (!TextUtils.isEmpty(v.getDescribe())) {
            tvDescribe.setText(v.getDescribe());
        } else {
            llDescribe.setVisibility(View.GONE);
        }

        // An isCoerce of "1" marks a mandatory update, so the negative button ends the app instead
        // of only closing the prompt.
        String unableCancelDisable = "1".equals(v.getIsCoerce()) ? App.instance.getResources().getString(R.string.exit) : App.instance.getResources().getString(R.string.cancel);
        builder.setTitle(App.instance.getResources().getString(R.string.new_version)).setContentView(contentView).setLineShow(true).setPositive(App.instance.getResources().getString(R.string.positive), (dialog, which) -> {
            dialog.dismiss();
            showDownloadDialog(v);
        }).setNegative(unableCancelDisable, (dialog, which) -> {
            dialog.dismiss();
            if ("1".equals(v.getIsCoerce())) {
                AppConstants.exit();
            }
        });

        Dialog dialog = builder.create();
        // A forced prompt can't be closed by back or by an outside touch, while an optional one
        // can be closed with back only.
        if ("1".equals(v.getIsCoerce())) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    /**
     * Passes the newest version to the view's getVersionSuccess with no progress dialog and no
     * no-network toast, and errors are ignored.
     */
    public void getVersion() {
        ApiServiceFactory.createService(ComplaintApi.class).getNewVersion("1")
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<VersionVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VersionVo t) {
                        view.getVersionSuccess(t);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, activity).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: empty phone, empty
     * password, phone format, then a password shorter than 6 characters. For example, a valid
     * phone with "12345" stops at the length check and never reaches doLogin.
     */
    public void login(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            view.showToast(R.string.input_phone);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.input_password);
            return;
        }

        if (!AppUtils.isMobile(account)) {
            view.showToast(R.string.wrong_format_phone);
            return;
        }

        if (password.length() < 6) {
            view.showToast(R.string.null_password);
            return;
        }
        doLogin(account, password);
    }


    /**
     * 下载文件
     */
    private void showDownloadDialog(VersionVo v) {
        //下载参数配置
        final RequestParams params = new RequestParams(v.getAppUrl());
        File file = FileUtils.getSaveApkFile(activity);
        File oldFile = FileUtils.getSaveApkFile(activity);
        // Any file already at the save path is deleted before a new download begins.
        if (oldFile.exists()) {
            FileUtils.delete(file);
        }
        params.setSaveFilePath(FileUtils.getSaveApkFile(activity).getAbsolutePath());
        // 设置断点续传
        params.setAutoResume(true);
        // With auto-rename off, the file stays at the exact save path, which onSuccess rebuilds
        // from params for the install intent.
        params.setAutoRename(false);
        //开始下载并拿到当前下载实例
        downloadTask = startDownload(params, v);
        //下载进度框
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(activity, R.style.dialog_style);
        View mView = inflater.inflate(R.layout.dialog_download, null);
        dialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //初始化进度条
        progressBar = mView.findViewById(R.id.pb_dialog_download);
        // 关闭框后事件
        dialog.setOnDismissListener(dialog -> {
            // Dismissing the dialog by any route, the back button included, cancels the download
            // unless it is already cancelled.
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }

        });
        // A forced download keeps its dialog until success or failure, while an optional one can
        // be closed with back, which cancels it through the listener above.
        if ("1".equals(v.getIsCoerce())) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        //显示进度条
        dialog.show();

    }

    /**
     * 开始下载
     */
    private Callback.Cancelable startDownload(final RequestParams params, VersionVo v) {
        // Starts an xUtils GET that saves to the path in params and returns a Cancelable, which
        // showDownloadDialog stores in downloadTask.
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            /** 网络请求开始的时候回调 */
            @Override
            public void onStarted() {
            }

            /** 下载的时候不断回调的方法 */
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                //更新下载进度
                if (progressBar != null) {
                    progressBar.setMax(100);
                    // Turns bytes into a percentage: for current 512 of total 2048, 512*100/2048
                    // gives 25. The product is computed as a long, and multiplying before dividing
                    // keeps integer precision.
                    progressBar.setProgress((int) (current * 100 / total)); //设置进度数字
                    Logger.d("log_download::" + current);
                }
            }

            /** 下载成功的时候会调用的方法 */
            @Override
            public void onSuccess(File file) {
                // 下载完成后取消下载框，打开安装界面
                if (dialog != null && dialog.isShowing()) {
                    // Dismissing here also fires the listener set in showDownloadDialog.
                    dialog.dismiss();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file1 = new File(params.getSaveFilePath());
                // From Android 7 on, the APK is shared through FileUtils.getUri with read
                // permission granted, because file URIs can't be handed to other apps there. Older
                // versions use Uri.fromFile with a new-task flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri apkUri = FileUtils.getUri(params.getSaveFilePath());
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file1), "application/vnd.android.package-archive");
                }
                activity.startActivity(intent);
                // After a forced update, the app exits once the installer has been launched.
                if ("1".equals(v.getIsCoerce())) {
                    AppConstants.exit();
                }
            }

            /** 网络请求错误的时候回调的方法 */
            @Override
            public void onError(Throwable throwable, boolean b) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();     //取消下载框
                }
                view.showToast(R.string.download_failed);
                // When a mandatory download fails, the app exits after the toast instead of
                // continuing.
                if ("1".equals(v.getIsCoerce())) {
                    AppConstants.exit();
                }
            }

            /** 完全结束的时候回调的方法，在onSuccess或者onError之后 */
            @Override
            public void onFinished() {
            }

            /** 请求取消的时候回调的方法 */
            @Override
            public void onCancelled(CancelledException e) {

            }

            /** 网络请求等待的时候回调的方法，在onStarted之前 */
            @Override
            public void onWaiting() {
            }
        });

    }

    /**
     * Chains two requests: the string service returns the public key, and flatMap builds the login
     * body and posts it. LogisStatusFunc then unwraps the LogisStatusVo into a LoginVo, or raises
     * an error that onError turns into a toast.
     */
    private void doLogin(String account, String password) {
        ApiServiceFactory.createStringService(ComplaintApi.class).getPublicKey().
                flatMap(new Function<String, ObservableSource<LogisStatusVo<LoginVo>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<LoginVo>> apply(String s) {
                        Map<String, String> map = new HashMap<>();
                        LoginParamVo loginParamVo = new LoginParamVo();
                        loginParamVo.setType(2);

                        LoginParamVo.UserInfo userInfo = new LoginParamVo.UserInfo();
                        userInfo.setMobile(account);
                        try {
                            // The password is encrypted with the key string returned by the first
                            // request.
                            userInfo.setPassword(RsaUtils.encrypt(s, password));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loginParamVo.setWlAccount(userInfo);
                        Gson gson = new Gson();
                        String temp = gson.toJson(loginParamVo);
                        // The whole LoginParamVo goes to the server as Gson JSON under the single
                        // form key "json".
                        map.put("json", temp);
                        return ApiServiceFactory.createService(ComplaintApi.class).login(map);
                    }
                }).
                map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<>(new ResultCallback<LoginVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(LoginVo t) {
                view.loginSuccess(t);
                // SessionManager receives the LoginVo, and for a non-null result its token is
                // written to shared preferences under shared_preference_token.
                SessionManager.getInstance().setLoginVo(t);
                if (t!=null){
                    SharedPrefUtils.putStringValue("shared_preference_token",t.getToken());
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A null view gets no toast.
                if (view == null) {
                    return;
                }
                // A server-side failure arrives as a LogisApiException whose status msg is shown
                // when present. Any other error, or a missing msg, falls back to login_failed.
                if (e instanceof LogisApiException) {
                    LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                        view.showToast(logisStatusVo.getMsg());
                    } else {
                        view.showToast(R.string.login_failed);
                    }
                } else {
                    view.showToast(R.string.login_failed);
                }
            }
        }, activity));
    }

}
