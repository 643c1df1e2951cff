/*
 * A second singleton gateway with the same request, dispose, download and upload flow as
 * RetrofitManager, but with its own BASE_URL and a 100 s connect timeout. Request methods build an
 * ApiService Observable, map the reply with ApiResultFunc or ApiStringResultFunc, and switch
 * threads and unwrap through apiTransformer. Most of them also retry through ApiRetryTokenFunc.
 * Subscribers and download observers are stored by url in ObserverMap, where dispose finds and
 * cancels them.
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

public class TVRetrofitManager {
    /**
     * Retrofit requires the trailing slash, and relative request urls resolve against this root.
     */
    public static final String BASE_URL      = "https://www.broadcast.example/";

    private static Context             mContext;
    private        Retrofit            retrofit;
    private        OkHttpClient        client;
    /**
     * One observer per url: a later call to the same url replaces the stored entry, and a finished
     * call keeps its entry until dispose removes it.
     */
    private Map<String, DisposableObserver> ObserverMap = new HashMap<>();


    /**
     * The instance is built once, on the first getInstance call, because JVM class initialisation
     * happens only once.
     */
    private static class SingletonHolder {
        private static final TVRetrofitManager INSTANCE = new TVRetrofitManager();
    }

    public static TVRetrofitManager getInstance() {
        return TVRetrofitManager.SingletonHolder.INSTANCE;
    }

    /**
     * The connect timeout is 100 s here, against 20 s in RetrofitManager; read and write limits
     * are the same. The logger is added second, so it sees the request as
     * ServerRedirectInterceptor passes it on.
     */
    private TVRetrofitManager() {
        //retrofit 請求物件初始化
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(new ServerRedirectInterceptor())
                .addInterceptor(new LoggerInterceptor("===", true))
                .build();
        // Lenient mode lets replies with malformed JSON, such as unquoted names, still parse.
        Gson gson = new GsonBuilder()
                //配置你的Gson
                .setLenient()
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Later calls do nothing once a context is stored, and a null argument is ignored.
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
        // Result mapping runs before the thread switch in apiTransformer. retryWhen wraps the
        // whole chain, so a retry sends the POST again.
        getProxy(ApiService.class, retrofit).postRequest(url, map)
                .map(new ApiResultFunc<T>(TokenUtil.getType(callback))).compose(this.<T>apiTransformer())
                .retryWhen(new ApiRetryTokenFunc()).subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    public <T> void Post(String url, Map<String, String> map, Map<String, String> header, ACallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber<T>(callback);
        // The header map is passed to postAndHeaderRequest alongside the form map; the rest
        // matches the three-argument Post.
        getProxy(ApiService.class, retrofit).postAndHeaderRequest(url, map, header)
                .map(new ApiResultFunc<T>(TokenUtil.getType(callback))).compose(this.<T>apiTransformer())
                .retryWhen(new ApiRetryTokenFunc()).subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    public <T> void PostForResult(String url, Map<String, String> map, ACallback<String> callback) {
        // The callback is fixed to String, and ApiStringResultFunc takes the place of
        // ApiResultFunc in the chain.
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
        // This goes through postRequest, the same service method that Post uses.
        getProxy(ApiService.class,retrofit).postRequest(url,map).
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
        // No proxy and no retryWhen here, so any error passes straight to the subscriber.
        retrofit.create(ApiService.class).getRequest(url, map)
                .map(new ApiResultFunc<T>(TokenUtil.getType(callback))).compose(this.<T>apiTransformer())
                .subscribe(subscriber);
        ObserverMap.put(url, subscriber);
    }

    /**
     * An unknown tag does nothing, and disposing removes the entry.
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
        // The download observer shares ObserverMap with API calls, so dispose(url) also cancels a
        // running download for that url.
        DisposableObserver observer = request.execute(callback);
        ObserverMap.put(url, observer);
    }

    /**
     * 上传文件
     */
    public <T> void uploadFile(String url, Map<String, String> map, Map<String, File> fileMap, ACallback<T> callback) {
        UploadRequest request = new UploadRequest(url);
        // Not stored in ObserverMap, so the upload cannot be cancelled through dispose.
        request.addParams(map).addFileMap(fileMap).execute(callback);
    }


    /**
     * 统一预处理，切换工作线程
     */
    protected <T> ObservableTransformer<BaseEntity<T>, T> apiTransformer() {

        return new ObservableTransformer<BaseEntity<T>, T>() {

            @Override
            public ObservableSource<T> apply(Observable<BaseEntity<T>> upstream) {
                // The request runs on the IO scheduler. observeOn then moves the ApiDataFunc
                // unwrapping and the callback onto the main thread.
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
        // Each call wraps a new Retrofit service in a JDK proxy, so every service method call
        // passes through ProxyHandler first.
        T t = retrofit.create(cls);
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ProxyHandler<T>(t));
    }

}
