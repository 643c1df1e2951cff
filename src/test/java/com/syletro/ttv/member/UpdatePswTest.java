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
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123").get();
        centre.mBinding.btnUpdatePsw.performClick();
        UpdatePswAct update = this.<UpdatePswAct>follow(centre).get();
        fill(update, "abc999", "new123", "new123");
        update.mBinding.btnUpdate.performClick();
        settle();
        assertEquals("舊密碼錯誤", text(update.mBinding.tvErr));
        assertTrue(shown(update.mBinding.ivErr));

        fill(update, "abc123", "new123", "new123");
        update.mBinding.btnUpdate.performClick();
        settle();
        confirm(update, "密碼更新成功");
        assertNull(UserManager.getInstance().getUserInfo());
        Intent back = shadowOf(update).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        home.newIntent(back).restart().resume();
        settle();
        assertEquals("登入", text(home.get().mBinding.tvLoginStatus));
        LoginAct login = this.<LoginAct>follow(home.get()).get();
        login.mBinding.etEmail.setText(DEMO);
        login.mBinding.etPsw.setText("abc123");
        login.mBinding.btnLogin.performClick();
        settle();
        assertEquals("密碼錯誤", text(login.mBinding.tvErr));
        login.mBinding.etPsw.setText("new123");
        login.mBinding.btnLogin.performClick();
        settle();
        assertTrue(login.isFinishing());
        assertNotNull(UserManager.getInstance().getUserInfo());
    }

    @Test
    public void inlineChecks() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123").get();
        centre.mBinding.btnUpdatePsw.performClick();
        UpdatePswAct update = this.<UpdatePswAct>follow(centre).get();
        int requests = server.requestCount();
        update.mBinding.btnUpdate.performClick();
        assertEquals("請輸入您的舊密碼", text(update.mBinding.tvErr));
        String[][] cases = {
                {"", "請輸入您的新密碼"}, {"abc12", "請輸入英數混合至少6位數的密碼!"},
                {"123456", "請輸入英數混合至少6位數的密碼!"}, {"abcdef", "請輸入英數混合至少6位數的密碼!"},
                {"abc_123", "請輸入英數混合至少6位數的密碼!"}, {"abc123abc123abc123abc", "請輸入英數混合至少6位數的密碼!"}};
        for (String[] c : cases) {
            fill(update, "abc123", c[0], "");
            update.mBinding.btnUpdate.performClick();
            assertEquals(c[0], c[1], text(update.mBinding.tvErr));
        }
        fill(update, "abc123", "new123", "");
        update.mBinding.btnUpdate.performClick();
        assertEquals("請再次輸入您的新密碼", text(update.mBinding.tvErr));
        update.mBinding.etNewPsw2.setText("new124");
        assertEquals("兩次密碼輸入不一致!", text(update.mBinding.tvErr));
        update.mBinding.etNewPsw2.setText("new123");
        assertFalse(shown(update.mBinding.tvErr));
        settle();
        assertEquals(requests, server.requestCount());
    }

    private static void fill(UpdatePswAct update, String old, String psw, String again) {
        update.mBinding.etOldPsw.setText(old);
        update.mBinding.etNewPsw1.setText(psw);
        update.mBinding.etNewPsw2.setText(again);
    }
}
