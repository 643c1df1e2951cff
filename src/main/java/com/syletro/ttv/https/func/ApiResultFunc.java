/*
 * Turns a raw response body into a BaseEntity for an RxJava chain. apply reads the text, and
 * parseApiResult copies code, data and msg into the entity. The code then decides the outcome:
 * success parses the data text with Gson into the requested Type, TOKEN_ERRO throws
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

public class ApiResultFunc<T> implements Function<ResponseBody, BaseEntity<T>> {
    protected Type type;
    public ApiResultFunc(Type type) {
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
                if (apiResult.getStatus() == HttpsContact.SUCCESS_CODE) {
                    // Data is the JSON text of the data field at this point; if that field is
                    // absent, toString throws and the catch turns it into ApiException code 0.
                    apiResult.setData(GsonUtil.gson().fromJson(apiResult.getData().toString(), type));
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
            // getString gives the JSON text of a nested object or array, which apply later hands
            // to Gson.
            apiResult.setData(jsonObject.getString("data"));
        }

        if (jsonObject.has("msg")) {
            apiResult.setMsg(jsonObject.getString("msg"));
        }

        return apiResult;
    }
}
