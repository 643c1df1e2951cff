/*
 * Adapts an RxJava observer to an ACallback by forwarding start, each item and completion to it.
 * Every error reaches onFail as an ApiException, with null or foreign errors wrapped under code 0,
 * so onFail's code checks always apply. The last item is kept for getData.
 */
package com.syletro.ttv.https.callback;

import com.syletro.ttv.https.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

import java.util.Objects;

public class ApiCallbackSubscriber<T> extends DisposableObserver<T> {
    T data;
    ACallback<T> callBack;

    public ApiCallbackSubscriber(ACallback<T> callback) {
        this.callBack = Objects.requireNonNull(callback, "this callback is null!");
    }

    @Override
    protected void onStart() {
        callBack.onStart();
    }

    @Override
    public void onNext(T t) {
        this.data = t;
        callBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            callBack.onFail(new ApiException(new Throwable("unKnow error"), 0));
        } else if (!(e instanceof ApiException)) {
            callBack.onFail(new ApiException(e, 0));
        } else {
            callBack.onFail(e);
        }
        // Rx sends no onComplete after onError, so this call lets the callback's onComplete run
        // after a failure too.
        this.onComplete();
    }

    @Override
    public void onComplete() {
        callBack.onComplete();
    }

    public T getData() {
        return data;
    }

}
