/*
 * Holds one shared OkHttp client and Retrofit instance for a fixed base URL, and runs form POSTs
 * and GETs through ApiService. Every request maps the raw body with a result function built from
 * the callback's type, then composes apiTransformer, then subscribes an ApiCallbackSubscriber.
 * POSTs also go through a ProxyHandler proxy and retry through ApiRetryTokenFunc; GETs do neither.
 * Each observer is stored in ObserverMap under its url, which is the handle dispose(url) later
 * cancels.
 */
package com.syletro.ttv.https;

import android.content.Context;

import com.syletro.ttv.https.bean.BaseEntity;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.https.callback.ApiCallbackSubscriber;
import com.syletro.ttv.https.download.DownCallback;
import com.syletro.ttv.https.download.DownLoadRequest;
import com.syletro.ttv.https.func.ApiDataFunc;
import com.syletro.ttv.https.func.ApiRetryTokenFunc;
import com.syletro.ttv.https.func.CHApiResultFunc;
import com.syletro.ttv.https.func.CHApiStringResultFunc;
import com.syletro.ttv.https.proxy.ProxyHandler;
import com.syletro.ttv.https.upload.UploadRequest;
import com.syletro.ttv.https.utils.TokenUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 
 *         CHRetrofitManager获取Retrofit对象，负责参数设置。
 *
 **/
public class CHRetrofitManager{
    /**
     * Written once by init; no method shown here reads it.
     */
    private static Context mContext;
    /**
     * Relative POST paths resolve against this. Retrofit requires a base URL ending in a slash.
     */
    public static final String BASE_URL = "https://www.broadcaster.example/";

    /**
     * The holder is loaded on the first getInstance call, so the client is built lazily and, by
     * JVM class-initialization rules, only once.
     */
    private static class SingletonHolder {
        private static final CHRetrofitManager INSTANCE = new CHRetrofitManager();
    }

    /**
     * 获取单例
     */
    public static CHRetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //保存每个请求接口的观察者
    private Map<String, DisposableObserver> ObserverMap = new HashMap<>();

    private Retrofit retrofit;
    private OkHttpClient client;

    private CHRetrofitManager() {
        // Timeouts are 30 s to read, 120 s to write, and 100 s to connect. Application
        // interceptors run in the order they are added, so ServerRedirectInterceptor sees each
        // request before LoggerInterceptor.
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(100,TimeUnit.SECONDS)
                .addInterceptor(new ServerRedirectInterceptor())
                .addInterceptor(new LoggerInterceptor("===", true)).build();
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // The RxJava2 adapter is what lets ApiService return Observable. ResponseBody needs no
        // converter, so Gson only serves services that declare typed results.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                //添加okhttp
                .client(client)
                //添加gson转换工厂
                .addConverterFactory(GsonConverterFactory.create(gson))
                //添加retrofit call的适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Plain Retrofit implementation, without the ProxyHandler wrapper that the Post methods use.
     */
    public <T> T createService(Class<T> apiService) {
        return retrofit.create(apiService);
    }
    /**
     * @param context Context
     */
    public static void init(Context context) {
        // Only the first non-null context is kept. Taking the application context avoids holding
        // an Activity.
        if (null == mContext && null != context) {
            mContext = context.getApplicationContext();
        }
    }
    public <T> void Post(String url, Map<String, String> params, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        // TokenUtil.getType reads the target type from callback, and CHApiResultFunc builds the
        // BaseEntity that apiTransformer unwraps. retryWhen comes after compose, so a retry
        // resubscribes through subscribeOn and resends on the io thread.
        getProxy(ApiService.class,retrofit).postRequest(url,params)
                .map(new CHApiResultFunc<T>(TokenUtil.getType(callback)))
                .compose(apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        // A later request to the same url overwrites this entry, after which dispose(url) reaches
        // only the newer observer.
        ObserverMap.put(url,subscriber);
    }

    public <T> void Post(String url, Map<String, String> header, Map<String, String> params, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        getProxy(ApiService.class,retrofit).postAndHeaderRequest(url,header,params)
                .map(new CHApiResultFunc<T>(TokenUtil.getType(callback)))
                .compose(apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        ObserverMap.put(url,subscriber);
    }

    /**
     * callback is typed for String whatever T is; T only parameterizes CHApiStringResultFunc.
     */
    public <T> void PostForResult(String url, Map<String, String> params, ACallback<String> callback) {
        CHApiStringResultFunc<T> apiStringResultFunc = new CHApiStringResultFunc<>(TokenUtil.getType(callback));
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        getProxy(ApiService.class,retrofit).postRequest(url,params)
                .map(apiStringResultFunc)
                .compose(apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        ObserverMap.put(url,subscriber);
    }

    public <T> void PostForResult(String url, Map<String, String> header, Map<String, String> params, ACallback<String> callback) {
        CHApiStringResultFunc<T> apiStringResultFunc = new CHApiStringResultFunc<>(TokenUtil.getType(callback));
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        getProxy(ApiService.class,retrofit).postAndHeaderRequest(url,header,params)
                .map(apiStringResultFunc)
                .compose(apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        ObserverMap.put(url,subscriber);
    }

    /**
     * Built with retrofit.create directly, so it bypasses ProxyHandler. It has no retryWhen, so a
     * failure goes straight to the subscriber.
     */
    public <T> void Get(String url, Map<String, String> params, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        retrofit.create(ApiService.class)
                .getRequest(url,params)
                .map(new CHApiResultFunc<T>(TokenUtil.getType(callback)))
                .compose(apiTransformer())
                .subscribe(subscriber);
        ObserverMap.put(url,subscriber);
    }
    public <T> void GetForStringResult(String url, Map<String, String> params, ACallback<T> callback) {
        CHApiStringResultFunc<T> apiStringResultFunc = new CHApiStringResultFunc<>(TokenUtil.getType(callback));
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        retrofit.create(ApiService.class)
                .getRequest(url,params)
                .map(apiStringResultFunc)
                .compose(apiTransformer())
                .subscribe(subscriber);
        ObserverMap.put(url,subscriber);
    }

    /**
     * 取消订阅
     *
     * @param url
     */
    public void dispose(String url) {
        // An unknown url is ignored. Disposing takes the entry out of the map, so the callback it
        // holds is let go.
        DisposableObserver observer = ObserverMap.remove(url);
        if (observer != null) {
            observer.dispose();
        }
    }

    /**
     * The returned observer shares ObserverMap with API calls, so dispose(url) also stops a
     * download. A download and a request with the same url overwrite each other's entry.
     */
    public <T> void fileDown(Context context, String url,String filename,Map<String, String> params, DownCallback<T> callback) {
        DownLoadRequest downLoadUtil = new DownLoadRequest(context, url, params);
        downLoadUtil.setFileName(filename);
        DisposableObserver observer = downLoadUtil.execute(callback);
        ObserverMap.put(url, observer);
    }

    /**
     * 上传文件
     * @param url
     * @param params
     * @param file
     * @param callback
     * @param <T>
     */
    public <T> void uploadFile(String url, Map<String, String> params, Map<String, File> file, ACallback<T> callback) {
        // Nothing is stored in ObserverMap, so dispose cannot cancel an upload.
        new UploadRequest(url).addParams(params).addFileMap(file).execute(callback);
    }

    /**
     * subscribeOn puts the call on the io pool, and unsubscribeOn runs cancellation there too.
     * Because map follows observeOn, ApiDataFunc unwraps BaseEntity<T> on the main thread.
     */
    protected <T> ObservableTransformer<BaseEntity<T>, T> apiTransformer() {
        return new ObservableTransformer<BaseEntity<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseEntity<T>> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new ApiDataFunc<T>());
            }
        };
    }

    /**
     * Wraps the Retrofit implementation in a JDK dynamic proxy for the same interface, so every
     * call passes through ProxyHandler, which holds the real implementation. The cast holds
     * because the proxy implements only service.
     */
    public <T> T getProxy(Class<T> service, Retrofit retrofit) {
        T apiService = retrofit.create(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(),
                new Class[]{service}, new ProxyHandler<>(apiService));
    }

}
