/*
 * A retryWhen handler for RxJava. Each upstream error is mapped either to an item, which makes
 * retryWhen resubscribe to the request, or to an error, which ends the stream. Only
 * ApiTokenException triggers a retry, at most MAX_RETRY times per instance.
 */
package com.syletro.ttv.https.func;

import com.syletro.ttv.https.exception.ApiTokenException;
import com.syletro.ttv.manager.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * token失效时保存服务器给的新token并重新请求(ProxyHandler 会换上新token), 其它错误原样传下去
 */
public class ApiRetryTokenFunc implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRY = 3;
    /**
     * retryCount belongs to this instance and is never reset, so one instance allows three token
     * retries in total.
     */
    private int retryCount;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                if (throwable instanceof ApiTokenException && retryCount < MAX_RETRY) {
                    retryCount++;
                    // The new token is stored before the item is emitted, so the request made on
                    // resubscription already uses it.
                    UserManager.getInstance().updateUserToken(((ApiTokenException) throwable).getToken());
                    // Any emitted item triggers the resubscription, and the value 1 itself is not
                    // used.
                    return Observable.just(1);
                }
                // Other errors pass through unchanged, and so does a fourth ApiTokenException.
                return Observable.error(throwable);
            }
        });
    }
}
