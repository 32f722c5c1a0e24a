/*
 * Runs the launch chain as the launcher would: StartActivity's consent dialog, the basic-mode
 * choice, the guide, and the main tab screen with its tab fragments. The next helper waits until a
 * screen has started another, because the start page moves on only once its base-settings request
 * ends. Consent is kept both in PreferenceHelper and in the static AppSettings.isAgreePrivacy
 * flag, and basic mode in DebugConfig; tearDown resets the static ones and destroys every screen
 * opened through open. Tab tests find fragments by a tag of "tab" plus the index, and check that
 * recreation and the ccb_route link keep or select the right one.
 */
package com.pelmevex.app74590.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.GuideActivity;
import com.pelmevex.app74590.activity.StartActivity;
import com.pelmevex.app74590.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app74590.fragment.ChatFragment;
import com.pelmevex.app74590.util.JumpUtils;
import com.pelmevex.app74590.fragment.channel.ChannelFragment;
import com.pelmevex.app74590.fragment.pai.PaiFriendFragment;
import com.pelmevex.app74590.fragment.video.HomeContentPayVideoListOutFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import config.AppConfig;
import config.AppSettings;
import config.DebugConfig;
import preference.PreferenceHelper;

/** The start chain as the launcher runs it: consent, basic mode, guide, main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records the controller so closeScreens destroys its screen after the test; setup takes it to
     * resumed.
     */
    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        DebugConfig.useBaseFunctionMode = false;
        AppSettings.isAgreePrivacy = false;
    }

    /** The screen started next, once the base settings' request (answered or not) let the start go on. */
    private Intent next(android.app.Activity activity) {
        // peek leaves the intent queued while polling; get then removes it, so a later call sees
        // only the following start.
        com.pelmevex.app74590.tools.TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksConsentAndAllowStoresItAndShowsTheGuide() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Consent starts out false in a fresh test run, so the start page must show the dialog.
        assertFalse(AppSettings.isAgreePrivacy);
        StartActivity start = open(Robolectric.buildActivity(StartActivity.class)).get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Cleared before the click so the assertion below shows lateInit ran during this click,
        // not earlier.
        AppConfig.lateInitDone = false;
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        assertTrue(PreferenceHelper.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertTrue(AppSettings.isAgreePrivacy);
        assertTrue("MyApplication's lateInit ran", AppConfig.lateInitDone);
        // With no guide shown yet, the first run goes on to the guide and the start page finishes.
        assertEquals(GuideActivity.class.getName(), next(start).getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void basicModeButtonOpensTheBasicScreenAndStoresNoConsent() {
        StartActivity start = open(Robolectric.buildActivity(StartActivity.class)).get();
        // The negative button opens basic mode and stores consent in neither place.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        assertEquals(BaseFunctionActivity.class.getName(), next(start).getComponent().getClassName());
        assertFalse(PreferenceHelper.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertFalse(AppSettings.isAgreePrivacy);
    }

    @Test
    public void laterRunWithStoredConsentGoesStraightToTheMainScreenOnceTheGuideWasShown() {
        PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        PreferenceHelper.getInstance().putBoolean(StartActivity.KEY_GUIDE_SHOWN, true);
        // the next start of the process: MyApplication reads the stored consent again
        RuntimeEnvironment.getApplication().onCreate();
        // Forgets dialogs recorded so far, so a null latest dialog means this start showed none.
        ShadowDialog.reset();
        StartActivity start = open(Robolectric.buildActivity(StartActivity.class)).get();
        assertNull("no consent dialog", ShadowDialog.getLatestDialog());
        assertEquals(MainTabActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void extrasFromMyApplicationCloseTheStartPageAtOnce() {
        StartActivity update = open(Robolectric.buildActivity(StartActivity.class,
                new Intent().putExtra("update_config", true))).get();
        // Each extra makes the start page finish at once; with update_config it starts no other
        // screen.
        assertTrue(update.isFinishing());
        assertNull(shadowOf(update).getNextStartedActivity());
        StartActivity ad = open(Robolectric.buildActivity(StartActivity.class,
                new Intent().putExtra("again_open_ad", true))).get();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void mainScreenBuildsATabPerConfiguredModuleAndSwitchesBetweenThem() {
        MainTabActivity main = open(Robolectric.buildActivity(MainTabActivity.class)).get();
        // At launch tab 0 is selected and holds a ChannelFragment.
        assertTrue(main.findViewById(R.id.main_tab_0).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0") instanceof ChannelFragment);
        assertEquals("消息", ((TextView) main.findViewById(R.id.main_tab_2)).getText().toString());

        // Switching adds the new tab's fragment and hides the old one rather than removing it.
        main.findViewById(R.id.main_tab_2).performClick();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab2") instanceof ChatFragment);
        assertTrue(main.findViewById(R.id.main_tab_2).isSelected());
        assertFalse(main.findViewById(R.id.main_tab_0).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());

        main.findViewById(R.id.main_tab_3).performClick();
        ChannelFragment my = (ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        // The fourth module, of type "my", is shown as a ChannelFragment with cid "4" in its
        // arguments.
        assertEquals("4", my.getArguments().getString("cid"));

        main.findViewById(R.id.main_tab_1).performClick();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1") instanceof PaiFriendFragment);
        main.findViewById(R.id.main_tab_4).performClick();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab4") instanceof HomeContentPayVideoListOutFragment);
    }

    @Test
    public void ccbRouteLinkBringsTheMainScreenToItsTab() {
        ActivityController<MainTabActivity> main = open(Robolectric.buildActivity(MainTabActivity.class));
        JumpUtils.openUrl(main.get(), "pelmevex://ccb_route?type=3");
        // openUrl starts an intent back at the main screen; delivering it through newIntent to the
        // running screen selects tab 2.
        main.newIntent(next(main.get()));
        assertTrue(main.get().findViewById(R.id.main_tab_2).isSelected());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("tab2") instanceof ChatFragment);
    }

    @Test
    public void recreatedMainScreenKeepsItsTabsAndTheShownOne() {
        ActivityController<MainTabActivity> main = open(Robolectric.buildActivity(MainTabActivity.class));
        main.get().findViewById(R.id.main_tab_2).performClick();
        // After recreation only the visited tabs, 0 and 2, are rebuilt, and tab 2 stays selected
        // and visible.
        main.recreate();
        androidx.fragment.app.FragmentManager fragments = main.get().getSupportFragmentManager();
        assertEquals(2, fragments.getFragments().size());
        assertTrue(main.get().findViewById(R.id.main_tab_2).isSelected());
        assertTrue(fragments.findFragmentByTag("tab0").isHidden());
        assertFalse(fragments.findFragmentByTag("tab2").isHidden());
    }

    @Test
    public void restartAfterAnAccountChangeRecreatesTheMainScreen() {
        ActivityController<MainTabActivity> main = open(Robolectric.buildActivity(MainTabActivity.class));
        MainTabActivity before = main.get();
        // as ManagerAccountActivity asks when the account changed
        main.newIntent(new Intent(before, MainTabActivity.class).putExtra("restart", true));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Either the old instance was destroyed or the controller now holds a new one; both count
        // as recreating the screen.
        assertTrue(before.isDestroyed() || main.get() != before);
    }
}
