/*
 * Checks the shared building blocks screens use: the LoadingView panel's loading and failure
 * states, a touch passing through an empty panel, the UserSession persisted as JSON in the
 * user_session preferences, the AppUtils activity stack, and the bottom-tab modules in the config
 * shipped with the app. Screens are opened through open, which records each controller so
 * closeScreens destroys whatever is still alive after a test.
 */
package com.pelmevex.app74590.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.pangolin.NovelReadRecordActivity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppUtils;

import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import id.UserSession;

/** The rules of the base classes that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records the controller and runs setup, returning it with its screen created, started and
     * resumed.
     */
    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup();
    }

    /** Screens left open would be recreated by a later test's night-mode change. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }


    @Test
    public void loadingPanelRetriesOnlyAfterAFailure() {
        MainTabActivity screen = open(Robolectric.buildActivity(MainTabActivity.class)).get();
        LoadingView panel = new LoadingView(screen);
        // A one-element array lets the lambda count clicks, since it cannot reassign a local
        // variable.
        int[] retries = {0};
        panel.setOnFailedClickListener(v -> retries[0]++);
        TextView message = panel.findViewById(R.id.tv_loading_message);

        panel.showLoading(false);
        assertTrue(panel.isLoading());
        // A click while loading is not a retry; the message reacts only once showFailed has run.
        message.performClick();
        assertEquals(0, retries[0]);

        panel.showFailed(500);
        assertTrue(panel.isShowingFailed());
        message.performClick();
        assertEquals(1, retries[0]);

        // dismissLoading leaves a shown failure in place; only dismissFailed makes the panel stop
        // showing.
        panel.dismissLoading();
        assertTrue("dismissLoading leaves a failure shown", panel.isShowing());
        panel.dismissFailed();
        assertFalse(panel.isShowing());
    }

    @Test
    public void backTappedThroughTheEmptyPanelClosesTheScreen() {
        // no reading records: the screen shows its transparent 暂无数据 panel over the whole window
        NovelReadRecordActivity screen = open(Robolectric.buildActivity(NovelReadRecordActivity.class)).get();
        android.view.View back = screen.findViewById(R.id.finish_novel_record);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // Centre of the back button in window coordinates; the events go to the decor view so they
        // must pass through the panel lying over the window.
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        android.view.View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A click on ACTION_UP is posted to the main looper, so idling it runs the handler before
        // the finishing check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sessionKeepsTheSignedInUserInPreferencesUntilCleared() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(42);
        user.setUsername("alice");
        user.setToken("t-1");
        UserSession.getInstance().updateUserData(user);
        assertTrue(UserSession.getInstance().isLogin());
        assertEquals(42, UserSession.getInstance().getUid());

        // The session is stored as JSON under the key "user"; clear removes that key as well as
        // the in-memory user.
        String stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_session", Context.MODE_PRIVATE).getString("user", null);
        assertEquals("alice", new JSONObject(stored).getString("username"));

        UserSession.getInstance().clear();
        assertFalse(UserSession.getInstance().isLogin());
        assertEquals(0, UserSession.getInstance().getUid());
        assertNull(RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_session", Context.MODE_PRIVATE).getString("user", null));
    }

    @Test
    public void activityStackFollowsTheScreensOpenedAndClosed() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // Counts are taken relative to before, since screens from earlier steps may already be on
        // the stack.
        int before = AppUtils.getActivityCount();
        ActivityController<MainTabActivity> first = open(Robolectric.buildActivity(MainTabActivity.class));
        ActivityController<MainTabActivity> second = open(Robolectric.buildActivity(MainTabActivity.class));
        assertSame(second.get(), AppUtils.getTopActivity());
        assertEquals(before + 2, AppUtils.getActivityCount());

        // Destroying the top screen makes the one beneath it the top again.
        second.pause().stop().destroy();
        assertSame(first.get(), AppUtils.getTopActivity());
        assertTrue(AppUtils.isActivityExist(MainTabActivity.class));
        first.pause().stop().destroy();
        assertEquals(before, AppUtils.getActivityCount());
    }

    @Test
    public void mainScreenTabsComeFromTheShippedConfig() {
        java.util.List<Module> modules = ConfigProvider.getInstance(RuntimeEnvironment.getApplication())
                .getConfig().getLayout_setting().getModules();
        // These values come from the shipped config; editing it changes the tabs checked here and
        // in StartChainTest.
        assertEquals(7, modules.size());
        assertEquals("dynamic", modules.get(0).getType());
        assertEquals("make_friend", modules.get(1).getType());
        assertEquals("消息", modules.get(2).getTab_name());
        assertEquals("my", modules.get(3).getType());
    }

    @Test
    public void aFailureAskedOpaqueCoversTheContentAfterATransparentLoading() {
        MainTabActivity screen = open(Robolectric.buildActivity(MainTabActivity.class)).get();
        LoadingView panel = new LoadingView(screen);
        // Even after a transparent loading, a failure asked with false gets a white background and
        // is clickable, so it hides and blocks the content beneath.
        panel.showLoading(true);
        panel.showFailed(false, "加载失败");
        android.view.View failure = panel.getChildAt(0);
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) failure.getBackground()).getColor());
        assertTrue(failure.isClickable());
    }
}
