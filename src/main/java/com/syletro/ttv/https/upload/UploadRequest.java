/*
 * Builds a multipart upload by chaining addParams, addFile and addFileMap, each of which appends
 * parts to one shared list, then sends it with execute. execute posts the list to url through
 * ApiService.uploadFiles on the RetrofitManager service and maps the reply with ApiResultFunc into
 * a BaseEntity typed from the callback. apiTransformer then switches threads and unwraps the data
 * with ApiDataFunc before the callback's subscriber receives it.
 */
package com.syletro.ttv.https.upload;

import android.util.Log;

import com.syletro.ttv.https.ApiService;
import com.syletro.ttv.https.RetrofitManager;
import com.syletro.ttv.https.bean.BaseEntity;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.https.callback.ApiCallbackSubscriber;
import com.syletro.ttv.https.func.ApiDataFunc;
import com.syletro.ttv.https.func.ApiResultFunc;
import com.syletro.ttv.https.utils.TokenUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadRequest {

    /**
     * Parts go out in the order they were added; execute does not clear the list, so a second
     * execute resends them.
     */
    protected List<MultipartBody.Part> multipartBodyParts = new ArrayList<>();
    private String url;
    private UploadProgressListener mUploadProgressListener;

    public UploadRequest(String url) {
        this.url = url;
    }

    public UploadRequest addParams(Map<String, String> params) {
        // A null or empty map adds nothing; each entry becomes a plain text form field, in the
        // map's own iteration order.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    MultipartBody.Part bodyPart = MultipartBody.Part.createFormData(entry.getKey(), entry.getValue());
                    multipartBodyParts.add(bodyPart);
                }
            }
        }
        return this;
    }

    public UploadRequest addFileMap(Map<String, File> fileMap) {
        // A null map is ignored, and each file is added without a progress listener.
        if (fileMap == null) return this;

        for (Map.Entry<String, File> entry : fileMap.entrySet()) {
            addFile(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public UploadRequest addFile(String name, File file) {
        return addFile(name, file, null);
    }

    public UploadRequest addFile(String name, File file, UploadProgressListener listener) {
        // A null name or file is skipped silently, leaving the builder unchanged.
        if (name == null || file == null) {
            return this;
        }
        MultipartBody.Part bodyPart;
        // Every file is sent as application/octet-stream whatever its extension; name is the form
        // field, and file.getName() is the filename in the part.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        if (listener != null) {
            // Wrapping the body lets the listener follow this one file's bytes; the plain body is
            // used when no listener is given.
            UploadProgressRequestBody progressRequestBody = new UploadProgressRequestBody(fileBody, listener);
            bodyPart = MultipartBody.Part.createFormData(name, file.getName(), progressRequestBody);
            multipartBodyParts.add(bodyPart);
        } else {
            bodyPart = MultipartBody.Part.createFormData(name, file.getName(), fileBody);
            multipartBodyParts.add(bodyPart);
        }
        return this;
    }

    public <T> void execute(ACallback<T> callback) {
        Log.e("---",multipartBodyParts.toString());

        ApiCallbackSubscriber<T> apiCallbackSubscriber = new ApiCallbackSubscriber(callback);
        RetrofitManager.getInstance().createService(ApiService.class)
                .uploadFiles(url, multipartBodyParts)
                .map(new ApiResultFunc<T>(TokenUtil.getType(callback)))
                .compose(apiTransformer())
                .subscribe(apiCallbackSubscriber);
    }

    /**
     * 线程调度,简单的数据处理
     */
    protected <T> ObservableTransformer<BaseEntity<T>, T> apiTransformer() {
        return new ObservableTransformer<BaseEntity<T>, T>() {

            @Override
            public ObservableSource<T> apply(Observable<BaseEntity<T>> upstream) {
                Log.e("apply", upstream.toString());
                // observeOn comes before the ApiDataFunc map, so unwrapping runs on the main
                // thread and turns each BaseEntity<T> into its T.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new ApiDataFunc<T>());
            }
        };
    }
}
