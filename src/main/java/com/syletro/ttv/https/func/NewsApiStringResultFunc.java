/*
 * Turns a raw response body from an API that reports a textual Status and an ITEM payload into a
 * BaseEntity whose data stays raw text. parseApiResult maps Status to a numeric code and ITEM to
 * data. On success apply returns the entity; on TOKEN_ERRO it parses the data as a TokenBean and
 * throws ApiTokenException with its access token; otherwise it throws ApiException. The body is
 * closed on every path.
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

public class NewsApiStringResultFunc<T> implements Function<ResponseBody, BaseEntity<T>> {

    protected Type type;

    public NewsApiStringResultFunc(Type type) {
        this.type = type;
    }

    @Override
    public BaseEntity<T> apply(ResponseBody response) throws Exception {
        BaseEntity<T> apiResult = new BaseEntity<>();
        // Remains the status when the JSON has no Status key.
        apiResult.setStatus(-1);
        try {
            String result = response.string();
            BaseEntity<T> parsed = parseApiResult(result, apiResult);
            if (parsed != null) {
                apiResult = parsed;
                // parseApiResult sets SUCCESS_CODE for a "Success" status.
                if (apiResult.getStatus() == HttpsContact.SUCCESS_CODE) {
                    // Unchecked cast of a String, so callers must use T as String or they hit a
                    // ClassCastException when reading the data.
                    apiResult.setData((T) apiResult.getData().toString());
                    apiResult.setStatus(HttpsContact.SUCCESS_CODE);
                } else if (apiResult.getStatus() == HttpsContact.TOKEN_ERRO) {
                    //token失效
                    TokenBean tokenBean = GsonUtil.gson().fromJson(apiResult.getData().toString(),TokenBean.class);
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
        // map the textual status onto a numeric code
        if (jsonObject.has("Status")) {
            if (jsonObject.getString("Status").equals("Success")) {
                apiResult.setStatus(HttpsContact.SUCCESS_CODE);
            } else {
                // Any other Status text, including a different letter case of Success, collapses
                // to 100; the text itself is not kept on the entity.
                apiResult.setStatus(100);
            }
        }

        if (jsonObject.has("ITEM")) {
            // Payload comes from ITEM rather than data; a nested object or array is kept as its
            // JSON text.
            apiResult.setData(jsonObject.getString("ITEM"));
        }

        if (jsonObject.has("msg")) {
            apiResult.setMsg(jsonObject.getString("msg"));
        }

        return apiResult;
    }
}
