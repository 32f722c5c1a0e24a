/*
 * Drives the static account helpers directly under Robolectric, with users that carry only an id
 * and a name, and reads the results back from the saved logins and the session. Each test saves
 * its own entries before asserting on them.
 */
package com.pelmevex.app74590.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import id.UserSession;

/** The account store's rules: one login a user, the latest first; a login without password is no longer valid; sign-out keeps it. */
@RunWith(RobolectricTestRunner.class)
public class AccountUtilTest {
    private static UserDataEntity user(int uid, String name) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setUsername(name);
        return user;
    }

    @Test
    public void keepsOneLoginAUserLatestFirst() {
        AccountUtil.saveAccount(user(1, "alice"), "old");
        AccountUtil.saveAccount(user(2, "bob"), "bob123");
        // Saving uid 1 again after bob should replace the entry holding "old", not add a third,
        // and move alice ahead of bob.
        AccountUtil.saveAccount(user(1, "alice"), "alice123");

        List<UserLoginEntity> logins = AccountUtil.getLoginEntities();
        assertEquals(2, logins.size());
        assertEquals("alice", logins.get(0).getUserName());
        assertEquals("alice123", logins.get(0).getDecodeUserPassword());

        // With alice removed, bob moves from index 1 to index 0 and is the only entry.
        AccountUtil.removeAccount(1);
        assertEquals("bob", AccountUtil.getLoginEntities().get(0).getUserName());
        assertEquals(1, AccountUtil.getLoginEntities().size());
    }

    @Test
    public void thirdPartyLoginHasNoPasswordToFillIn() {
        // This save passes no password, only third-party names, so uid 3 counts as invalid until
        // the password save below.
        AccountUtil.saveThirdLoginInfo(user(3, "carol"), "wechat", "weixin_x", "weixin_x");
        assertTrue(AccountUtil.isAccountInvalid(3));
        AccountUtil.saveAccount(user(3, "carol"), "carol123");
        assertFalse(AccountUtil.isAccountInvalid(3));
    }

    @Test
    public void logoutSignsOutAndKeepsTheSavedLogin() {
        AccountUtil.saveAccount(user(1, "alice"), "alice123");
        // Setting the session is what makes isLoggedIn(null) true before logout.
        AccountUtil.updateUserData(user(1, "alice"));
        assertTrue(AccountUtil.isLoggedIn(null));

        final boolean[] done = {false};
        AccountUtil.logout(new AccountUtil.AccountActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        // Read right after logout returns with no looper idling, so onSuccess has to run
        // synchronously.
        assertTrue(done[0]);
        assertFalse(UserSession.getInstance().isLogin());
        assertEquals("alice", AccountUtil.getAccount(1).getUserName());
    }
}
