package com.pelmevex.app74590.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app the way a launcher would, with Robolectric as the host, outside any test run: the
 * replacement server (stubs/stubserver, on a free loopback port, the host setting pointed at it) ->
 * Application from the manifest -> launcher activity from the MAIN/LAUNCHER intent filter -> prints the
 * view tree. Steps (program arguments), each followed by the screen it leaves:
 *   click:ID          clicks the view with that id name and follows a started activity (click:ID#N: the Nth shown)
 *   click:text=TEXT   clicks the shown view with that text (a popup menu's rows have no id; '_' stands for a space)
 *   type:ID=TEXT      types TEXT into the field with that id name ('_' stands for a space); a date picker's day as yyyy/MM/dd
 *   back              presses back (follows to the activity below when this one finishes; closes a popup menu shown)
 *   link:URL          opens the link as a link tapped in the app would (through the app's router, JumpUtils)
 *   shot:FILE.png     draws the current window, and a dialog or popup shown over it, into a PNG
 *   wait:MS           lets MS milliseconds pass on the main looper (delayed work and the server's answers run, the screen's frames are drawn)
 *   broadcast:ACTION?KEY=VALUE&...  sends the app that broadcast, as a device or an outside service would
 *   allow             allows the permissions that the screen asked for last (as the system's dialog would)
 *   drag:ID=DY        drags a finger from the middle of the view by DY pixels (negative: up); drag:ID=DX,DY sideways too (drag:ID#N=...: the Nth shown)
 *   hold:ID           holds a finger on the middle of the view past the long-press time (hold:ID#N: the Nth shown)
 *   code:ID=PHONE     types into the field the code of the last text message that the server sent to PHONE, as its owner reads it
 * A popup window shown over the screen (a menu) follows it, as a dialog does; steps reach its views first.
 * A start with FLAG_ACTIVITY_CLEAR_TOP is delivered as on a device (see clearTop).
 * A toast shown since the last screen was printed follows it as a line: toast "TEXT".
 *
 *   mvn -q test-compile exec:exec@launch [-Dlaunch.args="click:btn_allow shot:target/main.png"]
 *
 * Robolectric only boots inside its JUnit runner, so main() runs one "test" method through JUnitCore.
 */
public final class LaunchApp {
    public static void main(String[] args) {
        // Host runs inside Robolectric's sandbox class loader, where this class is loaded again:
        // static fields set here are not seen there, system properties are.
        System.setProperty("launch.steps", String.join(" ", args));
        // NATIVE graphics (real text measuring, real pixels for shot:) needs Robolectric's native runtime,
        // which nativeruntime-dist-compat 1.0.19 ships for linux/x86_64 but not for linux/aarch64:
        // use it where present, else Robolectric's default (LEGACY: tree is right, sizes/pixels are not).
        if (System.getProperty("robolectric.graphicsMode") == null && nativeRuntimePresent()) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        System.out.println("graphics mode: " + System.getProperty("robolectric.graphicsMode", "LEGACY (default)"));
        Result result = new JUnitCore().run(Request.method(Host.class, "run"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static boolean nativeRuntimePresent() {
        String os = System.getProperty("os.name", "").toLowerCase(java.util.Locale.ROOT);
        String arch = System.getProperty("os.arch", "");
        arch = arch.equals("amd64") || arch.equals("x86_64") ? "x86_64" : arch.equals("aarch64") || arch.equals("arm64") ? "aarch64" : arch;
        String lib = os.contains("linux") ? "linux/" + arch + "/librobolectric-nativeruntime.so"
                : os.contains("mac") ? "mac/" + arch + "/librobolectric-nativeruntime.dylib"
                : "windows/" + arch + "/robolectric-nativeruntime.dll";
        return LaunchApp.class.getClassLoader().getResource("native/" + lib) != null;
    }

    /** Not a test (no *Test name, so surefire skips it): the Robolectric host for main(). */
    @RunWith(RobolectricTestRunner.class)
    @org.robolectric.annotation.Config(shadows = PageTitle.class)
    public static class Host {
        /** The replacement server first (before the Application starts), with the host setting on it. */
        @BeforeClass
        public static void startServer() {
            server = TestServer.start();
            System.out.println("replacement server: " + server.url());
        }

        private static stubserver.StubServer server;

        @Test
        public void run() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            // The device's audio output: every media file plays as a clip of one second.
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                    source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
            // Views animate as on a device: by the window's drawing, which each frame does (see frame).
            org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
            // The device's media store: every video's thumbnail is a frame of 320 x 180.
            org.robolectric.shadows.ShadowMediaStore.setStubBitmapForThumbnails(
                    android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888));
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            Activity activity = start(launch);
            List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("launch.steps", "").trim().split("\\s+")));
            steps.removeIf(String::isEmpty);
            for (String step : steps) {
                if (step.startsWith("click:")) {
                    String id = step.substring("click:".length());
                    System.out.println("> click " + id);
                    click(id.startsWith("text=") ? withText(activity, id.substring("text=".length()).replace('_', ' ')) : view(activity, id));
                    activity = follow(activity);
                } else if (step.startsWith("type:")) {
                    String[] idText = step.substring("type:".length()).split("=", 2);
                    View v = find(activity, idText[0]);
                    if (!(v instanceof TextView) && !(v instanceof android.widget.DatePicker)) throw new IllegalArgumentException(idText[0] + " is no text field");
                    System.out.println("> type " + idText[0]);
                    if (v instanceof android.widget.DatePicker) {   // a date picker's day, TEXT as yyyy/MM/dd
                        String[] ymd = idText[1].split("/");
                        ((android.widget.DatePicker) v).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                    } else {
                        ((TextView) v).setText(idText.length > 1 ? idText[1].replace('_', ' ') : "");
                    }
                    activity = follow(activity);
                } else if (step.equals("back")) {
                    System.out.println("> back");
                    android.widget.PopupWindow popup = shownPopup();
                    if (popup != null && popup.isFocusable()) {
                        popup.dismiss();   // as on a device, the popup menu over the screen takes the key
                    } else if (shownDialog() != null) {
                        shownDialog().onBackPressed();   // so does a dialog: a cancelable one closes
                    } else {
                        activity.onBackPressed();
                    }
                    activity = follow(activity);
                } else if (step.startsWith("link:")) {
                    String url = step.substring("link:".length());
                    System.out.println("> link " + url);
                    Class.forName("com.pelmevex.app74590.util.JumpUtils")
                            .getMethod("openUrl", Context.class, String.class).invoke(null, activity, url);
                    activity = follow(activity);
                } else if (step.startsWith("route:")) {
                    String[] name = step.substring("route:".length()).split("\\?", 2);
                    System.out.println("> route " + name[0]);
                    Intent intent = router.QfRouter.getIntent(activity, com.qianfanyun.base.router.QfRouterClass.valueOf(name[0]));
                    for (String extra : name.length > 1 ? name[1].split("&") : new String[0]) {
                        String[] pair = extra.split("=", 2);
                        if (pair[1].matches("-?\\d+")) {
                            intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                        } else {
                            intent.putExtra(pair[0], pair[1]);
                        }
                    }
                    activity.startActivity(intent);
                    activity = follow(activity);
                } else if (step.equals("allow")) {
                    // the user allows the permissions that the screen asked for last
                    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                    if (asked == null) throw new IllegalArgumentException("no permission was asked for");
                    System.out.println("> allow " + String.join(", ", asked.requestedPermissions));
                    shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                    activity = follow(activity);
                } else if (step.startsWith("drag:")) {
                    String[] idDy = step.substring("drag:".length()).split("=", 2);
                    String[] by = idDy[1].split(",", 2);   // DY, or DX,DY
                    System.out.println("> drag " + idDy[0] + " by " + idDy[1]);
                    drag(activity, view(activity, idDy[0]), by.length > 1 ? Integer.parseInt(by[0]) : 0, Integer.parseInt(by[by.length - 1]));
                    activity = follow(activity);
                } else if (step.startsWith("hold:")) {
                    String id = step.substring("hold:".length());
                    System.out.println("> hold " + id);
                    hold(view(activity, id));
                    activity = follow(activity);
                } else if (step.startsWith("code:")) {
                    String[] idPhone = step.substring("code:".length()).split("=", 2);
                    String code = textedCode(idPhone[1]);
                    System.out.println("> code " + idPhone[0] + "=" + code + " (texted to " + idPhone[1] + ")");
                    ((TextView) find(activity, idPhone[0])).setText(code);
                    activity = follow(activity);
                } else if (step.startsWith("broadcast:")) {
                    // ACTION?KEY=VALUE&...: what a device or an outside service tells the app (an incoming call)
                    String[] actionExtras = step.substring("broadcast:".length()).split("\\?", 2);
                    System.out.println("> broadcast " + actionExtras[0]);
                    Intent intent = new Intent(actionExtras[0]).setPackage(app.getPackageName());
                    for (String pair : actionExtras.length > 1 ? actionExtras[1].split("&") : new String[0]) {
                        String[] keyValue = pair.split("=", 2);
                        intent.putExtra(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                    }
                    app.sendBroadcast(intent);
                    activity = follow(activity);
                } else if (step.startsWith("wait:")) {
                    long ms = Long.parseLong(step.substring("wait:".length()));
                    System.out.println("> wait " + ms + " ms");
                    for (long left = ms; left > 0; left -= 100) {
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(100, left)));
                        pageFinished(activity.getWindow().getDecorView());   // a page that came in meanwhile is told so
                        frame(activity.getWindow().getDecorView());   // the screen's frames go on meanwhile
                        Thread.sleep(20);   // background work (the server's answers) posts back meanwhile
                    }
                    activity = follow(activity);
                } else if (step.startsWith("shot:")) {
                    screenshot(activity, step.substring("shot:".length()));
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
            }
        }

        private static View find(Activity activity, String id) {
            int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            if (res == 0) res = activity.getResources().getIdentifier(id, "id", "android");   // e.g. a dialog's button1
            android.widget.PopupWindow popup = shownPopup();
            View v = res == 0 || popup == null ? null : shown(popup.getContentView().getRootView(), res);   // a popup over the screen
            if (v == null && res != 0) v = shown(activity.getWindow().getDecorView(), res);
            if (v == null && res != 0) v = activity.findViewById(res);
            android.app.Dialog dialog = shownDialog();
            if (v == null && res != 0 && dialog != null) v = dialog.findViewById(res);   // a dialog over the screen
            if (v == null) throw new IllegalArgumentException("no view with id " + id);
            return v;
        }

        /** A click; on a view that takes no click, the view around it that does (in a ListView's row, the row), as a tap on it would. */
        private static void click(View view) {
            View row = view;
            while (!view.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)) {
                row = (View) row.getParent();
            }
            if (!view.hasOnClickListeners() && row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            } else {
                View target = view;
                while (!target.isClickable() && !target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
                (target.hasOnClickListeners() ? target : view).performClick();
            }
        }

        /** A finger put on the middle of the view and moved by dx, dy pixels (negative: left, up) in ten moves, then lifted. */
        private static void drag(Activity activity, View view, int dx, int dy) {
            float[] middle = middle(view);
            float x = middle[0];
            float y = middle[1];
            View root = view.getRootView();   // the window that shows the view: the screen, a dialog or a popup
            long t = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
            }
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
            // the tap's click (posted) runs now, until it starts a service, which then runs before the rest of the queue, as on a device
            while (!shadowOf(Looper.getMainLooper()).isIdle() && shadowOf(activity).peekNextStartedService() == null) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }

        /** The middle of the view in its window. */
        private static float[] middle(View view) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
        }

        /** A finger held on the middle of the view past the long-press time, then lifted (a long press). */
        private static void hold(View view) {
            float[] middle = middle(view);
            float x = middle[0];
            float y = middle[1];
            View root = view.getRootView();   // the window that shows the view: the screen, a dialog or a popup
            long t = android.os.SystemClock.uptimeMillis();
            long held = android.view.ViewConfiguration.getLongPressTimeout() + 200;
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(held));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + held, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }

        /** The code in the last text message that the replacement server sent to the phone (its log's "text message to PHONE: your code is N"). */
        private static String textedCode(String phone) {
            String text = "text message to " + phone + ": your code is ";
            synchronized (server.state()) {
                List<String> sent = server.state().sent();
                for (int i = sent.size() - 1; i >= 0; i--) {
                    if (sent.get(i).startsWith(text)) return sent.get(i).substring(text.length());
                }
            }
            throw new IllegalArgumentException("no text message to " + phone);
        }

        /** The view that ID names, or ID#N: the Nth shown with the id. */
        private static View view(Activity activity, String idN) {
            String[] id = idN.split("#", 2);
            return id.length > 1 ? nthShown(activity, id[0], Integer.parseInt(id[1])) : find(activity, id[0]);
        }

        /** The Nth shown view with the id (1 the first; e.g. a list's rows), in the dialog shown over the screen, else in the screen. */
        private static View nthShown(Activity activity, String id, int n) {
            int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            android.app.Dialog dialog = shownDialog();
            java.util.List<View> found = new java.util.ArrayList<>();
            android.widget.PopupWindow popup = shownPopup();
            if (popup != null) allShown(popup.getContentView().getRootView(), res, found);
            if (found.size() < n) {   // not in the popup: the dialog's or the screen's
                found.clear();
                allShown((dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView(), res, found);
            }
            if (found.size() < n) throw new IllegalArgumentException("no view " + id + "#" + n);
            return found.get(n - 1);
        }

        private static void allShown(View view, int id, java.util.List<View> found) {
            if (view.getId() == id && view.isShown()) found.add(view);
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    allShown(((android.view.ViewGroup) view).getChildAt(i), id, found);
                }
            }
        }

        /** The first view with the id that is shown (several can share an id, e.g. one layout included twice). */
        private static View shown(View view, int id) {
            if (view.getId() == id && view.isShown()) return view;
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    View found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** After a step (the services it started run first): the activity it started, else the one below when this one finished, else this one. */
        private static Activity follow(Activity activity) throws Exception {
            for (Intent service; (service = shadowOf(activity).getNextStartedService()) != null; ) {   // as a device runs the services the app starts
                android.app.Service running = Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).get();
                running.onCreate();   // not the controller's create(), which would wait for the screen's queue to empty first
                running.onStartCommand(service, 0, 1);
            }
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();   // the same start, with its request code
            if (next != null && next.getComponent() != null) return askedBy(activity, asked, start(next));
            while (!below.isEmpty() && below.peek().get().isFinishing()) {
                below.pop().destroy();   // finished while stopped below
            }
            if (activity.isFinishing() && !below.isEmpty()) {
                // as Android: the finished one paused, the one below restarted, started, resumed, the finished one stopped, destroyed
                ActivityController<? extends Activity> done = current;
                current = below.pop();
                done.pause();
                current.restart();
                handResult(done.get(), current.get());
                current.resume();
                done.stop().destroy();
                idle();
                dump(current.get());
                return current.get();
            }
            dump(activity);
            return activity;
        }

        /** The screens started for a result: the screen that asked and the intent it started them with. */
        private static final java.util.Map<Activity, Object[]> asking = new java.util.IdentityHashMap<>();

        private static Activity askedBy(Activity caller, org.robolectric.shadows.ShadowActivity.IntentForResult asked, Activity started) {
            if (asked != null && asked.requestCode >= 0) asking.put(started, new Object[] {caller, asked.intent});
            return started;
        }

        /** As a device: a finished screen started for a result hands its result (code and data) to the screen that asked, coming back (onActivityResult, a fragment's too). */
        private static void handResult(Activity done, Activity back) {
            Object[] asked = asking.remove(done);
            if (asked != null && asked[0] == back) {
                System.out.println("> result " + shadowOf(done).getResultCode() + " to " + back.getClass().getSimpleName());
                shadowOf(back).receiveResult((Intent) asked[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }

        /** The activities under the current one, the nearest first (stopped, as Android leaves them). */
        private static final java.util.ArrayDeque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();
        private static ActivityController<? extends Activity> current;

        /** As Android starts an activity over another: the one below paused, the new one created, started, resumed, the one below stopped (destroyed when finishing). */
        private static Activity start(Intent intent) throws Exception {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity cleared = clearTop(intent, cls);
            if (cleared != null) return cleared;
            System.out.println("> start " + intent.getComponent().flattenToShortString());
            if (current != null) current.pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (current != null) current.stop();
            idle();
            if (current != null && current.get().isFinishing()) current.destroy();
            else if (current != null) below.push(current);
            current = controller;
            Activity activity = controller.get();
            dump(activity);
            return activity;
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TOP as a device delivers it, when an instance of the class is in the stack (the nearest
         * one): the activities above it finish; with FLAG_ACTIVITY_SINGLE_TOP it comes back (restarted when stopped)
         * and gets the intent (onNewIntent), else it finishes too and start() creates a new one over those below.
         * Returns the instance that got the intent, else null.
         */
        private static Activity clearTop(Intent intent, Class<? extends Activity> cls) throws Exception {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0 || current == null) return null;
            List<ActivityController<? extends Activity>> above = new ArrayList<>();
            ActivityController<? extends Activity> target = null;
            List<ActivityController<? extends Activity>> stack = new ArrayList<>(below);
            stack.add(0, current);
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().getClass() == cls && !c.get().isFinishing()) {
                    target = c;
                    break;
                }
                above.add(c);
            }
            if (target == null) return null;
            boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            if (!singleTop) above.add(target);
            StringBuilder finishing = new StringBuilder();
            for (ActivityController<? extends Activity> c : above) {
                finishing.append(' ').append(c.get().getClass().getSimpleName());
                c.get().finish();
                if (c != current && below.remove(c)) c.destroy();   // stopped below: destroyed at once; the top one by start()
            }
            System.out.println("> clear top: finish" + (above.isEmpty() ? " none" : finishing));
            if (!singleTop) return null;
            System.out.println("> new intent " + intent.getComponent().flattenToShortString());
            if (target == current) {
                current.pause().newIntent(intent).resume();
            } else {   // as when the top one finishes: it pauses, the target comes back with the intent, the top one is destroyed
                ActivityController<? extends Activity> done = current;
                below.remove(target);
                current = target;
                done.pause();
                target.restart().newIntent(intent).resume();
                done.stop().destroy();
            }
            idle();
            dump(current.get());
            return current.get();
        }

        private static void idle() throws InterruptedException {
            for (int i = 0; i < 20; i++) {   // let background work post back to the main looper
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        private static void dump(Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            // as a device's web view once its page is in: the clients hear the load finished (Robolectric's never do)
            pageFinished(root);
            for (int i = 0; i < 2; i++) frame(root);   // and as its frames: a scroll animation (a pager settling, a fling) moves on to the clock's time, then ends
            if (shownDialog() != null) pageFinished(shownDialog().getWindow().getDecorView());
            if (shownPopup() != null) pageFinished(shownPopup().getContentView().getRootView());
            idle();
            System.out.println(activity.getClass().getName() + " title=\"" + activity.getTitle() + "\"");
            dump(root, activity.getResources(), "  ");
            android.app.Dialog dialog = shownDialog();
            if (dialog != null) {
                System.out.println("dialog " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), activity.getResources(), "  ");
            }
            android.widget.PopupWindow popup = shownPopup();
            if (popup != null) {
                System.out.println("popup " + popup.getClass().getName());
                dump(popup.getContentView().getRootView(), activity.getResources(), "  ");
            }
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            if (toast != null && toast != lastToast) {   // a toast shown since the last screen printed
                lastToast = toast;
                System.out.println("toast \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\"");
            }
        }

        private static android.widget.Toast lastToast;

        /** The load (page data or address) that each web view's clients were last told of. */
        private static final java.util.Map<android.webkit.WebView, Object[]> told = new java.util.WeakHashMap<>();

        /**
         * A frame of the screen, as a device's drawing makes it (Robolectric draws no frames): the window drawn at the
         * clock's time, which moves each view's animation on and ends it (its onAnimationEnd: a pull's spinner starts the
         * refresh), and each view's scroll step (computeScroll, for views that the drawing leaves out too).
         */
        private static void frame(View root) throws Exception {
            Object attachInfo = field(View.class, "mAttachInfo").get(root);
            if (attachInfo != null && root.getWidth() > 0 && root.getHeight() > 0) {
                field(attachInfo.getClass(), "mDrawingTime").setLong(attachInfo, android.os.SystemClock.uptimeMillis());
                root.draw(new android.graphics.Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            scroll(root);
        }

        private static java.lang.reflect.Field field(Class<?> cls, String name) throws NoSuchFieldException {
            java.lang.reflect.Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        }

        private static void scroll(View v) {
            v.computeScroll();
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
            }
        }

        /** The surface views whose surface was made. */
        private static final java.util.Set<View> surfaces = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

        /** Each web view under the root with a page loaded since it was last told: onPageFinished and onProgressChanged(100), once per load; each shown surface view's callbacks (not a GL one's): surfaceCreated, once, as a device's window makes the surface. */
        private static void pageFinished(View v) {
            if (v instanceof android.view.SurfaceView && !(v instanceof android.opengl.GLSurfaceView) && v.isShown() && surfaces.add(v)) {   // no GL here: a GL view's renderer (a device's SDK sets it) would draw on it
                org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) v).getFakeSurfaceHolder();
                for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
            }
            if (v instanceof android.webkit.WebView) {
                android.webkit.WebView web = (android.webkit.WebView) v;
                org.robolectric.shadows.ShadowWebView shadow = shadowOf(web);
                Object[] last = told.getOrDefault(web, new Object[2]);
                String url = shadow.getLastLoadedUrl();   // a "javascript:" address runs a script, loads no page
                boolean newUrl = url != null && url != last[0] && !url.startsWith("javascript:");
                boolean newData = shadow.getLastLoadDataWithBaseURL() != null && shadow.getLastLoadDataWithBaseURL() != last[1];
                told.put(web, new Object[] {url, shadow.getLastLoadDataWithBaseURL()});
                if (newUrl || newData) {
                    String page = newUrl ? url : shadow.getLastLoadDataWithBaseURL().baseUrl;
                    java.util.regex.Matcher title = java.util.regex.Pattern.compile("(?is)<title>(.*?)</title>")
                            .matcher(newUrl ? read(web.getContext(), url) : shadow.getLastLoadDataWithBaseURL().data);
                    PageTitle.titles.put(web, title.find() ? android.text.Html.fromHtml(title.group(1).trim()).toString() : null);
                    if (shadow.getWebViewClient() != null) shadow.getWebViewClient().onPageFinished(web, page);
                    if (shadow.getWebChromeClient() != null) shadow.getWebChromeClient().onProgressChanged(web, 100);
                }
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pageFinished(((ViewGroup) v).getChildAt(i));
            }
        }

        /** The page at the address, as the web view fetches it (the app's assets, or the replacement server's); "" for another. */
        private static String read(Context context, String url) {
            if (!url.startsWith("file:///android_asset/") && !url.startsWith(server.url())) return "";
            try (java.io.InputStream in = url.startsWith(server.url()) ? new java.net.URL(url).openStream()
                    : context.getAssets().open(url.substring("file:///android_asset/".length()))) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            } catch (Exception e) {
                return "";
            }
        }

        /** The dialog shown last, while it is still showing. */
        private static android.app.Dialog shownDialog() {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && onTop(dialog.getContext()) ? dialog : null;
        }

        /** Whether a window of this context shows: one of an activity only while that activity is on top (a finished one's are gone). */
        private static boolean onTop(Context context) {
            while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            return !(context instanceof Activity) || current == null || context == current.get();
        }

        /** The popup window (a menu) shown last, while it is still showing. */
        private static android.widget.PopupWindow shownPopup() {
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && onTop(popup.getContentView().getContext()) ? popup : null;
        }

        /** The shown view with the text, in the popup shown over the screen, else the dialog, else the screen; a text in a row without a listener of its own taps the row. */
        private static View withText(Activity activity, String text) {
            android.widget.PopupWindow popup = shownPopup();
            android.app.Dialog dialog = shownDialog();
            View root = popup != null ? popup.getContentView().getRootView() : (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
            View v = withText(root, text);
            if (v == null) throw new IllegalArgumentException("no view with text " + text);
            for (View row = v; row != root && row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.hasOnClickListeners()) return row;
            }
            return v;
        }

        private static View withText(View view, String text) {
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())
                    && view.getGlobalVisibleRect(new android.graphics.Rect())) return view;   // on the screen, not scrolled out (a row's closed swipe menu)
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = withText(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static void dump(View v, Resources res, String indent) {
            StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName());
            if (v.getId() != View.NO_ID) {
                try { sb.append(" id=").append(res.getResourceEntryName(v.getId())); }
                catch (Resources.NotFoundException e) { sb.append(" id=0x").append(Integer.toHexString(v.getId())); }
            }
            if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
            if (v.isSelected()) sb.append(" selected");   // e.g. the shown tab
            if (v.hasOnClickListeners() || v.hasOnLongClickListeners()) sb.append(" clicks");   // a user's tap or long press does something
            sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
              .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            if (v.getScrollY() != 0) sb.append(" scrolled=").append(v.getScrollY());
            if (v.getScrollX() != 0) sb.append(" scrolledX=").append(v.getScrollX());   // e.g. a row swiped open
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(" text=\"").append(((TextView) v).getText()).append('"');
            }
            if (v instanceof android.webkit.WebView) {   // the address loaded, the page's words and the last script run on it
                org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) v);
                if (web.getLastLoadedUrl() != null) {
                    sb.append(" url=\"").append(web.getLastLoadedUrl()).append('"');
                }
                if (web.getLastLoadDataWithBaseURL() != null) {
                    sb.append(" page=\"").append(web.getLastLoadDataWithBaseURL().data.replaceAll("(?s)<(script|style).*?</\\1>", "")
                            .replaceAll("<img [^>]*src=\"([^\"]*)\"[^>]*>", " [img $1] ").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim()).append('"');
                }
                if (web.getLastEvaluatedJavascript() != null) {
                    sb.append(" script=\"").append(web.getLastEvaluatedJavascript()).append('"');
                }
            }
            System.out.println(sb);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), res, indent + "  ");
            }
        }

        private static void screenshot(Activity activity, String file) throws Exception {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            draw(root, bitmap);
            // a picture fades in from the first draw on (Fresco's 300 ms): draw again once it has, as an eye sees it
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            draw(root, bitmap);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("> screenshot " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }

        /** The screen, then the dialog's and the popup's window shown over it at their place (the screen dimmed behind a dialog that dims). */
        private static void draw(View root, Bitmap bitmap) {
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            root.draw(canvas);
            for (View window : new View[] {shownDialog() == null ? null : shownDialog().getWindow().getDecorView(),
                    shownPopup() == null ? null : shownPopup().getContentView().getRootView()}) {
                if (window == null || !(window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)) continue;
                android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
                if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(android.graphics.Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
                android.graphics.Rect at = new android.graphics.Rect();
                android.view.Gravity.apply(lp.gravity == 0 ? android.view.Gravity.CENTER : lp.gravity, window.getWidth(), window.getHeight(),
                        new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                window.draw(canvas);
                canvas.restore();
            }
        }
    }

    /** The web view's title as a device's: the page's {@code <title>} once the page is in (Robolectric's is the address). */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class PageTitle extends org.robolectric.shadows.ShadowWebView {
        static final java.util.Map<android.webkit.WebView, String> titles = new java.util.WeakHashMap<>();

        @org.robolectric.annotation.RealObject
        private android.webkit.WebView real;

        @Override
        @org.robolectric.annotation.Implementation
        protected String getTitle() {
            String title = titles.get(real);
            return title != null ? title : super.getTitle();
        }
    }

    private LaunchApp() {}
}
