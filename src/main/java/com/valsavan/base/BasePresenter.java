/*
 * Holds a view and an activity from attachView until detachView. It also collects Disposables and
 * ProgressRequestBody objects, which detachView releases together. The context comes from
 * App.instance.
 */
package com.valsavan.base;

import android.content.Context;

import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressRequestBody;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter<V extends BaseView, A extends BaseActivity> {

    public List<Disposable> disposables = new ArrayList<>();
    public V view;
    public A activity;
    protected Context context;
    public List<ProgressRequestBody> releasables = new ArrayList<>();

    public void attachView(V view, A activity) {
        this.view = view;
        this.activity = activity;
        context = App.instance;
    }

    /**
     * 清理所有监听
     */
    public void detachView() {

        // Null entries and ones already disposed are skipped, and both lists keep their entries.
        for (Disposable disposable : disposables
                ) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        for (ProgressRequestBody requestBody : releasables
                ) {
            if (requestBody != null) {
                requestBody.release();
            }
        }
        // Clearing these stops the presenter from holding the view, activity and context after
        // detach.
        view = null;
        activity = null;
        context = null;
    }
}
