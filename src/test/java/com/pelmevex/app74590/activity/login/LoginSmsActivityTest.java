/*
 * Tests LoginSmsActivity and the registration screens against the StubServer returned by
 * TestServer, whose state tables the tests read and change directly. sms_codes records texted
 * codes, login_settings switches the captcha on and users holds accounts. Code login types in the
 * code that textedCode reads from the server, and a wrong code leaves the user signed out. A phone
 * with no account leads through the phone, code, form and avatar screens, each started by the one
 * before and opened with follow. The last step uploads a temporary file given to the image
 * selector, and its name becomes the avatar.
 */
package com.pelmevex.app74590.activity.login;

import static com.pelmevex.app74590.activity.login.LoginTestSupport.acceptPrivacy;
import static com.pelmevex.app74590.activity.login.LoginTestSupport.awaitUi;
import static com.pelmevex.app74590.activity.login.LoginTestSupport.textedCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.UserSession;
import stubserver.StubServer;

/** Sign-in by texted code, and registration: phone, code, form, then the avatar step. */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsActivityTest {
    /**
     * Kept so tests can read and edit the stub server's state tables.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication()); // as MyApplication.onCreate does
        UserSession.getInstance().clear();
    }

    @After
    public void tearDown() {
        LoginTestSupport.closeAll();
        TestServer.stop();
    }

    /**
     * Takes the next Intent started by from, checks where it goes, opens that screen with the same
     * Intent so its extras arrive, and idles the main looper so the screen's start-up work runs.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        T activity = LoginTestSupport.open(to, next);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The code login screen, as the login screen's "text-message login" link opens it. */
    private LoginSmsActivity openSmsLogin() {
        LoginSmsActivity sms = LoginTestSupport.open(LoginSmsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSmsActivity.class));
        // Waits for the site's base settings before any field is used.
        awaitUi(() -> config.AppSettings.getInstance().isBaseSettingLoaded());
        return sms;
    }

    private void requestCode(Activity activity, String phone) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_get_message).performClick();
        acceptPrivacy();
    }

    @Test
    public void codeLoginSignsTheUserIn() {
        LoginSmsActivity sms = openSmsLogin();
        requestCode(sms, "13800000002");
        // A row for the phone in sms_codes shows that the server texted a code.
        awaitUi(() -> server.state().find("sms_codes", "phone", "13800000002") != null);

        ((EditText) sms.findViewById(R.id.et_check_sms)).setText(textedCode(server, "13800000002"));
        sms.findViewById(R.id.btn_login).performClick();

        awaitUi(sms::isFinishing);
        // The phone 13800000002 belongs to the seeded user with uid 2.
        assertEquals(2, UserSession.getInstance().getUid());
    }

    @Test
    public void wrongCodeKeepsTheUserOut() {
        LoginSmsActivity sms = openSmsLogin();
        requestCode(sms, "13800000002");
        awaitUi(() -> server.state().find("sms_codes", "phone", "13800000002") != null);

        ((EditText) sms.findViewById(R.id.et_check_sms)).setText("000000".equals(textedCode(server, "13800000002")) ? "111111" : "000000");
        // The code typed is sure to differ from the texted one: 111111 if the texted code is
        // 000000, otherwise 000000. Counting toasts before the tap lets the test check that
        // exactly one new toast appears once the phone field is enabled again.
        int toasts = ShadowToast.shownToastCount();
        sms.findViewById(R.id.btn_login).performClick();

        awaitUi(() -> sms.findViewById(R.id.et_phone).isEnabled() && ShadowToast.shownToastCount() > toasts);
        // the screen leaves the refusal to NetErrorHandler, which shows the server's message once
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLogin());
        assertFalse(sms.isFinishing());
    }

    @Test
    public void captchaIsShownWhereTheServerAsksForIt() {
        // Turning captcha_open on before the screen opens makes it show the captcha row rl_check.
        server.state().find("login_settings", "name", "captcha_open").put("value", 1);
        LoginSmsActivity sms = openSmsLogin();
        awaitUi(() -> sms.findViewById(R.id.rl_check).getVisibility() == View.VISIBLE);

        ((EditText) sms.findViewById(R.id.et_check)).setText("9999x");
        // The captcha 9999x is refused, so the code request goes no further.
        requestCode(sms, "13800000002");
        // refused: no code is texted, and the screen clears the field for a new captcha
        awaitUi(() -> ((EditText) sms.findViewById(R.id.et_check)).getText().length() == 0);
        // No sms_codes row exists for the phone, so no code was texted.
        assertEquals(null, server.state().find("sms_codes", "phone", "13800000002"));
    }

    @Test
    public void unknownPhoneRegistersThroughCodeAndForm() throws Exception {
        LoginSmsActivity sms = openSmsLogin();
        requestCode(sms, "13900000009");
        // An unknown phone makes the screen start the registration phone step instead of texting a
        // login code; peekNextStartedActivity leaves that Intent in the queue for follow.
        awaitUi(() -> shadowOf(sms).peekNextStartedActivity() != null);

        RegistIdentifyPhoneActivity phoneStep = follow(sms, RegistIdentifyPhoneActivity.class);
        // The phone typed on the login screen is carried over into the phone step.
        assertEquals("13900000009", ((EditText) phoneStep.findViewById(R.id.et_phone)).getText().toString());
        phoneStep.findViewById(R.id.next).performClick();
        acceptPrivacy();
        awaitUi(phoneStep::isFinishing);

        RegistFillCodeActivity codeStep = follow(phoneStep, RegistFillCodeActivity.class);
        ((EditText) codeStep.findViewById(R.id.et_code)).setText(textedCode(server, "13900000009"));
        codeStep.findViewById(R.id.btn_next).performClick();
        awaitUi(codeStep::isFinishing);

        RegistUserInfoActivity form = follow(codeStep, RegistUserInfoActivity.class);
        ((EditText) form.findViewById(R.id.username)).setText("dave");
        ((EditText) form.findViewById(R.id.password)).setText("dave123");
        // Male is selected, and the looper idled, before the form is submitted.
        form.findViewById(R.id.icon_regist_male).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_next).performClick();
        acceptPrivacy();
        awaitUi(form::isFinishing);

        RegistUploadAvatarActivity avatarStep = follow(form, RegistUploadAvatarActivity.class);
        // The account created on the server holds the phone from the first step, and the session
        // is now signed in as that account.
        JSONObject dave = server.state().find("users", "username", "dave");
        assertEquals("13900000009", dave.getString("phone"));
        assertEquals(dave.getIntValue("uid"), UserSession.getInstance().getUid());

        // Nothing picked: the step asks for a picture; a picked one is uploaded as the avatar and the flow closes.
        avatarStep.findViewById(R.id.btn_regist_upload).performClick();
        awaitUi(() -> "请先选择图片".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A three-byte temporary file is made the image selector's next pick; finally resets the
        // selector to an empty list so later tests pick nothing.
        java.io.File picture = java.io.File.createTempFile("avatar", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        t8.ImageSelector.give(java.util.Collections.singletonList(picture.getPath()));
        try {
            avatarStep.findViewById(R.id.btn_regist_upload).performClick();
            awaitUi(avatarStep::isFinishing);
        } finally {
            t8.ImageSelector.give(java.util.Collections.emptyList());
        }
        // The server stores the avatar under a path ending in the file's name, and the session's
        // user data holds the same value.
        assertTrue(dave.getString("avatar").endsWith(picture.getName()));
        assertEquals(dave.getString("avatar"), UserSession.getInstance().getUserData().getAvatar());
    }
}
