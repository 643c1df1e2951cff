/*
 * Declares generic Retrofit endpoints that all return the raw ResponseBody as an RxJava
 * Observable, so parsing is left to the caller. The two path-based POSTs append their url to the
 * base URL with encoded=true, so slashes and escapes in it pass through unchanged. The other
 * methods take an @Url that replaces the path and, when absolute, the host as well. Downloads are
 * streamed rather than buffered, and uploads send multipart parts that the caller has already
 * built.
 */
package com.syletro.ttv.https;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 *         请求方法封装
 *
 *         url可我们可以通过 url 来指定不同的请求路径 path、query、querymap都是用来指定访问参数的，他们的区别在于:
 *         path是和@Path注解配合使用的。点位符和path的值相对应 query、querymap,顾名思义，query就只
 *         设置一个参数。querymap可以设置多个参数。
 *
 **/

public interface ApiService {

    /************** 通用POST、GET请求: 和参数动态URL、HEADER ************/
    @FormUrlEncoded
    @POST("{url}")
    Observable<ResponseBody> postRequest(@Path(value = "url", encoded = true) String url, @FieldMap Map<String, String> params);
    /**
     * Header map entries apply to this one request only and are sent alongside the form fields.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<ResponseBody> postAndHeaderRequest(@Path(value = "url", encoded = true) String url, @HeaderMap Map<String, String> header, @FieldMap Map<String, String> params);
    //动态URL
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postDynamicUrlRequest(@Url String url, @FieldMap Map<String, String> params);
    /**
     * Map entries become query parameters; an empty map sends the url as given.
     */
    @GET
    Observable<ResponseBody>  getRequest(@Url String url, @QueryMap Map<String, String> params);
    /**
     * Same as getRequest, with extra headers added to this request only.
     */
    @GET
    Observable<ResponseBody> getAndHeaderRequest(@Url String url, @HeaderMap Map<String, String> header, @QueryMap Map<String, String> params);


    /*************** 下载 ***********/
    @Streaming
    @GET
    Observable<ResponseBody> downFile(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Each Part carries its own name and body, so any number of files and fields can go in one
     * request.
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFiles(@Url String url,
                                         @Part List<MultipartBody.Part> params);
}
