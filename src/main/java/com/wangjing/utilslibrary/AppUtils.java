package com.wangjing.utilslibrary;

import id.UserSession;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application context and the stack of open activities, kept from the lifecycle callbacks
 * that init registers.
 */
public class AppUtils {
    private static Application application;
    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        // the activities of an application that is gone went with it
        activities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the resumed activity is the top one
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** The application context: the application that the platform runs (else the one given to init). */
    /** The kind of build: 1 the standalone app (its main screen is MainTabActivity). */
    public static int getAppType() {
        return 1;
    }

    public static Context getContext() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (current != null) {
                return current;
            }
        } catch (Exception ignored) {
            // no platform application: the one given to init
        }
        return application;
    }

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    public static boolean isActivityExist(Class<?> cls) {
        return getActivity(cls) != null;
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public static int getActivityCount() {
        return activities.size();
    }

    public static boolean isOnlyActivity() {
        return activities.size() == 1;
    }

    public static boolean isLastActivity() {
        return activities.size() <= 1;
    }

    public static boolean isLoggedIn() {
        return UserSession.getInstance().isLogin();
    }

    /** True when closing the top screen would leave no screen open. */
    public static boolean shouldStartMainActivity() {
        return isLastActivity();
    }

    /** The signed-in user's id, or null for a guest. */
    public static String getUserId() {
        id.UserSession session = id.UserSession.getInstance();
        return session.isLogin() ? String.valueOf(session.getUid()) : null;
    }
}
