/*
 * Runs the weather and coupon screens against the shared stub server, which is started before each
 * test and stopped after it, so their requests are answered from data the server holds. The
 * screens load asynchronously, so each check first waits with TestServer.await for a condition on
 * the views and only then asserts. Coupon tests that sign a user in clear UserSession at their
 * end, so the next test starts as a guest.
 */
package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.adapter.CouponPagerAdapter;
import com.pelmevex.app74590.activity.coupon.CouponActivity;
import com.pelmevex.app74590.activity.coupon.CouponDesActivity;
import com.pelmevex.app74590.activity.coupon.CouponHistoryActivity;
import com.pelmevex.app74590.activity.weather.Weather15DayActivity;
import com.pelmevex.app74590.fragment.coupon.CouponHistoryFragment;
import com.pelmevex.app74590.tools.TestServer;
import com.wangjing.dbhelper.model.UserDataEntity;

import id.UserSession;
import stubserver.StubServer;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.LoadingView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screens that show what the server holds: the 15-day weather and the coupons. */
@RunWith(RobolectricTestRunner.class)
public class SettingsServerScreensTest {
    /**
     * The stub server returned by TestServer.start. Its state holds the users the tests look up
     * and log in, and one test also locks on that state object.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Reads BaseActivity's private mLoadingView by reflection so the failed state can be checked
     * without a view id. A missing field becomes an AssertionError, which fails the test.
     */
    private static LoadingView loading(BaseActivity activity) {
        try {
            Field field = BaseActivity.class.getDeclaredField("mLoadingView");
            field.setAccessible(true);
            return (LoadingView) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void weatherOfACityShowsFifteenDays() {
        Weather15DayActivity screen = Robolectric.buildActivity(Weather15DayActivity.class,
                new Intent().putExtra("city_name", "北京")).setup().get();
        ViewGroup days = screen.findViewById(R.id.weather15DayView);
        // Waits until the first day is drawn, then expects exactly 15 day views, the first of
        // which shows a temperature in °C.
        TestServer.await(() -> days.getChildCount() > 0);
        assertEquals(15, days.getChildCount());
        assertTrue(((TextView) days.getChildAt(0)).getText().toString().contains("°C"));
    }

    @Test
    public void weatherOfAnUnknownCityShowsTheFailure() {
        Weather15DayActivity screen = Robolectric.buildActivity(Weather15DayActivity.class,
                new Intent().putExtra("city_name", "Atlantis")).setup().get();
        // For an unknown city the test waits until the loading view shows its failed state, then
        // checks that no day views were added.
        TestServer.await(() -> loading(screen).isShowingFailed());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.weather15DayView)).getChildCount());
    }

    @Test
    public void couponHistoryListsTheSignedInUsersCouponsByState() {
        // Signs in directly. The token comes from the server logging in the stored user whose uid
        // is 1, and the session is updated before the screen is built, so the screen starts signed
        // in.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(user);
        CouponHistoryActivity screen = Robolectric.buildActivity(CouponHistoryActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        String[] expected = {"满100减10", "无门槛减5", "免运费"};
        // For each tab, the test selects it and idles the main looper so the fragment's view
        // exists. It then waits for the list to fill and expects one row starting with that tab's
        // coupon name; expected holds the names in tab order.
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = ((CouponPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
            TestServer.await(() -> list.getAdapter().getItemCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            // Laying out the list binds the first row before its text is read.
            list.measure(0, 0);
            list.layout(0, 0, 320, 400);
            String row = ((TextView) list.getChildAt(0)).getText().toString();
            assertTrue(row, row.startsWith(expected[tab]));
        }
        UserSession.getInstance().clear();
    }

    @Test
    public void couponHistoryRestoredByTheSystemListsTheSameCoupons() {
        TestServer.signIn(1);
        // recreate tears the activity down and rebuilds it the way the system does. After idling,
        // the first restored fragment must still report type 2 and load the signed-in user's
        // single coupon.
        ActivityController<CouponHistoryActivity> controller = Robolectric.buildActivity(CouponHistoryActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        CouponHistoryFragment used = (CouponHistoryFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, used.getType());
        RecyclerView list = used.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        UserSession.getInstance().clear();
    }

    @Test
    public void couponHistoryLeftBeforeItsListsComeClosesQuietly() {
        TestServer.signIn(3);
        // The screen is created, idled and destroyed while this thread holds the server state's
        // monitor, so any server code that locks that state waits until the screen is gone. The
        // server is then stopped and the main looper idled; the test passes as long as nothing
        // throws.
        synchronized (server.state()) {
            ActivityController<CouponHistoryActivity> controller = Robolectric.buildActivity(CouponHistoryActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        TestServer.stop();
        shadowOf(Looper.getMainLooper()).idle();
        UserSession.getInstance().clear();
    }

    @Test
    public void couponHistoryHasItsThreeTabsAndAsksAGuestToSignIn() {
        // For a guest the screen still has three tabs titled used, expired and deleted. Its first
        // fragment ends up showing the sign-in prompt in its message view.
        CouponHistoryActivity screen = Robolectric.buildActivity(CouponHistoryActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("已使用", pager.getAdapter().getPageTitle(0));
        assertEquals("已过期", pager.getAdapter().getPageTitle(1));
        assertEquals("已删除", pager.getAdapter().getPageTitle(2));
        Fragment used = screen.getSupportFragmentManager().getFragments().get(0);
        TextView message = used.getView().findViewById(R.id.tv_message);
        TestServer.await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("请先登录", message.getText().toString());
    }

    @Test
    public void couponLinksShowTheUsersUnusedCouponsAndOneCouponsDetail() {
        TestServer.signIn(1);
        // The history screen built next only serves as the context for opening links; each link's
        // started intent is read back from its shadow.
        com.wangjing.utilslibrary.AppUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
        android.app.Activity host = Robolectric.buildActivity(CouponHistoryActivity.class).setup().get();
        // The mycoupon link starts CouponActivity. The signed-in user's list must reach two rows,
        // and the second row must start with the coupon name, the amount and the expiry label.
        com.pelmevex.app74590.util.JumpUtils.openUrl(host, "pelmevex://mycoupon");
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        String row = ((TextView) list.getChildAt(1)).getText().toString();
        assertTrue(row, row.startsWith("满50减5 减5 有效期至"));
        // The history button on the coupon list leads to CouponHistoryActivity.
        mine.findViewById(R.id.tv_history).performClick();
        assertEquals(CouponHistoryActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        // The expected expiry is formatted from fixed epoch milliseconds with the same yyyy-MM-dd
        // pattern in the default time zone, so the check does not depend on where the test runs.
        // Id 4 is a stored coupon shown as unused; id 5 gets the not-found message.
        assertEquals("满200减20 减20 有效期至" + android.text.format.DateFormat.format("yyyy-MM-dd", 1893456000000L) + "\n未使用", couponDetail(host, 4));
        assertEquals("优惠券不存在", couponDetail(host, 5));
        UserSession.getInstance().clear();
    }

    /**
     * Opens the coupondetail link for the given user coupon id and builds CouponDesActivity from
     * the started intent. It waits until the text view is non-empty and returns that text, either
     * the coupon's details or the not-found message.
     */
    private static String couponDetail(android.app.Activity host, int userCouponId) {
        com.pelmevex.app74590.util.JumpUtils.openUrl(host, "pelmevex://coupondetail?user_coupon_id=" + userCouponId);
        CouponDesActivity detail = Robolectric.buildActivity(CouponDesActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView text = detail.findViewById(R.id.tv_plain_extras);
        TestServer.await(() -> text.getText().length() > 0);
        return text.getText().toString();
    }
}
