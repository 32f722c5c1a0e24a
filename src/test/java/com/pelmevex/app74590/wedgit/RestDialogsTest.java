package com.pelmevex.app74590.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelmevex.app74590.wedgit.dialog.RemoveLBSDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wedgit dialogs that no screen opens, shown on their own host activity. */
@RunWith(RobolectricTestRunner.class)
public class RestDialogsTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void draftDeleteDialogSwitchesBetweenOneAndTwoButtons() {
        DraftDeleteDialog dialog = new DraftDeleteDialog(host);
        dialog.showWithOneButton("Draft is gone", "OK");
        assertTrue(dialog.isShowing());
        assertEquals("Draft is gone", dialog.getContentText().getText().toString());
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());

        dialog.showWithTwoButtons("Delete the draft?", "Delete", "Keep");
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
        assertEquals("Keep", dialog.getCancelButton().getText().toString());
        assertEquals("Delete", dialog.getOkButton().getText().toString());
    }

    @Test
    public void inputDialogReturnsWhatIsTyped() {
        InputDialog dialog = new InputDialog(host);
        dialog.showWithButtons("Save", "Cancel");
        assertEquals("", dialog.getInputText());
        dialog.inputEdit.setText("new name");
        assertEquals("new name", dialog.getInputText());
        assertEquals("Save", dialog.getOkButton().getText().toString());
    }

    @Test
    public void removeLbsDialogButtonRunsTheCallersAction() {
        RemoveLBSDialog dialog = new RemoveLBSDialog(host);
        dialog.show();
        boolean[] removed = new boolean[1];
        dialog.getBtnSure().setOnClickListener(v -> removed[0] = true);
        dialog.getBtnSure().performClick();
        assertTrue(removed[0]);
    }
}
