/*
 * Robolectric tests of registration: the email verification step in VerifyEmailAct, then the form
 * in RegisterAct, then signing in with the new account. The first test walks the whole path from
 * the login screen; it types the code the server recorded for the address, chooses values with
 * pick, and confirms the success dialog. The other two tests open each screen on its own and check
 * its refusals in order, read from toasts. requestCount shows that the form sends nothing until
 * every local check passes.
 */
package com.syletro.ttv.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.bean.UserInfo;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.WebViewAct;
import com.syletro.ttv.ui.register.RegisterAct;
import com.syletro.ttv.ui.register.VerifyEmailAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class RegisterTest extends AccountsTestBase {

    @Test
    public void registersFromLoginScreenAndTheNewAccountLogsIn() {
        Activity login = homeToLogin();
        tap(login, R.id.btn_register);
        // VerifyEmailAct is reached from the login screen's register button, and login stays alive
        // beneath it for the final sign-in.
        Activity verify = next(login, VerifyEmailAct.class);
        type(verify, R.id.et_email, "new@mail.example");
        tap(verify, R.id.btn_verify_code);
        assertEquals("發送成功，請立即收取信箱驗證碼進行下一步", toast());
        TextView resend = verify.findViewById(R.id.btn_verify_code);
        // the whole seconds left of the server's 120 (119 once the clock has moved a millisecond)
        assertTrue(resend.getText().toString().matches("1(19|20)s"));
        // The button stays disabled during the countdown; idling the main looper for 120 seconds
        // runs the countdown out, after which it reads 重新獲取 and is enabled again.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals("重新獲取", resend.getText().toString());
        assertTrue(resend.isEnabled());
        // The code typed is the last one the server recorded for this address, read with "1" as
        // its second argument.
        type(verify, R.id.et_verify_code, server.lastCode("new@mail.example", "1"));
        tap(verify, R.id.btn_next);

        Activity register = next(verify, RegisterAct.class);
        // The address verified in the first step is carried into RegisterAct and shown in
        // tv_email.
        assertEquals("new@mail.example", text(register, R.id.tv_email));
        type(register, R.id.et_name, "林小美");
        type(register, R.id.et_phone, "0912345678");
        type(register, R.id.et_psw, "abc456");
        type(register, R.id.et_psw_c, "abc456");
        tap(register, R.id.tv_gender);
        // pick(2) gives 女, which is stored as sex 2 in the final check.
        pick(2);
        assertEquals("女", text(register, R.id.tv_gender));
        // pick(-1) on year, month and date gives the birthday 1900-01-01 seen at the end; the
        // order matters, because the third test shows month refuses to open before a year is
        // picked and date before a month.
        for (int field : new int[]{R.id.tv_years, R.id.tv_month, R.id.tv_date}) {
            tap(register, field);
            pick(-1);
        }
        tap(register, R.id.tv_address);
        pick(1);
        assertEquals("新北市", text(register, R.id.tv_address));
        tap(register, R.id.tv_service);
        // The terms link opens WebViewAct titled 服務條款 with a fixed URL; register stays below it,
        // so its checkbox can still be set.
        Activity terms = next(register, WebViewAct.class);
        assertTrue(withText(terms.getWindow().getDecorView(), "服務條款").isShown());
        assertEquals("https://www.station.example/group/20/app/secret.asp",
                shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        tap(register, R.id.btn_register);
        // Success shows a dialog rather than a toast; confirming it finishes both register and
        // verify but not login, which the test then uses to sign in.
        assertEquals("恭喜您,註冊成功", ((TextView) dialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog().findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
        assertTrue(register.isFinishing());
        assertTrue(verify.isFinishing());
        assertFalse(login.isFinishing());

        logIn(login, "new@mail.example", "abc456");
        assertTrue(login.isFinishing());
        UserInfo user = UserManager.getInstance().getUserInfo();
        // Joining the fields into one string shows every stored field at once when any of them
        // differs.
        assertEquals("林小美 0912345678 2 1900-01-01 新北市", user.getNick_name() + " " + user.getPhone() + " "
                + user.getSex() + " " + user.getBirthday() + " " + user.getAddress());
    }

    @Test
    public void emailStepChecksAndRefusals() {
        Activity verify = Robolectric.buildActivity(VerifyEmailAct.class).setup().get();
        tap(verify, R.id.btn_verify_code);
        assertEquals("請輸入您的電子信箱", toast());
        type(verify, R.id.et_email, "new@mail");
        tap(verify, R.id.btn_verify_code);
        assertEquals("請輸入正確的email格式", toast());
        type(verify, R.id.et_email, "demo@mail.example");
        tap(verify, R.id.btn_verify_code);
        assertEquals("此電子信箱已註冊", toast());
        type(verify, R.id.et_email, "new@mail.example");
        tap(verify, R.id.btn_next);
        assertEquals("請輸入驗證碼", toast());
        type(verify, R.id.et_verify_code, "12345");
        tap(verify, R.id.btn_next);
        assertEquals("驗證碼錯誤", toast());
        assertEquals(null, shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void formChecksRunInOrderThenServerRefusesAStaleToken() {
        // RegisterAct is opened directly with email, code and token extras; the server no longer
        // accepts this token, so the form is refused only when it finally reaches the server.
        Intent intent = new Intent().putExtra("email", "new@mail.example").putExtra("code", "123456")
                .putExtra("token", "0123456789abcdef");
        Activity register = Robolectric.buildActivity(RegisterAct.class, intent).setup().get();
        settle();
        // Each row holds the field, the text typed and the toast expected after tapping register;
        // a null field means a tap with nothing typed. Rows run in order, so each earlier field
        // already holds a value that passes.
        String[][] steps = {
                {null, null, "請輸入姓名"},
                {"name", "一二三四五六七八九十一二三四五六", "姓名長度不能超過15碼"},
                {"name", "林小美", "請輸入手機號碼"},
                {"phone", "0812345678", "手機號碼必須為09開頭!"},
                {"phone", "091234567", "手機號碼格式錯誤,請重新確認!"},
                {"phone", "0912345678", "請輸入密碼"},
                {"psw", "abc45", "請輸入英數混合至少6位數的密碼!"},
                {"psw", "abc45_", "請輸入英數混合至少6位數的密碼!"},
                {"psw", "123456", "請輸入英數混合至少6位數的密碼!"},
                {"psw", "abcdef", "請輸入英數混合至少6位數的密碼!"},
                {"psw", "abc456", "請輸入確認密碼"},
                {"pswC", "abc457", "兩次密碼輸入不一致!"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                // The nested conditional maps the key to its EditText; any key other than name,
                // phone or psw goes to et_psw_c.
                type(register, step[0].equals("name") ? R.id.et_name : step[0].equals("phone") ? R.id.et_phone
                        : step[0].equals("psw") ? R.id.et_psw : R.id.et_psw_c, step[1]);
            }
            tap(register, R.id.btn_register);
            // step[1] is the failure message, so a failing row names the value that was typed.
            assertEquals(step[1], step[2], toast());
        }
        type(register, R.id.et_psw_c, "abc456");
        // Month refuses to open before a year is picked, and date before a month; the form refuses
        // a birthday that has only its year set.
        tap(register, R.id.tv_month);
        assertEquals("請先選擇年份", toast());
        tap(register, R.id.tv_years);
        pick(-1);
        tap(register, R.id.tv_date);
        assertEquals("請先選擇月份", toast());
        tap(register, R.id.btn_register);
        assertEquals("請填寫完整的生日", toast());
        tap(register, R.id.tv_month);
        pick(-1);
        tap(register, R.id.tv_date);
        pick(-1);
        tap(register, R.id.btn_register);
        assertEquals("請同意服務條款", toast());
        // With every local check passed, ticking the box lets exactly one request go out, and the
        // server refuses it for the stale token.
        int sent = server.requestCount();
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        tap(register, R.id.btn_register);
        assertEquals(sent + 1, server.requestCount());
        assertEquals("驗證已失效，請重新驗證信箱", toast());
    }
}
