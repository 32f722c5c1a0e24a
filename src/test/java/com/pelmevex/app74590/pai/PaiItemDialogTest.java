/*
 * Checks the item actions sheet under Robolectric. setOptions takes two flags, whether the item is
 * the viewer's own and whether the viewer has managing rights, and those flags decide which rows
 * are visible. Each row's tap reaches a listener that appends a label to calls, so a test can
 * assert both the actions chosen and the order they were tapped in.
 */
package com.pelmevex.app74590.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelmevex.app74590.wedgit.dialog.PaiItemDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The item actions sheet: rows by ownership and rights, actions reported, cancel closes. */
@RunWith(RobolectricTestRunner.class)
public class PaiItemDialogTest {
    /**
     * Labels recorded by the listener in tap order. JUnit builds a new test instance for each
     * method, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private final PaiItemDialog.PaiItemListener listener = new PaiItemDialog.PaiItemListener() {
        public void onManager() { calls.add("manager"); }
        public void onCopy() { calls.add("copy"); }
        public void onBlacklist() { calls.add("blacklist"); }
        public void onDelete() { calls.add("delete"); }
        public void onReport() { calls.add("report"); }
    };

    @Test
    public void ownItemOffersDeleteAndReportsTheChosenAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaiItemDialog dialog = new PaiItemDialog(activity);
        // Own item, no rights: delete is the only one of the four checked rows left visible, and
        // blacklist, report and manager are hidden.
        dialog.setOptions(true, false, listener);
        dialog.show();

        assertEquals(View.GONE, dialog.blacklist.getVisibility());
        assertEquals(View.GONE, dialog.report.getVisibility());
        assertEquals(View.GONE, dialog.manager.getVisibility());
        assertEquals(View.VISIBLE, dialog.delete.getVisibility());

        // Taps on action rows report to the listener but leave the sheet showing. Only cancel
        // closes it, which is asserted last.
        dialog.delete.performClick();
        dialog.copy.performClick();
        assertEquals(List.of("delete", "copy"), calls);
        assertTrue(dialog.isShowing());

        dialog.cancel.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void othersItemForAManagerOffersBlacklistReportAndManage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaiItemDialog dialog = new PaiItemDialog(activity);
        // Here the sheet is never shown. Visibility is asserted on the rows as setOptions left
        // them, and a click still reaches the listener.
        dialog.setOptions(false, true, listener);

        assertEquals(View.GONE, dialog.delete.getVisibility());
        assertEquals(View.VISIBLE, dialog.blacklist.getVisibility());
        assertEquals(View.VISIBLE, dialog.report.getVisibility());
        dialog.manager.performClick();
        assertEquals(List.of("manager"), calls);
    }
}
