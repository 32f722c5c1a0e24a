/*
 * Drives LoginActivity with TestServer answering its network calls. The screen opens on a page
 * whose button leads to the account form, LoginFragment. Each test reaches that form through
 * openAccountLogin, then fills in username and password, taps login, calls acceptPrivacy, and
 * waits with awaitUi for the outcome. The checks cover the session uid, saved accounts, posted
 * LoginEvents, the error snackbar, the dialog after a second failure, the saved-account dropdown
 * and logout. UserSession is cleared before each test so every test starts signed out.
 */
package com.pelmevex.app74590.activity.login;

import static com.pelmevex.app74590.activity.login.LoginTestSupport.acceptPrivacy;
import static com.pelmevex.app74590.activity.login.LoginTestSupport.awaitUi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.fragment.LoginFragment;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.AccountUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.pelmevex.app74590.activity.MatchmakerActivity;
import com.pelmevex.app74590.util.JumpUtils;
import com.qianfanyun.base.entity.event.LoginEvent;
import config.AppSettings;
import id.UserSession;

/** The login screen: WeChat page falling back to account login, sign-in, wrong password, saved accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication()); // as MyApplication.onCreate does
        UserSession.getInstance().clear();
    }

    @After
    public void tearDown() {
        LoginTestSupport.closeAll();
        TestServer.stop();
    }

    /** Opens the login screen as its callers do and follows the WeChat page's button to account login. */
    private LoginActivity openAccountLogin() {
        LoginActivity activity = LoginTestSupport.open(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TextView button = activity.findViewById(R.id.btn_login);
        // At first the button shows the account-password label; tapping it swaps the account form
        // into fl_login.
        assertEquals(activity.getString(R.string.login_account_password), button.getText().toString());
        button.performClick();
        // idle runs the fragment transaction posted by the click before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_login) instanceof LoginFragment);
        // the page fills in once the site's base settings are here
        awaitUi(() -> config.AppSettings.getInstance().isBaseSettingLoaded());
        // A second idle lets the form react to the settings once they have arrived.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void signIn(LoginActivity activity, String name, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(name);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // acceptPrivacy runs right after the tap; every sign-in in these tests goes through it.
        acceptPrivacy();
    }

    @Test
    public void accountLoginSignsInSavesTheAccountAndCloses() {
        LoginActivity activity = openAccountLogin();
        signIn(activity, "alice", "alice123");

        // A successful sign-in ends by finishing the screen; the seeded account has uid 1.
        awaitUi(activity::isFinishing);
        assertEquals(1, UserSession.getInstance().getUid());
        // The account is saved together with its password, and getDecodeUserPassword returns it as
        // typed.
        List<UserLoginEntity> saved = AccountUtil.getLoginEntities();
        assertEquals("alice", saved.get(0).getUserName());
        assertEquals("alice123", saved.get(0).getDecodeUserPassword());
        // the bank services' page of the signed-in user (the sign-in's t_uid)
        assertEquals("pelmevex://ccb?uid=1", JumpUtils.handleUrl(activity, "pelmevex://ccb", null).getStringExtra("url"));
    }

    /** Records the LoginEvents posted on the app's bus, as ManagerAccountActivity and XiaoETongActivity hear them. */
    public static class LoginListener {
        /**
         * Uids are kept in the order the events arrive.
         */
        final List<Integer> uids = new java.util.ArrayList<>();

        public void onEvent(LoginEvent event) {
            uids.add(event.getUid());
        }
    }

    @Test
    public void signInPostsOneLoginEventAndLoadsTheSiteSettingsAgain() {
        LoginActivity activity = openAccountLogin();
        LoginListener listener = new LoginListener();
        MyApplication.getBus().register(listener);
        // try/finally unregisters the listener even if awaitUi gives up, because the bus outlives
        // the test.
        try {
            signIn(activity, "alice", "alice123");
            awaitUi(() -> !listener.uids.isEmpty() && AppSettings.getInstance().isBaseSettingLoaded());
        } finally {
            MyApplication.getBus().unregister(listener);
        }
        // Exactly one event, for uid 1: a repeated post would show up as [1, 1].
        assertEquals(List.of(1), listener.uids);
        assertTrue(activity.isFinishing());
        // the matchmaker link reads the site's settings (matchmaker_status 1 in the seed)
        Intent matchmaker = JumpUtils.handleUrl(activity, "pelmevex://meetmatchmaker", null);
        // The handler reads matchmaker_status from the settings that were loaded again on sign-in,
        // and opens MatchmakerActivity.
        assertEquals(MatchmakerActivity.class.getName(), matchmaker.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = openAccountLogin();
        signIn(activity, "alice", "wrong");

        // The snackbar's text view sits under the decor view, not under the activity's content, so
        // the search starts there.
        View decor = activity.getWindow().getDecorView();
        awaitUi(() -> decor.findViewById(R.id.snackbar_text) != null);
        assertEquals("密码错误", ((TextView) decor.findViewById(R.id.snackbar_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("shown once: the screen shows it, NetErrorHandler not again", ShadowToast.showedToast("密码错误"));
        assertFalse("登录中... is not left up", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserSession.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savedAccountFillsTheFormAndIsOfferedInTheDropdown() {
        UserDataEntity bob = new UserDataEntity();
        bob.setUser_id(2);
        bob.setUsername("bob");
        AccountUtil.saveAccount(bob, "bob123");

        // The form reads the saved accounts when it opens: the saved name and password are filled
        // in, and rl_drop is shown because one account exists.
        LoginActivity activity = openAccountLogin();
        assertEquals("bob", ((EditText) activity.findViewById(R.id.username)).getText().toString());
        assertEquals("bob123", ((EditText) activity.findViewById(R.id.password)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_drop).getVisibility());
    }

    @Test
    public void deletingASavedAccountFromTheDropdownForgetsIt() {
        UserDataEntity bob = new UserDataEntity();
        bob.setUser_id(2);
        bob.setUsername("bob");
        AccountUtil.saveAccount(bob, "bob123");
        LoginActivity activity = openAccountLogin();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_login);

        activity.findViewById(R.id.rl_drop).performClick();
        // The first row is built straight from the popup list's adapter, without laying out the
        // popup; its delete button asks for confirmation in a Custom2btnDialog.
        ListView list = fragment.dropDownPopup.getContentView().findViewById(R.id.id_list_dir);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.delete).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();

        // After OK the saved list is empty, the username field is cleared and the dropdown is
        // hidden.
        assertTrue(AccountUtil.getLoginEntities().isEmpty());
        assertEquals("", ((EditText) activity.findViewById(R.id.username)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_drop).getVisibility());
    }

    @Test
    public void secondWrongPasswordOffersCodeLogin() {
        LoginActivity activity = openAccountLogin();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_login);
        signIn(activity, "alice", "wrong");
        // The first failure sets hasLoginError; the test then waits for the username field to be
        // enabled again before retrying.
        awaitUi(() -> fragment.hasLoginError);
        awaitUi(() -> activity.findViewById(R.id.username).isEnabled());

        // The second tap sends the same wrong password, and this time the failure is shown in
        // loginFailDialog, ending with the server's message.
        activity.findViewById(R.id.btn_login).performClick();
        acceptPrivacy();
        awaitUi(() -> fragment.loginFailDialog != null && fragment.loginFailDialog.isShowing());
        assertTrue(fragment.loginFailDialog.contentText.getText().toString().endsWith("密码错误"));

        // OK in that dialog leads to code login, LoginSmsActivity.
        fragment.loginFailDialog.getOkButton().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginSmsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutSignsOutAndOpensTheLoginScreen() {
        UserDataEntity alice = new UserDataEntity();
        alice.setUser_id(1);
        alice.setUsername("alice");
        UserSession.getInstance().updateUserData(alice);
        // A screen is opened first so that the screen logout starts can be read from the activity
        // on top.
        LoginSmsActivity top = LoginTestSupport.open(LoginSmsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSmsActivity.class));

        ((MyApplication) RuntimeEnvironment.getApplication()).logout();
        // idle runs the work logout posted to the main looper; after that the session is signed
        // out and LoginActivity has been started.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserSession.getInstance().isLogin());
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
