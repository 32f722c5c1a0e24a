package com.pelmevex.app74590.activity.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.pelmevex.app74590.tools.TestServer;

import stubserver.StubServer;

/** What the sign-in tests share: waiting for answers (with the screens' delays), the privacy consent, the texted code. */
public final class LoginTestSupport {
    /** Runs the main looper, clock included, until the condition holds (30 s of waiting at most). */
    public static void awaitUi(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!TestServer.check(done)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen with the intent, as the program's start of it would. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens that the test opened, so that no later test finds them open. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed
            }
        }
        opened.clear();
    }

    /** Accepts the privacy confirmation that the screen shows. */
    public static void acceptPrivacy() {
        AlertDialog confirm = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                confirm = (AlertDialog) dialog;
            }
        }
        assertNotNull("no privacy confirmation shown", confirm);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code that the replacement server texted to the phone. */
    public static String textedCode(StubServer server, String phone) {
        JSONObject row = server.state().find("sms_codes", "phone", phone);
        assertNotNull("no code texted to " + phone, row);
        return row.getString("code");
    }

    private LoginTestSupport() {}
}
