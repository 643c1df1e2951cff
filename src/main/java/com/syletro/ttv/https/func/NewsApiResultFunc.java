/*
 * Turns a raw response body from an API that reports a textual Status and an ITEM payload into a
 * BaseEntity. parseApiResult maps Status to a numeric code and ITEM to data. apply then parses the
 * data text with Gson into the requested Type on success, throws ApiTokenException with the data
 * text on TOKEN_ERRO, and throws ApiException otherwise. The body is closed on every path.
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

public class NewsApiResultFunc<T> implements Function<ResponseBody, BaseEntity<T>> {

    protected Type type;

    public NewsApiResultFunc(Type type) {
        this.type = type;
    }

    @Override
    public BaseEntity<T> apply(ResponseBody response) throws Exception {
        BaseEntity<T> apiResult = new BaseEntity<>();
        // Remains the status when the JSON has no Status key.
        apiResult.setStatus(-1);
        try {
            String result=response.string();
            BaseEntity<T> parsed = parseApiResult(result,apiResult);
            if(parsed!=null){
                apiResult = parsed;
                // parseApiResult sets SUCCESS_CODE for a "Success" status.
                if (apiResult.getStatus() == HttpsContact.SUCCESS_CODE) {
                    apiResult.setData(GsonUtil.gson().fromJson(apiResult.getData().toString(), type));
                    apiResult.setStatus(HttpsContact.SUCCESS_CODE);
                } else if(apiResult.getStatus() == HttpsContact.TOKEN_ERRO){
                    //token失效
                    throw new ApiTokenException(apiResult.getData().toString());
                }else {
                    throw new ApiException(new Throwable(apiResult.getMsg()), apiResult.getStatus());
                }
            }else {
                apiResult.setMsg("json is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(e instanceof ApiException){
                throw e;
            }else if(e instanceof ApiTokenException){
                throw e;
            }else {
                // Parse errors, including a missing ITEM on success, are wrapped here with code 0.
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
        // map the textual status onto a numeric code
        if (jsonObject.has("Status")) {
            // Exact, case-sensitive comparison, so for example "success" does not count as
            // success.
            if(jsonObject.getString("Status").equals("Success")){
                apiResult.setStatus(HttpsContact.SUCCESS_CODE);
            }else {
                // Any other Status text collapses to 100; the text itself is not kept on the
                // entity.
                apiResult.setStatus(100);
            }
        }

        if (jsonObject.has("ITEM")) {
            // Payload comes from ITEM rather than data; getString gives the JSON text of a nested
            // object or array for Gson to parse in apply.
            apiResult.setData(jsonObject.getString("ITEM"));
        }

        if (jsonObject.has("msg")) {
            apiResult.setMsg(jsonObject.getString("msg"));
        }

        return apiResult;
    }
}
