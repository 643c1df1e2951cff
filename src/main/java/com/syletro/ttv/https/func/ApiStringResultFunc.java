/*
 * Turns a raw response body into a BaseEntity whose data stays the raw text of the data field.
 * apply reads the text, and parseApiResult copies code, data and msg into the entity. On success
 * the entity is returned; on TOKEN_ERRO the data is parsed as a TokenBean and its access token is
 * thrown in an ApiTokenException; anything else throws ApiException. The body is closed on every
 * path.
 */
package com.syletro.ttv.https.func;

import android.text.TextUtils;

import com.syletro.ttv.https.bean.BaseEntity;
import com.syletro.ttv.https.bean.TokenBean;
import com.syletro.ttv.https.contact.HttpsContact;
import com.syletro.ttv.https.exception.ApiException;
import com.syletro.ttv.https.exception.ApiTokenException;
import com.syletro.ttv.https.utils.GsonUtil;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiStringResultFunc<T> implements Function<ResponseBody, BaseEntity<T>> {
    protected Type type;

    public ApiStringResultFunc(Type type) {
        this.type = type;
    }

    @Override
    public BaseEntity<T> apply(ResponseBody response) throws Exception {
        BaseEntity<T> apiResult = new BaseEntity<>();
        apiResult.setStatus(-1);
        try {
            String result = response.string();
            BaseEntity<T> parsed = parseApiResult(result, apiResult);
            if (parsed != null) {
                apiResult = parsed;
                if (apiResult.getStatus() == HttpsContact.SUCCESS_CODE) {
                    // Unchecked cast of a String, so callers must use T as String or they hit a
                    // ClassCastException when reading the data.
                    apiResult.setData((T) apiResult.getData().toString());
                    apiResult.setStatus(HttpsContact.SUCCESS_CODE);
                } else if (apiResult.getStatus() == HttpsContact.TOKEN_ERRO) {
                    //token失效
                    TokenBean tokenBean = GsonUtil.gson().fromJson(apiResult.getData().toString(), TokenBean.class);
                    // If the data is missing or not a TokenBean object, the resulting exception is
                    // caught and rethrown as ApiException code 0, not as a token error.
                    throw new ApiTokenException(tokenBean.getAccess_token());
                } else {
                    throw new ApiException(new Throwable(apiResult.getMsg()), apiResult.getStatus());
                }
            } else {
                // Empty body returns the entity without throwing, with status -1 and this message.
                apiResult.setMsg("json is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof ApiException) {
                throw e;
            } else if (e instanceof ApiTokenException) {
                throw e;
            } else {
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
