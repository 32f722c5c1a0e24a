/*
 * Drives the young-mode screens end to end under Robolectric: setting and confirming a four-digit
 * password, leaving the mode from the basic screen, verifying a guardian to reset the password,
 * and the basic mode's thread list against the stub server. The static type helper feeds digits
 * into the first box of the PIN view, and the tests rely on that view spreading them over its
 * boxes and handing a completed code to its host screen. State is shared through MMKV's default
 * store and the static DebugConfig flags, which tearDown resets. The leaving test reuses the
 * setting test to start from young mode switched on, and a final test pins the ID-card rule the
 * guardian screens apply.
 */
package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Setting.young.ConfirmYoungModePasswordActivity;
import com.pelmevex.app74590.activity.Setting.young.GuardianInfoActivity;
import com.pelmevex.app74590.activity.Setting.young.ResetConfirmYoungModePasswordActivity;
import com.pelmevex.app74590.activity.Setting.young.ResetYoungModePasswordActivity;
import com.pelmevex.app74590.activity.Setting.young.SetYoungModePasswordActivity;
import com.pelmevex.app74590.activity.Setting.young.VerifyGuardianInfoActivity;
import com.pelmevex.app74590.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app74590.wedgit.PasswordGroupView;
import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.ValidateUtils;

import config.DebugConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Young mode: the guardian check, the password screens and the PIN view they rest on. */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {
    /** Types the digits as a keyboard would: each one at the cursor of the first box. */
    static void type(PasswordGroupView view, String digits) {
        // Only the first box is written to; the PIN view itself must move the digits on, so typing
        // "1357" here yields a full four-digit code.
        EditText box = (EditText) view.getChildAt(0);
        for (char c : digits.toCharArray()) {
            // Math.max covers a selection start of -1 when the box has no cursor yet, inserting at
            // position 0 instead.
            box.getText().insert(Math.max(0, box.getSelectionStart()), String.valueOf(c));
        }
    }

    @Before
    public void setUp() {
        // MMKV has to be initialized before any screen reads or writes its default store, which
        // these tests inspect for the young-mode flags.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @org.junit.After
    public void tearDown() {
        // Static flags live on between tests in the same process, so they are reset here or the
        // next test would begin in basic mode.
        DebugConfig.useBaseFunctionMode = false;
        DebugConfig.useBaseFunctionPost = false;   // the basic screens opened here stay open
    }

    @Test
    public void passwordSetTwiceTurnsYoungModeOn() {
        SetYoungModePasswordActivity set = Robolectric.buildActivity(SetYoungModePasswordActivity.class).setup().get();
        // Completing four digits moves the set screen on by itself, with no confirm button: it
        // starts the confirm screen and finishes.
        type(set.findViewById(R.id.password_input_view), "1357");
        Intent confirmIntent = shadowOf(set).getNextStartedActivity();
        assertEquals(ConfirmYoungModePasswordActivity.class.getName(), confirmIntent.getComponent().getClassName());
        assertTrue(set.isFinishing());

        // The started intent is reused unchanged to build the confirm screen, as the app would
        // launch it.
        ConfirmYoungModePasswordActivity confirm = Robolectric.buildActivity(ConfirmYoungModePasswordActivity.class, confirmIntent).setup().get();
        // A mismatching second entry shows the wrong-password hint and leaves young mode off; the
        // matching entry after it stores the password and turns the flags on.
        type(confirm.findViewById(R.id.password_input_view), "1358");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_wrong).getVisibility());
        assertFalse(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));
        type(confirm.findViewById(R.id.password_input_view), "1357");
        assertEquals("1357", MMKV.defaultMMKV().getString("young_mode_password", null));
        assertTrue(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));
        // The mode is recorded twice: persisted in MMKV under useBaseFunctionMode, and in
        // DebugConfig for the running process.
        assertTrue(MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false));
        assertTrue(DebugConfig.useBaseFunctionMode);
        Intent basic = shadowOf(confirm).getNextStartedActivity();
        assertEquals(BaseFunctionActivity.class.getName(), basic.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops every earlier screen, so back cannot return to the full
        // app.
        assertTrue((basic.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void leavingYoungModeAsksItsPasswordAndClearsTheFlags() {
        // Runs the previous test as setup, so this one starts with 1357 stored and young mode on.
        passwordSetTwiceTurnsYoungModeOn();
        BaseFunctionActivity basic = Robolectric.buildActivity(BaseFunctionActivity.class).setup().get();
        EditText password = basic.findViewById(R.id.et_young_password);
        password.setText("1358");
        // A wrong password shows the hint and keeps both the screen and the persisted flag.
        basic.findViewById(R.id.btn_use_full_function).performClick();
        assertEquals(View.VISIBLE, basic.findViewById(R.id.tv_young_password_wrong).getVisibility());
        assertFalse(basic.isFinishing());
        assertTrue(MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false));

        password.setText("1357");
        basic.findViewById(R.id.btn_use_full_function).performClick();
        // Only the stored password unlocks: the screen finishes and the flags are cleared in MMKV
        // and in DebugConfig.
        assertTrue(basic.isFinishing());
        assertFalse(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));
        assertFalse("the next start is not in basic mode", MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false));
        assertFalse(DebugConfig.useBaseFunctionMode);
    }

    @Test
    public void aThreadOfTheBasicModeListIsReadableThere() {
        // Only this test needs the stub server, so it starts and stops it itself, with stop in
        // finally so a failure still shuts it down.
        com.pelmevex.app74590.tools.TestServer.start();
        try {
            BaseFunctionActivity basic = Robolectric.buildActivity(BaseFunctionActivity.class).setup().get();
            android.widget.ListView threads = basic.findViewById(R.id.lv_base_function_threads);
            // The rows are loaded asynchronously; the test waits for all ten before reading the
            // first.
            com.pelmevex.app74590.tools.TestServer.await(() -> threads.getCount() == 10);
            assertEquals("Bakery needs a morning helper", threads.getItemAtPosition(0));
            threads.performItemClick(null, 0, 0);   // its link, through ThreadHandler
            Intent post = shadowOf(basic).getNextStartedActivity();
            assertEquals(com.pelmevex.app74590.activity.basefunction.BaseFunctionPostActivity.class.getName(), post.getComponent().getClassName());
            android.widget.TextView page = Robolectric.buildActivity(com.pelmevex.app74590.activity.basefunction.BaseFunctionPostActivity.class, post)
                    .setup().get().findViewById(R.id.tv_base_function_post);
            com.pelmevex.app74590.tools.TestServer.await(() -> page.getText().toString().contains("Bakery needs a morning helper"));
            String text = page.getText().toString();
            assertFalse(text.contains("function"));
            // the title once, then the author and text; no like count, no pager
            assertEquals(text, text.indexOf("Bakery needs a morning helper"), text.lastIndexOf("Bakery needs a morning helper"));
            assertFalse(text, text.contains("1/1"));
            post.putExtra("tid", "99");   // no such thread: the server's words in place of 加载中...
            android.widget.TextView missing = Robolectric.buildActivity(com.pelmevex.app74590.activity.basefunction.BaseFunctionPostActivity.class, post)
                    .setup().get().findViewById(R.id.tv_base_function_post);
            // The text must equal the server's message exactly, so the placeholder has to be
            // replaced rather than kept beside it.
            com.pelmevex.app74590.tools.TestServer.await(() -> missing.getText().toString().equals("帖子不存在"));
        } finally {
            com.pelmevex.app74590.tools.TestServer.stop();
        }
    }

    @Test
    public void verifiedGuardianResetsThePassword() {
        GuardianInfoActivity guardian = Robolectric.buildActivity(GuardianInfoActivity.class).setup().get();
        ((EditText) guardian.findViewById(R.id.et_name)).setText("Li Ming");
        ((EditText) guardian.findViewById(R.id.et_id_card)).setText("11010519491231002");
        // A 17-character number fails the ID rule: the error hint shows and no screen starts.
        guardian.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, guardian.findViewById(R.id.tv_error).getVisibility());
        assertNull(shadowOf(guardian).getNextStartedActivity());
        ((EditText) guardian.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        // The 18-character number ending in X passes, opens the basic screen and turns young mode
        // on.
        guardian.findViewById(R.id.btn_confirm).performClick();
        assertEquals(BaseFunctionActivity.class.getName(), shadowOf(guardian).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));

        VerifyGuardianInfoActivity verify = Robolectric.buildActivity(VerifyGuardianInfoActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.et_name)).setText("Li Ming");
        ((EditText) verify.findViewById(R.id.et_id_card)).setText("110105194912310021");
        // The verify screen applies the same rule: the same number ending in 1 instead of X is
        // rejected with the error hint.
        verify.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_error).getVisibility());
        assertNull(shadowOf(verify).getNextStartedActivity());

        ((EditText) verify.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        verify.findViewById(R.id.btn_confirm).performClick();
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(ResetYoungModePasswordActivity.class.getName(), next.getComponent().getClassName());
        // On success the verify screen starts the reset screen and finishes itself.
        assertTrue(verify.isFinishing());

        ResetYoungModePasswordActivity reset = Robolectric.buildActivity(ResetYoungModePasswordActivity.class, next).setup().get();
        type(reset.findViewById(R.id.password_input_view), "2468");
        Intent confirmIntent = shadowOf(reset).getNextStartedActivity();
        // The reset screen passes the first entry on as the "password" extra, which the confirm
        // screen compares against.
        assertEquals("2468", confirmIntent.getStringExtra("password"));

        ResetConfirmYoungModePasswordActivity confirm = Robolectric.buildActivity(ResetConfirmYoungModePasswordActivity.class, confirmIntent).setup().get();
        PasswordGroupView pin = confirm.findViewById(R.id.password_input_view);
        type(pin, "2469");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_wrong).getVisibility());
        // After a mismatch the PIN view is emptied, first box included, so the next attempt starts
        // from the beginning.
        assertEquals("", ((EditText) pin.getChildAt(0)).getText().toString());
        assertFalse(confirm.isFinishing());
        type(pin, "2468");
        assertEquals("2468", MMKV.defaultMMKV().getString("young_mode_password", null));
        // Only a matching second entry overwrites the stored password and closes the screen.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void pinViewEmitsOnlyFourDigitsAndDeletesTheLast() {
        // Any screen hosting the PIN view will do; the reset screen is built here without an
        // intent.
        ResetYoungModePasswordActivity host = Robolectric.buildActivity(ResetYoungModePasswordActivity.class).setup().get();
        PasswordGroupView pin = host.findViewById(R.id.password_input_view);
        List<String> emitted = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda has to return kotlin.Unit.
        pin.setOnInputPasswordSuccess(s -> {
            emitted.add(s);
            return kotlin.Unit.INSTANCE;
        });
        type(pin, "123");
        // Three digits emit nothing; a code is emitted only when all four boxes are filled.
        assertTrue(emitted.isEmpty());
        // Trace: boxes hold 1, 2, 3; DEL clears the third box, the last filled one; "45" then
        // fills boxes three and four, so the single code emitted is "1245".
        pin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", ((EditText) pin.getChildAt(2)).getText().toString());
        type(pin, "45");
        assertEquals(List.of("1245"), emitted);
        // reset empties every box and returns input to the first one, so "9" lands in box 0.
        pin.reset();
        type(pin, "9");
        assertEquals("9", ((EditText) pin.getChildAt(0)).getText().toString());
    }

    @Test
    public void idCardRule() {
        // By these cases, 18 characters ending in X of either case pass and 15 characters pass;
        // the same body ending in 1, a copy with one body digit changed, 10 characters and null
        // all fail.
        assertTrue(ValidateUtils.isIdCard("11010519491231002X"));
        assertTrue(ValidateUtils.isIdCard("11010519491231002x"));
        assertFalse(ValidateUtils.isIdCard("110105194912310021"));
        assertFalse(ValidateUtils.isIdCard("11010519491331002X"));
        assertTrue(ValidateUtils.isIdCard("110105491231002"));
        assertFalse(ValidateUtils.isIdCard("1101051949"));
        assertFalse(ValidateUtils.isIdCard(null));
    }
}
