/*
 * Checks that each row of the agreements screen starts the system web view screen, and which URL
 * that screen loads. Two pages come from bundled assets and the rest from paths under
 * HostManager.HOST. The second test starts the shared test server so those host URLs can be
 * fetched and checked for each page's heading. A finally block stops the server so later tests do
 * not find it running.
 */
package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Setting.ExplainActivity;
import com.pelmevex.app74590.base.retrofit.HostManager;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agreements hub: each row opens its page; the shipped ones from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class ExplainTest {
    /**
     * Clicks a row and checks that the started intent targets SystemWebviewActivity. It then
     * builds that screen from the intent and returns the last URL its WebView was asked to load,
     * as recorded by the shadow; no page content is fetched here.
     */
    private static String open(ExplainActivity hub, int row) {
        hub.findViewById(row).performClick();
        Intent page = shadowOf(hub).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        SystemWebviewActivity web = Robolectric.buildActivity(SystemWebviewActivity.class, page).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void rowsOpenTheirPages() {
        ExplainActivity hub = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        // The credentials row is hidden on this build of the screen.
        assertEquals(View.GONE, hub.findViewById(R.id.explain_credentials).getVisibility());
        assertEquals("file:///android_asset/appprivacylist.html", open(hub, R.id.setting_app_collect_info));
        assertEquals("file:///android_asset/apppermissiondes.html", open(hub, R.id.setting_permission_des));
        assertEquals(HostManager.HOST + "wap/download/third-party-sdk-instruction", open(hub, R.id.setting_sdk_collect_info));
        // For these two rows the test only requires that an intent was started; it checks neither
        // the target nor the URL.
        hub.findViewById(R.id.explain_xieyi).performClick();
        assertTrue(shadowOf(hub).getNextStartedActivity() != null);
        hub.findViewById(R.id.explain_yinsi).performClick();
        assertTrue(shadowOf(hub).getNextStartedActivity() != null);
        hub.findViewById(R.id.rl_finish).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void agreementPagesAreOnTheHostSettingAndServed() throws Exception {
        com.pelmevex.app74590.tools.TestServer.start();
        try {
            ExplainActivity hub = Robolectric.buildActivity(ExplainActivity.class).setup().get();
            // rows and titles are parallel arrays: index i pairs a row with the heading its served
            // page must contain.
            int[] rows = {R.id.explain_yinsi, R.id.explain_xieyi, R.id.setting_sdk_collect_info};
            String[] titles = {"<h1>隐私政策</h1>", "<h1>用户服务协议</h1>", "<h1>第三方SDK说明</h1>"};
            for (int i = 0; i < rows.length; i++) {
                String url = open(hub, rows[i]);
                assertTrue(url, url.startsWith(HostManager.HOST + "wap/"));
                // Fetches the URL from the test server and decodes the whole body as UTF-8 before
                // looking for the heading.
                try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                    assertTrue(url, new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains(titles[i]));
                }
            }
        } finally {
            com.pelmevex.app74590.tools.TestServer.stop();
        }
    }
}
