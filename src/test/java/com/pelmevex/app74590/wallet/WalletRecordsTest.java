/*
 * Drives the wallet screen and its record lists under Robolectric against a stub server that setUp
 * starts and tearDown stops, clearing the user session after each test. A test either seeds the
 * server's tables or relies on its starting state, signs a user in, and clicks a view on the
 * loaded wallet page to get the started intent. It then builds the next activity from that intent,
 * waits until the list shows the expected rows plus one footer, and clicks a row to check the
 * intent that row starts.
 */
package com.pelmevex.app74590.wallet;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app74590.activity.My.wallet.MyAssetDetailActivity;
import com.pelmevex.app74590.activity.My.wallet.MyRewardDetailActivity;
import com.pelmevex.app74590.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.UserSession;
import stubserver.StubServer;

/** The wallet's record lists: an asset's changes and the rewards given to the user, paged, with the footer's retry. */
@RunWith(RobolectricTestRunner.class)
public class WalletRecordsTest {
    /**
     * Handle to the stub server; tests reach its state tables through it to seed records before
     * signing in.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // The session is cleared before the server stops, so no signed-in user carries over into a
        // test that must start signed out, as the retry test does.
        UserSession.getInstance().clear();
        TestServer.stop();
    }


    /** The wallet page of the signed-in user, loaded, with the view clicked: the screen it started. */
    private Intent fromWallet(int viewId) {
        // The view is clicked only once walletData is set, so the page has loaded its data from
        // the server; assertNotNull fails the test if the click started nothing.
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TestServer.await(() -> wallet.walletData != null);
        wallet.findViewById(viewId).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /**
     * Waits until the adapter holds rows plus one item for the footer and at least one child is
     * laid out, then returns the list so callers can read its children; for rows 10 the wait ends
     * at 11 items.
     */
    private static RecyclerView list(android.app.Activity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == rows + 1 && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void goldDetailListsEachChangeNewestFirstAndOpensOne() {
        // Twelve records for uid 2 with type 2: even ids get a negative amount and the balance is
        // 30 + id, so record 12 has amount -12 and balance 42.
        for (int i = 1; i <= 12; i++) {
            server.state().table("asset_logs").add(JSON.parseObject("{\"id\":" + i + ",\"uid\":2,\"type\":2,\"title\":\"t" + i
                    + "\",\"amount\":" + (i % 2 == 0 ? -i : i) + ",\"balance\":" + (30 + i) + ",\"date\":\"2026-12-0" + (i % 9 + 1) + "\"}"));
        }
        signIn(2);
        Intent next = fromWallet(R.id.tv_gold);
        // The gold view passes type 2, the same type as the seeded records.
        assertEquals(2, next.getIntExtra("type", -1));
        MyAssetDetailActivity detail = Robolectric.buildActivity(MyAssetDetailActivity.class, next).setup().get();
        // Only 10 of the 12 records come on the first page, so with the footer the adapter counts
        // 11.
        RecyclerView list = list(detail, 10);
        View newest = list.getChildAt(0);
        // The first child is id 12, the highest, showing its negative amount and its balance of 30
        // + 12.
        assertEquals("t12", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-12", ((TextView) newest.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("余额 42", ((TextView) newest.findViewById(R.id.tv_balance)).getText().toString());
        newest.performClick();
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyAssetBalanceDetailActivity.class.getName(), record.getComponent().getClassName());
        // The record screen receives the row's id as an int extra.
        assertEquals(12, record.getIntExtra("asset_detail_id", 0));
        // Scrolled to the footer: the last two come, and the footer says there are no more.
        list.scrollToPosition(10);
        list.scrollBy(0, 10);
        // This second wait needs 13 adapter items: all 12 records and the footer.
        list(detail, 12);
    }

    @Test
    public void rewardDetailListsTheRewardsAndOpensWhatWasRewarded() {
        // Nothing is seeded here, so the two rewards come from the stub server's starting state
        // for user 1.
        signIn(1);
        MyRewardDetailActivity rewards = Robolectric.buildActivity(MyRewardDetailActivity.class,
                fromWallet(R.id.tv_reward_detail)).setup().get();
        RecyclerView list = list(rewards, 2);
        View newest = list.getChildAt(0);
        assertEquals("carol", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+0.50元", ((TextView) newest.findViewById(R.id.tv_money)).getText().toString());
        newest.performClick();
        Intent pai = shadowOf(rewards).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), pai.getComponent().getClassName());
        // The reward row passes its id as a String extra, unlike the int extra of the asset record
        // screen.
        assertEquals("1", pai.getStringExtra("id"));
    }

    @Test
    public void aRefusedPageShowsRetryWhichAsksAgain() {
        // Started with nobody signed in, so the first page is refused and the only child is the
        // footer with its retry view shown.
        MyRewardDetailActivity rewards = Robolectric.buildActivity(MyRewardDetailActivity.class).setup().get();
        RecyclerView list = rewards.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tv_footer_again).getVisibility() == View.VISIBLE);
        // Signing in before the click lets the repeated request succeed, and the list then fills
        // with two rows plus the footer.
        signIn(1);
        list.getChildAt(0).findViewById(R.id.tv_footer_again).performClick();
        list(rewards, 2);
    }
}
