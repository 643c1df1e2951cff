/*
 * Covers push messages end to end. MyFirebaseMessagingService turns a RemoteMessage into a
 * notification on a channel picked by the user's sound setting. Tapping that notification reopens
 * MainActivity, which routes push_type, push_url and is_external to a screen. MainActivity also
 * binds the push token at start, first for the device and then for a logged-in user. Without Play
 * services the token call succeeds only when a token is already in FirebaseInstanceId's own
 * preferences. cachedToken writes it there by reflection, and the @After hook removes it because
 * that store is static and outlives a test.
 */
package com.syletro.ttv.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.syletro.ttv.AppTestBase;
import com.syletro.ttv.BuildConfig;
import com.syletro.ttv.R;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.service.MyFirebaseMessagingService;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.WebViewAct;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.function.BooleanSupplier;

/** 推播：MyFirebaseMessagingService 顯示通知，MainActivity 依通知帶的 push_type 開各區，推播代碼的綁定。 */
public class PushTest extends AppTestBase {

    /** FCM 送來的訊息：通知部分（標題、內容；標題 null 為只帶 data 的訊息）與 data（type、url、is_external，null 為不帶） */
    private static RemoteMessage message(String title, String body, String type, String url, String isExternal) {
        Bundle b = new Bundle();
        b.putString("from", "100000000000");
        // With a null title no notification keys are written, which makes a data-only message.
        if (title != null) {
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.title", title);
            b.putString("gcm.n.body", body);
        }
        // data 另有一項：沒有 type 的訊息 data 也不是空的
        b.putString("msg_id", "42");
        // Only non-null values are added. This lets a test leave type out entirely, which is
        // different from setting it to "".
        if (type != null) b.putString("type", type);
        if (url != null) b.putString("url", url);
        if (isExternal != null) b.putString("is_external", isExternal);
        return new RemoteMessage(b);
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /** 收到訊息，傳回這則訊息的通知（沒有則為 null） */
    private static Notification receive(RemoteMessage message) {
        int before = notifications().size();
        // A fresh service instance handles each message.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        List<Notification> all = notifications().getAllNotifications();
        // The newest notification is returned only if the count grew. A message that shows nothing
        // therefore gives null rather than an earlier notification.
        return all.size() > before ? all.get(all.size() - 1) : null;
    }

    private ActivityController<MainActivity> home(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return main;
    }

    /**
     * Summarises the next started intent, which is consumed on read, so repeated calls walk
     * through successive starts. It gives null when there is none. An intent with no component
     * gives its action and data, as for a browser view. Otherwise it gives the short class name,
     * plus " type title" when a type extra exists and " url" when a url extra exists, for example
     * ".ui.TheatreAct 0 戲劇".
     */
    private static String started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() + " " + next.getDataString()
                : next.getComponent().getShortClassName() + (next.hasExtra("type") ? " " + next.getIntExtra("type", -1)
                + " " + next.getStringExtra("title") : "") + (next.hasExtra("url") ? " " + next.getStringExtra("url") : "");
    }

    /**
     * These are the extras MainActivity reads when it is opened from a notification.
     */
    private static Intent push(String type, String url, String isExternal) {
        return new Intent().putExtra("push_type", type).putExtra("push_url", url).putExtra("is_external", isExternal);
    }

    /**
     * Polls for up to 15 s of wall-clock time, sleeping 50 ms between idles of the paused main
     * looper. On timeout it returns quietly and leaves the failure to the caller's assert. The
     * final settle delivers whatever followed the condition.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    @Test
    public void notificationOnSoundOrSilentChannelAndNoneWithoutType() {
        // With sound on, the notification goes to channel "100", which has high importance.
        UserManager.getInstance().updateUserSound("1");
        Notification n = receive(message("新戲上檔", "《山城往事》今晚八點播出", "2", null, null));
        assertEquals("新戲上檔", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("《山城往事》今晚八點播出", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("100", n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager().getNotificationChannel("100").getImportance());

        // With sound off it goes to channel "200": low importance and no sound.
        UserManager.getInstance().updateUserSound("0");
        n = receive(message("新聞快報", "颱風動態", "1", null, null));
        assertEquals("200", n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager().getNotificationChannel("200").getImportance());
        assertNull(manager().getNotificationChannel("200").getSound());

        // A null type and an empty type both post nothing.
        assertNull(receive(message("沒有類型", "不顯示", null, null, null)));
        assertNull(receive(message("空類型", "不顯示", "", null, null)));
        // 只帶 data、沒有通知部分的訊息也顯示通知，標題為空
        n = receive(message(null, null, "7", null, null));
        assertEquals("", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void tappingNotificationBringsHomeToFrontAndOpensSection() throws Exception {
        ActivityController<MainActivity> main = home(null);
        Notification n = receive(message("活動", "點我看", "9", "http://promo.example/push", "0"));
        // Firing the PendingIntent records the start on the application's shadow, not on an
        // activity.
        n.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Only the two flags are masked out, so any other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                tap.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(tap.getComponent(), 0);
        // The manifest declares singleTask, which lets the system hand the tap to the running home
        // screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // 首頁已開著：同一個 MainActivity 收到 onNewIntent
        main.newIntent(tap);
        // Type 9 with is_external "0" opens the link in WebViewAct.
        assertEquals(".ui.WebViewAct http://promo.example/push", started(main.get()));
        // 首頁沒開：以通知的 intent 啟動
        Notification video = receive(message("影音", "直播", "7", null, null));
        // getSavedIntent returns the intent wrapped inside the notification's PendingIntent.
        Intent cold = shadowOf(video.contentIntent).getSavedIntent();
        // A home screen started with that intent routes it on creation: type 7 opens VideoAct.
        assertEquals(".ui.VideoAct", started(home(cold).get()));
        // 新的行程從頭編號：同一個 id 的通知點開的是新一則的目標，不是前一個行程留下的
        for (String url : new String[]{"http://promo.example/old", "http://promo.example/new"}) {
            // The index is reset to 0 before each receive, so both messages get the same
            // notification id. The second notification replaces the first, and its intent must
            // hold the new url, which is read back under id 1.
            MyFirebaseMessagingService.custMsgIndex = 0;
            receive(message("活動", "點我看", "9", url, "0"));
        }
        Intent renewed = shadowOf(notifications().getNotification(1).contentIntent).getSavedIntent();
        assertEquals("http://promo.example/new", renewed.getStringExtra("push_url"));
    }

    @Test
    public void pushTypesOpenTheirSections() {
        ActivityController<MainActivity> home = home(null);
        MainActivity main = home.get();
        // Pairs of push_type and the summary expected from started(). Types 2 to 4 share
        // TheatreAct, which is told apart by the int type 0 to 2 and its title.
        String[] expected = {
                "1", ".ui.type_news.NewsAct",
                "2", ".ui.TheatreAct 0 戲劇",
                "3", ".ui.TheatreAct 1 綜藝",
                "4", ".ui.TheatreAct 2 綜合",
                "5", ".ui.type_chang_chun.ChangChunAct",
                "6", ".ui.type_shopping.IShoppingAct",
                "7", ".ui.VideoAct",
                "8", ".ui.red_white.RedWhiteTvAct"};
        // Steps by two through the pairs. Each newIntent reaches the same running MainActivity.
        for (int i = 0; i < expected.length; i += 2) {
            home.newIntent(push(expected[i], null, null));
            assertEquals(expected[i + 1], started(main));
        }
        home.newIntent(push("9", "http://promo.example/in", "0"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), web.getComponent().getClassName());
        assertEquals("http://promo.example/in", web.getStringExtra("url"));
        // A type-9 web page carries no title extra, unlike the type-1 to type-8 screens.
        assertFalse(web.hasExtra("title"));
        home.newIntent(push("9", "http://promo.example/out", "1"));
        // is_external "1" sends the link to a browser through ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW + " http://promo.example/out", started(main));
        home.newIntent(push("9", "", "0"));
        // An empty url starts nothing.
        assertNull(started(main));
    }

    @Test
    public void withoutPlayServicesTheTokenFailureIsLoggedAndHomeGoesOn() throws Exception {
        // Firebase is initialised in the test application, so the failure checked below comes from
        // the token call and not from missing setup.
        assertNotNull(FirebaseApp.getInstance());
        MainActivity main = home(null).get();
        waitFor(() -> failureLogged());
        assertTrue(failureLogged());
        // A failed token call binds nothing, and home keeps loading as usual.
        assertTrue(server.deviceTokens().isEmpty());
        // 首頁照常：活動列表已載入
        assertEquals(3 + 1, ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /**
     * Searches the logs under the MainActivity tag for the failure message by its prefix.
     */
    private static boolean failureLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            if (item.msg.startsWith("getInstanceId failed=")) return true;
        }
        return false;
    }

    @Test
    public void cachedTokenIsBoundForTheDeviceThenForTheUser() throws Exception {
        // The token is written before home starts, so MainActivity's token call finds it.
        cachedToken("device-token-1");
        home(null);
        waitFor(() -> !server.deviceTokens().isEmpty());
        // Without a logged-in user, the token is bound as a device token and also kept in
        // UserManager.
        assertEquals("[device-token-1]", server.deviceTokens().toString());
        assertEquals("device-token-1", UserManager.getInstance().getRegId());

        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText("demo@mail.example");
        ((EditText) login.findViewById(R.id.et_psw)).setText("abc123");
        // Logging in through the screen stores the user, so the next home binds the token to that
        // user.
        login.findViewById(R.id.btn_login).performClick();
        settle();
        cachedToken("user-token-2");
        home(null);
        // The new token must appear under the user's email and not in the device list.
        waitFor(() -> server.pushTokens("demo@mail.example").contains("user-token-2"));
        assertTrue(server.pushTokens("demo@mail.example").contains("user-token-2"));
        assertFalse(server.deviceTokens().contains("user-token-2"));
    }

    /** 存下的代碼留在 Firebase 的靜態存放處，別讓它流到之後的測試 */
    @After
    public void dropCachedToken() throws Exception {
        // null removes the entry, so a later test starts with no token.
        cachedToken(null);
    }

    /**
     * 前一次啟動時 Firebase 存下的代碼（寫進 FirebaseInstanceId 自己的存放處）：這裡沒有 Play 服務，
     * 只有這樣 getInstanceId 才會成功。null 為拿掉。
     */
    private static void cachedToken(String token) throws Exception {
        // Called only for its side effect, before the class's static fields are read.
        FirebaseInstanceId.getInstance();
        for (Field store : FirebaseInstanceId.class.getDeclaredFields()) {
            if (!Modifier.isStatic(store.getModifiers())) continue;
            // The store is the first static field whose type declares a SharedPreferences field,
            // and that prefs object receives the entry.
            for (Field prefs : store.getType().getDeclaredFields()) {
                if (prefs.getType() == SharedPreferences.class) {
                    store.setAccessible(true);
                    prefs.setAccessible(true);
                    // The entry key is built from the app's sender id.
                    String key = "|T|" + FirebaseApp.getInstance().getOptions().getGcmSenderId() + "|*";
                    // The field is static, so get(null) reads it.
                    SharedPreferences.Editor editor = ((SharedPreferences) prefs.get(store.get(null))).edit();
                    if (token == null) {
                        assertTrue(editor.remove(key).commit());
                        return;
                    }
                    // The stored value is JSON holding the token, the app's version code and the
                    // current time.
                    String value = new JSONObject().put("token", token).put("appVersion", String.valueOf(BuildConfig.VERSION_CODE))
                            .put("timestamp", System.currentTimeMillis()).toString();
                    assertTrue(editor.putString(key, value).commit());
                    return;
                }
            }
        }
        // The test fails loudly if no such field is found, instead of running on without a token.
        throw new AssertionError("no token store");
    }

    @Test
    public void passwordChangeAndTimeoutOpenLogin() {
        ActivityController<MainActivity> home = home(null);
        MainActivity main = home.get();
        // Each of the two extras sends a running home screen to LoginAct.
        home.newIntent(new Intent(main, MainActivity.class).putExtra("UpdatePswAct", true));
        assertEquals(".ui.LoginAct", started(main));
        home.newIntent(new Intent(main, MainActivity.class).putExtra("timeout", true));
        assertEquals(".ui.LoginAct", started(main));
        // Nothing more was started, so each intent opened exactly one screen.
        assertNull(started(main));
    }
}
