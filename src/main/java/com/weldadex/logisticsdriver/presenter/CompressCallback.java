/*
 * Uploads an image once its compression finishes, as a multipart request. On success the file is
 * wrapped in a progress-reporting body whose UploadProgressListener pushes the sent fraction into
 * the weakly held image view. The request runs on the io scheduler, and UploadResultSubscriber
 * receives the result on the main thread and reports the uploaded list back with the stored index.
 * Both helpers read the presenter, the weak view reference and the index from this object.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.logisticsdriver.view.PhotoUploadView;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressListener;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ProgressRequestBody;
import com.valsavan.base.widget.ProgressImageView;
import com.zxy.tiny.callback.FileCallback;

import net.ellazo.ComplaintApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompressCallback implements FileCallback {
    final BasePresenter<? extends PhotoUploadView, ?> presenter;
    /**
     * Raw weak reference to the target ProgressImageView. It is cast at each use and may already
     * be cleared, so every reader checks get() first.
     */
    final WeakReference reference;
    /**
     * Slot position given by uploadPic and handed back unchanged with the upload result.
     */
    final int index;

    public CompressCallback(BasePresenter<? extends PhotoUploadView, ?> presenter, WeakReference reference, int index) {
        this.presenter = presenter;
        this.reference = reference;
        this.index = index;
    }

    @Override
    public void callback(boolean isSuccess, String outPath, Throwable t) {
        // Returns without uploading when the view has gone, or, with a toast, when compression
        // failed or gave no output path.
        if (presenter.view == null) {
            return;
        }
        if (!isSuccess || outPath == null) {
            // Turns off the overlay that uploadPic switched on. This is skipped when the image
            // view has already been collected.
            if (reference.get() != null) {
                ((ProgressImageView) reference.get()).showProgress(false);
            }
            presenter.view.showToast(R.string.upload_pic_fail);
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(outPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // Progress is shown per image through this listener rather than the observer's dialog,
        // which is turned off below.
        ProgressListener progressListener = new UploadProgressListener(this);
        ProgressRequestBody requestBody = new ProgressRequestBody(requestFile, progressListener);
        presenter.releasables.add(requestBody);
        // the multipart part name carries the file name
        params.put("files\";filename=\"" + file.getName(), requestBody);
        // The observer's onError sees a LogisApiException or any other failure, and
        // UploadResultSubscriber handles both.
        ApiServiceFactory.createService(ComplaintApi.class).upload(params)
                .map(new LogisStatusFunc<List<UploadVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<UploadVo>>(new UploadResultSubscriber(this), presenter.activity).setCanceledOnTouchOutside(false).showProgress(false));
    }


}
