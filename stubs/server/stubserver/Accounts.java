/*
 * Part of the stand-in for the app's back-end servers (see StandInServer): the member requests
 * (https://app.broadcast.example/api/Account/*, plus Store/set_registration_id) with their state in
 * memory: accounts and profiles, login tokens, e-mail codes, messages, red/white balls and votes,
 * winning records and push tokens. Seed accounts come from stubserver/content.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class Accounts {
    /** 要帶登入 token 的請求；token 無效時回 202 */
    private static final Set<String> SIGNED_IN = new HashSet<>(Arrays.asList(
            "set_regid", "get_user_sound", "set_user_sound", "get_broadcast_count", "get_broadcast_list",
            "del_all_broadcast", "del_broadcast", "change_broadcast_state", "get_user_info", "set_user_info",
            "logout", "update_password", "get_red_white", "to_vote", "get_winning_record_list"));

    static class Message {
        String id;
        String title;
        String content;
        String created_at;
        String state = "0";
        String category;
        String link = "";
        String is_external = "0";
    }

    static class Record {
        String name;
        String created_at;
    }

    static class Account {
        String email;
        String password;
        String nick_name;
        String phone;
        String sex = "0";
        String birthday = "0000-00-00";
        String address = "";
        String is_sound = "1";
        String first_login = "1";
        int integral;
        int red_vote;
        int white_vote;
        List<Message> messages = new ArrayList<>();
        List<Record> winning_records = new ArrayList<>();
        List<String> push_tokens = new ArrayList<>();
    }

    /** 寄出的驗證碼 */
    private static class Code {
        String code;
        String type;
        long expires;
    }

    private final Content content;
    private final JsonObject welcome;
    private final int gift;
    private final int codeSeconds;
    private final Map<String, Account> accounts = new HashMap<>();
    /** 登入 token → email */
    private final Map<String, String> logins = new HashMap<>();
    /** email|type → 驗證碼 */
    private final Map<String, Code> codes = new HashMap<>();
    /** 驗證通過後發的 token → {email, type} */
    private final Map<String, String[]> verified = new HashMap<>();
    private final List<String> deviceTokens = new ArrayList<>();
    private final Random random = new Random();
    private int nextMessageId = 1;

    Accounts(JsonObject data, Content content) {
        this.content = content;
        welcome = data.getAsJsonObject("welcome_message");
        gift = data.get("first_login_gift").getAsInt();
        codeSeconds = data.get("code_seconds").getAsInt();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            Account a = StandInServer.GSON.fromJson(e, Account.class);
            for (Message m : a.messages) {
                m.id = String.valueOf(nextMessageId++);
            }
            accounts.put(a.email, a);
        }
    }

    String answer(String name, Map<String, String> p, String token) {
        Account a = token == null || logins.get(token) == null ? null : accounts.get(logins.get(token));
        if (SIGNED_IN.contains(name) && a == null) {
            return StandInServer.fail(202, "登入逾時，請重新登入");
        }
        switch (name) {
            case "login_new":
                return login(p.get("account"), p.get("password"));
            case "send_code":
                return sendCode(p.get("email"), p.get("type"));
            case "verify":
                return verify(p.get("email"), p.get("code"));
            case "register":
                return register(token, p);
            case "retrieve_password":
                return retrievePassword(token, p.get("password"), p.get("repassword"));
            case "set_regid":
                if (p.get("regId") == null || p.get("regId").isEmpty()) {
                    return StandInServer.fail(101, "參數錯誤");
                }
                if (!a.push_tokens.contains(p.get("regId"))) {
                    a.push_tokens.add(p.get("regId"));
                }
                return done();
            case "get_user_sound":
                JsonObject sound = new JsonObject();
                sound.addProperty("is_sound", a.is_sound);
                return StandInServer.ok(sound);
            case "set_user_sound":
                if (!"1".equals(p.get("is_sound")) && !"0".equals(p.get("is_sound"))) {
                    return StandInServer.fail(101, "參數錯誤");
                }
                a.is_sound = p.get("is_sound");
                return done();
            case "get_broadcast_count":
                int unread = 0;
                for (Message m : a.messages) {
                    unread += "1".equals(m.state) ? 0 : 1;
                }
                JsonObject count = new JsonObject();
                count.addProperty("total", String.valueOf(unread));
                return StandInServer.ok(count);
            case "get_broadcast_list":
                List<JsonElement> rows = new ArrayList<>();
                for (Message m : a.messages) {
                    rows.add(StandInServer.GSON.toJsonTree(m));
                }
                JsonObject list = new JsonObject();
                list.addProperty("total", rows.size());
                list.add("rows", StandInServer.page(rows, p.get("offset"), p.get("limit"), 5));
                return StandInServer.ok(list);
            case "del_all_broadcast":
                a.messages.clear();
                return done();
            case "del_broadcast":
            case "change_broadcast_state":
                Message m = message(a, p.get("id"));
                if (m == null) {
                    return StandInServer.fail(104, "查無此訊息");
                }
                if (name.equals("del_broadcast")) {
                    a.messages.remove(m);
                } else {
                    m.state = "1";
                }
                return done();
            case "get_user_info":
                return StandInServer.ok(userInfo(a, token));
            case "set_user_info":
                return setUserInfo(a, p);
            case "logout":
                logins.remove(token);
                return done();
            case "update_password":
                if (!a.password.equals(p.get("oldpassword"))) {
                    return StandInServer.fail(105, "舊密碼錯誤");
                }
                return setPassword(a, p.get("password"), p.get("repassword"));
            case "get_red_white":
                JsonObject game = content.game().deepCopy();
                game.addProperty("integral", String.valueOf(a.integral));
                return StandInServer.ok(game);
            case "to_vote":
                return vote(a, p.get("vote"), p.get("team"));
            case "get_winning_record_list":
                return winningRecords(a, p.get("name"), p.get("c_time"));
            default:
                return null;
        }
    }

    private String login(String email, String password) {
        Account a = email == null ? null : accounts.get(email.toLowerCase(Locale.US));
        if (a == null) {
            return StandInServer.fail(101, "此帳號尚未註冊");
        }
        if (!a.password.equals(password)) {
            return StandInServer.fail(102, "密碼錯誤");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        logins.put(token, a.email);
        if ("1".equals(a.first_login)) {
            // 首次登入贈紅白球
            a.integral += gift;
        }
        JsonObject info = userInfo(a, token);
        a.first_login = "0";
        return StandInServer.ok(info);
    }

    private String sendCode(String email, String type) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return StandInServer.fail(110, "請輸入正確的email格式");
        }
        email = email.toLowerCase(Locale.US);
        if ("1".equals(type) && accounts.containsKey(email)) {
            return StandInServer.fail(111, "此電子信箱已註冊");
        }
        if ("2".equals(type) && !accounts.containsKey(email)) {
            return StandInServer.fail(101, "此電子信箱尚未註冊");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return StandInServer.fail(112, "參數錯誤");
        }
        long now = System.currentTimeMillis();
        Code code = codes.get(email + "|" + type);
        if (code == null || code.expires <= now) {
            // 還有效的驗證碼不重發，倒數接著算
            code = new Code();
            code.code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            code.type = type;
            code.expires = now + codeSeconds * 1000L;
            codes.put(email + "|" + type, code);
        }
        JsonObject result = new JsonObject();
        result.addProperty("time_remaining", String.valueOf((code.expires - now + 999) / 1000));
        return StandInServer.ok(result);
    }

    private String verify(String email, String given) {
        email = email == null ? "" : email.toLowerCase(Locale.US);
        for (String type : new String[]{"1", "2"}) {
            Code code = codes.get(email + "|" + type);
            if (code != null && code.code.equals(given)) {
                if (code.expires <= System.currentTimeMillis()) {
                    return StandInServer.fail(115, "驗證碼已過期，請重新發送");
                }
                codes.remove(email + "|" + type);
                String token = UUID.randomUUID().toString().replace("-", "");
                verified.put(token, new String[]{email, type});
                JsonObject result = new JsonObject();
                result.addProperty("time_remaining", "0");
                result.addProperty("token", token);
                return StandInServer.ok(result);
            }
        }
        return StandInServer.fail(113, "驗證碼錯誤");
    }

    private String register(String token, Map<String, String> p) {
        String[] v = token == null ? null : verified.get(token);
        if (v == null || !v[1].equals("1")) {
            return StandInServer.fail(116, "驗證已失效，請重新驗證信箱");
        }
        if (accounts.containsKey(v[0])) {
            return StandInServer.fail(111, "此電子信箱已註冊");
        }
        String refused = checkProfile(p.get("nick_name"), p.get("phone"));
        if (refused == null) {
            refused = checkPassword(p.get("password"), p.get("repassword"));
        }
        if (refused != null) {
            return StandInServer.fail(106, refused);
        }
        Account a = new Account();
        a.email = v[0];
        a.password = p.get("password");
        profile(a, p);
        accounts.put(a.email, a);
        verified.remove(token);
        addMessage(a.email, welcome.get("title").getAsString(), welcome.get("content").getAsString(),
                welcome.get("category").getAsString(), "", "0");
        return done();
    }

    private String retrievePassword(String token, String password, String repassword) {
        String[] v = token == null ? null : verified.get(token);
        if (v == null || !v[1].equals("2")) {
            return StandInServer.fail(116, "驗證已失效，請重新驗證信箱");
        }
        String refused = checkPassword(password, repassword);
        if (refused != null) {
            return StandInServer.fail(106, refused);
        }
        verified.remove(token);
        return setPassword(accounts.get(v[0]), password, repassword);
    }

    /** 改密碼後，這個帳號所有的登入 token 都失效 */
    private String setPassword(Account a, String password, String repassword) {
        String refused = checkPassword(password, repassword);
        if (refused != null) {
            return StandInServer.fail(106, refused);
        }
        a.password = password;
        logins.values().removeIf(a.email::equals);
        return done();
    }

    private String setUserInfo(Account a, Map<String, String> p) {
        String refused = checkProfile(p.get("nick_name"), p.get("phone"));
        if (refused != null) {
            return StandInServer.fail(106, refused);
        }
        profile(a, p);
        return done();
    }

    private static void profile(Account a, Map<String, String> p) {
        a.nick_name = p.get("nick_name");
        a.phone = p.get("phone");
        if (p.get("sex") != null) {
            a.sex = p.get("sex");
        }
        if (p.get("address") != null) {
            a.address = p.get("address");
        }
        if (p.get("birthday") != null) {
            a.birthday = p.get("birthday");
        }
    }

    private static String checkProfile(String nickName, String phone) {
        if (nickName == null || nickName.isEmpty() || nickName.length() > 15) {
            return "姓名長度須為1至15碼";
        }
        if (phone == null || !phone.matches("09\\d{8}")) {
            return "手機號碼格式錯誤";
        }
        return null;
    }

    private static String checkPassword(String password, String repassword) {
        if (password == null || !password.matches("[A-Za-z0-9]{6,20}")) {
            return "密碼須為6至20位英數字";
        }
        if (!password.equals(repassword)) {
            return "兩次密碼輸入不一致";
        }
        return null;
    }

    private String vote(Account a, String vote, String team) {
        if (!content.voteOpen()) {
            return StandInServer.fail(114, "投票已結束");
        }
        int n = StandInServer.number(vote, 0);
        if (n <= 0 || !("1".equals(team) || "2".equals(team))) {
            return StandInServer.fail(101, "參數錯誤");
        }
        if (n > a.integral) {
            return StandInServer.fail(107, "紅白球數量不足");
        }
        a.integral -= n;
        if (team.equals("1")) {
            a.red_vote += n;
        } else {
            a.white_vote += n;
        }
        return done();
    }

    /** 關鍵字比對名稱，c_time「yyyy-MM-dd~yyyy-MM-dd」含頭尾兩天，新到舊 */
    private String winningRecords(Account a, String keyword, String period) {
        String from = "";
        String to = "9999-99-99";
        if (period != null && !period.isEmpty()) {
            String[] days = period.split("~");
            if (days.length != 2) {
                return StandInServer.fail(101, "日期格式錯誤");
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                from = format.format(format.parse(days[0].trim()));
                to = format.format(format.parse(days[1].trim()));
            } catch (ParseException e) {
                return StandInServer.fail(101, "日期格式錯誤");
            }
        }
        JsonArray rows = new JsonArray();
        for (Record r : a.winning_records) {
            String day = r.created_at.substring(0, 10);
            if ((keyword == null || r.name.contains(keyword)) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                rows.add(StandInServer.GSON.toJsonTree(r));
            }
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        return StandInServer.ok(data);
    }

    /** Store/set_registration_id：未登入裝置的推播代碼 */
    String registerDevice(Map<String, String> p) {
        String regId = p.get("regId");
        if (regId == null || regId.isEmpty()) {
            return StandInServer.fail(101, "參數錯誤");
        }
        if (!deviceTokens.contains(regId)) {
            deviceTokens.add(regId);
        }
        return done();
    }

    private JsonObject userInfo(Account a, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("first_login", a.first_login);
        o.addProperty("nick_name", a.nick_name);
        o.addProperty("phone", a.phone);
        o.addProperty("email", a.email);
        o.addProperty("sex", a.sex);
        o.addProperty("birthday", a.birthday);
        o.addProperty("address", a.address);
        o.addProperty("integral", String.valueOf(a.integral));
        o.addProperty("red_vote", String.valueOf(a.red_vote));
        o.addProperty("white_vote", String.valueOf(a.white_vote));
        return o;
    }

    private static Message message(Account a, String id) {
        for (Message m : a.messages) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** List<String> 的回答：空陣列 */
    private static String done() {
        return StandInServer.ok(new JsonArray());
    }

    // ---- 測試用 ----

    String lastCode(String email, String type) {
        Code code = codes.get(email.toLowerCase(Locale.US) + "|" + type);
        return code == null ? null : code.code;
    }

    List<String> pushTokens(String email) {
        return new ArrayList<>(accounts.get(email.toLowerCase(Locale.US)).push_tokens);
    }

    List<String> deviceTokens() {
        return new ArrayList<>(deviceTokens);
    }

    boolean signedIn(String email) {
        return logins.containsValue(email.toLowerCase(Locale.US));
    }

    /** 新通知排在最前面（列表新到舊） */
    String addMessage(String email, String title, String text, String category, String link, String isExternal) {
        Message m = new Message();
        m.id = String.valueOf(nextMessageId++);
        m.title = title;
        m.content = text;
        m.category = category;
        m.link = link;
        m.is_external = isExternal;
        m.created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis());
        accounts.get(email.toLowerCase(Locale.US)).messages.add(0, m);
        return m.id;
    }

    void addWinningRecord(String email, String name, String createdAt) {
        Record r = new Record();
        r.name = name;
        r.created_at = createdAt;
        accounts.get(email.toLowerCase(Locale.US)).winning_records.add(0, r);
    }
}
