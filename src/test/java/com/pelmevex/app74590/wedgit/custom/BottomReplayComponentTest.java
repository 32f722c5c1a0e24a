/*
 * Fills the bottom bar with six button entries and a web view, then checks that a click evaluates
 * the entry's callBack in the page as JavaScript. An entry that needs sign-in opens LoginActivity
 * instead while nobody is signed in, and an empty list hides the bar. The user session is set and
 * cleared inside the test.
 */
package com.pelmevex.app74590.wedgit.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pelmevex.app74590.activity.LoginActivity;
import com.qianfanyun.base.entity.EveryButtonData;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.qfwebview.custom.CustomWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import id.UserSession;

/** The page's bottom bar on a host activity, calling back into its web view. */
@RunWith(RobolectricTestRunner.class)
public class BottomReplayComponentTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * login 1 marks an entry that needs a signed-in user; callBack is also used as the message
     * text, and icon_url is left empty.
     */
    private static EveryButtonData button(String callBack, int login) {
        EveryButtonData d = new EveryButtonData();
        d.icon = "like";
        d.icon_url = "";
        d.msg = callBack;
        d.callBack = callBack;
        d.login = login;
        return d;
    }

    @Test
    public void buttonsCallThePageOrAskForASignIn() {
        BottomReplayComponent bar = new BottomReplayComponent(host);
        host.setContentView(bar);
        CustomWebview page = new CustomWebview(host);
        List<EveryButtonData> data = new ArrayList<>();
        data.add(button("onLike", 0));
        data.add(button("onCollect", 1));
        // Four more entries make six, yet the container holds five views.
        for (int i = 0; i < 4; i++) {
            data.add(button("more" + i, 0));
        }
        bar.setButtonData(data, page);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(5, bar.container.getChildCount());

        bar.buttonViews.get(0).performClick();
        // The page is sent the callBack name called with 1 and an empty object.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("onLike(1,{})"));

        bar.buttonViews.get(1).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The last script is still the earlier onLike call, so the signed-out click sent nothing
        // to the page.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("onLike"));

        UserDataEntity user = new UserDataEntity();
        user.setUser_id(3);
        UserSession.getInstance().updateUserData(user);
        // With user 3 signed in and the shadow clock a second later, the same button now calls
        // onCollect in the page.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        bar.buttonViews.get(1).performClick();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("onCollect(1,{})"));
        UserSession.getInstance().clear();

        bar.setButtonData(Collections.emptyList(), page);
        assertEquals(View.GONE, bar.getVisibility());
        // No activity was started after the login screen, since that intent was already taken.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
