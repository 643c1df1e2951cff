/*
 * One test walks the stored user through storing, a token change, reading back and deleting, and
 * checks that a token change needs a stored user.
 */
package com.syletro.ttv.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.syletro.ttv.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stored user (UserManager over UserDaoImpl and SharedUtil): stored at login, read, its token replaced,
 * deleted at logout.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void storeReadUpdateDelete() {
        UserInfo user = new UserInfo();
        user.setToken("t1");
        user.setNick_name("阿林");
        user.setFirst_login("1");
        UserManager.getInstance().updateUserInfo(user);

        // Only the token changes; the nick name and first-login flag read back as stored.
        UserManager.getInstance().updateUserToken("t2");
        UserInfo stored = UserManager.getInstance().getUserInfo();
        assertEquals("t2", stored.getToken());
        assertEquals("阿林", stored.getNick_name());
        assertEquals("1", stored.getFirst_login());

        UserManager.getInstance().delUserInfo();
        assertNull(UserManager.getInstance().getUserInfo());
        // With no stored user the token update returns false and creates no user.
        assertFalse(UserManager.getInstance().updateUserToken("t3"));
        assertNull(UserManager.getInstance().getUserInfo());
    }
}
