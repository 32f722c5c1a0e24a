/*
 * Covers the dark-theme screen and the disclaimer. The night-mode test carries a choice from the
 * screen through a confirmation dialog to a restart of the main tab screen. It then checks that
 * NightModeUtil and AppCompatDelegate both report night mode, and that a second visit shows the
 * stored choice. The default night mode is shared across the process, so that test sets it back to
 * follow-system at its end.
 */
package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Setting.DarkThemeActivity;
import com.pelmevex.app74590.activity.Setting.DisclaimerActivity;
import com.qianfanyun.base.util.NightModeUtil;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The colour mode screen and the disclaimer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Before
    public void setUp() throws Exception {
        // MMKV is initialised before any screen in these tests is built.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Screens that earlier tests left open would be recreated by a night-mode change: forget them.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // sActivityDelegates is a private static field, so get(null) reads it, and clearing it
        // empties AppCompat's shared collection in place.
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    @Test
    public void nightModeIsChosenKeptAndAppliedByTheMainScreen() {
        DarkThemeActivity screen = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        // The choice list starts hidden; clicking the follow-system toggle shows it with the light
        // option ticked.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_choose).getVisibility());
        screen.findViewById(R.id.tlb_follow_system).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_choose).getVisibility());
        // Index 2 of getCompoundDrawables is the right-hand drawable, used as the tick; picking
        // night moves it from the light row to the night row.
        assertNotNull(((TextView) screen.findViewById(R.id.tv_white)).getCompoundDrawables()[2]);
        screen.findViewById(R.id.tv_night).performClick();
        assertNull(((TextView) screen.findViewById(R.id.tv_white)).getCompoundDrawables()[2]);
        assertNotNull(((TextView) screen.findViewById(R.id.tv_night)).getCompoundDrawables()[2]);

        // Confirming a changed mode opens a dialog. Its OK button starts MainTabActivity with
        // FLAG_ACTIVITY_CLEAR_TOP set and finishes this screen.
        screen.findViewById(R.id.btn_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());

        // Building the main screen from the restart intent applies the stored mode, after which
        // both the stored value and AppCompat's default read MODE_NIGHT_YES.
        Robolectric.buildActivity(MainTabActivity.class, restart).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, NightModeUtil.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The kept mode is shown on the next visit; confirming it unchanged just closes the screen.
        DarkThemeActivity again = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        // The choice list is visible at once on this visit, and the tick already sits on the night
        // row.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_choose).getVisibility());
        assertNotNull(((TextView) again.findViewById(R.id.tv_night)).getCompoundDrawables()[2]);
        again.findViewById(R.id.tv_night).performClick();
        again.findViewById(R.id.btn_sure).performClick();
        assertTrue(again.isFinishing());
        // Because the mode did not change, no restart intent is sent.
        assertNull(shadowOf(again).getNextStartedActivity());
        // Resets the process-wide default so later tests start in follow-system mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void cancelledRestartKeepsTheScreen() {
        // The toggle followed by confirm opens the dialog. Cancelling it keeps the screen open and
        // leaves the stored mode at MODE_NIGHT_FOLLOW_SYSTEM.
        DarkThemeActivity screen = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        screen.findViewById(R.id.tlb_follow_system).performClick();
        screen.findViewById(R.id.btn_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, NightModeUtil.getNightMode());
    }

    @Test
    public void disclaimerShowsTheShippedPageAsText() {
        // The disclaimer text must start with its heading and contain no literal paragraph tags,
        // which shows the shipped page was rendered as text.
        DisclaimerActivity screen = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        String text = ((TextView) screen.findViewById(R.id.tv_disclaimer)).getText().toString();
        assertTrue(text, text.startsWith("免责声明"));
        assertFalse(text.contains("<p>"));
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
