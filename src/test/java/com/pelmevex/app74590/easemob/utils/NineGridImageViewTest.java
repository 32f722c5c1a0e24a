/*
 * Exercises the picture grid's sizing rule and its cell handling under Robolectric. The static
 * computeGridSize rule is checked directly. The other tests build a grid through gridShowing,
 * which initialises the shared ImageLoader before handing the grid a list of URLs from pictures.
 * They then check the child views it keeps, how it reuses them and hides itself, and where measure
 * and layout place the cells.
 */
package com.pelmevex.app74590.easemob.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import imageloader.ImageLoader;

/** The old IM's picture grid: rows and columns by the count, at most nine cells, cells reused. */
@RunWith(RobolectricTestRunner.class)
public class NineGridImageViewTest {

    /**
     * computeGridSize returns {rows, columns}: 2 gives 1×2, 3 gives 2×2 (one cell left empty), 5
     * gives 2×3, 7 gives 3×3.
     */
    @Test
    public void theGridTakesOneRowUpToTwoTwoByTwoUpToFourElseThreeColumns() {
        assertArrayEquals(new int[]{1, 2}, NineGridImageView.computeGridSize(2));
        assertArrayEquals(new int[]{2, 2}, NineGridImageView.computeGridSize(3));
        assertArrayEquals(new int[]{2, 3}, NineGridImageView.computeGridSize(5));
        assertArrayEquals(new int[]{3, 3}, NineGridImageView.computeGridSize(7));
    }

    @Test
    public void atMostNineCellsAndALaterListReusesThem() {
        // Twelve URLs are more than the grid takes, so the first count check shows it stops at
        // nine child views.
        List<String> urls = pictures(12);
        NineGridImageView grid = gridShowing(urls);
        assertEquals(9, grid.getChildCount());
        View first = grid.getChildAt(0);
        // Shrinking to two URLs must drop the extra children yet keep the same View object at
        // index 0, which shows cells are reused rather than rebuilt.
        grid.setImagesData(urls.subList(0, 2));
        assertEquals(2, grid.getChildCount());
        assertEquals(first, grid.getChildAt(0));
        // An empty list hides the whole grid with GONE instead of leaving an empty box.
        grid.setImagesData(Collections.emptyList());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void sevenPicturesLieInsideTheGridWithoutOverlapping() {
        NineGridImageView grid = gridShowing(pictures(7));
        // EXACTLY 200 on both axes fixes the grid at 200×200, so every cell bound below can be
        // compared against that size.
        int exactly200 = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        grid.measure(exactly200, exactly200);
        grid.layout(0, 0, 200, 200);
        // one picture on top, then two rows of three, each row below the one above
        assertTrue(grid.getChildAt(3).getRight() <= 200);
        assertTrue(grid.getChildAt(6).getRight() <= 200);
        // Child 0 must end above child 1 (row one over row two), and child 1 above child 4 (row
        // two over row three).
        assertTrue(grid.getChildAt(0).getBottom() <= grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(1).getBottom() <= grid.getChildAt(4).getTop());
    }

    /**
     * Builds count distinct URLs that differ only by index; the grid's behaviour here depends only
     * on how many there are.
     */
    private static List<String> pictures(int count) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            urls.add("http://127.0.0.1/p" + i + ".png");
        }
        return urls;
    }

    private static NineGridImageView gridShowing(List<String> urls) {
        // The shared ImageLoader is initialised on every call, before the grid is created and
        // given data.
        ImageLoader.INSTANCE.init(RuntimeEnvironment.getApplication(), 0, 0);
        NineGridImageView grid = new NineGridImageView(RuntimeEnvironment.getApplication(), null);
        grid.setImagesData(urls);
        return grid;
    }
}
