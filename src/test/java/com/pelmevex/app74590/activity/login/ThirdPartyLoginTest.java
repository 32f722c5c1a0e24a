/*
 * Drives the third-party sign-in screens under Robolectric against a StubServer that is started
 * fresh for each test. openBindPhone goes from the login screen, through the WeChat button, to the
 * bind-phone screen. Each test carries on from there: binding an existing account, binding a phone
 * by texted code and then filling in a new user, or failing the phone checks. Screens are opened
 * through LoginTestSupport.open so tearDown can close them all. follow turns the intent a screen
 * just started into the next open screen. UserSession is cleared in setUp so an earlier test's
 * user can't satisfy the uid checks.
 */
package com.pelmevex.app74590.activity.login;

import static com.pelmevex.app74590.activity.login.LoginTestSupport.acceptPrivacy;
import static com.pelmevex.app74590.activity.login.LoginTestSupport.awaitUi;
import static com.pelmevex.app74590.activity.login.LoginTestSupport.textedCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.UserSession;
import stubserver.StubServer;

/** Third-party sign-in: an unbound account binds a phone by code, or an existing account; a bound one signs in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        // The handle is kept because the tests read the server's tables (sms_codes, users,
        // third_bindings, verified_phones) to check what the screens caused.
        server = TestServer.start();
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication()); // as MyApplication.onCreate does
        UserSession.getInstance().clear();
    }

    @After
    public void tearDown() {
        // Open screens are closed first and the server stopped after, so no screen from this test
        // stays open into the next.
        LoginTestSupport.closeAll();
        TestServer.stop();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow, so a started screen can be
     * followed only once. The class check fails the test if a different screen was started, before
     * that screen is opened with the same intent and extras.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return LoginTestSupport.open(to, next);
    }

    /** The bind-phone screen as the login screen's WeChat button opens it for an unbound account (ret 1008). */
    private ThirdLoginBindPhoneActivity openBindPhone() {
        com.pelmevex.app74590.activity.LoginActivity login = LoginTestSupport.open(com.pelmevex.app74590.activity.LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.pelmevex.app74590.activity.LoginActivity.class));
        login.findViewById(R.id.btn_login).performClick();   // account login, with the third-party buttons
        // The taps wait until AppSettings reports its base settings loaded. The looper is then
        // idled once more so that work posted on their arrival runs first.
        awaitUi(() -> config.AppSettings.getInstance().isBaseSettingLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        // The privacy box is ticked before the WeChat tap. The test relies on the tap going ahead
        // only after this.
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        login.findViewById(R.id.btn_weixin).performClick();
        // peek leaves the intent in place, so follow can still take it.
        awaitUi(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, ThirdLoginBindPhoneActivity.class);
    }

    @Test
    public void unboundAccountBindsAnExistingAccountAndSignsIn() {
        ThirdLoginBindPhoneActivity bindPhone = openBindPhone();
        // The bind-account link leads to BindAccountActivity, where an existing account's name and
        // password are entered.
        bindPhone.findViewById(R.id.tv_bind_account).performClick();
        BindAccountActivity bind = follow(bindPhone, BindAccountActivity.class);
        ((EditText) bind.findViewById(R.id.edit_username)).setText("carol");
        ((EditText) bind.findViewById(R.id.edit_password)).setText("carol123");
        bind.findViewById(R.id.btn_login).performClick();

        // Binding ends with the account screen finishing. The bind-phone screen must be finishing
        // too, and both the session uid and the first third_bindings row must name user 3.
        awaitUi(bind::isFinishing);
        assertTrue("the login flow closes (LoginSuccessEvent is a LoginEvent)", bindPhone.isFinishing());
        assertEquals(3, UserSession.getInstance().getUid());
        assertEquals("3", server.state().table("third_bindings").get(0).getString("uid"));
    }

    @Test
    public void unboundAccountBindsAPhoneByCode() {
        ThirdLoginBindPhoneActivity bindPhone = openBindPhone();

        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("13900000007");
        // Idling lets the work posted by the text change run before the code button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        bindPhone.findViewById(R.id.tv_get_message).performClick();
        // Asking for a code brings up the privacy confirmation, and accepting it lets the request
        // go out. The test then waits until sms_codes holds a row for this number.
        acceptPrivacy();
        awaitUi(() -> server.state().find("sms_codes", "phone", "13900000007") != null);
        ((EditText) bindPhone.findViewById(R.id.et_check_sms)).setText(textedCode(server, "13900000007"));
        shadowOf(Looper.getMainLooper()).idle();
        bindPhone.findViewById(R.id.btn_next).performClick();

        // The next button must start ThirdLoginFillUserInfoActivity with the phone and a
        // third_login_open_id that begins "weixin_". The server must also have recorded the phone
        // as verified.
        awaitUi(() -> shadowOf(bindPhone).peekNextStartedActivity() != null);
        Intent next = shadowOf(bindPhone).getNextStartedActivity();
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000007", next.getStringExtra("phone"));
        assertTrue(next.getStringExtra("third_login_open_id").startsWith("weixin_"));
        assertNotNull(server.state().find("verified_phones", "phone", "13900000007"));

        // The new account: the platform's name to start with, a password too short, then one that does.
        ThirdLoginFillUserInfoActivity fill = LoginTestSupport.open(ThirdLoginFillUserInfoActivity.class, next);
        // The username field starts out filled with the platform's default user name, which the
        // test replaces.
        EditText username = fill.findViewById(R.id.et_third_username);
        assertEquals("微信用户", username.getText().toString());
        username.setText("wechat_dave");
        ((EditText) fill.findViewById(R.id.et_third_password)).setText("abc");
        // A three-character password is refused with a toast, which is awaited by its text. abc123
        // (six characters) then passes.
        fill.findViewById(R.id.btn_third_finish).performClick();
        awaitUi(() -> "密码不能少于6位".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((EditText) fill.findViewById(R.id.et_third_password)).setText("abc123");
        fill.findViewById(R.id.btn_third_finish).performClick();
        // Finishing closes both the fill screen and the bind-phone screen. The new user row must
        // hold the bound phone, and its uid must match both the session and the first binding row.
        awaitUi(() -> fill.isFinishing() && bindPhone.isFinishing());
        com.alibaba.fastjson.JSONObject dave = server.state().find("users", "username", "wechat_dave");
        assertEquals("13900000007", dave.getString("phone"));
        assertEquals(dave.getIntValue("uid"), UserSession.getInstance().getUid());
        assertEquals(dave.getString("uid"), server.state().table("third_bindings").get(0).getString("uid"));
    }

    @Test
    public void aRefusedPhoneShowsTheServersMessageAndATakenOneTheScreensDialog() {
        // "1390" is too short for a phone number, so the refusal comes back as a toast whose text
        // is awaited.
        ThirdLoginBindPhoneActivity bindPhone = openBindPhone();
        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("1390");
        bindPhone.findViewById(R.id.tv_get_message).performClick();
        acceptPrivacy();
        awaitUi(() -> "手机号码不正确".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // another account's phone (705): the screen's dialog with the server's words, no toast
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("13800000001");
        // The second number belongs to another account. The test waits for the screen's
        // imageVerifyDialog, idles, then checks that the toast count has not changed, so this
        // refusal must not also show a toast.
        bindPhone.findViewById(R.id.tv_get_message).performClick();
        awaitUi(() -> bindPhone.imageVerifyDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
    }
}
