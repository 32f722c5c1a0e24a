/*
 * Checks the image grid view: seven images show the third row, keep the eighth slot invisible and
 * mark the GIF in the second slot, a click on the third image opens the photo viewer at index 2,
 * and null data hides the whole grid. A second test checks ImageLoader.getImageSize, which returns
 * the size as a width#height string.
 */
package com.pelmevex.app74590.wedgit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app74590.entity.AttachesEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class AutoSudokuLinearLayoutTest {

    /**
     * Built anew for each test, since JUnit makes a fresh instance of the class per test method.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Each entry is 300 by 200; only index 1 ends in .gif, which the grid marks through
     * img_hasgif_two.
     */
    private static List<AttachesEntity> images(int n) {
        List<AttachesEntity> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            AttachesEntity e = new AttachesEntity();
            e.setUrl("/data/img" + i + (i == 1 ? ".gif" : ".jpg"));
            e.setWidth(300);
            e.setHeight(200);
            list.add(e);
        }
        return list;
    }

    @Test
    public void showsTheGridForTheCountAndOpensTheViewer() {
        // as MyApplication starts the image loader
        ImageLoader.INSTANCE.init(host.getApplicationContext(), R.color.color_f2f2f2, R.color.color_f2f2f2);
        AutoSudokuLinearLayout grid = new AutoSudokuLinearLayout(host);
        host.setContentView(grid);

        grid.setData(images(7), false, host);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ll_three_row).getVisibility());
        // With seven images the eighth slot is INVISIBLE, not GONE, so it still keeps its place in
        // the row.
        assertEquals(View.INVISIBLE, grid.findViewById(R.id.rel_eight).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.img_hasgif_two).getVisibility());

        grid.findViewById(R.id.simpleDraweeView_three).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), viewer.getComponent().getClassName());
        // position is zero-based, so the third image gives 2.
        assertEquals(2, viewer.getIntExtra("position", -1));

        grid.setData(null, false, host);
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void imageSizeShrinksIntoTheBoundsAndKeepsTheMinimum() {
        // 3000 by 1000 comes out 720 wide and keeps its 3:1 ratio, so the height is 720 / 3 = 240.
        assertEquals("720#240", ImageLoader.getImageSize(3000, 1000, 768, 128, 720, 180));
        // A 100 by 50 image comes out 180 by 128, which no longer keeps its 2:1 ratio.
        assertEquals("180#128", ImageLoader.getImageSize(100, 50, 768, 128, 720, 180));
        // A zero width gives 0#0.
        assertEquals("0#0", ImageLoader.getImageSize(0, 50, 768, 128, 720, 180));
    }
}
