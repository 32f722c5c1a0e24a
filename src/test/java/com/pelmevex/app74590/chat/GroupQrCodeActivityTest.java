/*
 * Robolectric tests for the group QR card screen, fed a small picture made on the device instead
 * of a network address. open starts the screen through its whole lifecycle with a group name, a
 * description and the code's address. The first test waits for qrReady, saves the card and checks
 * where the file lands. It then makes the snackbar's view action resolvable by registering an
 * image viewer, follows that action, and checks the share chooser. The second test starts with no
 * address and checks that save and share then do nothing at all.
 */
package com.pelmevex.app74590.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.GroupQrCodeActivity;
import com.pelmevex.app74590.tools.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** A group's QR card: saved into the pictures once its code has loaded, opened from there, and shared as an image. */
@RunWith(RobolectricTestRunner.class)
public class GroupQrCodeActivityTest {

    /**
     * setup() runs create, start and resume, so the views exist on return; a null qrcodeUrl still
     * puts the extra, only with a null value.
     */
    private GroupQrCodeActivity open(String qrcodeUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class)
                .putExtra("group_name", "Photo walks").putExtra("group_desc", "Weekend photo walks")
                .putExtra("qrcode_url", qrcodeUrl);
        return Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
    }

    private static String qrFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff000000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    @Test
    public void theLoadedCardIsSavedToThePicturesAndSharedAsAnImage() throws Exception {
        GroupQrCodeActivity screen = open(qrFile());
        assertEquals("Photo walks", ((TextView) screen.findViewById(R.id.tv_group_name)).getText().toString());
        // Saving only makes sense once the code picture has loaded, so the test polls qrReady
        // first.
        TestServer.await(() -> screen.qrReady);
        screen.findViewById(R.id.tv_save).performClick();
        // The expected parent directory is the app's external files directory plus "Pictures".
        File pictures = new File(screen.getExternalFilesDir(null), "Pictures");
        // savedPath starts out empty, as the second test shows, so a non-empty value marks a
        // finished save.
        TestServer.await(() -> !screen.savedPath.isEmpty());
        assertTrue(new File(screen.savedPath).getParentFile().equals(pictures) && new File(screen.savedPath).length() > 0);
        // 查看 hands the saved card to a viewer through the app's file provider, readable by it
        ComponentName viewer = new ComponentName(screen, GroupQrCodeActivity.class);
        IntentFilter images = new IntentFilter(Intent.ACTION_VIEW);
        images.addDataType("image/*");
        images.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(viewer, images);
        // The snackbar and its action appear only after the save, so the action view is polled
        // for.
        TestServer.await(() -> screen.findViewById(R.id.snackbar_action) != null);
        screen.findViewById(R.id.snackbar_action).performClick();
        // getNextStartedActivity removes the intent from the queue, so the next call after the
        // share tap returns the chooser.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        screen.findViewById(R.id.tv_share).performClick();
        // The share is wrapped in a chooser, and the real send intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(new File(screen.savedPath)), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void nothingIsSavedWhileTheCodeHasNotLoaded() {
        // With no address the code never loads, so qrReady stays false.
        GroupQrCodeActivity screen = open(null);
        screen.findViewById(R.id.tv_save).performClick();
        screen.findViewById(R.id.tv_share).performClick();
        // savedPath is unchanged and no activity was started; getNextStartedActivity returns null
        // when nothing is queued.
        assertEquals("", screen.savedPath);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
