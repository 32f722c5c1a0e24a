/*
 * Checks the legacy forum home fragment against the stub server. Fresco is initialised first, the
 * fragment is hosted in a FragmentActivity, and the test waits until its content view becomes
 * visible after loading. It then checks the hot-board pager, the sort-tab pager, and that
 * publishing while signed out leads to sign-in.
 */
package com.pelmevex.app74590.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy forum home: hot boards with the "all boards" entry, the sort tabs, publish when signed out. */
@RunWith(RobolectricTestRunner.class)
public class ForumFragmentTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void hotBoardsAndSortTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Fresco must be initialised before the fragment inflates its image views; buffer memory
        // chunks are chosen for this JVM-based run.
        Fresco.initialize(activity, ImagePipelineConfig.newBuilder(activity)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
        ForumFragment fragment = new ForumFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View content = activity.findViewById(R.id.rl_content);
        // The content view turns visible only once the server data has loaded, so the pager checks
        // run after the load.
        TestServer.await(() -> content.getVisibility() == View.VISIBLE);
        // Three boards and the "all boards" entry after them: one page.
        ViewPager boards = activity.findViewById(R.id.viewpager);
        // Three hot boards plus the "all boards" entry fit on a single pager page.
        assertEquals(1, boards.getAdapter().getCount());
        ViewPager tabs = activity.findViewById(R.id.vp_content);
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("热门", tabs.getAdapter().getPageTitle(0));
        // No one is signed in, so publish opens LoginActivity instead of an editor.
        activity.findViewById(R.id.imv_publish).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
