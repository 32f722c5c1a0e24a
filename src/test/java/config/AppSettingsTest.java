/*
 * Tests AppSettings.requestBaseSetting against the test server. When the base_setting row is
 * fetched, the callback gets true, isBaseSettingLoaded() becomes true and getLoginMode() returns
 * the row's login_mode. With the server stopped, the callback gets false and nothing is loaded.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app74590.tools.TestServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The site's settings from the server (the start chain's configuration). */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private final List<Boolean> received = new ArrayList<>();

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void settingsComeFromTheServer() {
        // Setting the first base_setting row's login_mode to 2 makes the asserted value show that
        // it came from the server.
        TestServer.start().state().table("base_setting").get(0).put("login_mode", 2);
        AppSettings settings = new AppSettings();
        settings.requestBaseSetting(received::add);
        TestServer.await(() -> !received.isEmpty());
        assertEquals(List.of(true), received);
        assertTrue(settings.isBaseSettingLoaded());
        assertEquals(2, settings.getLoginMode());
    }

    @Test
    public void noServerLeavesThemUnloaded() {
        // Starting and then stopping the server leaves the request with nothing to reach, which is
        // the failure case.
        TestServer.start();
        TestServer.stop();
        AppSettings settings = new AppSettings();
        settings.requestBaseSetting(received::add);
        TestServer.await(() -> !received.isEmpty());
        assertEquals(List.of(false), received);
        assertFalse(settings.isBaseSettingLoaded());
    }
}
