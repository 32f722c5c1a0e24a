package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.coupon.CouponHistoryActivity;
import com.pelmevex.app74590.activity.weather.Weather15DayActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.LoadingView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that show what the server holds: the 15-day weather and the coupon history. */
@RunWith(RobolectricTestRunner.class)
public class SettingsServerScreensTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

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
                new Intent().putExtra("city_name", "Beijing")).setup().get();
        ViewGroup days = screen.findViewById(R.id.weather15DayView);
        TestServer.await(() -> days.getChildCount() > 0);
        assertEquals(15, days.getChildCount());
        assertTrue(((TextView) days.getChildAt(0)).getText().toString().contains("°C"));
    }

    @Test
    public void weatherOfAnUnknownCityShowsTheFailure() {
        Weather15DayActivity screen = Robolectric.buildActivity(Weather15DayActivity.class,
                new Intent().putExtra("city_name", "Atlantis")).setup().get();
        TestServer.await(() -> loading(screen).isShowingFailed());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.weather15DayView)).getChildCount());
    }

    @Test
    public void couponHistoryHasItsThreeTabsAndAsksAGuestToSignIn() {
        CouponHistoryActivity screen = Robolectric.buildActivity(CouponHistoryActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Used", pager.getAdapter().getPageTitle(0));
        assertEquals("Expired", pager.getAdapter().getPageTitle(1));
        assertEquals("Deleted", pager.getAdapter().getPageTitle(2));
        Fragment used = screen.getSupportFragmentManager().getFragments().get(0);
        TextView message = used.getView().findViewById(R.id.tv_message);
        TestServer.await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("please sign in first", message.getText().toString());
    }
}
