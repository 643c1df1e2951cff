/*
 * Robolectric tests of signing in: from the home screen's login entry, an email and password are
 * entered, and the tests check what the app stores in UserManager, what the server records and how
 * home reacts. The class-level shadow of FirebaseInstanceId gives the app a fixed push token, so
 * the test can see that token reach the server under the signed-in email. The tests share the
 * inherited home controller and server, so each drives its steps in a set order: log in, resume
 * home, settle, then inspect or tap.
 */
package com.syletro.ttv.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.syletro.ttv.R;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.member.MemberCenterAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;

/**
 * Registering the shadow at class level means every test here gets the fixed Firebase instance ID.
 */
@Config(shadows = LoginTest.ShadowInstanceId.class)
public class LoginTest extends AccountsTestBase {

    /** Firebase gives no push token without Google Play services: this one gives a fixed token. */
    @Implements(FirebaseInstanceId.class)
    public static class ShadowInstanceId {
        /**
         * The first test expects exactly this one token in the server's list for the account.
         */
        static final String TOKEN = "fcm-token-1";

        /**
         * Tasks.forResult returns a task that is already complete, so listeners attached by the
         * app get the result without any background thread.
         */
        @Implementation
        protected Task<InstanceIdResult> getInstanceId() {
            return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
                @Override
                public String getId() {
                    // Only the token is checked by these tests, not this ID.
                    return "iid-1";
                }

                @Override
                public String getToken() {
                    return TOKEN;
                }
            });
        }
    }

    @Test
    public void logsInFromHomeBindsPushTokenAndHomeOpensMemberCentre() {
        Activity login = homeToLogin();
        // abc123 is the password these tests use for a successful login with this account, and the
        // third test logs in with the same pair.
        logIn(login, "demo@mail.example", "abc123");
        // Success is seen in two ways: the login screen finishes and the email is stored in
        // UserManager.
        assertTrue(login.isFinishing());
        assertEquals("demo@mail.example", UserManager.getInstance().getUserInfo().getEmail());
        // singletonList makes the check fail on a duplicate token as well as on a missing one.
        assertEquals(Collections.singletonList(ShadowInstanceId.TOKEN), server.pushTokens("demo@mail.example"));
        // The status text is read only after home is resumed and settled, so the check sees what
        // home shows on return from login.
        home.resume();
        settle();
        assertEquals("會員", text(home.get(), R.id.tv_login_status));
        tap(home.get(), R.id.rl_login);
        assertEquals(MemberCenterAct.class.getName(),
                shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Client-side checks come first: each error appears in tv_err, and requestCount proves that a
     * malformed address sends no request.
     */
    @Test
    public void checksShowTheirMessagesAndServerRefusalShowsItsMessage() {
        Activity login = Robolectric.buildActivity(LoginAct.class).setup().get();
        tap(login, R.id.btn_login);
        // With both fields empty, the email message is shown, so the email is checked before the
        // password.
        assertEquals("請輸入您的帳號", text(login, R.id.tv_err));
        type(login, R.id.et_email, "demo@mail");
        // The error follows typing without a tap: demo@mail is refused, and the full address then
        // hides tv_err.
        assertEquals("您輸入的帳號格式有誤", text(login, R.id.tv_err));
        type(login, R.id.et_email, "demo@mail.example");
        assertEquals(View.GONE, login.findViewById(R.id.tv_err).getVisibility());
        tap(login, R.id.btn_login);
        assertEquals("請輸入您的密碼", text(login, R.id.tv_err));
        int sent = server.requestCount();
        type(login, R.id.et_email, "demo@mail");
        tap(login, R.id.btn_login);
        assertEquals("您輸入的帳號格式有誤", text(login, R.id.tv_err));
        assertEquals(sent, server.requestCount());

        // abc999 is refused by the server, whose text is shown in tv_err together with iv_err; the
        // screen stays open and no user is stored.
        logIn(login, "demo@mail.example", "abc999");
        assertEquals("密碼錯誤", text(login, R.id.tv_err));
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_err).getVisibility());
        assertFalse(login.isFinishing());
        assertNull(UserManager.getInstance().getUserInfo());
    }

    @Test
    public void requestAnsweredWith202LogsOutAndBringsUpLogin() {
        logIn(homeToLogin(), "demo@mail.example", "abc123");
        home.resume();
        settle();
        // The server no longer honours the stored login.
        UserManager.getInstance().updateUserToken("0123456789abcdef");
        // Home is paused after the click, as it would be behind MemberCenterAct; that screen's
        // request with the replaced token gets the 202 answer.
        home.get().findViewById(R.id.rl_login).performClick();
        home.pause();
        Activity centre = next(home.get(), MemberCenterAct.class);
        // On 202 the member centre finishes, the stored user is cleared, and MainActivity is
        // started from the application with timeout set to true.
        assertTrue(centre.isFinishing());
        assertNull(UserManager.getInstance().getUserInfo());
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("timeout", false));
        // This drains any further intents queued on the application, so later
        // getNextStartedActivity calls see only what home starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // a second request of the screen got 202 too
        }
        // Delivering back to home as a new intent, with timeout true, makes home start LoginAct
        // and show 登入 again.
        home.newIntent(back).resume();
        settle();
        assertEquals(LoginAct.class.getName(),
                shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登入", text(home.get(), R.id.tv_login_status));
    }
}
