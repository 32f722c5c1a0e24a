/*
 * Drives `EditVideoActivity` with a four-byte file in the app cache as the video, and checks what
 * it passes on to the post editor. In the first test the stubbed media-store thumbnail gives the
 * frame size, and the commit button gets its click listener only after that. The commit then
 * finishes the screen and starts `PaiPublishActivity` with the video id, the width and height, and
 * the path of the cut file. The second test sets no stub bitmap and expects the screen to finish
 * on its own with its dialog no longer showing.
 */
package com.pelmevex.app74590.pai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.pelmevex.app74590.activity.video.EditVideoActivity;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaStore;

import java.io.File;
import java.nio.file.Files;

/** The video editor: a local video is cut (FFmpeg's stand-in) and goes on to the post editor with its size. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoActivityTest {

    @Test
    public void cutVideoGoesOnToPublish() throws Exception {
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication());
        // Both tests write the same cache file afresh, so neither depends on the other's
        // leftovers.
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(source.toPath(), new byte[]{1, 2, 3, 4});
        // the media store's thumbnail of the video: 320 x 180
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        FileEntity video = new FileEntity();
        video.setPath(source.getPath());
        video.setVideoId(7);
        video.setDuration(30_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class).putExtra("video", video);
        ActivityController<EditVideoActivity> controller = Robolectric.buildActivity(EditVideoActivity.class, intent).setup();
        EditVideoActivity screen = controller.get();
        // the first frame gives the size; then the commit button works
        TestServer.await(() -> shadowOf((android.view.View) screen.findViewById(R.id.btn_commit)).getOnClickListener() != null);

        screen.findViewById(R.id.btn_commit).performClick();
        TestServer.await(screen::isFinishing);
        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        // Read as a long: `setVideoId(7)` goes out as a long extra, and a 0 default would show it
        // missing.
        assertEquals(7L, publish.getLongExtra("video_id", 0));
        // These are the 320 x 180 of the stub thumbnail, passed through unchanged.
        assertEquals(320, publish.getIntExtra("width", 0));
        assertEquals(180, publish.getIntExtra("height", 0));
        File cut = new File(publish.getStringExtra("path"));
        // The cut file holds the same four bytes as the source, so the cut here leaves content as
        // it was.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(cut.toPath()));
    }

    @Test
    public void videoWithoutThumbnailClosesTheEditorAndItsDialog() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(source.toPath(), new byte[]{1, 2, 3, 4});
        FileEntity video = new FileEntity();
        video.setPath(source.getPath());
        video.setVideoId(8);
        video.setDuration(30_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class).putExtra("video", video);
        EditVideoActivity screen = Robolectric.buildActivity(EditVideoActivity.class, intent).setup().get();
        // With no thumbnail the editor closes by itself, with no user action.
        TestServer.await(screen::isFinishing);
        // `getLatestDialog()` must be non-null, so the editor did show a dialog, and it is
        // dismissed by the time the screen finishes.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
