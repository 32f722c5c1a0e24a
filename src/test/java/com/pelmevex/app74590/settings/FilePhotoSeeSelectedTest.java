/*
 * Checks the full-screen picture preview against three picture names placed in MyApplication. It
 * opens on the second picture with a selection limit of one and selects it. It then moves to the
 * third picture and finds that this one cannot be selected too. Committing returns a close flag
 * and the chosen picture as a file URI built from the directory extra and the name.
 */
package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.FilePhotoSeeSelectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Previewing the phone's pictures and toggling them into the selection, up to the limit. */
@RunWith(RobolectricTestRunner.class)
public class FilePhotoSeeSelectedTest {
    @Test
    public void togglesPicturesUpToTheLimitAndReturnsTheSelection() {
        // Three picture names are set where the preview reads them; the intent opens at index 1
        // with max_size 1 and nothing preselected.
        MyApplication.setImagPathInPhone(new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")));
        Intent intent = new Intent().putExtra("position", 1).putExtra("dirpath", "/sdcard/DCIM")
                .putExtra("max_size", 1).putStringArrayListExtra("selectimage", new ArrayList<>());
        FilePhotoSeeSelectedActivity screen = Robolectric.buildActivity(FilePhotoSeeSelectedActivity.class, intent).setup().get();
        // Running queued main-looper work lets the pager settle before the counter is read.
        // Position 1 counts from 0, so the counter shows 2/3.
        ShadowLooper.idleMainLooper();
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.tv_current_select)).getText().toString());
        CheckBox check = screen.findViewById(R.id.cb_seclect);

        screen.findViewById(R.id.rel_select).performClick();
        assertTrue(check.isChecked());
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idling after the page change refreshes the check box for the third picture, which is not
        // selected.
        ShadowLooper.idleMainLooper();
        assertFalse(check.isChecked());
        // One picture is already selected and max_size is 1, so this tap selects nothing more.
        screen.findViewById(R.id.rel_select).performClick();
        assertFalse(check.isChecked());

        screen.findViewById(R.id.btn_commit).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(result.getBooleanExtra("close", false));
        assertEquals(Arrays.asList("file:///sdcard/DCIM/b.jpg"), (List<?>) result.getSerializableExtra("simage"));
    }
}
