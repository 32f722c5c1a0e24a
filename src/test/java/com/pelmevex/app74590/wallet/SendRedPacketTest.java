/*
 * Drives the red packet sending screen against a stub server that is started before each test. The
 * screen is opened with a SendPacketEntity naming the target type and id. Its form fragment is
 * awaited inside the container, and the form's children are then driven by position. A person's
 * packet goes from the pay button to PayActivity, and the packet row appears only after the test
 * switches the payment client's answer to paid. A shared packet's form is checked field by field,
 * and the server refuses it before any pay order exists.
 */
package com.pelmevex.app74590.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.wallet.PayActivity;
import com.pelmevex.app74590.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app74590.entity.packet.SendPacketEntity;
import com.pelmevex.app74590.tools.TestServer;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.PayClient;
import id.UserSession;
import stubserver.StubServer;

/** Sending a red packet: the form's checks, the order paid through the payment service, the packet made once paid. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Signs in user 2 with a token issued by the stub server's state, so the screen's requests
        // carry a session that the server accepts.
        server = TestServer.start();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(2);
        user.setToken(server.state().login(server.state().find("users", "uid", 2)));
        UserSession.getInstance().updateUserData(user);
    }

    @After
    public void tearDown() {
        // The payment answer is static, so it is set back to unpaid for the next test before the
        // session and the server are torn down.
        PayClient.setAnswerForTest(PayClient.UNPAID);
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    /** The form of the screen opened for the target: its root (fields, pay button, state line). */
    private static ViewGroup form(SendRedPacketActivity activity) {
        // A one-slot array lets the awaited lambda keep the fragment it found; the wait also
        // requires the fragment's view, because the fragment can be attached before its view
        // exists.
        Fragment[] form = new Fragment[1];
        TestServer.await(() -> (form[0] = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container)) != null
                && form[0].getView() != null);
        return (ViewGroup) form[0].getView();
    }

    /**
     * The target travels in the "red_packet_entity" extra, which the screen reads when it is
     * created.
     */
    private static SendRedPacketActivity open(SendPacketEntity.RedPacketTargetType type, int targetId) {
        return Robolectric.buildActivity(SendRedPacketActivity.class, new Intent()
                .putExtra("red_packet_entity", new SendPacketEntity(type, targetId))).setup().get();
    }

    @Test
    public void aPacketToAPersonIsMadeOnlyOncePaid() {
        SendRedPacketActivity activity = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 1);
        ViewGroup form = form(activity);
        // A person's packet has the amount alone.
        ((EditText) form.getChildAt(0)).setText("5");
        form.getChildAt(1).performClick();
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), next[0].getComponent().getClassName());
        // Row count before paying, so after payment the new packet is the row at this index.
        int packets = server.state().table("red_packets").size();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next[0]).setup().get();
        // With the unpaid answer, the first pay tap leaves the packet table unchanged and the
        // sending screen open.
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals(packets, server.state().table("red_packets").size());
        assertFalse(activity.isFinishing());
        PayClient.setAnswerForTest(PayClient.PAID);
        pay.findViewById(R.id.btn_pay).performClick();
        TestServer.await(activity::isFinishing);
        // The typed "5" is stored as 500, the amount in hundredths, sent from user 2 to target 1.
        JSONObject made = server.state().table("red_packets").get(packets);
        assertEquals(2, made.getIntValue("from_uid"));
        assertEquals(1, made.getIntValue("uid"));
        assertEquals(500, made.getIntValue("amount"));
    }

    @Test
    public void aSharedPacketNeedsAnAmountAndACountOfAtMostOneCentEach() {
        SendRedPacketActivity activity = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, 1);
        ViewGroup form = form(activity);
        Button pay = (Button) form.getChildAt(2);
        TextView state = (TextView) form.getChildAt(3);
        // Each tap reports the first missing field, in order: the amount first, then the count.
        pay.performClick();
        assertEquals("请输入金额", state.getText().toString());
        ((EditText) form.getChildAt(0)).setText(".");   // the decimal keyboard's lone point
        pay.performClick();
        assertEquals("请输入金额", state.getText().toString());
        ((EditText) form.getChildAt(0)).setText("0.05");
        pay.performClick();
        assertEquals("请输入红包个数", state.getText().toString());
        ((EditText) form.getChildAt(1)).setText("10");
        pay.performClick();
        TestServer.await(() -> state.getText().toString().equals("红包金额或个数不对"));
        assertTrue(server.state().table("pay_orders").isEmpty());
    }
}
