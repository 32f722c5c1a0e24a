/*
 * Checks that the site's search style picks which search screen a search link opens, and that the
 * screen shows the matching threads. openWithSearchStyle edits the server's base_setting row,
 * reloads AppSettings, and only then opens the link, because JumpUtils reads the loaded setting.
 * awaitRows waits for the results and lays them out so rows can be read and tapped. tearDown
 * clears the settings cache so the edited style does not leak into the next test.
 */
package com.pelmevex.app74590.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.ForumSearchActivity;
import com.pelmevex.app74590.activity.Forum.SystemPostActivity;
import com.pelmevex.app74590.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import config.AppSettings;
import stubserver.StubServer;

/** The search links of the site's search style: the threads found by the keyword, a row opening its thread. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Handle used to edit the server's base_setting row.
     */
    private StubServer server;
    /**
     * The Activity that search links are opened from.
     */
    private Activity screen;

    @Before
    public void setUp() {
        server = TestServer.start();
        screen = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppSettings.getInstance().clearCache();
        TestServer.stop();
    }

    /**
     * Order matters: write the style on the server, drop the cached settings, request them again
     * and wait until they are loaded. If the link were opened earlier, JumpUtils could route by
     * the old style. Style 2 leads to PowerfulSearchActivity and style 1 to ForumSearchActivity.
     */
    private Intent openWithSearchStyle(int style, String url) {
        server.state().table("base_setting").get(0).put("search_style", style);
        AppSettings.getInstance().clearCache();
        AppSettings.getInstance().requestBaseSetting(loaded -> { });
        TestServer.await(() -> AppSettings.getInstance().isBaseSettingLoaded());
        JumpUtils.openUrl(screen, url);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Waits for rows + 1 adapter items, the results plus one extra item, then lays out at 320×2000
     * so each result exists as a child view.
     */
    private static RecyclerView awaitRows(Activity search, int rows) {
        RecyclerView list = search.findViewById(R.id.rv_content);
        TestServer.await(() -> list.getAdapter().getItemCount() == rows + 1);
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    @Test
    public void powerfulSearchLinkFindsTheKeywordsThreadsAndARowOpensIt() {
        Intent intent = openWithSearchStyle(2, "pelmevex://powerfulsearch?keyword=park");
        assertEquals(PowerfulSearchActivity.class.getName(), intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(PowerfulSearchActivity.class, intent).setup().get();
        // "park" matches three threads: two by title, and thread 2 through "car park" in its text.
        RecyclerView list = awaitRows(search, 3);
        // Newest first; "car park" is in thread 2's text.
        assertEquals("Concert in the park tonight", ((TextView) list.getChildAt(0).findViewById(R.id.tv_thread_title)).getText().toString());
        assertEquals("Where can I park near the station?", ((TextView) list.getChildAt(2).findViewById(R.id.tv_thread_title)).getText().toString());
        // Tapping the newest result opens its thread screen with tid "11" as a string extra.
        list.getChildAt(0).performClick();
        Intent thread = shadowOf(search).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("11", thread.getStringExtra("tid"));
    }

    @Test
    public void forumSearchTakesATypedKeywordAndRefusesAnEmptyOne() {
        Intent intent = openWithSearchStyle(1, "pelmevex://forumsearch");
        assertEquals(ForumSearchActivity.class.getName(), intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(ForumSearchActivity.class, intent).setup().get();
        // With the keyword field empty, the search is refused with a toast; the toast may be shown
        // later, so the test waits for it.
        search.findViewById(R.id.tv_search).performClick();
        TestServer.await(() -> "请输入关键词".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) search.findViewById(R.id.et_keyword)).setText("BRIDGE");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView list = awaitRows(search, 1);
        assertEquals("The bridge reopens on Monday", ((TextView) list.getChildAt(0).findViewById(R.id.tv_thread_title)).getText().toString());
    }
}
