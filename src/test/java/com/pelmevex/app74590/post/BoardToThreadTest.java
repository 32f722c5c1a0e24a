/*
 * Robolectric test that follows a stub-server board into a thread. It opens board 1, waits for its
 * list to load, taps the first row, and resolves the started intent through the package manager to
 * check that it reaches SystemPostActivity. It then opens that activity with the same intent and
 * waits until its page content, read through SystemPostActivityTest.page, has loaded with the
 * thread's text and post id "1".
 */
package com.pelmevex.app74590.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.ForumPlateActivity;
import com.pelmevex.app74590.activity.Forum.SystemPostActivity;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A board lists its threads; a thread tapped there opens its page (the thread link goes to SystemPostActivity). */
@RunWith(RobolectricTestRunner.class)
public class BoardToThreadTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void aThreadOfTheBoardOpensItsPage() {
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, new Intent().putExtra("fid", "1")).setup().get();
        RecyclerView list = board.findViewById(R.id.rv_content);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("Town Square", ((TextView) board.findViewById(R.id.tv_forum_name)).getText().toString());
        // The list is laid out by hand, tall enough to create the first row so that it can be
        // tapped.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.getChildAt(0).performClick();
        Intent link = shadowOf(board).getNextStartedActivity();
        // Resolving through the package manager checks where the intent would go even when it
        // names no component.
        ResolveInfo target = board.getPackageManager().resolveActivity(link, 0);
        assertEquals(SystemPostActivity.class.getName(), target.activityInfo.name);
        SystemPostActivity thread = Robolectric.buildActivity(SystemPostActivity.class, link).setup().get();
        TestServer.await(() -> SystemPostActivityTest.page(thread) != null);
        assertEquals("1", thread.postId);
        assertTrue(SystemPostActivityTest.page(thread).contains("Welcome to the Town Square"));
    }
}
