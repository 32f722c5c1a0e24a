/*
 * Checks what MyApplication sets up in onCreate, which Robolectric runs for each test: config read
 * from resources, the router, the database, and lifecycle callbacks that count started screens.
 * Further tests check that each router entry maps to a class and that every activity among them is
 * declared in the manifest; that a config older than three hours is reloaded by sending the start
 * page an update_config intent when a screen comes forward; that accounts move from the old store
 * to the current one; and that a sign-in elsewhere redirects resumed screens to the main screen.
 * Opened screens are tracked and destroyed after each test, where the static config and conflict
 * flags are also reset.
 */
package com.pelmevex.app74590.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.StartActivity;
import com.pelmevex.app74590.activity.basefunction.BaseFunctionActivity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.skinlibrary.ConfigProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.wangjing.dbhelper.model.UserLoginEntity;

import config.AppConfig;
import config.DebugConfig;
import db.AccountDbManager;
import router.QfRouter;

/** MyApplication.onCreate's steps, its router mapping and the config refresh it asks the start page for. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Each controller a test opens is recorded here so closeScreens can destroy it afterwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Only screens still alive are driven through pause, stop and destroy; a test may
            // already have destroyed some.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Static fields outlive a test; restoring the first-config flag and clearing the conflict
        // flag keeps the stale-config and sign-in-elsewhere tests from leaking into others.
        MyApplication.mIsConfigFirstConfig = true;
        DebugConfig.setConflict(false);
    }

    @Test
    public void onCreateRunsToItsLastStep() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals(app.getResources().getInteger(R.integer.site_id), AppConfig.siteId);
        assertEquals(app.getString(R.string.host), AppConfig.host);
        assertNotNull("initRouter", QfRouter.getActivityClass(QfRouterClass.Login));
        assertNotNull("after the database steps", MyApplication.getParentForumsList());
        // the lifecycle callbacks, registered near the end, count the started screens
        int before = MyApplication.getActivityCount(app);
        // The again_open_ad extra makes the start page finish at once without moving on, yet it
        // still counts once it has started.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class,
                new Intent().putExtra("again_open_ad", true)).create().start();
        opened.add(start);
        assertEquals(before + 1, MyApplication.getActivityCount(app));
    }

    @Test
    public void routerMapsEveryScreenToADeclaredClass() {
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder missing = new StringBuilder();
        for (QfRouterClass routerClass : QfRouterClass.values()) {
            Class<?> cls = QfRouter.getActivityClass(routerClass);
            assertNotNull(routerClass.name(), cls);
            // Only Activity classes are looked up in the manifest; any other mapped class needs
            // only to be non-null.
            if (Activity.class.isAssignableFrom(cls)) {
                try {
                    // A component the manifest lacks throws NameNotFoundException; names are
                    // gathered so a single failure lists them all.
                    app.getPackageManager().getActivityInfo(new ComponentName(app, cls), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    missing.append(cls.getName()).append(' ');
                }
            }
        }
        assertEquals("screens the manifest does not declare", "", missing.toString());
        assertEquals(MainTabActivity.class, QfRouter.getActivityClass(QfRouterClass.MainTabActivity));
    }

    @Test
    public void configOlderThanThreeHoursIsReloadedThroughTheStartPageOnReturn() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.mIsConfigFirstConfig = false;
        // Example: three hours is 10,800,000 ms, and one more second puts the last update just
        // past that limit.
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis() - 3 * 3600_000L - 1000;
        // A count of zero stands for the app being in the background, so the next started screen
        // counts as a return.
        MyApplication.setActivityCount(app, 0);
        // any screen but the start page coming to the foreground (this one loads nothing)
        ActivityController<BaseFunctionActivity> screen = Robolectric.buildActivity(BaseFunctionActivity.class).setup();
        opened.add(screen);
        Intent reload = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), reload.getComponent().getClassName());
        assertTrue(reload.getBooleanExtra("update_config", false));

        ConfigProvider before = ConfigProvider.getInstance(app);
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, reload).setup();
        opened.add(start);
        // A new ConfigProvider instance shows the config was read again, and the update time must
        // now be within the last minute.
        assertNotSame("config read again", before, ConfigProvider.getInstance(app));
        assertTrue(System.currentTimeMillis() - MyApplication.mConfigLastUpdateTime < 60_000L);
        assertTrue(start.get().isFinishing());
    }

    @Test
    public void accountsOfTheOldStoreMoveToTheCurrentOneOnStart() {
        UserLoginEntity old = new UserLoginEntity();
        old.setUid(7);
        AccountDbManager.getOldUserDao().insertAll(Collections.singletonList(old));
        // Running onCreate again stands for the next process start, when the migration step runs.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(AccountDbManager.getOldUserDao().queryAll().isEmpty());
        assertEquals(7, AccountDbManager.getUserDao().queryAll().get(0).getUid());
    }

    @Test
    public void signInElsewhereSendsEachResumedScreenToTheMainScreenUntilItIsUp() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ActivityController<BaseFunctionActivity> screen = Robolectric.buildActivity(BaseFunctionActivity.class).setup();
        opened.add(screen);
        MyApplication.invokeOtherDeviceLogout(app);
        Intent restart = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        // Until the main screen is up, every resume repeats the redirect.
        screen.pause().resume();
        assertEquals(MainTabActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());

        opened.add(Robolectric.buildActivity(MainTabActivity.class, restart).setup());
        // Creating the main screen clears the conflict flag, after which a resume starts nothing.
        assertFalse(DebugConfig.isConflict());
        screen.pause().resume();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
