/*
 * Checks the reward red packet detail screen that is built from an EnvelopeDetail. Each test fills
 * a base envelope and hands it to the screen's own navToActivity, so the extras are packed the way
 * the app packs them. The screen is then started from the captured intent and its views are read.
 * An award shows the link to the records and no expiry line; a packet name and brand words land in
 * their views; a status or an empty notice puts its text on the expiry line.
 */
package com.pelmevex.app74590.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.RedPacketListActivity;
import com.pelmevex.app74590.activity.redpacket.RewardRedPackDetailActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A reward red packet's page: the award received (with the way to the records), or the notices that none is. */
@RunWith(RobolectricTestRunner.class)
public class RewardRedPackDetailTest {

    /**
     * navToActivity only starts an activity from the host, so the started intent is taken from the
     * host's shadow and replayed into a fresh screen; without this capture the screen would be
     * built without its envelope.
     */
    private RewardRedPackDetailActivity open(EnvelopeDetail envelope) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RewardRedPackDetailActivity.navToActivity(host, envelope, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(RewardRedPackDetailActivity.class, intent).setup().get();
    }

    /**
     * Base envelope with brand, award text, amount and unit set but no status; each test changes
     * fields on its own copy.
     */
    private static EnvelopeDetail envelope() {
        EnvelopeDetail envelope = new EnvelopeDetail();
        envelope.setBrand_name("Pelmevex");
        envelope.setAward_desc("回帖奖励");
        envelope.setAward_name("1.88");
        envelope.setAward_name_unit("元");
        return envelope;
    }

    @Test
    public void aReceivedAwardShowsItAndLeadsToTheRedPacketRecords() {
        RewardRedPackDetailActivity page = open(envelope());
        // With an award and no status, the account link is visible and the expiry line is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_go_to_account).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_expire).getVisibility());
        assertEquals("Pelmevex", ((TextView) page.findViewById(R.id.tv_brand_name)).getText().toString());
        page.findViewById(R.id.tv_go_to_account).performClick();
        Intent records = shadowOf(page).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
    }

    @Test
    public void aPacketWithoutCouponShowsItsNameAndTheBrandsWordsInTheirPlaces() {
        EnvelopeDetail packet = envelope();
        packet.setPacketName("新春红包");
        packet.setBrand_desc("感谢参与");
        RewardRedPackDetailActivity page = open(packet);
        assertEquals("新春红包", ((TextView) page.findViewById(R.id.tv_packet_name)).getText().toString());
        assertEquals("感谢参与", ((TextView) page.findViewById(R.id.tv_brand_desc)).getText().toString());
    }

    @Test
    public void anEndedPacketShowsOnlyItsExpiryEvenWithAnEmptyNotice() {
        EnvelopeDetail ended = envelope();
        // This status value alone hides the account link and shows the expiry text, even though an
        // empty notice is also set.
        ended.setStatus(7);
        ended.setAward_empty_notice("红包已被领完");
        RewardRedPackDetailActivity page = open(ended);
        assertEquals(View.GONE, page.findViewById(R.id.tv_go_to_account).getVisibility());
        TextView expire = page.findViewById(R.id.tv_expire);
        assertEquals(View.VISIBLE, expire.getVisibility());
        assertEquals(true, expire.getText().toString().startsWith("该红包已过期"));

        // Without the status, the same empty notice becomes the text of the expiry line.
        EnvelopeDetail empty = envelope();
        empty.setAward_empty_notice("红包已被领完");
        assertEquals("红包已被领完", ((TextView) open(empty).findViewById(R.id.tv_expire)).getText().toString());
    }
}
