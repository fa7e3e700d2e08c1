/*
 * Receives the result of one image upload started by CompressCallback, reading the presenter, weak
 * view reference and slot index from it. onNext passes the uploaded list and index to the view.
 * onError toasts the message from a LogisApiException's status object, or a fixed upload-failed
 * string. onCompleted hides that image's progress overlay. The subscription's disposable joins the
 * presenter's disposables.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.widget.ProgressImageView;

import io.reactivex.disposables.Disposable;

import java.util.List;

class UploadResultSubscriber implements ResultCallback<List<UploadVo>> {


    final CompressCallback compressCallback;

    UploadResultSubscriber(CompressCallback compressCallback) {
        this.compressCallback = compressCallback;
    }

    @Override
    public void onCompleted() {
        if (compressCallback.reference.get() != null) {
            ((ProgressImageView) compressCallback.reference.get()).showProgress(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Nothing is shown once the presenter's view is detached.
        if (compressCallback.presenter.view == null) {
            return;
        }
        if (e instanceof LogisApiException) {
            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
            if (statusVo != null && statusVo.getMsg() != null) {
                compressCallback.presenter.view.showToast(statusVo.getMsg());
            } else {
                compressCallback.presenter.view.showToast(R.string.upload_pic_fail);
            }
        } else {
            compressCallback.presenter.view.showToast(R.string.upload_pic_fail);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        compressCallback.presenter.disposables.add(d);
    }

    @Override
    public void onNext(List<UploadVo> list) {
        if (compressCallback.presenter.view == null) {
            return;
        }
        // The index lets the view tell which image slot the uploaded list belongs to.
        compressCallback.presenter.view.uploadPicSuccess(list,compressCallback.index);
    }
}
