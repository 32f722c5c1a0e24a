/*
 * Checks three content-SDK video screens without the stub server, reading each through the
 * ContentFragment it places in a frame: the feed, the grid and the collected videos. widget finds
 * the fragment in the given frame id and casts it. The feed test also checks that the widget is
 * registered in VideoWidgetFactory under the activity's name and is gone once the activity is
 * destroyed. The grid test taps one video twice and then expects it, once, in
 * UserCollectVideoActivity.
 */
package com.pelmevex.app74590.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.pangolin.PangolinFullVideoActivity;
import com.pelmevex.app74590.activity.pangolin.PangolinGridVideoActivity;
import com.pelmevex.app74590.activity.pangolin.UserCollectVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cloudcontent.ContentFragment;
import video.VideoWidgetFactory;

/** The content-SDK video screens: the feed, the grid (a tapped video is collected) and the collected videos. */
@RunWith(RobolectricTestRunner.class)
public class PangolinVideoScreensTest {

    /**
     * The fragment in the frame is cast to ContentFragment without a check, so a different
     * fragment there would throw ClassCastException.
     */
    private static ContentFragment widget(androidx.fragment.app.FragmentActivity screen, int frame) {
        return (ContentFragment) screen.getSupportFragmentManager().findFragmentById(frame);
    }

    @Test
    public void feedShowsTheVideosTheSdkServesAndIsDroppedWhenClosed() {
        ActivityController<PangolinFullVideoActivity> controller = Robolectric.buildActivity(PangolinFullVideoActivity.class).setup();
        ContentFragment feed = widget(controller.get(), R.id.draw_style1_frame);
        // The served feed fills ten rows, and the first one's text is 视频 1.
        assertEquals(10, feed.getList().getChildCount());
        assertEquals("视频 1", ((TextView) feed.getList().getChildAt(0)).getText().toString());
        // Identity comparison: the factory returns the very fragment that is on screen.
        assertTrue(VideoWidgetFactory.getInstance().getWidget("PangolinFullVideoActivity") == feed);
        // The whole lifecycle has to run through destroy before the factory drops the widget.
        controller.pause().stop().destroy();
        assertNull(VideoWidgetFactory.getInstance().getWidget("PangolinFullVideoActivity"));
    }

    @Test
    public void gridVideoTappedIsCollectedAndShownInTheCollectedVideos() throws Exception {
        PangolinGridVideoActivity grid = Robolectric.buildActivity(PangolinGridVideoActivity.class).setup().get();
        // BaseActivity's private mLoadingView field is read through reflection.
        java.lang.reflect.Field loading = com.qianfanyun.base.base.BaseActivity.class.getDeclaredField("mLoadingView");
        loading.setAccessible(true);
        // the served list took the loading state away
        assertFalse(((com.qianfanyun.base.wedgit.LoadingView) loading.get(grid)).isShowing());
        ContentFragment list = widget(grid, R.id.grid_frame);
        // The third video is tapped twice. The collected screen still shows a single row, so the
        // second tap does not add a second copy.
        list.getList().getChildAt(2).performClick();
        list.getList().getChildAt(2).performClick();

        UserCollectVideoActivity collected = Robolectric.buildActivity(UserCollectVideoActivity.class).setup().get();
        // Found by the tag "favouriteVide", spelled exactly as the screen adds it.
        ContentFragment mine = (ContentFragment) collected.getSupportFragmentManager().findFragmentByTag("favouriteVide");
        assertEquals(1, mine.getList().getChildCount());
        assertEquals("视频 3", ((TextView) mine.getList().getChildAt(0)).getText().toString());
    }
}
