/*
 * Sits between a service interface and the real Retrofit service: each call first sets the token
 * in any HashMap argument to the current user's token, then forwards to the real method. The work
 * is wrapped in Observable.just(1).flatMap, so it runs when the caller subscribes rather than when
 * the method is called, and each resubscription reads the token afresh.
 */
package com.syletro.ttv.https.proxy;

import android.text.TextUtils;
import android.util.Log;

import com.syletro.ttv.manager.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ProxyHandler<T> implements InvocationHandler {
    private static final String TOKEN = "token";
    private Throwable mRefreshTokenError = null;
    private boolean mIsTokenNeedRefresh;
    private static final int REFRESH_TOKEN_VALID_TIME = 30;
    private static long tokenChangedTime = 0;
    private Object mProxyObject;

    public ProxyHandler(Object proxyObject) {
        mProxyObject = proxyObject;
    }

    @Override
    public Object invoke(Object proxy, final Method method, Object[] args) throws Throwable {
        return Observable.just(1).flatMap(new Function<Object, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Object o) throws Exception {
                try {
                    try {
                        updateMethodToken(method, args);
                        Log.e("aaaaaa", "sss");
                        // The real method must return an Observable; a failed cast is thrown
                        // inside flatMap and so reaches the subscriber as an error.
                        return (Observable<?>) method.invoke(mProxyObject, args);
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * 设置token状态为刷新中
     */
    private Observable<?> refreshTokenWhenTokenInvalid() {
        synchronized (ProxyHandler.class) {
            Log.e("refreshToke", "refresWhenTokenInvalid");
            mIsTokenNeedRefresh = true;
            return Observable.just(true);
        }
    }

    /**
     * 替换参数中HashMap里非空的token为当前用户的token
     */
    private void updateMethodToken(Method method, Object[] values) {
        int i = 0;
        try {
            // The map is changed in place, so the caller's own map ends up holding the new token.
            // Any exception, such as a null argument array, ends the loop silently and leaves
            // later arguments untouched.
            for (; i < values.length; i ++) {
                if (values[i] instanceof HashMap) {
                    HashMap mhashmap= (HashMap) values[i];
                    // Any non-null value under NotUpdateToken opts the map out of the rewrite.
                    if(mhashmap.get("NotUpdateToken")==null) {
                        // Only a non-empty String token is replaced: {token: "old"} gets the
                        // current token, while {token: ""} or a missing token stays as it is.
                        if(mhashmap.get(TOKEN) instanceof String && !TextUtils.isEmpty((String) mhashmap.get(TOKEN)) ){
                            mhashmap.put(TOKEN, UserManager.getInstance().getUserInfo().getToken());
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
