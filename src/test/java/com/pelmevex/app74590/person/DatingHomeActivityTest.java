/*
 * Checks the dating home reached through a meetprofile link. open() routes the link with JumpUtils
 * from a host activity, asserts that the started intent targets DatingHomeActivity, and then
 * launches that activity with the same intent. The stub server is started for each test and the
 * session is cleared after it, so the viewer is whichever user a test signs in, or nobody.
 */
package com.pelmevex.app74590.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.DatingHomeActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.UserSession;
import stubserver.StubServer;

/** The dating home from the meetprofile link: the user's header and the viewer's relation to them. */
@RunWith(RobolectricTestRunner.class)
public class DatingHomeActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    private DatingHomeActivity open(String link) {
        android.app.Activity host = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        // Only the intent the router starts is used; the host activity itself is dropped.
        JumpUtils.openUrl(host, link);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DatingHomeActivity.class, intent).setup().get();
    }

    @Test
    public void meetProfileLinkShowsTheHeaderAndTheViewersRelation() {
        // A seeded follow row with uid 3 and follow_uid 1 makes viewer 3 a follower of alice,
        // which sets the relation text checked below.
        server.state().table("follows").add(JSON.parseObject("{\"uid\":3,\"follow_uid\":1}"));
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(3);
        user.setToken(server.state().login(server.state().find("users", "uid", 3)));
        UserSession.getInstance().updateUserData(user);
        DatingHomeActivity page = open("pelmevex://meetprofile?uid=1");
        // The relation view is awaited before any header text is read.
        TestServer.await(() -> page.findViewById(R.id.tv_dating_relation) != null);
        assertEquals("alice", ((TextView) page.findViewById(R.id.tv_dating_name)).getText().toString());
        // The basic line joins age, height and job with " | ".
        assertEquals("28岁 | 165CM | 设计师", ((TextView) page.findViewById(R.id.tv_dating_basic)).getText().toString());
        assertEquals("你已关注TA", ((TextView) page.findViewById(R.id.tv_dating_relation)).getText().toString());
        // The visit is carol's second footprint on alice's dating home.
        assertEquals(2, server.state().where("meet_visits", "uid", 3).get(0).getIntValue("times"));
    }

    @Test
    public void userWithoutADatingProfileGetsTheServersNotice() {
        // There is no sign-in here. Uid 3 is expected to have no dating profile, and the server's
        // notice text arrives as a toast.
        open("pelmevex://meetprofile?uid=3");
        TestServer.await(() -> "该用户未开通交友".equals(ShadowToast.getTextOfLatestToast()));
    }
}
