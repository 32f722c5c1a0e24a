package com.pelmevex.app74590.activity.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** What the sign-in tests share: waiting for answers (with the screens' delays), the privacy consent, the texted code. */
public final class LoginTestSupport {
    /** Runs the main looper, clock included, until the condition holds (10 s of waiting at most). */
    public static void awaitUi(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
