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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.DebugConfig;

/** The screens of the start chain: guide, basic-function screen, crash screen, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void guidePagesImageThenVideoWhoseSurfaceOpensTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        GuideAdapter adapter = (GuideAdapter) guide.getViewPager().getAdapter();
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof GuideImageFragment);
        Fragment video = adapter.getItem(1);
        assertTrue(video instanceof GuideSurfaceViewFragment);
        shadowOf(Looper.getMainLooper()).idle();

        View surface = ((GuideSurfaceViewFragment) video).surfaceView;
        assertFalse("disabled until the video has played", surface.isEnabled());
        surface.performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void basicFunctionScreenLeavesTheModeFromItsButton() {
        DebugConfig.useBaseFunctionMode = true;
        BaseFunctionActivity screen = Robolectric.buildActivity(BaseFunctionActivity.class).setup().get();
        screen.findViewById(R.id.btn_use_full_function).performClick();
        assertFalse(DebugConfig.useBaseFunctionMode);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void crashScreenShowsTheErrorAndBackGoesToLogin() {
        Intent intent = new Intent().putExtra("error", "NullPointerException").putExtra("location", "Foo.java:12");
        ShowErrorActivity screen = Robolectric.buildActivity(ShowErrorActivity.class, intent).setup().get();
        assertEquals("错误原因:\nNullPointerException", ((TextView) screen.findViewById(R.id.tv_error)).getText().toString());
        assertEquals("错误位子:\nFoo.java:12", ((TextView) screen.findViewById(R.id.tv_error_location)).getText().toString());

        screen.onBackPressed();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mainScreenShowsItsTabShadowWhenAskedTo() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View shadow = main.findViewById(R.id.v_tab_shadow);
        assertNotNull(shadow);
        assertEquals(View.GONE, shadow.getVisibility());
        main.showshawdon();
        assertEquals(View.VISIBLE, shadow.getVisibility());
    }
}
