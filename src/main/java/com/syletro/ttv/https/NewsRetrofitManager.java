/*
 * Second singleton request manager, built exactly like CHRetrofitManager but pointed at a
 * different base URL, which parses bodies with the News result functions. Calls run through
 * ApiService as follows: the body is mapped into a BaseEntity by NewsApiResultFunc or
 * NewsApiStringResultFunc. apiTransformer then switches threads and unwraps the entity, and an
 * ApiCallbackSubscriber delivers the value. POST variants add ProxyHandler and token retry.
 * Observers are kept in ObserverMap keyed by url; the keys are separate from CHRetrofitManager's
 * map, so each manager can only dispose its own requests.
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
import com.syletro.ttv.https.func.NewsApiResultFunc;
import com.syletro.ttv.https.func.NewsApiStringResultFunc;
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
 *         NewsRetrofitManager获取Retrofit对象，负责参数设置。
 *
 **/
public class NewsRetrofitManager{
    /**
     * Set by the first init call that passes a non-null context.
     */
    private static Context mContext;
    public static final String BASE_URL = "https://api.broadcaster.example/";

    /**
     * Lazy holder idiom: the instance is created when getInstance first touches this class, and
     * class initialization makes that happen only once.
     */
    private static class SingletonHolder {
        private static final NewsRetrofitManager INSTANCE = new NewsRetrofitManager();
    }

    /**
     * 获取单例
     */
    public static NewsRetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //保存每个请求接口的观察者
    private Map<String, DisposableObserver> ObserverMap = new HashMap<>();

    private Retrofit retrofit;
    private OkHttpClient client;

    private NewsRetrofitManager() {
        // Same limits as the other manager: 30 s read, 120 s write, 100 s connect. The redirect
        // interceptor runs before the logger because interceptors execute in insertion order.
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(100,TimeUnit.SECONDS)
                .addInterceptor(new ServerRedirectInterceptor())
                .addInterceptor(new LoggerInterceptor("===", true)).build();
        // Lenient parsing tolerates malformed JSON that strict mode would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Without the RxJava2 call adapter, ApiService methods returning Observable could not be
        // created.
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
     * Gives an unproxied service; the Post methods wrap theirs through getProxy instead.
     */
    public <T> T createService(Class<T> apiService) {
        return retrofit.create(apiService);
    }
    /**
     * @param context Context
     */
    public static void init(Context context) {
        // Later calls and null contexts are ignored. Storing the application context keeps no
        // Activity alive.
        if (null == mContext && null != context) {
            mContext = context.getApplicationContext();
        }
    }
    public <T> void Post(String url, Map<String, String> params, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);

        // The callback's type, read by TokenUtil.getType, tells NewsApiResultFunc what to parse
        // into. Placing retryWhen last means a retry resubscribes the full chain and repeats the
        // HTTP call on the io pool.
        getProxy(ApiService.class,retrofit).postRequest(url,params)
                .map(new NewsApiResultFunc<T>(TokenUtil.getType(callback)))
                .compose(apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        // Put after subscribe; a second call with the same url replaces the stored observer.
        ObserverMap.put(url,subscriber);
    }

    /**
     * Header variant: header entries go on this request only, with the same mapping, retry and
     * registration.
     */
    public <T> void Post(String url, Map<String, String> header, Map<String, String> params, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        getProxy(ApiService.class,retrofit).postAndHeaderRequest(url,header,params)
                .map(new NewsApiResultFunc<T>(TokenUtil.getType(callback)))
                .compose(apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        ObserverMap.put(url,subscriber);
    }

    /**
     * Whatever T is, callback receives a String; T only sets the type argument of
     * NewsApiStringResultFunc.
     */
    public <T> void PostForResult(String url, Map<String, String> params, ACallback<String> callback) {
        NewsApiStringResultFunc<T> apiStringResultFunc = new NewsApiStringResultFunc<>(TokenUtil.getType(callback));
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        getProxy(ApiService.class,retrofit).postRequest(url,params)
                .map(apiStringResultFunc)
                .compose(apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        ObserverMap.put(url,subscriber);
    }

    public <T> void PostForResult(String url, Map<String, String> header, Map<String, String> params, ACallback<String> callback) {
        NewsApiStringResultFunc<T> apiStringResultFunc =new NewsApiStringResultFunc<>(TokenUtil.getType(callback));
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        getProxy(ApiService.class,retrofit).postAndHeaderRequest(url,header,params)
                .map(apiStringResultFunc)
                .compose(apiTransformer())
                .retryWhen(new ApiRetryTokenFunc())
                .subscribe(subscriber);
        ObserverMap.put(url,subscriber);
    }

    /**
     * Calls retrofit.create directly, so ProxyHandler is skipped. There is no retryWhen here, so
     * errors reach the subscriber on the first failure.
     */
    public <T> void Get(String url, Map<String, String> params, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<>(callback);
        retrofit.create(ApiService.class)
                .getRequest(url,params)
                .map(new NewsApiResultFunc<T>(TokenUtil.getType(callback)))
                .compose(apiTransformer())
                .subscribe(subscriber);
        ObserverMap.put(url,subscriber);
    }
    /**
     * Unlike PostForResult, the callback here is typed by T rather than fixed to String.
     */
    public <T> void GetForStringResult(String url, Map<String, String> params, ACallback<T> callback) {
        NewsApiStringResultFunc<T> apiStringResultFunc = new NewsApiStringResultFunc<>(TokenUtil.getType(callback));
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
        // Does nothing for a url that was never registered. The observer is taken out of the map,
        // so the callback it holds is let go.
        DisposableObserver observer = ObserverMap.remove(url);
        if (observer != null) {
            observer.dispose();
        }
    }

    /**
     * 下载文件
     * @param context
     * @param fileUrl
     * @param fileName
     * @param params
     * @param callback
     * @param <T>
     */
    public <T> void fileDown(Context context, String fileUrl,String fileName,Map<String, String> params, DownCallback<T> callback) {
        // DownLoadRequest does the transfer.
        DownLoadRequest downLoadUtil = new DownLoadRequest(context, fileUrl, params);
        downLoadUtil.setFileName(fileName);
        DisposableObserver observer = downLoadUtil.execute(callback);
        // Keyed by fileUrl in the same map as API calls, so dispose(fileUrl) cancels the download.
        // A request to that same url would replace this entry.
        ObserverMap.put(fileUrl, observer);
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
        // The upload's subscription is never stored, so it runs to completion or error without a
        // dispose handle.
        new UploadRequest(url).addParams(params).addFileMap(file).execute(callback);
    }

    /**
     * Network work is subscribed and disposed on the io pool, and results switch to the main
     * thread. ApiDataFunc runs after observeOn, so BaseEntity<T> is unwrapped to T on the main
     * thread.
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
     * Builds the Retrofit implementation and hides it behind a dynamic proxy, so ProxyHandler
     * intercepts each method before delegating to it. The cast is valid because the proxy
     * implements exactly the service interface.
     */
    public <T> T getProxy(Class<T> service, Retrofit retrofit) {
        T apiService = retrofit.create(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(),
                new Class[]{service}, new ProxyHandler<>(apiService));
    }

}
