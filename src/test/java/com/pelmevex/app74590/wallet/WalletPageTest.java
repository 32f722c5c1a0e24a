/*
 * Checks the wallet page against a stub server: the gold shown for a user, where the tips row
 * leads for each user, the consumption record served as a web page, and the red packet record
 * list. Each test signs a user in with a token from the server's state and waits for the page's
 * asynchronous wallet data before reading views or tapping. Taps are checked through the intent
 * the page started, and list contents are found by a recursive search for visible text.
 */
package com.pelmevex.app74590.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.BindPhoneActivity;
import com.pelmevex.app74590.activity.My.RedPacketListActivity;
import com.pelmevex.app74590.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app74590.activity.VerifySetPayPwdActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.UserSession;
import stubserver.StubServer;

/** The wallet page: the user's balances, the first thing missing for paying out, and the shared red packets. */
@RunWith(RobolectricTestRunner.class)
public class WalletPageTest {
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

    private MyWalletDetailActivity wallet(int uid) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        // The token comes from the stub server's login of the stored user, so the page's requests
        // are accepted for that uid.
        user.setToken(server.state().login(server.state().find("users", "uid", uid)));
        UserSession.getInstance().updateUserData(user);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        // The views hold their loaded values only after walletData arrives.
        TestServer.await(() -> wallet.walletData != null);
        return wallet;
    }

    /**
     * Depth-first search for a TextView containing the text, where a match counts only if
     * View.isShown holds, meaning the view and all its ancestors are visible.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            // A match that is hidden returns false, and the loop in its parent goes on to the
            // siblings.
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String startedBy(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void walletShowsTheGoldAndSendsAUserWithoutPayPasswordToSetOne() {
        MyWalletDetailActivity wallet = wallet(2);
        // User 2's 30 gold is shown with its unit.
        assertEquals("30个", ((TextView) wallet.findViewById(R.id.tv_gold)).getText().toString());
        // For user 2, the tips row is visible and leads to setting the pay password.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_tips).getVisibility());
        assertEquals(VerifySetPayPwdActivity.class.getName(), startedBy(wallet, R.id.ll_tips));
    }

    @Test
    public void consumptionRecordOpensTheSitesPageOfTheUsersSpending() throws Exception {
        MyWalletDetailActivity wallet = wallet(2);
        // The log row is added after the page has loaded; the record page is rendered by the
        // server when fetched, so it still includes the row.
        server.state().table("asset_logs").add(JSON.parseObject("{\"id\":1,\"uid\":2,\"type\":2,\"title\":\"赠送礼物 咖啡×1\","
                + "\"amount\":-10,\"balance\":20,\"date\":\"2026-12-10 10:00\"}"));
        wallet.findViewById(R.id.tv_consumption_detail).performClick();
        // The tap starts a web screen whose url extra points at the stub server.
        String url = shadowOf(wallet).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.startsWith(server.url()));
        // The test fetches the same url itself and checks the heading and the row, rendered as
        // title, amount and gold unit.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {   // the page as the web screen loads it
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<h1>消费记录</h1>") && page.contains("赠送礼物 咖啡×1 -10金币"));
        }
    }

    @Test
    public void aUserWithoutPhoneIsSentToBindOneFirst() {
        MyWalletDetailActivity wallet = wallet(3);
        // For user 3, the same tips row leads to binding a phone instead.
        assertEquals(BindPhoneActivity.class.getName(), startedBy(wallet, R.id.ll_tips));
    }

    @Test
    public void redPacketRecordShowsTheReceivedSharedPacketsThenTheSent() {
        MyWalletDetailActivity wallet = wallet(1);
        wallet.findViewById(R.id.cl_red_packet_record).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), next.getComponent().getClassName());
        RedPacketListActivity list = Robolectric.buildActivity(RedPacketListActivity.class, next).setup().get();
        View root = list.getWindow().getDecorView();
        // The list loads from the server, so the received packets are awaited first; after the
        // switch, the sent packets appear with their amount.
        TestServer.await(() -> shows(root, "来自 bob"));
        list.findViewById(R.id.tv_switch_type).performClick();
        TestServer.await(() -> shows(root, "发给 carol") && shows(root, "5.20元"));
    }
}
