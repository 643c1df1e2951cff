/*
 * Tests the forgotten-password flow against the test server. The first test runs the full path
 * from the login screen through the e-mail code and the new password, after which only the new
 * password logs in. The second covers the e-mail step's input checks and the refusal of an
 * unregistered address. The third covers the reset screen's password rules, ending in a refused
 * token.
 */
package com.syletro.ttv.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syletro.ttv.R;
import com.syletro.ttv.ui.forget_psw.FgPswVerifyEmailAct;
import com.syletro.ttv.ui.forget_psw.ResetPswAct;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPswTest extends AccountsTestBase {

    @Test
    public void resetsPasswordFromLoginScreenThenOnlyTheNewOneLogsIn() {
        Activity login = homeToLogin();
        tap(login, R.id.btn_forget_psw);
        Activity verify = next(login, FgPswVerifyEmailAct.class);
        type(verify, R.id.et_email, "demo@mail.example");
        tap(verify, R.id.btn_verify_code);
        assertEquals("發送成功，請立即收取信箱驗證碼進行下一步", toast());
        // the countdown follows the server's time_remaining
        // the whole seconds left of the server's 120 (119 once the clock has moved a millisecond)
        assertTrue(text(verify, R.id.btn_verify_code).matches("1(19|20)s"));
        // The code typed is the last one the server issued for this address with argument "2", so
        // no mailbox is needed.
        type(verify, R.id.et_verify_code, server.lastCode("demo@mail.example", "2"));
        tap(verify, R.id.btn_next);

        Activity reset = next(verify, ResetPswAct.class);
        type(reset, R.id.et_psw1, "new456");
        type(reset, R.id.et_psw2, "new456");
        tap(reset, R.id.btn_confirm);
        // Read from the dialog shown last. Confirming it finishes both the reset and verify
        // screens, which settle() lets happen.
        assertEquals("密碼更新成功", ((TextView) dialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog().findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
        assertTrue(reset.isFinishing());
        assertTrue(verify.isFinishing());

        // The login screen stays alive beneath the flow. The old password now gets 密碼錯誤, and the
        // new one finishes the login screen.
        logIn(login, "demo@mail.example", "abc123");
        assertEquals("密碼錯誤", text(login, R.id.tv_err));
        logIn(login, "demo@mail.example", "new456");
        assertTrue(login.isFinishing());
    }

    @Test
    public void emailStepChecksAndRefusal() {
        Activity verify = Robolectric.buildActivity(FgPswVerifyEmailAct.class).setup().get();
        tap(verify, R.id.btn_verify_code);
        assertEquals("請輸入您的電子信箱", text(verify, R.id.tv_err));
        // The error updates as the text changes, with no tap in between.
        type(verify, R.id.et_email, "nobody@mail");
        assertEquals("請輸入正確的email格式", text(verify, R.id.tv_err));
        type(verify, R.id.et_email, "nobody@mail.example");
        tap(verify, R.id.btn_verify_code);
        assertEquals("此電子信箱尚未註冊", toast());
        // After a refusal the button keeps its label, so no countdown started.
        assertEquals("獲取驗證碼", text(verify, R.id.btn_verify_code));
        tap(verify, R.id.btn_next);
        assertEquals("請輸入驗證碼", text(verify, R.id.tv_err));
    }

    @Test
    public void newPasswordChecksThenServerRefusesAStaleToken() {
        // The server does not accept this token, so the last row, with valid passwords, ends in
        // the expired-verification error.
        Activity reset = Robolectric.buildActivity(ResetPswAct.class,
                new Intent().putExtra("token", "0123456789abcdef")).setup().get();
        // Each row gives the first password, the confirmation (null keeps the field's text) and
        // the expected error. In order, the rows check an empty password, the mixed
        // letters-and-digits rule of at least 6, an empty confirmation and a mismatch, and only
        // then reach the server.
        String[][] steps = {
                {null, null, "請輸入您的密碼"},
                {"abc45", null, "請輸入英數混合至少6位數的密碼!"},
                {"123456", null, "請輸入英數混合至少6位數的密碼!"},
                {"abcdef", null, "請輸入英數混合至少6位數的密碼!"},
                {"abc456", null, "請輸入您的確認密碼"},
                {"abc456", "abc457", "兩次密碼輸入不一致!"},
                {"abc456", "abc456", "驗證已失效，請重新驗證信箱"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                type(reset, R.id.et_psw1, step[0]);
            }
            if (step[1] != null) {
                type(reset, R.id.et_psw2, step[1]);
            }
            tap(reset, R.id.btn_confirm);
            assertEquals(step[0] + "/" + step[1], step[2], text(reset, R.id.tv_err));
        }
        assertFalse(reset.isFinishing());
    }
}
