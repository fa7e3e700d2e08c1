/*
 * Receives the result of compressing an image and uploads the compressed file as a multipart part.
 * Upload progress is drawn on a ProgressImageView held only through a weak reference. The returned
 * upload records are handed to the WayBillPresenter's view together with the slot index the upload
 * was started for. Two inner classes split the work: one listens to byte progress, the other
 * handles the server response. The request body and subscription are registered with the
 * presenter's releasables and disposables.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import net.ellazo.ComplaintApi;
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

class UploadCallback implements FileCallback {
    final WayBillPresenter presenter;
    /**
     * The reference is of a raw type and is cast to ProgressImageView at each use; a null from
     * get() means the view is gone, and progress updates are then skipped.
     */
    final WeakReference reference;
    /**
     * The slot position from uploadPic, returned unchanged in uploadPicSuccess so the view knows
     * which image the result belongs to.
     */
    final int index;

    UploadCallback(WayBillPresenter presenter, WeakReference reference, int index) {
        this.presenter = presenter;
        this.reference = reference;
        this.index = index;
    }

    @Override
    public void callback(boolean isSuccess, String outfile, Throwable t) {
        if (presenter.view == null) {
            return;
        }
        // A failed compression or a missing output path hides the spinner, shows the
        // upload-failure toast, and sends nothing.
        if (!isSuccess || outfile == null) {
            if (reference.get() != null) {
                ((ProgressImageView) reference.get()).showProgress(false);
            }
            presenter.view.showToast(R.string.image_upload_failure);
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(outfile);
        // The file body is wrapped so that bytes written during the upload are reported to
        // UploadProgressListener.
        ProgressRequestBody responseBody = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/otcet-stream"), file),
                new UploadProgressListener(this));
        // The map key closes the quoted part name and appends a filename attribute; for a.jpg the
        // key becomes files";filename="a.jpg.
        params.put("files\";filename=\"" + file.getName(), responseBody);

        // The request body is added to the presenter's releasables, alongside the other objects
        // that collection holds.
        presenter.releasables.add(responseBody);

        ApiServiceFactory.createService(ComplaintApi.class).upload(params)
                .map(new LogisStatusFunc<List<UploadVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new UploadSubscriber(this), presenter.activity)
                        .setCanceledOnTouchOutside(false)
                        .showProgress(false));
    }

    class UploadSubscriber implements ResultCallback<List<UploadVo>> {

        final UploadCallback uploadCallback;

        UploadSubscriber(UploadCallback uploadCallback) {
            this.uploadCallback = uploadCallback;
        }

        @Override
        public void onCompleted() {
            // The spinner is hidden here, when the upload completes.
            if (uploadCallback.reference.get() != null) {
                ((ProgressImageView) uploadCallback.reference.get()).showProgress(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Error handling stops if the presenter's view has been detached.
            if (uploadCallback.presenter.view == null) {
                return;
            }
            // A server message takes priority; any other case shows the image-upload failure text.
            if (e instanceof LogisApiException) {
                LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                    uploadCallback.presenter.view.showToast(logisStatusVo.getMsg());
                } else {
                    uploadCallback.presenter.view.showToast(R.string.image_upload_failure);
                }
            } else {
                uploadCallback.presenter.view.showToast(R.string.image_upload_failure);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Registers the upload's subscription with the owning presenter's disposables.
            uploadCallback.presenter.disposables.add(d);
        }

        @Override
        public void onNext(List<UploadVo> obj) {
            // The result is delivered only while the view is still attached.
            if (uploadCallback.presenter.view == null) {
                return;
            }
            uploadCallback.presenter.view.uploadPicSuccess(obj, uploadCallback.index);
        }
    }

    class UploadProgressListener implements ProgressListener {
        final UploadCallback uploadCallback;

        UploadProgressListener(UploadCallback uploadCallback) {
            this.uploadCallback = uploadCallback;
        }

        @Override
        public void onProgress(long progress, long contentLength) {
            // Progress is converted to a fraction between 0 and 1; 512 bytes of 2048 gives 0.25,
            // which is passed to setCurrentPercent.
            float value = ((float) progress) / contentLength;
            if (uploadCallback.reference.get() != null) {
                ((ProgressImageView) uploadCallback.reference.get()).setCurrentPercent(value);
            }
            Logger.debug("progress:::" + progress + "/" + contentLength);
        }
    }
}
