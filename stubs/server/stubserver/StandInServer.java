/*
 * Stand-in for the app's back-end servers, used by the tests and by the start command: one okhttp
 * MockWebServer on a free loopback port whose dispatcher answers every request of the app (see
 * shared analysis api.md). State (accounts, tokens, codes, messages, balls, votes, push tokens) is
 * kept in memory by Accounts; content comes from stubserver/content.json through Content.
 * The app's OkHttp clients reach it when the System property ttv.server holds url(): a request for
 * http(s)://HOST/path?q arrives here as /HOST/path?q, so the first path segment names the host.
 *
 * Start:  StandInServer server = new StandInServer(); server.start();
 *         System.setProperty("ttv.server", server.url());  ...  server.shutdown();
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final MockWebServer server = new MockWebServer();
    private final Content content;
    private final Accounts accounts;
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();

    public StandInServer() {
        JsonObject data;
        try (Reader reader = new InputStreamReader(
                StandInServer.class.getResourceAsStream("/stubserver/content.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        content = new Content(data);
        accounts = new Accounts(data, content);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** 在本機一個空閒埠上啟動 */
    public void start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** 放進 ttv.server 的位址，例如 http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** 到目前為止收到的請求數 */
    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    // ---- 給測試用的存取方法（使用者在信箱、手機上看得到的東西） ----

    /** 最後寄到該信箱的驗證碼；type "1" 註冊、"2" 忘記密碼；沒有則為 null */
    public synchronized String lastCode(String email, String type) {
        return accounts.lastCode(email, type);
    }

    /** 該會員登入後送出的推播代碼（Account/set_regid） */
    public synchronized List<String> pushTokens(String email) {
        return accounts.pushTokens(email);
    }

    /** 未登入時送出的推播代碼（Store/set_registration_id） */
    public synchronized List<String> deviceTokens() {
        return accounts.deviceTokens();
    }

    /** 該會員目前有沒有有效的登入 token（登出、改密碼後為 false） */
    public synchronized boolean signedIn(String email) {
        return accounts.signedIn(email);
    }

    /** 給會員一則新的未讀通知，傳回其 id */
    public synchronized String addMessage(String email, String title, String text, String category,
                                          String link, String isExternal) {
        return accounts.addMessage(email, title, text, category, link, isExternal);
    }

    /** 給會員一筆中獎紀錄，createdAt 為 yyyy-MM-dd HH:mm:ss */
    public synchronized void addWinningRecord(String email, String name, String createdAt) {
        accounts.addWinningRecord(email, name, createdAt);
    }

    /** 投票狀態：「1」進行中、「2」已結束、其他未開始 */
    public synchronized void setVoteState(String state) {
        content.voteState = state;
    }

    /** 撤下超級巨星資料：之後 Store/get_superstar 回「目前沒有巨星資料」 */
    public synchronized void removeSuperstar() {
        content.superstar = null;
    }

    /** 遊戲開放狀態（Account/get_red_white）：game 為 quick_king 或 words_god，「0」開放、其他未開放 */
    public synchronized void setGameState(String game, String state) {
        content.game().addProperty(game, state);
    }

    /** Store/get_advertising_one 送出的廣告位置（「1」上、「2」下、「3」彈窗）；null 為沒有廣告 */
    public synchronized void setAdLocation(String location) {
        content.adLocation = location;
    }

    /** 最後一次送到「主機/路徑」（如 www.tvstation.example/exchange/app2020/getIShoppingList.aspx）的參數；沒有則為 null */
    public synchronized Map<String, String> lastParams(String hostAndPath) {
        return lastParams.get(hostAndPath);
    }

    // ---- 分派 ----

    private synchronized MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        String host = segments.get(0);
        String path = String.join("/", segments.subList(1, segments.size()));
        Map<String, String> p = new HashMap<>();
        for (String name : url.queryParameterNames()) {
            p.put(name, url.queryParameter(name));
        }
        String form = request.getBody().readUtf8();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        lastParams.put(host + "/" + path, p);
        String token = request.getHeader("token");
        String body = null;
        if (host.equals("app.broadcast.example")) {
            if (path.startsWith("api/Account/")) {
                body = accounts.answer(path.substring("api/Account/".length()), p, token);
            } else if (path.equals("api/Store/set_registration_id")) {
                body = accounts.registerDevice(p);
            } else if (path.startsWith("api/Store/")) {
                body = content.store(path.substring("api/Store/".length()), p);
            }
        } else if (host.equals("www.broadcaster.example")) {
            body = content.broadcaster(path, p);
        } else if (host.equals("www.tvstation.example") && path.startsWith("exchange/app2020/")) {
            body = content.tvStation(path.substring("exchange/app2020/".length()), p);
        } else if (host.equals("api.news-portal.example") || host.equals("api.news.example")) {
            body = content.news(path, p);
        }
        if (body == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- 回應格式 ----

    /** 主 API 與 tvstation：{code:200, msg, data} */
    static String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return GSON.toJson(o);
    }

    /** 錯誤：code 不是 200（202 為登入失效） */
    static String fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return GSON.toJson(o);
    }

    /** 常春：{code:100, msg, data} */
    static String ch(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 100);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return GSON.toJson(o);
    }

    /** 新聞：{Status:"Success", msg, ITEM} */
    static String news(JsonElement item) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "Success");
        o.addProperty("msg", "");
        o.add("ITEM", item);
        return GSON.toJson(o);
    }

    /** 第 page 頁（從 1 算起），每頁 size 筆；沒給或不是數字就用預設 */
    static JsonArray page(List<? extends JsonElement> list, String page, String size, int defaultSize) {
        int n = number(page, 1);
        int s = number(size, defaultSize);
        JsonArray rows = new JsonArray();
        for (int i = (n - 1) * s; i >= 0 && i < n * s && i < list.size(); i++) {
            rows.add(list.get(i));
        }
        return rows;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
