/*
 * Exercises the shop screen under Robolectric against a stub server that is started before each
 * test and stopped after it, with the user session cleared so no sign-in reaches the next test.
 * One test signs a user in through the session and a LoginEvent, waits for the web wrapper to
 * receive the shop token the stub server holds for that user, then signs out and checks the token
 * is dropped. The other routes a deep link through JumpUtils to the screen and checks that only a
 * URL on the shop host is loaded; any other link falls back to the shop's home page.
 */
package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.qianfanyun.base.util.EventBusProvider;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.XiaoETongActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.UserSession;
import stubserver.StubServer;
import xiaoe.XiaoEManager;

/** The knowledge shop: its page, and its login token kept in step with the app's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class XiaoETongTest {
    /**
     * Kept so the tests can read and seed the stub server's state, such as its users and the shop
     * tokens it issued.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        // The session is a singleton, so clearing it here keeps the user signed in by one test out
        // of the next.
        UserSession.getInstance().clear();
    }

    @Test
    public void shopTokenFollowsSignInAndSignOut() {
        XiaoETongActivity shop = Robolectric.buildActivity(XiaoETongActivity.class).setup().get();
        XiaoEManager.Web web = (XiaoEManager.Web) shop.getXiaoEWeb();
        assertEquals("https://app-placeholder.h5.xiaoeknow.com", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(web.webView, ((FrameLayout) shop.findViewById(R.id.web_container)).getChildAt(0));
        assertNull(web.tokenValue);

        UserDataEntity user = new UserDataEntity();
        user.setUser_id(2);
        // The app token comes from the stub server's own login for user 2, so the later shop-token
        // request carries a session the server knows.
        user.setToken(server.state().login(server.state().find("users", "uid", 2)));
        UserSession.getInstance().updateUserData(user);
        EventBusProvider.INSTANCE.post(new LoginEvent());
        // The shop token arrives asynchronously after the LoginEvent, so the test polls for it
        // instead of asserting at once.
        TestServer.await(() -> web.tokenValue != null);
        assertEquals("xe_token", web.tokenKey);
        assertEquals(server.state().find("xiaoe_tokens", "user_id", 2).getString("token_value"), web.tokenValue);

        EventBusProvider.INSTANCE.post(new LoginOutEvent());
        // This is asserted without waiting, so the token must be dropped synchronously when the
        // sign-out event is handled.
        assertNull(web.tokenValue);
        shop.findViewById(R.id.iv_back).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void deepLinkOpensOnlyShopPages() {
        // the app's link, through its router, to the screen that the manifest's intent-filter names
        Intent link = com.pelmevex.app74590.util.JumpUtils.handleUrl(org.robolectric.RuntimeEnvironment.getApplication(),
                "pelmevex://xiaoetong?url=" + Uri.encode("https://app-placeholder.h5.xiaoeknow.com/course/7"), null);
        assertEquals(XiaoETongActivity.class.getName(), link.getComponent().getClassName());
        XiaoETongActivity shop = Robolectric.buildActivity(XiaoETongActivity.class, link).setup().get();
        assertEquals("https://app-placeholder.h5.xiaoeknow.com/course/7", shadowOf(((XiaoEManager.Web) shop.getXiaoEWeb()).webView).getLastLoadedUrl());

        // Another scheme and a URL off the shop host; the screen must ignore both and load its
        // default home page.
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("app://xiaoe?url=" + Uri.encode("https://example.org/course/7")));
        shop = Robolectric.buildActivity(XiaoETongActivity.class, other).setup().get();
        assertEquals("https://app-placeholder.h5.xiaoeknow.com", shadowOf(((XiaoEManager.Web) shop.getXiaoEWeb()).webView).getLastLoadedUrl());
    }
}
