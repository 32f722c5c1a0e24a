/*
 * Exercises the wallet's notice dialogs and two list widgets, using a purchase screen as their
 * host. Each dialog is created by its factory, shown, and then given its texts and a page link.
 * Button taps are checked by whether the host started the link's screen and whether the dialog is
 * still showing. The new gift dialog is a fragment, so the main looper is idled before the dialog
 * is looked up by tag. Its button either sends a guest to login, storing the gift in
 * MyApplication, or opens a follow-up dialog for a signed-in user.
 */
package com.pelmevex.app74590.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.SystemPostActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.adapter.GiftAdapter;
import com.pelmevex.app74590.activity.My.wallet.MyWalletPurchaseActivity;
import com.pelmevex.app74590.wedgit.CashItemDialog;
import com.pelmevex.app74590.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app74590.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app74590.wedgit.dialog.NewGiftDialog;
import com.pelmevex.app74590.wedgit.dialog.NewGiftGetDialog;
import com.pelmevex.app74590.wedgit.dialog.RankLowDialog;
import com.qianfanyun.base.entity.gift.GiftDataEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.UserSession;

/** The wallet's notice dialogs: their buttons close them or open the page they were given. */
@RunWith(RobolectricTestRunner.class)
public class WalletDialogsTest {
    /**
     * A link that the dialogs resolve to SystemPostActivity, as assertOpenedPage checks.
     */
    private static final String PAGE = "pelmevex://thread?tid=1";
    /**
     * JUnit creates a new test instance for each test, so each test gets its own host and an empty
     * queue of started activities.
     */
    private final MyWalletPurchaseActivity host = Robolectric.buildActivity(MyWalletPurchaseActivity.class).setup().get();

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        // The gift data stored by a guest's tap is static, so it is cleared for the next test.
        MyApplication.setJudgeNewData(null);
    }

    private void assertOpenedPage() {
        // Takes the next started intent, so each call consumes exactly one started screen.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SystemPostActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void goldAndRankLowRightButtonsOpenTheirPageLeftOnlyCloses() {
        GoldLowDialog gold = GoldLowDialog.Factory.create(host);
        gold.show();
        // The setters return the dialog, so the text and the link are chained after show.
        gold.setDescription("金币不足").setRightAction(PAGE);
        assertEquals("金币不足", ((TextView) gold.findViewById(R.id.tv_des)).getText().toString());
        gold.findViewById(R.id.btn_right).performClick();
        assertOpenedPage();
        // The right button both opens the page and dismisses the dialog.
        assertFalse(gold.isShowing());

        RankLowDialog rank = RankLowDialog.Factory.create(host);
        rank.show();
        rank.setRightAction(PAGE);
        // The left button only dismisses, and nothing is started.
        rank.findViewById(R.id.btn_left).performClick();
        assertFalse(rank.isShowing());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        // A dismissed dialog can be shown again and keeps the link it was given.
        rank.show();
        rank.findViewById(R.id.btn_right).performClick();
        assertOpenedPage();
    }

    @Test
    public void finishedTaskButtonOpensThePageAndStaysOpen() {
        FinishTaskDialog dialog = FinishTaskDialog.Factory.create(host);
        dialog.show();
        dialog.setTaskName("签到").setSuccessText("+5").setDescription(null).setButtonAction(PAGE);
        // A null description is displayed as the text "null".
        assertEquals("null", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        dialog.findViewById(R.id.btn_bottom).performClick();
        assertOpenedPage();
        // This dialog stays open after opening the page, and only the close image dismisses it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.imv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newGiftSendsAGuestToLoginKeepingTheGift() {
        NewGiftDialog.Factory.create().setGiftBackStr("100").setMallUrl(PAGE).showNewGift(host.getSupportFragmentManager());
        // Idling the main looper lets the dialog fragment be added, so the lookup by tag finds it.
        shadowOf(host.getMainLooper()).idle();
        NewGiftDialog dialog = (NewGiftDialog) host.getSupportFragmentManager().findFragmentByTag("newGift");
        Button get = dialog.getView().findViewById(R.id.btn_login_get);
        assertEquals("登录领取", get.getText().toString());
        get.performClick();
        // A guest's tap opens login and keeps the gift amount and the mall link in MyApplication's
        // static data.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("100", MyApplication.getJudgeNewData().getGift_back_str());
        assertEquals(PAGE, MyApplication.getJudgeNewData().getMall_url());
    }

    @Test
    public void newGiftGivesASignedInUserTheGoldWithTheMallButton() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setToken("t");
        UserSession.getInstance().updateUserData(user);
        // With a session set, the same dialog offers to claim at once.
        NewGiftDialog.Factory.create().setGiftBackStr("100").setMallUrl(PAGE).showNewGift(host.getSupportFragmentManager());
        shadowOf(host.getMainLooper()).idle();
        NewGiftDialog dialog = (NewGiftDialog) host.getSupportFragmentManager().findFragmentByTag("newGift");
        Button get = dialog.getView().findViewById(R.id.btn_login_get);
        assertEquals("立即领取", get.getText().toString());
        get.performClick();
        shadowOf(host.getMainLooper()).idle();
        // The tap shows a second dialog tagged newGiftGet with the gift's gold count, and its
        // button opens the mall link.
        NewGiftGetDialog got = (NewGiftGetDialog) host.getSupportFragmentManager().findFragmentByTag("newGiftGet");
        assertEquals("100", ((TextView) got.getView().findViewById(R.id.tx_gold_num)).getText().toString());
        got.getView().findViewById(R.id.btn_login_get).performClick();
        assertOpenedPage();
    }

    @Test
    public void receivedGiftsShowTheirCountsAndStayOnANullList() {
        GiftAdapter adapter = new GiftAdapter(host);
        GiftDataEntity rose = new GiftDataEntity();
        rose.setNum(3);
        adapter.setGifts(java.util.Collections.singletonList(rose));
        // A null list leaves the earlier list in place, so the count stays at 1.
        adapter.setGifts(null);
        assertEquals(1, adapter.getItemCount());
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host);
        // The holder is created and bound by hand against a plain parent, with no RecyclerView
        // involved.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("3", ((TextView) holder.itemView.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void cashItemsHideAndShowByTheirCount() {
        CashItemDialog dialog = new CashItemDialog(host);
        dialog.showFirstOnly("提现到微信");
        // showFirstOnly hides the second and third items.
        assertEquals(View.GONE, dialog.getSecondText().getVisibility());
        assertEquals(View.GONE, dialog.getThirdText().getVisibility());
        // After all three texts are set, the third item is shown while the second stays gone, as
        // asserted.
        dialog.setThreeTexts("a", "b", "c");
        assertEquals(View.VISIBLE, dialog.getThirdText().getVisibility());
        assertEquals(View.GONE, dialog.getSecondText().getVisibility());
    }
}
