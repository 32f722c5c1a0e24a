/*
 * Tests of the chat picture viewer using pictures the stub server serves. stored renders a square
 * PNG, stores it base64-encoded in the server's im_files table and returns its im/file address.
 * navToActivity queues an intent on the application, and the test builds the screen from that
 * intent. With an original set, the first page offers it with its size; tapping downloads it to
 * the adapter's cache path and marks the photo's state 2. With no original, the offer row is
 * hidden.
 */
package com.pelmevex.app74590.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

/** The chat's picture viewer: a picture with an original offers it with its size and downloads it on request. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSeeAndSaveChatTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Sides 8 and 64 make the small picture and the original different files with different sizes;
     * the slash check keeps the address well formed.
     */
    private String stored(String name, int side) {
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        JSONObject row = new JSONObject();
        row.put("name", name);
        row.put("data", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        server.state().table("im_files").add(row);
        return server.url() + (server.url().endsWith("/") ? "" : "/") + "im/file/" + name;
    }

    @Test
    public void theOriginalIsOfferedWithItsSizeAndDownloadedOnATap() {
        PhotoPreviewEntity photo = new PhotoPreviewEntity();
        photo.src = stored("small.png", 8);
        photo.big_src = stored("big.png", 64);
        // The intent is queued on the application's shadow rather than launched, so the test takes
        // it and builds the screen itself.
        PhotoSeeAndSaveChatActivity.navToActivity(app, Arrays.asList(photo), 0, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PhotoSeeAndSaveChatActivity screen = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, intent).setup().get();
        View page = screen.viewPager.getChildAt(0);
        TextView state = page.findViewById(R.id.tv_state);
        // The offer text, with the size in brackets, appears only once the size is known, so the
        // test polls for its prefix.
        TestServer.await(() -> state.getText().toString().startsWith("查看原图("));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_orignal).getVisibility());

        page.findViewById(R.id.rl_orignal).performClick();
        TestServer.await(() -> "已完成".equals(state.getText().toString()));
        // The original is written to the adapter's cache path for its URL, and state 2 goes with
        // the finished text.
        assertTrue(new File(screen.adapter.getCachePath(photo.big_src)).length() > 0);
        assertEquals(2, screen.adapter.photos.get(0).state);
    }

    @Test
    public void aPictureWithoutAnOriginalOffersNone() {
        PhotoPreviewEntity photo = new PhotoPreviewEntity();
        photo.src = stored("only.png", 8);
        PhotoSeeAndSaveChatActivity.navToActivity(app, Arrays.asList(photo), 0, true);
        PhotoSeeAndSaveChatActivity screen = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Only src is set, so the first page hides the row that offers an original.
        assertEquals(View.GONE, screen.viewPager.getChildAt(0).findViewById(R.id.rl_orignal).getVisibility());
    }
}
