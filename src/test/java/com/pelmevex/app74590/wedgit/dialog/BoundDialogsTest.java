/*
 * Shows two dialogs on a Robolectric activity and taps one bound view in each. The
 * NearbyHintDialog checkbox must end up checked, and PublishListDialog must stop showing after a
 * tap on its close bar.
 */
package com.pelmevex.app74590.wedgit.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dialogs whose Butter Knife bindings the first commit holds, shown on a host activity. */
@RunWith(RobolectricTestRunner.class)
public class BoundDialogsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own set-up Activity as the
     * window the dialog shows in.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void nearbyHintCheckBoxTakesATap() {
        NearbyHintDialog dialog = new NearbyHintDialog(host);
        dialog.show();
        dialog.checkbox.performClick();
        assertTrue(dialog.checkbox.isChecked());
    }

    @Test
    public void publishListClosesFromItsCloseBar() {
        PublishListDialog dialog = new PublishListDialog(host);
        dialog.show();
        dialog.rlClose.performClick();
        assertFalse(dialog.isShowing());
    }
}
