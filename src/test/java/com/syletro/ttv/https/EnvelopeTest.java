/*
 * Drives each server family's request managers against a MockWebServer and checks what reaches the
 * callback: parsed data, error messages and codes, token-refresh retries and forced logout. Before
 * each test the "ttv.server" property points at the mock and a user with token "old" is stored.
 * answer() queues the bodies, sends the call, then runs the main looper until onComplete sets
 * done. The mock records requests in arrival order, so each test takes them off in step with what
 * it sent. With the property set, a request's own host arrives as the first path segment on the
 * mock.
 */
package com.syletro.ttv.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.app.TVApplication;
import com.syletro.ttv.bean.UserInfo;
import com.syletro.ttv.https.callback.ACallback;
import com.syletro.ttv.https.download.DownCallback;
import com.syletro.ttv.https.exception.ApiException;
import com.syletro.ttv.https.manager.AppRetrofitManager;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.utils.ActivityStackUtil;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * The answer envelopes of the three server families as the managers read them (Func, token retry through
 * ProxyHandler, ApiDataFunc, ApiCallbackSubscriber, ACallback.onFail), against a local server whose answers
 * each case sets.
 */
public class EnvelopeTest extends AppTestBase {
    /**
     * A fresh server per test, started in pointAtMock and shut down in stopMock; queued responses
     * are served first in, first out.
     */
    private MockWebServer mock;

    /** What one request ended in. */
    static class Result<T> extends ACallback<T> {
        /**
         * Set only by onSuccess; stays null when the body was empty or the request failed.
         */
        T data;
        Throwable apiFail;
        /**
         * The cast assumes every failure reaching onFail is an ApiException; any other type would
         * throw here.
         */
        ApiException fail;
        /**
         * Only onComplete sets this; answer polls it, so a path that never completes fails the
         * "request finished" assertion after 10 s.
         */
        boolean done;

        @Override
        public void onSuccess(T t) {
            data = t;
        }

        @Override
        public void onApiFail(Throwable throwable) {
            apiFail = throwable;
        }

        @Override
        public void onFail(Throwable throwable) {
            fail = (ApiException) throwable;
            // Calling through keeps ACallback's own handling, which maps a network failure to
            // onApiFail with "網路連接錯誤", as unknownHostIsANetworkError shows.
            super.onFail(throwable);
        }

        @Override
        public void onComplete() {
            done = true;
        }
    }

    /**
     * One manager call held as a value, so errors and logout can send the same request again with
     * a fresh Result.
     */
    interface Call {
        void send(Result<?> result);
    }

    @Before
    public void pointAtMock() throws Exception {
        mock = new MockWebServer();
        mock.start();
        // Must be set before any manager call, so that every request in the test is sent to this
        // server.
        System.setProperty("ttv.server", mock.url("/").toString());
        // A stored token "old" gives the token cases a known value to see replaced.
        UserInfo user = new UserInfo();
        user.setToken("old");
        UserManager.getInstance().updateUserInfo(user);
    }

    @After
    public void stopMock() throws Exception {
        mock.shutdown();
    }

    /**
     * Queue one body per expected round trip, in order: a 201 answer needs a second body for the
     * retried request.
     */
    private <R extends Result<?>> R answer(R result, Call call, String... bodies) {
        for (String body : bodies) {
            mock.enqueue(new MockResponse().setBody(body));
        }
        call.send(result);
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            // Runs whatever the request posted to the main looper, which Robolectric would
            // otherwise leave queued; the sleep lets the network thread go on.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turned unchecked so answer needs no throws clause.
                throw new IllegalStateException(e);
            }
        }
        assertTrue("request finished", result.done);
        return result;
    }

    /**
     * Pairs the arguments as key, value, key, value; a later duplicate key overwrites the earlier
     * one, and with no arguments the map is empty.
     */
    private static HashMap<String, String> map(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Blocks until the next recorded request is there and consumes it, so the calls must follow
     * the order in which requests were sent.
     */
    private String header(String name) throws InterruptedException {
        return mock.takeRequest().getHeader(name);
    }

    /** An error code with its msg reaches onApiFail; 202 logs out; an empty body ends silently, a non-JSON one is a network error. */
    private void errors(Call call, String errorBody, int errorCode) throws Exception {
        // The message and code come from the body's msg and code fields.
        Result<?> r = answer(new Result<UserInfo>() {}, call, errorBody);
        assertEquals("帳號或密碼錯誤", r.apiFail.getMessage());
        assertEquals(errorCode, ((ApiException) r.apiFail).getCode());

        // An empty body gives neither data nor onApiFail, but onFail still gets an ApiException
        // whose cause is a NullPointerException.
        r = answer(new Result<UserInfo>() {}, call, "");
        assertNull(r.data);
        assertNull(r.apiFail);
        assertTrue(r.fail.getCause() instanceof NullPointerException);

        // HTML fails JSON parsing, which is reported as code 0 with the network-error message.
        r = answer(new Result<UserInfo>() {}, call, "<html>502</html>");
        assertEquals("網路連接錯誤", r.apiFail.getMessage());
        assertEquals(0, r.fail.getCode());
        assertTrue(r.fail.getCause() instanceof JSONException);
    }

    private void logout(Call call) {
        // A real activity on the stack gives the logout handling something to finish.
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStackUtil.getInstance().pushActivity(top);
        Result<?> r = answer(new Result<UserInfo>() {}, call, "{\"code\":202,\"msg\":\"請重新登入\"}");
        assertNull(r.apiFail);
        assertNull(UserManager.getInstance().getUserInfo());
        assertTrue(top.isFinishing());
        Intent started = shadowOf(TVApplication.getInstance()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("timeout", false));
        // Taken off again so the stack does not carry it into later tests.
        ActivityStackUtil.getInstance().removeActivity(top);
    }

    @Test
    public void codeDataMsgEnvelope() throws Exception {
        Call post = r -> RetrofitManager.getInstance().Post("Account/get_user_info", map("token", "stale"),
                map("version", "3.2.6"), (Result<UserInfo>) r);
        Result<UserInfo> ok = answer(new Result<UserInfo>() {}, post,
                "{\"code\":200,\"msg\":\"\",\"data\":{\"nick_name\":\"阿林\",\"integral\":\"30\"}}");
        assertEquals("阿林", ok.data.getNick_name());
        assertEquals("30", ok.data.getIntegral());
        // Discards the first request so that header() below reads the two requests of the retry.
        mock.takeRequest();

        // The stored user's token replaces the caller's; 201's data is a new token, stored and sent again.
        ok = answer(new Result<UserInfo>() {}, post, "{\"code\":201,\"data\":\"new1\"}",
                "{\"code\":200,\"data\":{\"nick_name\":\"阿林\"}}");
        assertEquals("阿林", ok.data.getNick_name());
        assertEquals("old", header("token"));
        assertEquals("new1", header("token"));
        assertEquals("new1", UserManager.getInstance().getUserInfo().getToken());

        // The text variant hands data over unparsed and takes the new token from data.access_token.
        Call postForResult = r -> RetrofitManager.getInstance().PostForResult("Account/set_user_info",
                map("token", "new1"), map("nick_name", "阿林"), (Result<String>) r);
        Result<String> text = answer(new Result<String>() {}, postForResult,
                "{\"code\":201,\"data\":{\"access_token\":\"new2\"}}", "{\"code\":200,\"data\":[]}");
        // An empty JSON array as data arrives as the text "[]".
        assertEquals("[]", text.data);
        assertEquals("new1", header("token"));
        assertEquals("new2", header("token"));
        // NotUpdateToken keeps the caller's token (register and password reset send the e-mail check's token).
        answer(new Result<String>() {}, r -> RetrofitManager.getInstance().PostForResult("Account/register",
                map("token", "regtok", "NotUpdateToken", "1"), map("nick_name", "阿林"), (Result<String>) r),
                "{\"code\":200,\"data\":[]}");
        assertEquals("regtok", header("token"));

        errors(post, "{\"code\":105,\"msg\":\"帳號或密碼錯誤\",\"data\":[]}", 105);
        logout(post);
    }

    @Test
    public void changChunEnvelope() throws Exception {
        // This family answers success with code 100, and its token travels in the form body, not
        // in a header.
        Call post = r -> CHRetrofitManager.getInstance().Post("api/~getCCHLList.php", map("token", "old"),
                (Result<List<UserInfo>>) r);
        Result<List<UserInfo>> ok = answer(new Result<List<UserInfo>>() {}, post,
                "{\"code\":100,\"data\":[{\"nick_name\":\"常春\"}]}");
        assertEquals("常春", ok.data.get(0).getNick_name());
        // Discards the first request so that the two takes below read the original and the retried
        // body.
        mock.takeRequest();

        ok = answer(new Result<List<UserInfo>>() {}, post, "{\"code\":201,\"data\":\"ch1\"}",
                "{\"code\":100,\"data\":[]}");
        assertTrue(ok.data.isEmpty());
        assertTrue(mock.takeRequest().getBody().readUtf8().contains("token=old"));
        assertTrue(mock.takeRequest().getBody().readUtf8().contains("token=ch1"));

        // 200 is not this family's success.
        errors(post, "{\"code\":200,\"msg\":\"帳號或密碼錯誤\",\"data\":[]}", 200);
        logout(post);
    }

    @Test
    public void newsEnvelope() throws Exception {
        // The url is absolute; the answer puts its payload under ITEM and its outcome under
        // Status.
        Call get = r -> NewsRetrofitManager.getInstance().Get("http://api.news.example/API/realtime_List.aspx",
                map("Cate", "即時"), (Result<List<UserInfo>>) r);
        Result<List<UserInfo>> ok = answer(new Result<List<UserInfo>>() {}, get,
                "{\"Status\":\"Success\",\"ITEM\":[{\"nick_name\":\"新聞\"}]}");
        assertEquals("新聞", ok.data.get(0).getNick_name());

        Call getText = r -> NewsRetrofitManager.getInstance().GetForStringResult(
                "http://api.news.example/API/realtime_List.aspx", map("Cate", "即時"), (Result<String>) r);
        Result<String> text = answer(new Result<String>() {}, getText, "{\"Status\":\"Success\",\"ITEM\":[]}");
        assertEquals("[]", text.data);

        // Any Status but Success is code 100; a token error or logout has no form here.
        errors(getText, "{\"Status\":\"Fail\",\"msg\":\"帳號或密碼錯誤\"}", 100);
    }

    @Test
    public void downloadCutOffFailsOnTheMainThread() throws Exception {
        // more than the logger's 1 MB peek, so the cut comes while the file is written
        mock.enqueue(new MockResponse().setBody(new Buffer().write(new byte[3 << 20]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // A one-element array so the anonymous callback can record the thread that failed.
        Thread[] failedOn = new Thread[1];
        RetrofitManager.getInstance().fileDown(TVApplication.getInstance(), "download/app.apk", "app.apk", map(),
                new DownCallback<File>() {
                    public void onProgress(long fileSize, long progress) {}
                    public void onDownStart() {}
                    public void onSuccess(File file) {}
                    public void onFail(Exception e) {
                        failedOn[0] = Thread.currentThread();
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (failedOn[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails both when onFail ran on another thread and when it never ran within the 10 s.
        assertEquals(Looper.getMainLooper().getThread(), failedOn[0]);
    }

    /**
     * Each "{}" body only needs to finish the request; what is checked is the path each request
     * arrived with.
     */
    @Test
    public void serverSettingKeepsHost() throws Exception {
        answer(new Result<UserInfo>() {}, r -> RetrofitManager.getInstance().Post("Account/login_new", map(),
                (Result<UserInfo>) r), "{}");
        answer(new Result<UserInfo>() {}, r -> TVRetrofitManager.getInstance().Post("Store/list", map(),
                (Result<UserInfo>) r), "{}");
        answer(new Result<UserInfo>() {}, r -> CHRetrofitManager.getInstance().Post("api/~getCCHLList.php", map(),
                (Result<UserInfo>) r), "{}");
        answer(new Result<UserInfo>() {}, r -> NewsRetrofitManager.getInstance().Get(
                "http://api.news.example/API/realtime_List.aspx", map("Cate", "即時"), (Result<UserInfo>) r), "{}");
        answer(new Result<UserInfo>() {}, r -> AppRetrofitManager.getInstance().post("api/info", map(),
                (Result<UserInfo>) r), "{}");
        // The order of takes matches the order of sends, because answer waits for each request to
        // finish before the next.
        assertEquals("/app.broadcast.example/api/Account/login_new", mock.takeRequest().getPath());
        assertEquals("/www.broadcast.example/Store/list", mock.takeRequest().getPath());
        assertEquals("/www.broadcaster.example/api/~getCCHLList.php", mock.takeRequest().getPath());
        // The query keeps its place after the path, with its UTF-8 value percent-encoded.
        assertEquals("/api.news.example/API/realtime_List.aspx?Cate=%E5%8D%B3%E6%99%82", mock.takeRequest().getPath());
        assertEquals("/203.0.113.10/api/info", mock.takeRequest().getPath());

        // Without the property the interceptor leaves the url as it is, so the path arrives
        // unchanged.
        System.clearProperty("ttv.server");
        mock.enqueue(new MockResponse());
        new OkHttpClient.Builder().addInterceptor(new ServerRedirectInterceptor()).build()
                .newCall(new Request.Builder().url(mock.url("/a/b?q=1")).build()).execute().close();
        assertEquals("/a/b?q=1", mock.takeRequest().getPath());
    }

    @Test
    public void unknownHostIsANetworkError() {
        // No request is sent: onFail is called directly with the failure the network layer would
        // report.
        Result<String> r = new Result<String>() {};
        r.onFail(new ApiException(new UnknownHostException("app.broadcast.example"), 0));
        assertEquals("網路連接錯誤", r.apiFail.getMessage());
    }
}
