/*
 * Follows each wallet action from the wallet page to its own screen, against a stub server.
 * fromWallet signs a user in, waits for the wallet data, taps a view and replays the started
 * intent into the screen it named. The wallet page is kept in a field, so a test can read its
 * balance after the action. Order screens hand over to PayActivity, whose outcome depends on the
 * static payment answer that is reset after each test. Phone binding and pay password setting read
 * the texted code back from the server's sms_codes table, and the server's tables are checked for
 * the stored effect.
 */
package com.pelmevex.app74590.wallet;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.BindPhoneActivity;
import com.pelmevex.app74590.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app74590.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app74590.activity.My.wallet.MyWalletPurchaseActivity;
import com.pelmevex.app74590.activity.My.wallet.MyWalletRechargeActivity;
import com.pelmevex.app74590.activity.My.wallet.MyWalletWithdrawalActivity;
import com.pelmevex.app74590.activity.My.wallet.PayActivity;
import com.pelmevex.app74590.activity.VerifySetPayPwdActivity;
import com.pelmevex.app74590.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.PayClient;
import id.UserSession;
import stubserver.StubServer;

/** The wallet's actions from its page: buying gold, recharging, withdrawing, the phone and pay password; a record; a red packet's details. */
@RunWith(RobolectricTestRunner.class)
public class WalletActionsTest {
    private StubServer server;
    /**
     * Set by fromWallet and kept so that the withdrawal test can read the page's balance after the
     * withdrawal screen closes.
     */
    private MyWalletDetailActivity wallet;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        PayClient.setAnswerForTest(PayClient.UNPAID);
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /** The screen that the wallet page of user uid opens on a tap of the view, started as the page starts it. */
    private <T extends Activity> T fromWallet(int uid, int viewId, Class<T> screen) {
        signIn(uid);
        wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        // The wallet data loads asynchronously, and the same ll_tips row leads to different
        // screens for different users, so the tap must wait for the loaded page.
        TestServer.await(() -> wallet.walletData != null);
        wallet.findViewById(viewId).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        // Fails early if the tap led somewhere else, before the screen is built from that intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Polls until the view's text equals the given text exactly, for results that arrive from the
     * server.
     */
    private static void awaitText(Activity screen, int view, String text) {
        TestServer.await(() -> ((TextView) screen.findViewById(view)).getText().toString().equals(text));
    }

    /** The pay screen that the order screen opened. */
    private static PayActivity payScreen(Activity from) {
        // The pay screen is started asynchronously once the order request returns, so its intent
        // is awaited through a one-slot holder.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(PayActivity.class, next[0]).setup().get();
    }

    /** The code that the server texted to the phone. */
    private String code(String phone) {
        // Reads the code stored for that phone in the server's sms_codes table, as the user would
        // read it from the text message.
        return server.state().find("sms_codes", "phone", phone).getString("code");
    }

    @Test
    public void boughtGoldIsAnOrderThatTheUnpaidPaymentLeavesUnpaid() {
        MyWalletPurchaseActivity buy = fromWallet(2, R.id.btn_purchase, MyWalletPurchaseActivity.class);
        type(buy, R.id.et_amount, "10");
        buy.findViewById(R.id.btn_submit).performClick();
        PayActivity pay = payScreen(buy);
        // The order line prices ten gold at 1.00.
        awaitText(pay, R.id.tv_info, "购买金币 10个  1.00元");
        pay.findViewById(R.id.btn_pay).performClick();
        // With the unpaid answer, the state line reports an unfinished payment and user 2 keeps 30
        // gold.
        assertEquals("支付未完成", ((TextView) pay.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(30, server.state().find("users", "uid", 2).getIntValue("gold"));
        PayClient.setAnswerForTest(PayClient.PAID);
        pay.findViewById(R.id.btn_pay).performClick();
        // After the paid answer, the ten bought gold are credited: 30 + 10 = 40.
        TestServer.await(() -> server.state().find("users", "uid", 2).getIntValue("gold") == 40);
    }

    @Test
    public void rechargeNeedsAnAmount() {
        MyWalletRechargeActivity recharge = fromWallet(2, R.id.btn_recharge, MyWalletRechargeActivity.class);
        // An empty amount is answered with the prompt to enter a recharge amount.
        recharge.findViewById(R.id.btn_submit).performClick();
        awaitText(recharge, R.id.tv_state, "请输入充值金额");
        type(recharge, R.id.et_amount, "5");
        recharge.findViewById(R.id.btn_submit).performClick();
        awaitText(payScreen(recharge), R.id.tv_info, "充值  5.00元");
    }

    @Test
    public void withdrawalStaysWithinTheCashAndItsRecordOpens() {
        // The balance is kept in hundredths: 1000 is shown as 10.00 available below.
        server.state().find("users", "uid", 2).put("balance", 1000);
        MyWalletWithdrawalActivity withdraw = fromWallet(2, R.id.btn_withdrawal, MyWalletWithdrawalActivity.class);
        assertEquals("可提现余额 10.00元", ((TextView) withdraw.findViewById(R.id.tv_info)).getText().toString());
        // 20 exceeds the 10.00 available and is refused on the state line.
        type(withdraw, R.id.et_amount, "20");
        withdraw.findViewById(R.id.btn_submit).performClick();
        awaitText(withdraw, R.id.tv_state, "提现金额不能超过余额");
        type(withdraw, R.id.et_amount, "4");
        withdraw.findViewById(R.id.btn_submit).performClick();
        // Withdrawing 4 of 10.00 leaves 6.00; the screen closes and the wallet page kept in the
        // field shows that balance.
        TestServer.await(() -> withdraw.isFinishing() && "6.00".equals(wallet.balance));
        // The first asset log of user 2 is taken as the withdrawal's record and opened by its id.
        JSONObject record = server.state().where("asset_logs", "uid", 2).get(0);
        MyAssetBalanceDetailActivity detail = Robolectric.buildActivity(MyAssetBalanceDetailActivity.class,
                new Intent().putExtra("asset_detail_id", record.getIntValue("id"))).setup().get();
        // The record lists the type, the change of -4.00 and the balance after it, 6.00.
        TestServer.await(() -> ((TextView) detail.findViewById(R.id.tv_info)).getText().toString()
                .startsWith("提现\n余额 -4.00\n余额 6.00\n"));
    }

    @Test
    public void aPhoneIsBoundByTheCodeSentToIt() {
        BindPhoneActivity bind = fromWallet(3, R.id.ll_tips, BindPhoneActivity.class);
        // The server answers that this number is already registered when a code is requested for
        // it.
        type(bind, R.id.et_phone, "13800000001");
        bind.findViewById(R.id.btn_send_code).performClick();
        awaitText(bind, R.id.tv_state, "该手机已被注册");
        type(bind, R.id.et_phone, "13900000003");
        bind.findViewById(R.id.btn_send_code).performClick();
        awaitText(bind, R.id.tv_state, "验证码已发送");
        // The code comes from the server's table, exactly as it was sent to this number.
        type(bind, R.id.et_code, code("13900000003"));
        bind.findViewById(R.id.btn_submit).performClick();
        TestServer.await(bind::isFinishing);
        // The screen finishes with result code 109, and the number is now stored on user 3.
        assertEquals(109, shadowOf(bind).getResultCode());
        assertEquals("13900000003", server.state().find("users", "uid", 3).getString("phone"));
    }

    @Test
    public void thePayPasswordIsSetTwiceTheSameAfterTheBoundPhonesCode() {
        // For user 2, the tips row leads to setting the pay password, which is confirmed by a code
        // sent to the phone.
        VerifySetPayPwdActivity set = fromWallet(2, R.id.ll_tips, VerifySetPayPwdActivity.class);
        type(set, R.id.et_phone, "13800000002");
        set.findViewById(R.id.btn_send_code).performClick();
        awaitText(set, R.id.tv_state, "验证码已发送");
        type(set, R.id.et_code, code("13800000002"));
        type(set, R.id.et_password, "123456");
        type(set, R.id.et_password_again, "123465");
        // Mismatched entries are refused at once, without a server round trip, so no wait is
        // needed.
        set.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次输入的密码不一致", ((TextView) set.findViewById(R.id.tv_state)).getText().toString());
        // Matching five-digit entries pass the local check, and the six-digit rule comes back from
        // the server, so that answer is awaited.
        type(set, R.id.et_password, "12345");
        type(set, R.id.et_password_again, "12345");
        set.findViewById(R.id.btn_submit).performClick();
        awaitText(set, R.id.tv_state, "支付密码为6位数字");   // the code stays for the corrected try
        type(set, R.id.et_password, "123456");
        type(set, R.id.et_password_again, "123456");
        set.findViewById(R.id.btn_submit).performClick();
        TestServer.await(set::isFinishing);
        assertEquals(109, shadowOf(set).getResultCode());
        assertEquals("123456", server.state().find("users", "uid", 2).getString("pay_password"));
    }

    @Test
    public void aSharedPacketShowsItsSenderWishAndTakersWhileAnotherPersonsStaysHidden() {
        // Packet 9 comes from user 3 with uid 0, the shared form in these tests: 300 hundredths in
        // three shares, of which the two rows below claim 100 each.
        server.state().table("red_packets").add(JSON.parseObject(
                "{\"id\":9,\"from_uid\":3,\"uid\":0,\"count\":3,\"amount\":300,\"msg\":\"周末快乐\",\"time\":\"2026-12-06 10:00\"}"));
        server.state().table("red_packet_claims").add(JSON.parseObject("{\"pid\":9,\"uid\":1,\"amount\":100,\"time\":\"2026-12-06 10:01\"}"));
        server.state().table("red_packet_claims").add(JSON.parseObject("{\"pid\":9,\"uid\":2,\"amount\":100,\"time\":\"2026-12-06 10:02\"}"));
        signIn(2);
        RedPacketDetailsActivity shared = Robolectric.buildActivity(RedPacketDetailsActivity.class,
                new Intent().putExtra("pid", 9)).setup().get();
        // The info line joins the sender, the wish, the total of 3.00, and 2 of 3 claimed.
        awaitText(shared, R.id.tv_info, "carol的红包\n周末快乐\n共3.00元，已领取2/3个");
        android.view.ViewGroup form = shared.findViewById(R.id.ll_form);
        // The form's last row is the newest claim, user 2's 1.00 with its time.
        assertEquals("bob  1.00元  2026-12-06 10:02", ((TextView) form.getChildAt(form.getChildCount() - 1)).getText().toString());
        // Opening packet 3 as user 2 ends on the not-found state line.
        RedPacketDetailsActivity other = Robolectric.buildActivity(RedPacketDetailsActivity.class,
                new Intent().putExtra("pid", 3)).setup().get();
        awaitText(other, R.id.tv_state, "红包不存在");
    }
}
