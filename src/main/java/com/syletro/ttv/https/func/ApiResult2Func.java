/*
 * Turns a raw response body straight into an object of the given Type with the shared Gson
 * instance. No code or status envelope is checked first, so the whole body must match that Type.
 */
package com.syletro.ttv.https.func;

import com.syletro.ttv.https.utils.GsonUtil;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class ApiResult2Func<T> implements Function<ResponseBody, T> {

    protected Type type;

    public ApiResult2Func(Type type) {
        this.type = type;
    }

    @Override
    public T apply(ResponseBody apiResult) throws Exception {
        String json = apiResult.string();
        return GsonUtil.gson().fromJson(json, type);
    }
}
