/*
 * Robolectric tests of the guide, basic-function, crash and main screens. Each test builds a
 * screen through open(), which records its controller so closeScreens can tear down any screen
 * still alive afterwards. Tests drive a screen with a click or back, then read the next started
 * activity from the Robolectric shadow and check that the screen is finishing. The crash test goes
 * through the process-wide default uncaught exception handler. The basic-function test sets a
 * static DebugConfig flag that the screen's button is expected to clear.
 */
package com.pelmevex.app74590.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.ShowErrorActivity;
import com.pelmevex.app74590.activity.GuideActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app74590.activity.guide.GuideAdapter;
import com.pelmevex.app74590.activity.guide.GuideImageFragment;
import com.pelmevex.app74590.activity.guide.GuideSurfaceViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import config.DebugConfig;

/** The screens of the start chain: guide, basic-function screen, crash screen, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Controllers of the screens the current test opened. JUnit makes a new test instance per
     * test, so this list starts empty each time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The controller is recorded before setup() runs create, start and resume. A screen whose
     * setup throws is still closed later.
     */
    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup();
    }

    /** Screens left open would be recreated by a later test's night-mode change. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Skips screens the test already destroyed, so destroy is not run a second time.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }


    @Test
    public void guidePagesImageThenVideoWhoseSurfaceOpensTheMainScreen() {
        GuideActivity guide = open(Robolectric.buildActivity(GuideActivity.class)).get();
        // The guide's adapter is read from its ViewPager.
        GuideAdapter adapter = (GuideAdapter) ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.vp_guide)).getAdapter();
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof GuideImageFragment);
        Fragment video = adapter.getItem(1);
        assertTrue(video instanceof GuideSurfaceViewFragment);
        // Runs work posted to the main looper during setup before the surface view is read.
        shadowOf(Looper.getMainLooper()).idle();

        View surface = ((GuideSurfaceViewFragment) video).surfaceView;
        assertFalse("disabled until the video has played", surface.isEnabled());
        // performClick calls the click listener even on a disabled view, so the disabled state
        // does not block this step.
        surface.performClick();

        // The shadow records started activities. This returns the next one, or null when none was
        // started.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void basicFunctionScreenLeavesTheModeFromItsButton() {
        // Static state: the screen must start in basic-function mode for the button to leave it.
        DebugConfig.useBaseFunctionMode = true;
        BaseFunctionActivity screen = open(Robolectric.buildActivity(BaseFunctionActivity.class)).get();
        screen.findViewById(R.id.btn_use_full_function).performClick();
        assertFalse(DebugConfig.useBaseFunctionMode);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void uncaughtExceptionOpensTheCrashScreenAndBackGoesToLogin() {
        // the handler MyApplication's start installed (StartupHelper)
        IllegalStateException cause = new IllegalStateException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException(cause));
        // The handler starts the crash screen from the application, so the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowErrorActivity.class.getName(), intent.getComponent().getClassName());

        // Opens the crash screen with that intent, so its extras carry the error.
        ShowErrorActivity screen = open(Robolectric.buildActivity(ShowErrorActivity.class, intent)).get();
        // The thrown RuntimeException wraps the cause, but the expected text names the
        // IllegalStateException, so the screen must show the innermost cause.
        assertEquals("错误原因:\njava.lang.IllegalStateException: boom", ((TextView) screen.findViewById(R.id.tv_error)).getText().toString());
        // Frame 0 is where the cause was constructed, inside this test method.
        assertEquals("错误位子:\n" + cause.getStackTrace()[0], ((TextView) screen.findViewById(R.id.tv_error_location)).getText().toString());

        screen.onBackPressed();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mainScreenShowsItsTabShadowWhenAskedTo() {
        MainTabActivity main = open(Robolectric.buildActivity(MainTabActivity.class)).get();
        View shadow = main.findViewById(R.id.v_tab_shadow);
        assertNotNull(shadow);
        // The tab shadow starts hidden and appears only after showshawdon().
        assertEquals(View.GONE, shadow.getVisibility());
        main.showshawdon();
        assertEquals(View.VISIBLE, shadow.getVisibility());
    }
}
