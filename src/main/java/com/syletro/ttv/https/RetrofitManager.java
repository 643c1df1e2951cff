/*
 * A singleton that sends HTTP calls through one shared OkHttp client and Retrofit instance and
 * reports results to ACallback listeners. Each request method builds an Observable from ApiService
 * and maps the raw reply through ApiResultFunc or ApiStringResultFunc. It then applies
 * apiTransformer, which runs the network work on the IO scheduler, delivers on the Android main
 * thread and unwraps with ApiDataFunc. The Post, PostForResult, PostDynamicUrl and GetForString
 * chains also retry through ApiRetryTokenFunc. Every observer except the upload's is then filed by
 * url in ObserverMap, so dispose(url) can cancel it later.
 */
package com.syletro.ttv.https;

import android.content.Context;

import com.syletro.ttv.https.bean.BaseEntity;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.https.callback.ApiCallbackSubscriber;
import com.syletro.ttv.https.download.DownCallback;
import com.syletro.ttv.https.download.DownLoadRequest;
import com.syletro.ttv.https.func.ApiDataFunc;
import com.syletro.ttv.https.func.ApiResultFunc;
import com.syletro.ttv.https.func.ApiRetryTokenFunc;
import com.syletro.ttv.https.func.ApiStringResultFunc;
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

public class RetrofitManager {
    /**
     * Retrofit resolves the relative urls given to ApiService against this base, and it rejects a
     * base url without a trailing slash. BASE_IMG_URL is the same root without the api/ segment.
     */
    public static final String BASE_URL      = "https://app.broadcast.example/api/";
    public static final String BASE_IMG_URL = "https://app.broadcast.example/";

    /**
     * Set by init and kept as the application context, so it does not hold on to an Activity.
     */
    private static Context             mContext;
    private        Retrofit            retrofit;
    private        OkHttpClient        client;
    /**
     * Keyed by url, so a second request to the same url replaces the earlier entry and dispose
     * reaches only the latest one. Entries stay in the map after completion, until dispose takes
     * them out.
     */
    private Map<String, DisposableObserver> ObserverMap = new HashMap<>();


    /**
     * Holder idiom: INSTANCE is built when the JVM first loads this class, on the first
     * getInstance call. Class initialisation guarantees that build runs once, even across threads.
     */
    private static class SingletonHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return RetrofitManager.SingletonHolder.INSTANCE;
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so LoggerInterceptor sees
     * the request as ServerRedirectInterceptor passes it on. Writes get 120 s, far longer than the
     * 30 s read and 20 s connect limits.
     */
    private RetrofitManager() {
        //retrofit 請求物件初始化
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new ServerRedirectInterceptor())
                .addInterceptor(new LoggerInterceptor("===", true))
                .build();
        // Lenient parsing lets the converter accept JSON that strict Gson would reject, such as
        // unquoted names or single-quoted strings.
        Gson gson = new GsonBuilder()
                //配置你的Gson
                .setLenient()
                .create();
        // The Rx adapter makes ApiService methods return Observables, and every request method
        // below chains onto them.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Returns the plain Retrofit service, without the ProxyHandler wrapper that getProxy adds.
     */
    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Only the first non-null context is kept; later calls and null arguments leave mContext
     * unchanged.
     */
    public static void init(Context context) {
        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
        }
    }

    /**
     * post請求
     */
    public <T> void Post(String url, Map<String, String> map, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<T>(callback);
        // ApiResultFunc comes before apiTransformer, so it runs upstream of observeOn and off the
        // main thread. retryWhen comes after compose, so a retry resubscribes the whole chain and
        // sends the request again.
        getProxy(ApiService.class, retrofit).postRequest(url, map)
                .map(new ApiResultFunc<T>(TokenUtil.getType(callback))).compose(this.<T>apiTransformer())
                .retryWhen(new ApiRetryTokenFunc()).subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    public <T> void Post(String url, Map<String, String> map, Map<String, String> header, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<T>(callback);
        // Same chain as the three-argument Post, except that the header map goes to
        // postAndHeaderRequest together with the form map.
        getProxy(ApiService.class, retrofit).postAndHeaderRequest(url, map, header)
                .map(new ApiResultFunc<T>(TokenUtil.getType(callback))).compose(this.<T>apiTransformer())
                .retryWhen(new ApiRetryTokenFunc()).subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    public <T> void PostForResult(String url, Map<String, String> map, ACallback<String> callback) {
        // Differs from Post only in the mapping step: the result goes through ApiStringResultFunc,
        // and the transformer is fixed to a String result.
        ApiStringResultFunc<String> apiStringResultFunc=new ApiStringResultFunc<String>(TokenUtil.getType(callback));
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        getProxy(ApiService.class, retrofit).postRequest(url, map)
                .map(apiStringResultFunc)
                .compose(this.<String>apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    public <T> void PostDynamicUrl(String url, Map<String, String> map, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<T>(callback);
        // Same as Post except that the call goes through postDynamicUrlRequest instead of
        // postRequest.
        getProxy(ApiService.class,retrofit).postDynamicUrlRequest(url,map).
                map(new ApiResultFunc<T>(TokenUtil.getType(callback))).compose(this.<T>apiTransformer())
                .retryWhen(new ApiRetryTokenFunc()).subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    public <T> void PostForResult(String url, Map<String, String> map, Map<String, String> header, ACallback<String> callback) {
        ApiStringResultFunc<String> apiStringResultFunc=new ApiStringResultFunc<String>(TokenUtil.getType(callback));
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        getProxy(ApiService.class, retrofit).postAndHeaderRequest(url, map, header)
                .map(apiStringResultFunc).compose(this.<String>apiTransformer()).retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    public <T> void Get(String url, Map<String, String> map, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        // Get skips both getProxy and retryWhen, so the call goes straight to the Retrofit service
        // and a failure reaches the subscriber with no retry.
        retrofit.create(ApiService.class).getRequest(url, map)
                .map(new ApiResultFunc<T>(TokenUtil.getType(callback))).compose(this.<T>apiTransformer())
                .subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    public <T> void GetForString(String url, Map<String, String> map, ACallback<T> callback) {
        // Delegates with a new empty header map. The four-argument overload takes the headers
        // before the query map, so the argument order swaps here.
        GetForString(url, new HashMap<String, String>(), map, callback);
    }

    public <T> void GetForString(String url, Map<String, String> header, Map<String, String> map, ACallback<T> callback) {
        ApiStringResultFunc<T> apiStringResultFunc=new ApiStringResultFunc<T>(TokenUtil.getType(callback));
        ApiCallbackSubscriber subscriber=new ApiCallbackSubscriber<>(callback);
        // Unlike Get, this goes through the ProxyHandler wrapper and retries through
        // ApiRetryTokenFunc.
        getProxy(ApiService.class,retrofit).getAndHeaderRequest(url, header, map)
                .map(apiStringResultFunc)
                .compose(this.<T>apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    /**
     * An unknown tag does nothing. The entry is taken out of the map.
     */
    public void dispose(String tag) {
        DisposableObserver observer = ObserverMap.remove(tag);
        if (observer != null) {
            observer.dispose();
        }
    }

    public <T> void fileDown(Context context, String url, String fileName, Map<String, String> map, DownCallback<T> callback) {
        DownLoadRequest request = new DownLoadRequest(context, url, map);
        request.setFileName(fileName);
        // execute starts the download and returns its observer. It is filed under url in the same
        // map as API calls, so a download and a request to the same url overwrite each other's
        // entry.
        DisposableObserver observer = request.execute(callback);
        ObserverMap.put(url, observer);
    }

    /**
     * 上传文件
     */
    public <T> void uploadFile(String url, Map<String, String> map, Map<String, File> fileMap, ACallback<T> callback) {
        // The upload's observer is never put in ObserverMap, so dispose cannot cancel an upload.
        UploadRequest request = new UploadRequest(url);
        request.addParams(map).addFileMap(fileMap).execute(callback);
    }


    /**
     * 统一预处理，切换工作线程
     */
    protected <T> ObservableTransformer<BaseEntity<T>, T> apiTransformer() {

        return new ObservableTransformer<BaseEntity<T>, T>() {

            @Override
            public ObservableSource<T> apply(Observable<BaseEntity<T>> upstream) {
                // subscribeOn puts the subscription, and with it the network call, on the IO
                // scheduler. observeOn moves everything after it, ApiDataFunc and the subscriber
                // included, to the main thread. unsubscribeOn keeps disposal work off the main
                // thread.
                return upstream.subscribeOn(Schedulers.io())                //请求网络在IO线程
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())            //返回主线层处理结果
                        .map(new ApiDataFunc<T>());
            }
        };
    }

    /**
     * @return 代理
     */
    public <T> T getProxy(Class<T> cls, Retrofit retrofit) {
        // Each call creates a new Retrofit service and a new JDK dynamic proxy around it. Every
        // method call on the returned object passes through ProxyHandler before it reaches t.
        T t = retrofit.create(cls);
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ProxyHandler<T>(t));
    }

}
