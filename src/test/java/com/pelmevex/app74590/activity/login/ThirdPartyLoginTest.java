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
import com.pelmevex.app74590.activity.LoginActivity;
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
        server = TestServer.start();
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication()); // TMPDEBUG
        UserSession.getInstance().clear();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /** Signs in with WeChat from the account login page; the unbound account goes to the bind-phone screen. */
    private LoginActivity weChatSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isPwd", true)).setup().get();
        awaitUi(() -> config.AppSettings.getInstance().isBaseSettingLoaded());
        login.findViewById(R.id.btn_weixin).performClick();
        acceptPrivacy();
        return login;
    }

    @Test
    public void unboundAccountBindsAnExistingAccountAndSignsIn() {
        LoginActivity login = weChatSignIn();
        awaitUi(() -> shadowOf(login).peekNextStartedActivity() != null);
        ThirdLoginBindPhoneActivity bindPhone = follow(login, ThirdLoginBindPhoneActivity.class);

        bindPhone.findViewById(R.id.tv_bind_account).performClick();
        BindAccountActivity bind = follow(bindPhone, BindAccountActivity.class);
        ((EditText) bind.findViewById(R.id.edit_username)).setText("carol");
        ((EditText) bind.findViewById(R.id.edit_password)).setText("carol123");
        bind.findViewById(R.id.btn_login).performClick();

        awaitUi(bind::isFinishing);
        assertEquals(3, UserSession.getInstance().getUid());
        assertEquals("3", server.state().table("third_bindings").get(0).getString("uid"));

        // bound now: the next WeChat sign-in signs in at once
        UserSession.getInstance().clear();
        LoginActivity again = weChatSignIn();
        awaitUi(again::isFinishing);
        assertEquals(3, UserSession.getInstance().getUid());
    }

    @Test
    public void unboundAccountBindsAPhoneByCode() {
        LoginActivity login = weChatSignIn();
        awaitUi(() -> shadowOf(login).peekNextStartedActivity() != null);
        ThirdLoginBindPhoneActivity bindPhone = follow(login, ThirdLoginBindPhoneActivity.class);
        awaitUi(() -> config.AppSettings.getInstance().isBaseSettingLoaded());

        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("13900000007");
        shadowOf(Looper.getMainLooper()).idle();
        bindPhone.findViewById(R.id.tv_get_message).performClick();
        acceptPrivacy();
        awaitUi(() -> server.state().find("sms_codes", "phone", "13900000007") != null);
        ((EditText) bindPhone.findViewById(R.id.et_check_sms)).setText(textedCode(server, "13900000007"));
        shadowOf(Looper.getMainLooper()).idle();
        bindPhone.findViewById(R.id.btn_next).performClick();

        awaitUi(() -> shadowOf(bindPhone).peekNextStartedActivity() != null);
        Intent next = shadowOf(bindPhone).getNextStartedActivity();
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000007", next.getStringExtra("phone"));
        assertTrue(next.getStringExtra("third_login_open_id").startsWith("weixin_"));
        assertNotNull(server.state().find("verified_phones", "phone", "13900000007"));
    }
}
