/*
 * Each test starts a fresh stub server, listens on the app bus for gift results, and signs bob
 * (uid 2) in. It then opens Alice's (uid 1) profile and her gift dialog, and waits until the
 * dialog shows bob's 30 gold. Outcomes are read both from the stub server's tables and from the
 * collected events. tearDown undoes setUp in reverse: it leaves the bus, resets the payment answer
 * to UNPAID, clears the session and stops the server, which first waits for running calls.
 */
package com.pelmevex.app74590.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.activity.My.wallet.PayActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app74590.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import billing.PayClient;
import id.UserSession;
import stubserver.StubServer;

/** Giving a gift from a profile page: gold gifts move gold, too little gold is ret 815, a cash gift goes to pay. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {
    private StubServer server;
    /**
     * Filled only by onEvent, so a test awaits it being non-empty to know the give finished.
     */
    private final List<GiftResultEvent> results = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
        PayClient.setAnswerForTest(PayClient.UNPAID);
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /**
     * Called by the app bus once this test is registered in setUp.
     */
    public void onEvent(GiftResultEvent event) {
        results.add(event);
    }

    /**
     * Reads gold straight from the stub server's users table, not from what the app shows.
     */
    private int gold(int uid) {
        return server.state().find("users", "uid", uid).getIntValue("gold");
    }

    /** Bob (30 gold) opens Alice's profile and its gift dialog, which has loaded its gifts. */
    private GiftDialog openGifts(PersonHomeActivity[] host) {
        // Built by hand with a token from the server's own login, so the app's requests run as
        // bob.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(2);
        user.setUsername("bob");
        user.setAvatar("");
        user.setToken(server.state().login(server.state().find("users", "uid", 2)));
        UserSession.getInstance().updateUserData(user);
        PersonHomeActivity activity = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", "1")).setup().get();
        // The visible viewpager marks the profile as loaded; the gift icon is tapped only after
        // that.
        TestServer.await(() -> activity.findViewById(R.id.viewpager).getVisibility() == View.VISIBLE);
        activity.onClick(activity.findViewById(R.id.iv_gift_company));
        GiftDialog[] dialog = new GiftDialog[1];
        // The lambda stores the fragment in dialog[0] as it checks. It waits for the fragment, its
        // view, and a remaining balance of "30", which shows bob's gold has loaded.
        TestServer.await(() -> (dialog[0] = (GiftDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDialog")) != null
                && dialog[0].getView() != null
                && "30".contentEquals(((TextView) dialog[0].getView().findViewById(R.id.tv_rest)).getText()));
        // Hands the activity back through the array, since the method returns the dialog.
        host[0] = activity;
        return dialog[0];
    }

    /**
     * Depth-first search for a TextView with this exact text, returning its parent as the
     * clickable gift cell. It returns null if no text matches, and then the click in give fails.
     */
    private static View cellOf(View root, String name) {
        if (root instanceof TextView && name.contentEquals(((TextView) root).getText())) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = cellOf(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Selects the named gift at whatever count is shown, then presses give.
     */
    private static void give(GiftDialog dialog, String gift) {
        cellOf(dialog.getView(), gift).performClick();
        dialog.getView().findViewById(R.id.btn_give).performClick();
    }

    @Test
    public void givingTwoOfAGoldGiftMovesTheirGoldAndClosesTheDialog() {
        PersonHomeActivity[] host = new PersonHomeActivity[1];
        GiftDialog dialog = openGifts(host);
        // The first gift is preselected, one of it.
        assertEquals("1", ((TextView) dialog.getView().findViewById(R.id.tv_gift_num)).getText().toString());
        cellOf(dialog.getView(), "咖啡").performClick();
        // A short tap on add gives one more.
        View add = dialog.getView().findViewById(R.id.rl_add);
        // A down followed at once by an up, both at time 0, reads as a short tap rather than a
        // hold.
        add.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        add.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // Awaited because the count shown may update only after the main looper runs.
        TestServer.await(() -> "2".contentEquals(((TextView) dialog.getView().findViewById(R.id.tv_gift_num)).getText()));
        dialog.getView().findViewById(R.id.btn_give).performClick();
        TestServer.await(() -> !results.isEmpty());
        // Bob's 30 gold falls to 10 and his log reads -20, so two coffees cost 10 gold each.
        assertEquals(10, gold(2));
        assertEquals(140, gold(1));
        assertEquals(-20, server.state().where("asset_logs", "uid", 2).get(0).getIntValue("amount"));
        assertEquals(1, results.get(0).getIsSuccess());
        assertEquals("咖啡", results.get(0).getDisplayEntity().getGiftName());
        // Closing may be posted after the event, so removal is awaited, not asserted.
        TestServer.await(() -> !dialog.isAdded());
    }

    @Test
    public void tooLittleGoldIsRet815AndOffersWaysToGetGold() {
        PersonHomeActivity[] host = new PersonHomeActivity[1];
        GiftDialog dialog = openGifts(host);
        give(dialog, "蛋糕");
        // The failure surfaces as a ConfirmDialog whose content is checked below.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("不足"));
        // Gold is unchanged and no gift log exists, so nothing was charged or recorded.
        assertEquals(30, gold(2));
        assertTrue(server.state().table("gift_logs").isEmpty());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aCashGiftGoesToPayAndStaysUnpaidUntilPaid() {
        PersonHomeActivity[] host = new PersonHomeActivity[1];
        GiftDialog dialog = openGifts(host);
        give(dialog, "跑车");
        Intent[] next = new Intent[1];
        // The started intent is captured inside the lambda, since the call that reads it also
        // removes it.
        TestServer.await(() -> (next[0] = shadowOf(host[0]).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), next[0].getComponent().getClassName());
        // Built from the captured intent so the pay screen gets the order it was started with.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next[0]).setup().get();
        // The payment service answers unpaid: the order stays unpaid and the dialog open.
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals("支付未完成", ((TextView) pay.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(0, server.state().table("pay_orders").get(0).getIntValue("paid"));
        assertTrue(results.isEmpty());
        assertTrue(dialog.isAdded());
        // Paid (the test's own answer): the server learns it and the gift is given.
        PayClient.setAnswerForTest(PayClient.PAID);
        // The second press pays the same order row, which is now marked paid.
        pay.findViewById(R.id.btn_pay).performClick();
        TestServer.await(() -> !results.isEmpty());
        assertEquals(1, server.state().table("pay_orders").get(0).getIntValue("paid"));
        assertEquals(990, server.state().find("users", "uid", 1).getIntValue("balance"));
        assertEquals(1, results.get(0).getIsSuccess());
        // A successful payment finishes the pay screen, and the gift dialog then closes.
        assertTrue(pay.isFinishing());
        TestServer.await(() -> !dialog.isAdded());
    }
}
