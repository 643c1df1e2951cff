/*
 * Drives the password-change screen reached from the member centre against the shared test server.
 * One test has the server refuse a wrong old password with an inline error. It then accepts the
 * right one, checks that the user is logged out and sent home, and proves that afterwards only the
 * new password logs in. The other test steps through each inline check and confirms that none of
 * them sends a request. fill sets all three fields on every call, so each attempt starts from a
 * known form.
 */
package com.syletro.ttv.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.MainActivity;
import com.syletro.ttv.ui.member.MemberCenterAct;
import com.syletro.ttv.ui.member.UpdatePswAct;

import org.junit.Test;

/** UpdatePswAct: the inline checks, a refused old password, and a change that sends the user to log in again. */
public class UpdatePswTest extends MemberAppTest {

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123");
        centre.mBinding.btnUpdatePsw.performClick();
        // The update screen is picked up from the centre only after the button click has asked for
        // it.
        UpdatePswAct update = this.<UpdatePswAct>follow(centre).get();
        fill(update, "abc999", "new123", "new123");
        update.mBinding.btnUpdate.performClick();
        // Lets the server's answer reach the screen before the error is read. The form passed
        // every inline check, so this refusal comes from the server.
        settle();
        assertEquals("舊密碼錯誤", text(update.mBinding.tvErr));
        assertTrue(shown(update.mBinding.ivErr));

        // The same activity is reused. fill overwrites all three fields, so nothing from the
        // refused attempt remains.
        fill(update, "abc123", "new123", "new123");
        update.mBinding.btnUpdate.performClick();
        settle();
        confirm(update, "密碼更新成功");
        // A successful change clears the stored user, so the app is logged out at this point.
        assertNull(UserManager.getInstance().getUserInfo());
        Intent back = shadowOf(update).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The intent the screen started is fed to the existing home controller, as the system
        // would deliver it.
        home.newIntent(back).restart().resume();
        settle();
        assertEquals("登入", text(home.get().mBinding.tvLoginStatus));
        LoginAct login = this.<LoginAct>follow(home.get()).get();
        login.mBinding.etEmail.setText(DEMO);
        login.mBinding.etPsw.setText("abc123");
        login.mBinding.btnLogin.performClick();
        settle();
        // The old password no longer works against the server.
        assertEquals("密碼錯誤", text(login.mBinding.tvErr));
        login.mBinding.etPsw.setText("new123");
        login.mBinding.btnLogin.performClick();
        settle();
        // A successful login finishes LoginAct and stores the user again.
        assertTrue(login.isFinishing());
        assertNotNull(UserManager.getInstance().getUserInfo());
    }

    @Test
    public void inlineChecks() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123");
        centre.mBinding.btnUpdatePsw.performClick();
        UpdatePswAct update = this.<UpdatePswAct>follow(centre).get();
        // Taken before any click, so the last assert can prove that no check reached the server.
        int requests = server.requestCount();
        // With the form empty, the old password is the first field checked.
        update.mBinding.btnUpdate.performClick();
        assertEquals("請輸入您的舊密碼", text(update.mBinding.tvErr));
        // 空的、太短、有符號、太長、全數字、全英文
        String[] refused = {"", "abc12", "abc_123", "abc123abc123abc123abc", "123456", "abcdef"};
        // Each case leaves the repeat field empty, so the message shown comes from the
        // new-password check. For example, "abc12" has five characters, and "123456" is long
        // enough but has no letter. The psw argument names the failing case.
        for (String psw : refused) {
            fill(update, "abc123", psw, "");
            update.mBinding.btnUpdate.performClick();
            assertEquals(psw, psw.isEmpty() ? "請輸入您的新密碼" : "請輸入英數混合至少6位數的密碼!", text(update.mBinding.tvErr));
        }
        fill(update, "abc123", "new123", "");
        update.mBinding.btnUpdate.performClick();
        assertEquals("請再次輸入您的新密碼", text(update.mBinding.tvErr));
        // No click is needed: the repeat field is checked as it is typed, and a mismatch shows its
        // message at once.
        update.mBinding.etNewPsw2.setText("new124");
        assertEquals("兩次密碼輸入不一致!", text(update.mBinding.tvErr));
        update.mBinding.etNewPsw2.setText("new123");
        // A matching repeat clears the error.
        assertFalse(shown(update.mBinding.tvErr));
        settle();
        // Settling first gives any stray request time to arrive before the count is compared.
        assertEquals(requests, server.requestCount());
    }

    private static void fill(UpdatePswAct update, String old, String psw, String again) {
        update.mBinding.etOldPsw.setText(old);
        update.mBinding.etNewPsw1.setText(psw);
        update.mBinding.etNewPsw2.setText(again);
    }
}
