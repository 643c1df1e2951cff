/*
 * Part of the stand-in for the app's back-end servers (see StandInServer): the content requests
 * (Store/*, the 常春 and video banner services, the shopping services, the news services), served
 * from stubserver/content.json with paging and filtering computed per request.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Content {
    /** 購物列表每頁筆數：App 不送，筆數少於 20 視為最後一頁 */
    private static final int SHOPPING_PAGE = 20;
    /** 常春總覽「最新文章」「熱門文章」各幾篇 */
    private static final int CC_SECTION = 4;

    private final JsonObject c;
    String adLocation;
    String voteState;
    JsonElement superstar;

    Content(JsonObject c) {
        this.c = c;
        adLocation = c.get("ad_location").getAsString();
        voteState = c.get("vote_state").getAsString();
        superstar = c.get("superstar");
    }

    boolean voteOpen() {
        return "1".equals(voteState);
    }

    JsonObject game() {
        return c.getAsJsonObject("game");
    }

    /** https://app.broadcast.example/api/Store/NAME */
    String store(String name, Map<String, String> p) {
        switch (name) {
            case "get_advertising_one":
                for (JsonElement ad : c.getAsJsonArray("ads")) {
                    if (ad.getAsJsonObject().get("location").getAsString().equals(adLocation)) {
                        return StandInServer.ok(ad);
                    }
                }
                return StandInServer.fail(101, "目前沒有廣告");
            case "get_activity_list":
                return StandInServer.ok(c.get("activities"));
            case "get_featured":
                return StandInServer.ok(c.get("featured"));
            case "get_city":
                return StandInServer.ok(c.get("cities"));
            case "get_news_type":
                return StandInServer.ok(c.getAsJsonObject("news").get("tabs"));
            case "get_drama_list":
                return theatre("drama", p);
            case "get_variety_list":
                return theatre("variety", p);
            case "get_synthesis_list":
                return theatre("synthesis", p);
            case "get_shopping":
                return StandInServer.ok(shop("ishopping").get("tabs"));
            case "get_enjoy":
                return StandInServer.ok(shop("cmall").get("tabs"));
            case "get_red_envelope_system":
                return StandInServer.ok(state(c.get("red_envelope_state").getAsString()));
            case "get_vote":
                return StandInServer.ok(state(voteState));
            case "get_superstar":
                if (superstar == null) {
                    return StandInServer.fail(101, "目前沒有巨星資料");
                }
                return StandInServer.ok(superstar);
            default:
                return null;
        }
    }

    /** 戲劇／綜藝／綜合：{rows:[…]}，button 以 JSON 文字送出 */
    private String theatre(String type, Map<String, String> p) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : c.getAsJsonObject("theatre").getAsJsonArray(type)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("button", StandInServer.GSON.toJson(row.get("button")));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", StandInServer.page(rows, p.get("offset"), p.get("limit"), 5));
        return StandInServer.ok(data);
    }

    /** https://www.broadcaster.example/PATH：影音橫幅（code 200）與常春（code 100） */
    String broadcaster(String path, Map<String, String> p) {
        JsonObject cc = c.getAsJsonObject("changchun");
        switch (path) {
            case "exchange/banner2020/getBanner.aspx":
                return StandInServer.ok(c.get("video_banners"));
            case "api/~getCCLiveBanner.php":
                return StandInServer.ch(cc.get("live_banners"));
            case "api/~getCCMonthlyBanner.php":
                return StandInServer.ch(cc.get("monthly_banners"));
            case "api/~getCCLiveList.php":
                return StandInServer.ch(ofType(cc.getAsJsonArray("live"), p.get("type")));
            case "api/~getCCMonthlyList.php":
                return monthly(cc.getAsJsonArray("monthly"), p.get("type"), p.get("status"));
            default:
                return null;
        }
    }

    /** 月刊文章：type「0」全部，status「1」最新、「2」熱門（各取前幾篇）、「0」該類全部（新到舊） */
    private String monthly(JsonArray all, String type, String status) {
        List<JsonElement> list = list(ofType(all, type));
        if ("2".equals(status)) {
            list.sort(Comparator.comparingInt((JsonElement e) -> e.getAsJsonObject().get("views").getAsInt()).reversed());
        } else if ("1".equals(status) || "0".equals(status)) {
            list.sort(Comparator.comparing((JsonElement e) -> e.getAsJsonObject().get("date").getAsString()).reversed());
        } else {
            return StandInServer.fail(101, "參數錯誤");
        }
        if (!"0".equals(status) && list.size() > CC_SECTION) {
            list = list.subList(0, CC_SECTION);
        }
        return StandInServer.ch(array(list));
    }

    /** type 為空或「0」時全部，否則只取該類 */
    private static JsonArray ofType(JsonArray all, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (type == null || type.equals("0") || e.getAsJsonObject().get("type").getAsString().equals(type)) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * https://www.tvstation.example/exchange/app2020/NAME：愛購物（getIShopping…）與另一商城（getCmall…）的
     * 橫幅、列表（page，每頁 20 筆，type = class_id）與關鍵字搜尋（search）。
     */
    String tvStation(String name, Map<String, String> p) {
        String prefix = name.startsWith("getIShopping") ? "getIShopping" : name.startsWith("getCmall") ? "getCmall" : null;
        if (prefix == null) {
            return null;
        }
        JsonObject shop = shop(prefix.equals("getIShopping") ? "ishopping" : "cmall");
        String kind = name.substring(prefix.length());
        if (kind.equalsIgnoreCase("Banner.aspx")) {
            return StandInServer.ok(banners(shop, "0"));
        } else if (kind.equals("ZoneBanner.aspx")) {
            return StandInServer.ok(banners(shop, p.get("type")));
        } else if (kind.equals("List.aspx") || kind.equals("Search.aspx")) {
            String keyword = kind.equals("Search.aspx") ? p.get("search") : null;
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : ofType(shop.getAsJsonArray("products"), p.get("type"))) {
                if (keyword == null || e.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                    found.add(e);
                }
            }
            return StandInServer.ok(StandInServer.page(found, p.get("page"), null, SHOPPING_PAGE));
        }
        return null;
    }

    private static JsonArray banners(JsonObject shop, String classId) {
        JsonElement list = shop.getAsJsonObject("banners").get(classId == null ? "0" : classId);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /**
     * 新聞（兩個主機同樣回答）：API/BannerList.aspx（Cate「1」即時頁橫幅、「5」焦點列表）與
     * API/realtime_List.aspx（Cate「即時」全部，其他為分頁名稱），Page/PageSize 分頁，新到舊。
     */
    String news(String path, Map<String, String> p) {
        JsonObject news = c.getAsJsonObject("news");
        String cate = p.get("Cate");
        List<JsonElement> items = new ArrayList<>();
        if (path.equals("API/BannerList.aspx")) {
            JsonElement list = news.getAsJsonObject("banners").get(cate == null ? "" : cate);
            if (list != null) {
                items = list(list.getAsJsonArray());
            }
        } else if (path.equals("API/realtime_List.aspx")) {
            for (JsonElement e : news.getAsJsonArray("items")) {
                if ("即時".equals(cate) || e.getAsJsonObject().get("cateTitle").getAsString().equals(cate)) {
                    items.add(e);
                }
            }
        } else {
            return null;
        }
        items.sort(Comparator.comparingInt((JsonElement e) -> e.getAsJsonObject().get("ago").getAsInt()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US);
        long now = System.currentTimeMillis();
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            // 發佈時間 = 現在往前 ago 分鐘
            item.addProperty("time", format.format(new Date(now - item.get("ago").getAsLong() * 60000L)));
            item.remove("ago");
            out.add(item);
        }
        return StandInServer.news(StandInServer.page(out, p.get("Page"), p.get("PageSize"), 10));
    }

    private JsonObject shop(String name) {
        return c.getAsJsonObject("shopping").getAsJsonObject(name);
    }

    private static JsonObject state(String state) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        return o;
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static JsonArray array(List<JsonElement> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }
}
