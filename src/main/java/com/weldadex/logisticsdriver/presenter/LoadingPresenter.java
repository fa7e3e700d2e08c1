/*
 * Validates and submits a load or unload record for a waybill, and compresses and uploads single
 * photos with live progress. loadOrUnload checks the amount and the photo list, then packs them
 * with the location into a LoadParamVo. That object is serialized to JSON under the key "json" and
 * posted through DriverApi. uploadPic compresses a file with Tiny, streams it through a
 * ProgressRequestBody to ComplaintApi, and hands the server's UploadVo list to the view.
 * Subscriptions go into the inherited disposables and the upload body into releasables.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.UploadView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ProgressRequestBody;
import com.valsavan.base.progress.ProgressListener;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.Logger;
import com.valsavan.base.widget.ProgressImageView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import net.ellazo.ComplaintApi;
import net.ellazo.DriverApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadingPresenter extends BasePresenter<UploadView, BaseActivity> {

    public LoadingPresenter() {
    }

    /**
     * 装车或卸车
     *
     * @param waybillId id
     * @param time      时间
     * @param photos    照片
     * @param activate  装货
     * @param amount    重量
     */
    public void loadOrUnload(String waybillId, String time, List<Object> photos, int activate, String amount, double longitude, double latitude, String address) {
        // activate 0 means loading and any other value means unloading; it picks both the toast
        // text and the type sent to the server. An empty or null amount stops here before any
        // request.
        if (TextUtils.isEmpty(amount)) {
            if (activate == 0) {
                view.showToast(R.string.input_load);
            } else {
                view.showToast(R.string.input_unload);
            }
            return;
        }
        if (activate == 0) {
            // n stays 0 when parsing fails, so unparsable text is rejected by the n <= 0 check
            // with the same toast as a zero amount. A valid amount is rewritten in canonical
            // double form; for example, "05" becomes "5.0".
            double n = 0;
            try {
                n = Double.parseDouble(amount);
                amount = String.valueOf(n);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (n <= 0) {
                view.showToast(R.string.load_amount_greater_zero);
                return;
            }
        } else {
            // For unloading, only parseability is checked. The parsed value is discarded and
            // amount keeps the text as typed.
            try {
                Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                view.showToast(R.string.input_unload);
                return;
            }
        }
        // At least two entries are required because the first one is removed before sending, so a
        // list of size 1 is treated the same as no photos.
        if (photos == null || photos.size() <= 1) {
            if (activate == 0) {
                view.showToast(R.string.load_pic);
            } else {
                view.showToast(R.string.unload_pic);
            }
            return;
        }
        // Removes from the caller's own list, so the caller sees it one shorter after this call.
        photos.remove(0);
        Map<String, String> parmas = new HashMap<>();
        LoadParamVo vo = new LoadParamVo();
        vo.setWaybillId(waybillId);
        vo.setTime(time);
        vo.setPhotos(photos);
        vo.setType(activate);
        // This parse cannot throw, because both branches above already returned for text that does
        // not parse.
        vo.setAmount(Double.parseDouble(amount));
        vo.setAddress(address);
        // A coordinate is sent only when it is not -1 and its text is not "4.9E-324", the string
        // form of the smallest positive double; otherwise that field is left unset in the JSON.
        if (longitude != -1) {
            String s = String.valueOf(longitude);
            if (!"4.9E-324".equals(s)) {
                vo.setLatitude(s);
            }
        }
        if (latitude != -1) {
            String s = String.valueOf(latitude);
            if (!"4.9E-324".equals(s)) {
                vo.setLongitude(s);
            }
        }
        // The whole record travels as one JSON string under "json" in the map, not as separate
        // form fields.
        String json = new Gson().toJson(vo);
        parmas.put("json", json);

        ApiServiceFactory.createService(DriverApi.class)
                .loadOrUnload(parmas)
                //实现LogisStatusFunc拿字符串
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        if (throwable instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) throwable).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.upload_data_failed);
                            }
                        } else {
                            view.showToast(R.string.upload_data_failed);
                        }
                    }

                    @Override
                    public void onNext(String str) {
                        // On success the confirmation toast is shown before the view is told,
                        // whatever string the server returned.
                        view.showToast(R.string.upload_data_success);
                        view.loadSuccess();
                    }
                }, activity));
    }

    public void uploadPic(String fileName, final ProgressImageView progressImageView) {

        // The image view is held weakly because the compression and upload callbacks may outlive
        // it; every later use checks get() for null.
        final WeakReference<ProgressImageView> viewRef = new WeakReference<>(progressImageView);
        progressImageView.showProgress(true);

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.isKeepSampling = true;
        // Target size handed to Tiny: 4 * 1000 * 1000 = 4,000,000.
        options.size = 4 * 1000 * 1000f;
        Tiny.getInstance().source(fileName).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // Stops when the presenter's view has detached before compression finishes.
                if (view == null) {
                    return;
                }
                // A compression failure or a missing output path hides the progress and shows
                // upload_failed without sending anything.
                if (!isSuccess || outfile == null) {
                    if (viewRef.get() != null) {
                        viewRef.get().showProgress(false);
                    }
                    view.showToast(R.string.upload_failed);
                    return;
                }
                Map<String, RequestBody> params = new HashMap<>();
                File file = new File(outfile);
                ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                        // Float division gives the fraction passed to the view; for example, 512
                        // of 2048 bytes gives 0.25. A content length of 0 yields Infinity or NaN
                        // rather than an exception.
                        float percent = bytesRead / (contentLength * 1.0f);
                        if (viewRef.get() != null) {
                            viewRef.get().setCurrentPercent(percent);
                        }
                        Logger.d("progress:::" + bytesRead + "/" + contentLength);
                    }
                });

                // The key carries the part name and the file name together, so a multipart header
                // built from it reads name="files"; filename="<compressed file name>".
                params.put("files\";filename=\"" + file.getName(), body);
                //添加到可以销毁的list中
                releasables.add(body);

                // The upload is started only inside the compression callback, so it sends the
                // compressed output rather than the original file.
                ApiServiceFactory.createService(ComplaintApi.class).upload(params)
                        .map(new LogisStatusFunc<List<UploadVo>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver(new ResultCallback<List<UploadVo>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onCompleted() {
                                // The per-image progress is hidden on completion, after onNext has
                                // already passed the list to the view.
                                if (viewRef.get() != null) {
                                    viewRef.get().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (view == null) {
                                    return;
                                }
                                // Same message preference as loadOrUnload, falling back to
                                // upload_failed.
                                if (throwable instanceof LogisApiException) {
                                    LogisStatusVo logisStatusVo = ((LogisApiException) throwable).getLogisStatusVo();
                                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.upload_failed);
                                    }
                                } else {
                                    view.showToast(R.string.upload_failed);
                                }
                            }

                            @Override
                            public void onNext(List<UploadVo> list) {
                                // Checked again here because the view can detach while the upload
                                // is in flight.
                                if (view == null) {
                                    return;
                                }
                                view.uploadPicSuccess(list);
                            }
                        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
            }
        });


    }


}
