/*
 * Each test logs in through openMemberCentre with an account the test server knows, then checks
 * the centre's views and what its buttons start. The sound case leaves and reopens the centre from
 * the home screen, which the base class keeps in home. Log out and delete both go through a
 * confirm dialog and end at LoginAct.
 */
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

/** MemberCenterAct: the profile, the unread count, the sound switch, log out and delete account. */
public class MemberCenterTest extends MemberAppTest {

    @Test
    public void profileSoundAndLogOut() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123");
        assertEquals("王小明", text(centre.mBinding.tvName));
        assertEquals("手機：0912345678", text(centre.mBinding.tvPhone));
        assertEquals(DEMO, text(centre.mBinding.tvEmail));
        // Gender is shown as an image, so the check compares the drawable's source resource id.
        assertEquals(R.mipmap.gender_man_img, shadowOf(centre.mBinding.ivGender.getDrawable()).getCreatedFromResId());
        assertEquals("1985年06月15日", text(centre.mBinding.tvBirthday));
        assertEquals("臺北市", text(centre.mBinding.tvAddress));
        assertEquals("3", text(centre.mBinding.tvNotificationCount));

        // 關掉聲音；本機值改回開著，回首頁時從伺服器讀回關著
        assertTrue(centre.mBinding.switchButton.isChecked());
        tap(centre.mBinding.switchButton);
        assertEquals("0", UserManager.getInstance().getUserSound());
        // Forcing the local value back to "1" means an unchecked switch on reopening can only come
        // from the server's value.
        UserManager.getInstance().updateUserSound("1");
        home.restart().resume();
        settle();
        home.get().mBinding.rlLogin.performClick();
        // Reopened from home the way openMemberCentre's last step does, so the centre loads
        // afresh.
        MemberCenterAct again = this.<MemberCenterAct>follow(home.get()).get();
        assertFalse(again.mBinding.switchButton.isChecked());

        again.mBinding.btnOut.performClick();
        settle();
        confirm(again, "確定要登出？");
        assertTrue(again.isFinishing());
        assertEquals(LoginAct.class.getName(), startedClass(again));
        // Logging out also ends the session on the test server, not only the stored user.
        assertFalse(server.signedIn(DEMO));
        home.restart().resume();
        settle();
        assertEquals("登入", text(home.get().mBinding.tvLoginStatus));
    }

    @Test
    public void deleteAccountLogsOut() {
        MemberCenterAct centre = openMemberCentre(DEMO, "abc123");
        centre.mBinding.btnDelAccount.performClick();
        settle();
        confirm(centre, "確定要註銷會員帳號？");
        // Deleting the account clears the stored user as logging out does.
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals(LoginAct.class.getName(), startedClass(centre));
        assertFalse(server.signedIn(DEMO));
    }

    @Test
    public void womanWithoutBirthdayCityOrUnread() {
        MemberCenterAct centre = openMemberCentre("lin@mail.example", "xyz789");
        assertEquals("林美華", text(centre.mBinding.tvName));
        assertEquals(R.mipmap.gender_women_img, shadowOf(centre.mBinding.ivGender.getDrawable()).getCreatedFromResId());
        // An account without birthday or city shows empty text rather than a placeholder.
        assertEquals("", text(centre.mBinding.tvBirthday));
        assertEquals("", text(centre.mBinding.tvAddress));
        // With no unread messages the count view is hidden instead of showing 0.
        assertFalse(shown(centre.mBinding.tvNotificationCount));
    }
}
