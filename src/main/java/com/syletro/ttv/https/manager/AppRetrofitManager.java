/*
 * Holds one shared Retrofit setup and offers post and get helpers that send a string map to a
 * relative URL and deliver the reply on the Android main thread, typed from the callback. Each
 * helper maps the ApiService observable through ApiResult2Func, using the type TokenUtil.getType
 * reads from the callback. It then applies apiDefaultTransformer and subscribes an
 * ApiCallbackSubscriber that wraps the callback. post goes through getProxy so ProxyHandler can
 * rewrite the map's token, and it adds a retry step.
 */
package com.syletro.ttv.https.manager;

import android.content.Context;
import android.util.Log;

import com.syletro.ttv.https.ApiService;
import com.syletro.ttv.https.LoggerInterceptor;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.https.callback.ApiCallbackSubscriber;
import com.syletro.ttv.https.func.ApiResult2Func;
import com.syletro.ttv.https.func.ApiRetryTokenFunc;
import com.syletro.ttv.https.proxy.ProxyHandler;
import com.syletro.ttv.https.utils.TokenUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppRetrofitManager {
    /**
     * Retrofit requires this base to end with a slash, and relative paths passed to the helpers
     * are resolved against it.
     */
    public static final String BASE_URL = "http://203.0.113.10:8080/";
    public static final String IMG_URL = BASE_URL;
    private static Context mContext;
    /**
     * Application interceptors run in the order they are added, so ServerRedirectInterceptor
     * handles each request before LoggerInterceptor sees it.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(new com.syletro.ttv.https.ServerRedirectInterceptor())
            .addInterceptor(new LoggerInterceptor("===", true))
            .build();
    /**
     * Every service made here shares the client's timeouts and interceptors; Gson parses bodies,
     * and the RxJava2 adapter lets service methods return Observables.
     */
    private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    private AppRetrofitManager() {
    }

    /**
     * The JVM initializes SingletonHolder once, on first access, so the instance is built lazily
     * and concurrent first calls get the same object.
     */
    public static AppRetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AppRetrofitManager INSTANCE = new AppRetrofitManager();
    }

    /**
     * 创建服务
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Only the first non-null context is kept, and it is stored as its application context.
     */
    public static void init(Context context) {
        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
        }
    }

    public <T> void post(String url, Map<String, String> map, ACallback<T> callback) {
        ApiCallbackSubscriber apiCallbackSubscriber = new ApiCallbackSubscriber<T>(callback);
        // retryWhen resubscribes the whole chain, including ProxyHandler's deferred call, so a
        // retried request gets its token rewritten again.
        getProxy(ApiService.class, retrofit).postRequest(url, map)
                .map(new ApiResult2Func<T>(TokenUtil.getType(callback)))
                .compose(apiDefaultTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(apiCallbackSubscriber);
    }

    public <T> void get(String url, Map<String, String> map, ACallback<T> callback) {
        ApiCallbackSubscriber apiCallbackSubscriber = new ApiCallbackSubscriber<T>(callback);
        retrofit.create(ApiService.class).getRequest(url, map)
                .map(new ApiResult2Func<T>(TokenUtil.getType(callback)))
                .compose(apiDefaultTransformer())
                .subscribe(apiCallbackSubscriber);
    }

    protected <T> ObservableTransformer<T, T> apiDefaultTransformer() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                //订阅和取消订阅在io线程，结果在主线程观察
                Log.e("apply", "apply");
                // subscribeOn puts the network call on the io pool, and observeOn moves results
                // and errors to the main thread for the callback.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Proxy works only for interfaces, so tClass must be one; each call on the returned object
     * goes to ProxyHandler.invoke, which forwards it to the real service.
     */
    public <T> T getProxy(Class<T> tClass, Retrofit retrofit) {
        T apiService = retrofit.create(tClass);
        return (T) Proxy.newProxyInstance(tClass.getClassLoader(),
                new Class<?>[]{tClass}, new ProxyHandler<T>(apiService));
    }
}
