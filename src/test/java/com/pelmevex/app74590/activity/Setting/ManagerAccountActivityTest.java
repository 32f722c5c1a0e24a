/*
 * Tests ManagerAccountActivity against TestServer. A second account is saved with AccountUtil and
 * a first user is signed in, so the screen lists both below a tip row. Tapping the other account's
 * row switches the session to it, and back then restarts MainTabActivity with restart=true and
 * finishes the screen. setUp starts the server and initialises AppUtils; tearDown closes the
 * screens through LoginTestSupport and stops the server.
 */
package com.pelmevex.app74590.activity.Setting;

import static com.pelmevex.app74590.activity.login.LoginTestSupport.awaitUi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.login.LoginTestSupport;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.AccountUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.UserSession;

/** The stored accounts: the list, switching to another one, and the main screen restarting after it. */
@RunWith(RobolectricTestRunner.class)
public class ManagerAccountActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication()); // as MyApplication.onCreate does
    }

    @After
    public void tearDown() {
        LoginTestSupport.closeAll();
        TestServer.stop();
    }

    /**
     * Builds a minimal entity holding only a uid and a username, enough for saveAccount and for
     * the session.
     */
    private static UserDataEntity user(int uid, String name) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setUsername(name);
        return user;
    }

    @Test
    public void switchesToAStoredAccountAndRestartsTheMainScreen() {
        AccountUtil.saveAccount(user(2, "bob"), "bob123");
        UserSession.getInstance().updateUserData(user(1, "alice"));

        ManagerAccountActivity activity = LoginTestSupport.open(ManagerAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerAccountActivity.class));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A fixed 480 by 800 layout makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns holders instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // the tip, then the signed-in account (saved on opening), then bob
        assertEquals(3, list.getAdapter().getItemCount());
        // The adapter's data holds only the two accounts; the count of 3 above includes the tip
        // row.
        assertEquals(2, activity.adapter.getData().size());

        // The test does not fix the order of the accounts: if the first entry is uid 2, its row
        // sits at position 1 just after the tip, otherwise at position 2.
        list.findViewHolderForAdapterPosition(activity.adapter.getData().get(0).getUid() == 2 ? 1 : 2).itemView.performClick();
        // The switch completes asynchronously, so the test waits until the session's uid is 2.
        awaitUi(() -> UserSession.getInstance().getUid() == 2);
        assertTrue(activity.adapter.isAccountChanged());

        // Back after a switch does not simply return; it starts the main screen again and finishes
        // this one.
        activity.onBackPressed();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("restart", false));
        assertTrue(activity.isFinishing());
    }
}
