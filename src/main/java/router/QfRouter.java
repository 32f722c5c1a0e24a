package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.router.QfRouterClass;

/** The base library's router: screens by QfRouterClass and links, through the app's delegate. */
public class QfRouter {
    private static RouterDelegate delegate;

    public static void setDelegate(RouterDelegate d) { delegate = d; }

    public static Class getActivityClass(QfRouterClass routerClass) {
        return delegate == null ? null : delegate.getActivityClass(routerClass);
    }

    /** True when the activity is the screen that routerClass maps to. */
    public static boolean isActivityOf(Activity activity, QfRouterClass routerClass) {
        Class cls = getActivityClass(routerClass);
        return activity != null && cls != null && cls == activity.getClass();
    }

    public static Intent getIntent(Context context, QfRouterClass routerClass) {
        Class cls = getActivityClass(routerClass);
        return cls == null ? null : new Intent(context, cls);
    }
}
