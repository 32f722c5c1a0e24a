/*
 * Binds two EveryButton views side by side in a plain LinearLayout, one with an icon starting with
 * input- and one with a like icon, and checks which inner parts show and how the layout params are
 * set. bindData sets the content and updateLayoutParams sizes the view in its parent, so each is
 * called with the same count, index and data.
 */
package com.pelmevex.app74590.wedgit.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.qianfanyun.base.entity.EveryButtonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One button of the page bottom bar, in a bar on a host activity. */
@RunWith(RobolectricTestRunner.class)
public class EveryButtonTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Every entry gets the same loopback icon_url; only icon, msg and badge vary.
     */
    private static EveryButtonData data(String icon, String msg, String badge) {
        EveryButtonData d = new EveryButtonData();
        d.icon = icon;
        d.icon_url = "http://127.0.0.1/icon.png";
        d.msg = msg;
        d.badge = badge;
        return d;
    }

    @Test
    public void inputAndIconButtonsShowTheirParts() {
        LinearLayout bar = new LinearLayout(host);
        host.setContentView(bar);
        EveryButton input = new EveryButton(host);
        EveryButton like = new EveryButton(host);
        bar.addView(input);
        bar.addView(like);

        // An input- icon makes the button an input field: the pen and the hint show, a badge of 0
        // is hidden and the button takes weight 1 to fill the leftover width.
        EveryButtonData inputData = data("input-pencil", "Say something", "0");
        input.bindData(2, 0, inputData);
        input.updateLayoutParams(2, 0, inputData);
        assertEquals(View.VISIBLE, input.inputLayout.getVisibility());
        assertEquals(View.GONE, input.normalButton.getVisibility());
        assertEquals(View.VISIBLE, input.penIcon.getVisibility());
        assertEquals("Say something", input.hintText.getText().toString());
        assertEquals(View.GONE, input.badgeText.getVisibility());
        assertEquals(1f, ((LinearLayout.LayoutParams) input.getLayoutParams()).weight, 0f);

        // A plain icon with an empty message hides the text, shows badge 12 and gets a fixed
        // width.
        EveryButtonData likeData = data("like", "", "12");
        like.bindData(2, 1, likeData);
        like.updateLayoutParams(2, 1, likeData);
        assertEquals(View.VISIBLE, like.normalButton.getVisibility());
        assertEquals(View.GONE, like.messageText.getVisibility());
        assertEquals("12", like.badgeText.getText().toString());
        // Computed as dp times density plus 0.5 and cast to int, so at density 1.5 it is 75 px.
        int fiftyDp = (int) (50 * host.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(fiftyDp, like.getLayoutParams().width);
    }
}
