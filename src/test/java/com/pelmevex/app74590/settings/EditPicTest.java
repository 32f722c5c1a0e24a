/*
 * Runs the picture editor end to end on a 200x100 PNG written to the cache directory: a doodle and
 * its undo, a mosaic and its undo, a rotated crop, then a save. A collecting callback goes into
 * EditCallbackHolder before the editor opens, and the final save hands the written file's path to
 * it, which is how the test finds the file. Undo state is read from the resource each undo icon
 * was inflated from, because the icons switch between an enabled and a plain variant.
 */
package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.editpic.EditCollectView;
import com.pelmevex.app74590.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app74590.activity.photo.editpic.core.IMGMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import helper.EditCallbackHolder;

/** The picture editor: draw, mosaic and their undo, crop with a turn, save and hand the file back. */
@RunWith(RobolectricTestRunner.class)
public class EditPicTest {
    /**
     * Sends one down, one move and one up event, so the view sees a single straight stroke from
     * (x0, y0) to (x1, y1). Event times step 10 ms from the current uptime, and meta state is 0
     * throughout.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Returns the resource id of the view's current drawable, which tells the enabled undo icon
     * from the plain one without comparing bitmaps.
     */
    private static int undoIcon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void drawUndoCropAndSave() throws Exception {
        // The picture must exist on disk before the editor starts, because the editor receives its
        // path in the intent extra.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> saved = new ArrayList<>();
        // The callback must be set before the activity is built; every path the editor delivers is
        // appended to saved.
        EditCallbackHolder.Holder.callback = saved::add;
        EditPicActivity editor = Robolectric.buildActivity(EditPicActivity.class,
                new Intent().putExtra("path", picture.getPath())).setup().get();
        EditCollectView image = editor.findViewById(R.id.img_view);
        ImageView undo = editor.findViewById(R.id.btn_undo);

        editor.findViewById(R.id.tuya).performClick();
        assertEquals(IMGMode.DOODLE, image.getMode());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.doodle_layout).getVisibility());
        // Draws a 20-pixel stroke from the view's centre. The undo icon turns to its enabled
        // variant once the stroke is recorded, and undoing that one stroke returns it to the plain
        // icon.
        drag(image, image.getWidth() / 2f, image.getHeight() / 2f, image.getWidth() / 2f + 20, image.getHeight() / 2f);
        assertEquals(R.mipmap.edip_pic_cancel_enable, undoIcon(undo));
        undo.performClick();
        assertEquals(R.mipmap.edip_pic_cancel, undoIcon(undo));
        // Pressing the doodle button a second time leaves doodle mode, so the mode goes back to
        // NONE.
        editor.findViewById(R.id.tuya).performClick();
        assertEquals(IMGMode.NONE, image.getMode());

        // Mosaic mode hides the doodle panel. The second mosaic style is picked before the stroke,
        // and the mosaic back control clears it again, as its own undo icon shows.
        editor.findViewById(R.id.tv_mask).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mosaic_layout).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.doodle_layout).getVisibility());
        editor.findViewById(R.id.tv_msk_style_two).performClick();
        assertTrue(editor.findViewById(R.id.tv_msk_style_two).isSelected());
        ImageView mosaicUndo = editor.findViewById(R.id.msk_back_icon);
        drag(image, 10, image.getHeight() / 2f, 60, image.getHeight() / 2f);
        assertEquals(R.mipmap.msk_back_enable, undoIcon(mosaicUndo));
        editor.findViewById(R.id.tv_msk_back).performClick();
        assertEquals(R.mipmap.msk_back, undoIcon(mosaicUndo));

        // Crop mode swaps the main menu for the crop panel; one rotate and then finishing the crop
        // swap them back.
        editor.findViewById(R.id.tv_club).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.clip_layout).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.menu_layout).getVisibility());
        editor.findViewById(R.id.iv_rotate).performClick();
        editor.findViewById(R.id.iv_club_finish).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.menu_layout).getVisibility());
        // After one rotation the 200x100 picture comes out 100 wide and 200 high, so swapped width
        // and height are the proof of the turn.
        Bitmap result = image.saveBitmap();
        assertEquals(100, result.getWidth());
        assertEquals(200, result.getHeight());

        // Finishing hands exactly one path to the callback, the file at that path must be
        // non-empty, and the editor closes.
        editor.findViewById(R.id.tv_last_finish).performClick();
        assertEquals(1, saved.size());
        assertTrue(new File(saved.get(0)).length() > 0);
        assertTrue(editor.isFinishing());
    }
}
