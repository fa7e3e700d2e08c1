/*
 * Covers three waybill actions. It fetches a waybill's detail; it validates and normalises an edit
 * before submitting it; and it starts compressing and uploading a photo for a given slot. The edit
 * path rejects bad input with a toast before any request. It rewrites both amounts as doubles,
 * trims the first entry from each photo list, then serialises the whole parameter object with Gson
 * under a single "json" field. Photo uploads are handed to UploadCallback, which reports back
 * through this presenter's view, disposables, and releasables.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import net.ellazo.DriverApi;
import com.weldadex.logisticsdriver.view.WayBillView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.widget.ProgressImageView;
import com.zxy.tiny.Tiny;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WayBillPresenter extends BasePresenter<WayBillView, BaseActivity> {

    /**
     * 获取运单详情
     */
    public void getWayBillDetail(String orderNo) {
        // The detail request shows no progress indicator, is cancelable, and suppresses the
        // not-connected toast.
        ApiServiceFactory.createService(DriverApi.class)
                .getOrderDetail(orderNo)
                .map(new LogisStatusFunc<OrderListDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<OrderListDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.load_order_detail_failure);
                            }
                        } else {
                            view.showToast(R.string.load_order_detail_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderListDetailVo obj) {
                        view.getWayBillDetailSuccess(obj);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * 修改运单
     */
    public void modify(ModifyWayBillParamVo vo, boolean isFinished) {
        // A loading amount is always required; an unload amount is required only when isFinished
        // is false.
        if (TextUtils.isEmpty(vo.getLoadingAmount())) {
            view.showToast(R.string.alert_input_loading_amount);
            return;
        }
        if (!isFinished && TextUtils.isEmpty(vo.getUnloadAmount())) {
            view.showToast(R.string.alert_input_unload_amount);
            return;
        }
        // If parsing fails, the amount stays 0 and the check below rejects it. "12" becomes 12.0
        // and is stored back as "12.0"; "abc" leads to the invalid-amount toast.
        double loadingAmount = 0f;
        try {
            loadingAmount = Double.parseDouble(vo.getLoadingAmount());
            vo.setLoadingAmount(String.valueOf(loadingAmount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        //加载量不合法时的提示
        if (loadingAmount <= 0) {
            view.showToast(R.string.alert_loading_amount_invalid);
            return;
        }

        try {
            // Normalised the same way; if parsing throws, including for an empty value on a
            // finished waybill, the original text is kept.
            vo.setUnloadAmount(String.valueOf(Double.parseDouble(vo.getUnloadAmount())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        List<Object> loadPicList = vo.getLoadPhotos();
        // Each photo list must hold more than one entry, and its first entry is removed before
        // sending; a list of [x, a, b] is sent as [a, b].
        if (loadPicList.size() > 1) {
            loadPicList.remove(0);
            vo.setLoadPhotos(loadPicList);
            // For an unfinished waybill, the unload photos follow the same more-than-one rule and
            // trimming. For a finished one, they are sent as null.
            if (!isFinished) {
                List<Object> unloadPicList = vo.getUnloadPhotos();
                if (unloadPicList.size() > 1) {
                    unloadPicList.remove(0);
                    vo.setUnloadPhotos(unloadPicList);
                } else {
                    view.showToast(R.string.alert_input_unload_pic);
                    return;
                }
            } else {
                vo.setUnloadPhotos(null);
            }
        } else {
            view.showToast(R.string.alert_input_loading_pic);
            return;
        }

        // The type is fixed at 0 before serialisation so that it is included in the JSON.
        vo.setType(0);
        Map<String, String> json = new HashMap<>();
        // The whole parameter object goes as one JSON string in a form field named "json".
        json.put("json", new Gson().toJson(vo));

        ApiServiceFactory.createService(DriverApi.class)
                .wayBillModify(json)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            // 返回码 -9999 时也按修改成功处理
                            if (logisApiException.getCode() == -9999) {
                                view.modifySuccess();
                            } else {
                                // Any other API code shows the server's message, or the generic
                                // modify-failure text if there is none.
                                LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.modify_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.modify_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the presenter's shared disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String obj) {
                        // A normal success and the -9999 code both end in modifySuccess.
                        view.modifySuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

    /**
     * Shows the spinner immediately, then compresses the picture asynchronously. The upload and
     * its result are handled by UploadCallback, which carries pos back to the view.
     */
    public void uploadPic(String picPath, final ProgressImageView imageView, final int pos) {
        // Only this weak reference is passed on, so the pending compression and upload do not hold
        // the image view strongly.
        final WeakReference<ProgressImageView> reference = new WeakReference<>(imageView);
        imageView.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compression keeps sampling on, and the size option is set to 4E06F.
        options.isKeepSampling = true;
        options.size = 4E06F;
        Tiny.getInstance().source(picPath).asFile().withOptions(options)
                .compress(new UploadCallback(this, reference, pos));
    }
}
