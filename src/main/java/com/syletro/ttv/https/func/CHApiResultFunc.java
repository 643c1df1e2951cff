/*
 * Turns a raw response body into a BaseEntity for an RxJava chain, treating SUCCESS_CH_CODE as
 * success. apply reads the text, and parseApiResult copies code, data and msg into the entity. On
 * success the data text is parsed with Gson into the requested Type, TOKEN_ERRO throws
 * ApiTokenException with the data text, and anything else throws ApiException. The body is closed
 * on every path.
 */
package com.syletro.ttv.https.func;

import android.text.TextUtils;

import com.syletro.ttv.https.bean.BaseEntity;
import com.syletro.ttv.https.contact.HttpsContact;
import com.syletro.ttv.https.exception.ApiException;
import com.syletro.ttv.https.exception.ApiTokenException;
import com.syletro.ttv.https.utils.GsonUtil;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一返回结果处理
 */

public class CHApiResultFunc<T> implements Function<ResponseBody, BaseEntity<T>> {
    protected Type type;
    public CHApiResultFunc(Type type) {
        this.type = type;
    }

    @Override
    public BaseEntity<T> apply(ResponseBody response) throws Exception {
        BaseEntity<T> apiResult = new BaseEntity<>();
        // Default kept when the JSON has no code key; it is then compared like any received code.
        apiResult.setStatus(-1);
        try {
            String result=response.string();
            BaseEntity<T> parsed = parseApiResult(result,apiResult);
            if(parsed!=null){
                apiResult = parsed;
                if (apiResult.getStatus() == HttpsContact.SUCCESS_CH_CODE) {
                    apiResult.setData(GsonUtil.gson().fromJson(apiResult.getData().toString(), type));
                    // Normalizes the status to SUCCESS_CODE, so code downstream sees one success
                    // value whatever the server sent.
                    apiResult.setStatus(HttpsContact.SUCCESS_CODE);
                } else if(apiResult.getStatus() == HttpsContact.TOKEN_ERRO){
                    //token失效
                    throw new ApiTokenException(apiResult.getData().toString());
                }else {
                    throw new ApiException(new Throwable(apiResult.getMsg()), apiResult.getStatus());
                }
            }else {
                // Empty body: nothing is thrown and the entity returns with status -1 and this
                // message.
                apiResult.setMsg("json is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(e instanceof ApiException){
                throw e;
            }else if(e instanceof ApiTokenException){
                throw e;
            }else {
                // Parse errors, including a missing data field on success, are wrapped here with
                // code 0.
                throw new ApiException(e, 0);
            }
        } finally {
            response.close();
        }
        return apiResult;
    }

    private BaseEntity parseApiResult(String result, BaseEntity apiResult) throws JSONException {
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        JSONObject jsonObject = new JSONObject(result);
        if (jsonObject.has("code")) {
            apiResult.setStatus(jsonObject.getInt("code"));
        }

        if (jsonObject.has("data")) {
            apiResult.setData(jsonObject.getString("data"));
        }

        if (jsonObject.has("msg")) {
            apiResult.setMsg(jsonObject.getString("msg"));
        }

        return apiResult;
    }
}
