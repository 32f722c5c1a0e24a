package com.pelmevex.app74590.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        user.setToken(server.state().login(server.state().find("users", "uid", uid)));
        UserSession.getInstance().updateUserData(user);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TestServer.await(() -> wallet.walletData != null);
        return wallet;
    }

    private static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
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
        assertEquals("30个", ((TextView) wallet.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_tips).getVisibility());
        assertEquals(VerifySetPayPwdActivity.class.getName(), startedBy(wallet, R.id.ll_tips));
    }

    @Test
    public void aUserWithoutPhoneIsSentToBindOneFirst() {
        MyWalletDetailActivity wallet = wallet(3);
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
        TestServer.await(() -> shows(root, "来自 bob"));
        list.findViewById(R.id.tv_switch_type).performClick();
        TestServer.await(() -> shows(root, "发给 carol") && shows(root, "5.20元"));
    }
}
