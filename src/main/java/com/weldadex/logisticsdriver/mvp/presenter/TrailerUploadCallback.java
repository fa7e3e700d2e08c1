package com.weldadex.logisticsdriver.mvp.presenter;

import com.weldadex.logisticsdriver.R;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressListener;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ProgressRequestBody;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.Logger;
import com.valsavan.base.widget.ProgressImageView;
import com.zxy.tiny.callback.FileCallback;

import net.ellazo.ComplaintApi;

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

/**
 * Receives a trailer photo compressed by Tiny and uploads it, with byte progress reported to the
 * weakly held image view and the result to AddTrailerPresenter's view (as CompressCallback does
 * for VehiclePresenter).
 */
class TrailerUploadCallback implements FileCallback {
    final AddTrailerPresenter presenter;
    final WeakReference<ProgressImageView> reference;
    final int requestCode;

    TrailerUploadCallback(AddTrailerPresenter presenter, WeakReference<ProgressImageView> reference, int requestCode) {
        this.presenter = presenter;
        this.reference = reference;
        this.requestCode = requestCode;
    }

    @Override
    public void callback(boolean isSuccess, String outPath, Throwable t) {
        // Returns without uploading when the view has gone. isSuccess and t are not consulted, so
        // outPath is used even after a failed compression.
        if (presenter.view == null) {
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(outPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        ProgressRequestBody requestBody = new ProgressRequestBody(requestFile, new UploadProgressListener());
        // Added to releasables so the base presenter can release the progress body with the
        // screen.
        presenter.releasables.add(requestBody);
        // the multipart part name carries the file name
        params.put("files\";filename=\"" + file.getName(), requestBody);
        ApiServiceFactory.createService(ComplaintApi.class).upload(params)
                .map(new LogisStatusFunc<List<UploadVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<UploadVo>>(new UploadSubscriber(), presenter.activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /** Delivers the upload result for the photo slot back to the presenter's view. */
    class UploadSubscriber implements ResultCallback<List<UploadVo>> {

        @Override
        public void onCompleted() {
            // The spinner is cleared on completion only, not in onError, so after a failure the
            // view keeps showing progress (as for the vehicle photos).
            ProgressImageView imageView = reference.get();
            if (imageView != null) {
                imageView.showProgress(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (presenter.view == null) {
                return;
            }
            if (e instanceof LogisApiException) {
                LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                if (statusVo != null && statusVo.getMsg() != null) {
                    presenter.view.showToast(statusVo.getMsg());
                } else {
                    presenter.view.showToast(R.string.upload_pic_fail);
                }
            } else {
                presenter.view.showToast(R.string.upload_pic_fail);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.disposables.add(d);
        }

        @Override
        public void onNext(List<UploadVo> list) {
            if (presenter.view == null) {
                return;
            }
            // requestCode routes the returned file list to the slot the photo was picked for.
            presenter.view.uploadPicSuccess(list, requestCode);
        }
    }

    /** Forwards upload progress to the image view while that view still exists. */
    class UploadProgressListener implements ProgressListener {

        @Override
        public void onProgress(long currentBytes, long contentLength) {
            // Fraction from 0 to 1, e.g. 250000 of 1000000 bytes gives 0.25.
            float percent = (float) currentBytes / contentLength;
            ProgressImageView imageView = reference.get();
            if (imageView != null) {
                imageView.setCurrentPercent(percent);
            }
            Logger.debug("progress:::" + currentBytes + "/" + contentLength);
        }
    }
}
