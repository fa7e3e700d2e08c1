package com.valsavan.base.progress;

import io.reactivex.disposables.Disposable;

/**
 * What a screen does with one request: ProgressObserver hands each event on.
 */
public interface ResultCallback<T> {

    /**
     * This is the same Disposable the wait dialog's cancel disposes.
     */
    void onSubscribe(Disposable d);

    void onNext(T t);

    void onCompleted();

    void onError(Throwable e);
}
