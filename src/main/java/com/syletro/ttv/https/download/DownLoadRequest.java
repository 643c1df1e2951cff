/*
 * Downloads a URL with optional parameters into a file under a cache directory and reports
 * progress and the result to a DownCallback. The constructor picks the root directory from the
 * context, and setRootName and setFileName may replace it or the default file name before execute.
 * execute subscribes an observer to the chain from executeHttp, which fetches the body, streams it
 * to disk in saveFile, and delivers the file or the error on the main thread. Progress goes
 * separately, posted through a main-looper Handler after each buffer is written.
 */
package com.syletro.ttv.https.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syletro.ttv.https.ApiService;
import com.syletro.ttv.https.RetrofitManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

public class DownLoadRequest {
    private String url;
    private Map<String, String> params;
    /**
     * Subfolder created under rootName to hold the downloaded file.
     */
    private String dirName = "download"; //总的下载路径文件夹
    private String rootName;
    /**
     * FileOutputStream truncates, so each download to the same root, folder and name replaces the
     * previous file.
     */
    private String fileName = "tmp.apk";
    /**
     * saveFile runs upstream of observeOn, off the main thread, so progress reaches the callback
     * through this main-looper Handler.
     */
    private Handler mDelivery = new Handler(Looper.getMainLooper());


    public Handler getDelivery() {
        return mDelivery;
    }

    public DownLoadRequest(Context context, String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        init(context);
    }

    private void init(Context context) {
        rootName = getDiskCachePath(context);
    }

    /**
     * A null or empty value is ignored and the current one kept; returning this allows chaining.
     */
    public DownLoadRequest setRootName(String rootName) {
        if (!TextUtils.isEmpty(rootName)) {
            this.rootName = rootName;
        }
        return this;
    }

    public DownLoadRequest setFileName(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            this.fileName = fileName;
        }
        return this;
    }


    /**
     * Only builds the chain, and nothing runs until execute subscribes; flatMap turns the response
     * body into a Flowable that writes it to disk and emits the resulting File.
     */
    protected <T> Observable<T> executeHttp(final DownCallback callback) {
        ApiService apiService = RetrofitManager.getInstance().createService(ApiService.class);
        return (Observable<T>) apiService.downFile(url, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap(new Function<ResponseBody, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(final ResponseBody responseBody) throws Exception {
                        return Flowable.create(new FlowableOnSubscribe<File>() {
                            @Override
                            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                                // mkdirs also creates missing parents; if the folder still cannot
                                // be made, opening the file in saveFile throws an IOException that
                                // reaches onFail.
                                File saveFile = getDiskCacheDir(rootName, dirName);
                                if (!saveFile.exists()) {
                                    saveFile.mkdirs();
                                }
                                // Example: with rootName /cache and the defaults, the file is
                                // /cache/download/tmp.apk.
                                File file = new File(saveFile.getPath() + File.separator + fileName);
                                saveFile(emitter, file, responseBody, callback);
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }

    /**
     * The returned observer can be disposed to cancel the download; onStart runs on the calling
     * thread as it subscribes, before the request goes out.
     */
    public DisposableObserver execute(final DownCallback callback) {

        DisposableObserver disposableObserver = new DisposableObserver<File>() {
            @Override
            public void onNext(File file) {
                callback.onSuccess(file);
            }

            @Override
            protected void onStart() {
                callback.onDownStart();
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail((Exception) e);
            }

            // Nothing to do here, since onNext has already delivered the file.
            @Override
            public void onComplete() {

            }
        };
        executeHttp(callback).subscribe(disposableObserver);
        return disposableObserver;
    }


    /**
     * Copies the body into the file in 8192-byte chunks, then emits the file once and completes;
     * the stream, the file and the body are closed in finally whether copying succeeds or throws.
     */
    private void saveFile(FlowableEmitter<? super File> emitter, File file, ResponseBody responseBody, final DownCallback callback) {
        InputStream is = null;
        byte[] buf = new byte[8192];
        int len = 0;
        OutputStream fos = null;
        final DownProgress progress = new DownProgress();
        try {
            try {
                is = responseBody.byteStream();
                fos = new FileOutputStream(file);
                // OkHttp reports -1 when the length is unknown, so onProgress then receives -1 as
                // the total.
                long total = responseBody.contentLength();
                progress.setTotalSize(total);
                int sum = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // The Runnable runs later on the main thread, so each read's values are copied
                    // into finals; after three full reads, finalSum is 24576.
                    final int finalSum = sum;
                    progress.setDownloadSize(finalSum);
                    final long finalTotal = total;
                    // One Runnable is posted for each read, so many small reads mean many
                    // main-thread progress callbacks.
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(finalTotal, finalSum);
                        }
                    });
                }
                // Flushing first means the written bytes reach the file before the file is handed
                // downstream.
                fos.flush();
                // 下载完成
                emitter.onNext(file);
                emitter.onComplete();
            } finally {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (responseBody != null)
                    responseBody.close();
            }
        } catch (IOException e) {
            // IOExceptions end the stream through the emitter, so the observer's onError hands them
            // to the callback on the main thread. tryOnError drops one that a close throws after onComplete.
            emitter.tryOnError(e);
        }
    }

    private File getDiskCacheDir(String rootFile, String folder) {
        return new File(rootFile + File.separator + folder);
    }

    /**
     * 获取存储卡缓存的目录
     */
    private String getDiskCachePath(Context context) {
        String cachePath;
        // Uses the app's external cache when storage is mounted or not removable and
        // getExternalCacheDir returns a directory, and the internal cache otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null)
                cachePath = context.getExternalCacheDir().getPath();
            else
                cachePath = context.getCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }


}
