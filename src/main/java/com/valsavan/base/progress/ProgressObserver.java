/*
 * Observer adapter around a ResultCallback that adds a wait dialog, shown from subscribe until
 * error or completion, and a toast on network errors, then forwards each event. The options are
 * read in onSubscribe, so the builder setters take effect only when called before subscribing.
 */
package com.valsavan.base.progress;

import android.content.Context;

import com.valsavan.base.util.ToastUtils;
import com.valsavan.base.util.WaitDialog;
import com.weldadex.logisticsdriver.R;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Runs a request with a wait dialog on the given screen (unless showProgress(false)) and a toast
 * when the server can't be reached (unless showUnConnectedToast(false)), handing every event to
 * the callback.
 */
public class ProgressObserver<T> implements Observer<T> {

    private final ResultCallback<T> callback;
    private final Context context;
    private boolean showProgress = true;
    private boolean showUnConnectedToast = true;
    private boolean canceledOnTouchOutside = true;
    private boolean cancelable = true;
    private WaitDialog dialog;

    public ProgressObserver(ResultCallback<T> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public ProgressObserver(ResultCallback<T> callback, Context context, boolean showProgress) {
        this(callback, context);
        this.showProgress = showProgress;
    }

    public ProgressObserver<T> showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public ProgressObserver<T> showUnConnectedToast(boolean showUnConnectedToast) {
        this.showUnConnectedToast = showUnConnectedToast;
        return this;
    }

    /** Whether Back may close the wait dialog, which then drops the request. */
    public ProgressObserver<T> cancleable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ProgressObserver<T> setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // With no context there is no dialog, even when showProgress is on.
        if (showProgress && context != null) {
            dialog = new WaitDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Cancelling the dialog, by Back or by a touch outside when allowed, disposes the
            // subscription, which drops the request.
            dialog.setOnCancelListener(dialogInterface -> d.dispose());
            dialog.show();
        }
        // The callback gets the Disposable too, so it can cancel the request itself.
        callback.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        // Values don't close the dialog; it stays up until onError or onComplete.
        callback.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // Only IOException, which a failed connection raises, earns the toast; other errors reach
        // the callback alone.
        if (showUnConnectedToast && e instanceof IOException && context != null) {
            ToastUtils.showShortlToast(context.getString(R.string.network_unconnected));
        }
        callback.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
        callback.onCompleted();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared so a later call finds no dialog and does nothing.
        dialog = null;
    }
}
