/*
 * An OkHttp interceptor that logs each request's method, URL and headers, plus the encoded body
 * when the body is a form. It then logs the response code and URL and, when enabled, the start of
 * the response body, and returns the response unchanged. All output goes to Log.e under the given
 * tag.
 */
package com.syletro.ttv.https;

import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 打印请求和返回的日志. 返回内容用 peekBody 读取, 原来的 body 仍可由解析类读取.
 */
public class LoggerInterceptor implements Interceptor {
    private String tag;
    private boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.e(tag, request.method() + " " + request.url());
        Log.e(tag, "headers: " + request.headers());
        if (request.body() instanceof FormBody) {
            Buffer buffer = new Buffer();
            // The form is written into a separate Buffer, so the body sent by chain.proceed is not
            // consumed.
            request.body().writeTo(buffer);
            Log.e(tag, "params: " + buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        Log.e(tag, response.code() + " " + response.request().url());
        if (showResponse) {
            // peekBody copies at most 1024 * 1024 bytes, so a longer body is cut off in the log.
            Log.e(tag, "response: " + response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
