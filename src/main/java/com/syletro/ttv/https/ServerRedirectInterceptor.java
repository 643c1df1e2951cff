/*
 * Reads the ttv.server property again on every request, so setting or clearing it affects the next
 * call without building a new client.
 */
package com.syletro.ttv.https;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 系统属性 ttv.server (如 http://127.0.0.1:8080/) 有值时, 把每个请求改发到该地址,
 * 原来的主机名作为第一段路径: https://host/a/b?q -> http://127.0.0.1:8080/host/a/b?q.
 * 没有设置时请求不变.
 */
public class ServerRedirectInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty("ttv.server");
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        // HttpUrl.get throws IllegalArgumentException when the property is not a valid http or
        // https URL.
        HttpUrl.Builder builder = HttpUrl.get(server).newBuilder().addPathSegment(url.host());
        for (String segment : url.encodedPathSegments()) {
            // The segments are copied already encoded, so percent escapes are not encoded a second
            // time.
            builder.addEncodedPathSegment(segment);
        }
        // When the request has no query, null is passed and the redirected URL gets no query.
        builder.encodedQuery(url.encodedQuery());
        return chain.proceed(request.newBuilder().url(builder.build()).build());
    }
}
