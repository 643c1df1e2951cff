package com.syletro.ttv.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syletro.ttv.R;
import com.syletro.ttv.manager.UserManager;
import com.syletro.ttv.ui.LoginAct;
import com.syletro.ttv.ui.member.MemberCenterAct;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** MemberCenterAct: the profile, the unread count, the sound switch, log out and delete account. */
public class MemberCenterTest extends MemberAppTest {

    @Test
    public void profileSoundAndLogOut() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123").get();
        assertEquals("王小明", text(centre.mBinding.tvName));
        assertEquals("手機：0912345678", text(centre.mBinding.tvPhone));
        assertEquals(DEMO, text(centre.mBinding.tvEmail));
        assertEquals(R.mipmap.gender_man_img, shadowOf(centre.mBinding.ivGender.getDrawable()).getCreatedFromResId());
        assertEquals("1985年06月15日", text(centre.mBinding.tvBirthday));
        assertEquals("臺北市", text(centre.mBinding.tvAddress));
        assertEquals("3", text(centre.mBinding.tvNotificationCount));

        // 聲音關掉：存到伺服器，回首頁時讀回（本機的值先改回開著，確定是從伺服器讀回的）
        assertTrue(centre.mBinding.switchButton.isChecked());
        tap(centre.mBinding.switchButton);
        assertFalse(centre.mBinding.switchButton.isChecked());
        assertEquals("0", UserManager.getInstance().getUserSound());
        UserManager.getInstance().updateUserSound("1");
        home.restart().resume();
        settle();
        assertEquals("0", UserManager.getInstance().getUserSound());
        home.get().mBinding.rlLogin.performClick();
        MemberCenterAct again = this.<MemberCenterAct>follow(home.get()).get();
        assertFalse(again.mBinding.switchButton.isChecked());

        again.mBinding.btnOut.performClick();
        settle();
        confirm(again, "確定要登出？");
        assertTrue(again.isFinishing());
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals(LoginAct.class, startedClass(again));
        assertFalse(server.signedIn(DEMO));
        home.restart().resume();
        settle();
        assertEquals("登入", text(home.get().mBinding.tvLoginStatus));
    }

    @Test
    public void deleteAccountLogsOut() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123").get();
        centre.mBinding.btnDelAccount.performClick();
        settle();
        confirm(centre, "確定要註銷會員帳號？");
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals(LoginAct.class, startedClass(centre));
        assertFalse(server.signedIn(DEMO));
    }

    @Test
    public void womanWithoutBirthdayOrCity() {
        ActivityController<MemberCenterAct> centre = openMemberCentre("lin@mail.example", "xyz789");
        MemberCenterAct a = centre.get();
        assertEquals("林美華", text(a.mBinding.tvName));
        assertEquals(R.mipmap.gender_women_img, shadowOf(a.mBinding.ivGender.getDrawable()).getCreatedFromResId());
        assertEquals("", text(a.mBinding.tvBirthday));
        assertEquals("", text(a.mBinding.tvAddress));
        assertFalse(shown(a.mBinding.tvNotificationCount));
    }
}
