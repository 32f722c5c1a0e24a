/*
 * Drives the debug menu and its detail screen under Robolectric. It checks which detail type each
 * menu row sends, which rows each detail type lists, and that crashes passed to the default
 * handler show up in the crash list. Each step builds the next screen from the intent that the
 * previous click started, read back from the menu's shadow, so the clicks must happen in order.
 * MMKV is initialised before each test, ahead of any screen being built.
 */
package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.DebugDetailInfoActivity;
import com.pelmevex.app74590.activity.DebugInfoActivity;
import com.pelmevex.app74590.activity.Setting.help.X5SettingActivity;
import com.pelmevex.app74590.util.crash.CrashListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/** The debug menu and its detail pages. */
@RunWith(RobolectricTestRunner.class)
public class DebugInfoTest {
    /**
     * Collects the text of every child row in the detail page's list. The explicit measure and the
     * 320x2000 layout bind the rows now instead of waiting for a frame. Only rows that fit in that
     * height are counted, and each child must be a TextView or the cast fails.
     */
    private static List<String> rows(DebugDetailInfoActivity page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /**
     * setup() takes the detail activity through create, start, resume and visible, so its views
     * are ready when it is returned.
     */
    private static DebugDetailInfoActivity open(Intent intent) {
        return Robolectric.buildActivity(DebugDetailInfoActivity.class, intent).setup().get();
    }

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void menuOpensTheDeviceDetails() {
        DebugInfoActivity menu = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        menu.findViewById(R.id.rl_device_debuginfo).performClick();
        Intent detail = shadowOf(menu).getNextStartedActivity();
        // The device row asks for detail type 2; with a fallback of 0, a missing extra fails this
        // check instead of passing it.
        assertEquals(2, detail.getIntExtra("type", 0));
        DebugDetailInfoActivity page = open(detail);
        assertEquals("设备信息", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        List<String> rows = rows(page);
        // The whole row list is the failure message, so a mismatch prints every row; the first row
        // must carry the Android version this run reports.
        assertTrue(rows.toString(), rows.get(0).startsWith("安卓版本: 35"));
        assertEquals(6, rows.size());
        // finish() only marks the menu as finishing, so isFinishing is what shows the close row
        // worked.
        menu.findViewById(R.id.rl_finish_debuginfo).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void basicInfoIsTheDefaultPage() {
        // An intent without a type extra falls back to the basic-info page, whose rows include the
        // build number and the channel checked here.
        List<String> rows = rows(open(new Intent()));
        assertTrue(rows.toString(), rows.contains("内部版本号: 10238"));
        assertTrue(rows.toString(), rows.contains("渠道号: demo"));
    }

    @Test
    public void locationPageNeedsThePermissionThenShowsTheFix() {
        // No location permission has been granted yet, so the first row of the type-4 page is the
        // missing-permission notice.
        assertTrue(rows(open(new Intent().putExtra("type", 4))).get(0).startsWith("没有定位权限"));

        // Granting the permission on the application shadow and planting a last-known GPS fix
        // makes a second build of the same page read that fix. Its first row then carries the
        // planted longitude 116.4.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        List<String> rows = rows(open(new Intent().putExtra("type", 4)));
        assertTrue(rows.toString(), rows.get(0).contains("经度Longitude=>116.4"));
    }

    @Test
    public void crashRowListsTheCrashesTheHandlerKept() {
        DebugInfoActivity menu = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        menu.findViewById(R.id.rl_error_log).performClick();
        // The crash row's intent is kept and reused: logs builds a fresh crash list from it each
        // time, so the second read shows crashes recorded after the first.
        Intent list = shadowOf(menu).getNextStartedActivity();
        assertEquals("暂无奔溃日志", logs(list));
        // the handler MyApplication's start installed (StartupHelper)
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        // Calling the handler directly records the crash without ending the test thread; the log
        // must hold the exception's toString followed by a stack-frame line.
        assertTrue(logs(list), logs(list).contains("java.lang.IllegalStateException: boom\n\tat "));
        // Besides the crash row, the X5 settings row must start X5SettingActivity.
        menu.findViewById(R.id.rl_x5_setting).performClick();
        assertEquals(X5SettingActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a new crash list screen from the given intent and returns the text of its
     * plain-extras view, either the empty notice or the recorded logs.
     */
    private static String logs(Intent list) {
        CrashListActivity screen = Robolectric.buildActivity(CrashListActivity.class, list).setup().get();
        return ((TextView) screen.findViewById(R.id.tv_plain_extras)).getText().toString();
    }
}
