/*
 * Each test builds one dialog on a plain host activity, calls its show or set methods, and reads
 * its views back: text, visibility, colour and the listener run on a click. The dialogs share no
 * state; only the white confirm dialog reads the user from UserSession, which its test fills and
 * then clears.
 */
package com.pelmevex.app74590.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.dialog.RemoveLBSDialog;
import com.pelmevex.app74590.wedgit.dialog.UmengDialog;
import com.pelmevex.app74590.wedgit.dialog.WhiteConfirmDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import id.UserSession;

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
        // The one-button form hides the cancel button.
        dialog.showWithOneButton("Draft is gone", "OK");
        assertTrue(dialog.isShowing());
        assertEquals("Draft is gone", dialog.getContentText().getText().toString());
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());

        // Showing the same instance again with two buttons must bring cancel back, so its
        // visibility has to be set on each show, not only once.
        dialog.showWithTwoButtons("Delete the draft?", "Delete", "Keep");
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
        // The arguments are content, ok text and cancel text in that order.
        assertEquals("Keep", dialog.getCancelButton().getText().toString());
        assertEquals("Delete", dialog.getOkButton().getText().toString());
    }

    @Test
    public void inputDialogReturnsWhatIsTyped() {
        InputDialog dialog = new InputDialog(host);
        dialog.showWithButtons("Save", "Cancel");
        // The input is empty right after showing.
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
        // Setting a listener replaces the one the button had, so the click runs only the caller's
        // action.
        dialog.getBtnSure().setOnClickListener(v -> removed[0] = true);
        dialog.getBtnSure().performClick();
        assertTrue(removed[0]);
    }

    @Test
    public void bottomMenuDialogShowsTwoOrThreeItems() {
        BottomMenuDialog dialog = new BottomMenuDialog(host);
        // The two-item form hides the third item.
        dialog.showTwoItems("Camera", "Album");
        assertEquals(View.GONE, dialog.getThirdText().getVisibility());
        dialog.show();
        boolean[] picked = new boolean[1];
        // The listener is set after show and still fires when the second item is clicked.
        dialog.setSecondClickListener(v -> picked[0] = true);
        dialog.getSecondText().performClick();
        assertTrue(picked[0]);

        dialog.showThreeItemsStyled("Report", "Block", "Cancel", Color.RED, 15f);
        assertEquals(View.VISIBLE, dialog.getThirdText().getVisibility());
        // The divider, reached as the field divdier, shows together with the third item.
        assertEquals(View.VISIBLE, dialog.divdier.getVisibility());
        assertEquals(Color.RED, dialog.getThirdText().getCurrentTextColor());
    }

    @Test
    public void umengDialogCallsBackAndDismisses() {
        UmengDialog dialog = new UmengDialog(host);
        dialog.setTitleAndContent("Notice", "Turn on notifications?");
        String[] answer = new String[1];
        // Both callbacks write into a one-element array, because an anonymous class can capture
        // only effectively final locals.
        dialog.setButtons("Yes", "No", new UmengDialog.ButtonClickListener() {
            @Override
            public void onCancel(View v) {
                answer[0] = "cancel";
            }

            @Override
            public void onConfirm(View v) {
                answer[0] = "confirm";
            }
        });
        dialog.show();
        TextView sure = dialog.findViewById(R.id.btn_sure);
        assertEquals("Yes", sure.getText().toString());
        sure.performClick();
        assertEquals("confirm", answer[0]);
        // The confirm click runs the callback and also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // With a null listener the cancel click still dismisses without throwing.
        dialog.setButtons("Yes", "No", null);
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void whiteConfirmDialogShowsTheSignedInUserAndTheService() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("mira");
        user.setPhone("13812345678");
        // The dialog reads the user from the session, so it has to be filled before show.
        UserSession.getInstance().updateUserData(user);

        WhiteConfirmDialog dialog = new WhiteConfirmDialog(host);
        dialog.setH5Info("Bank", "Signs you in to the bank page");
        dialog.show();
        assertEquals("mira", ((TextView) dialog.findViewById(R.id.tv_user_name)).getText().toString());
        // The eleven-digit phone keeps its first three and last four digits, with four asterisks
        // in between.
        assertEquals("138****5678", ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("Bank", ((TextView) dialog.findViewById(R.id.tv_h5_name)).getText().toString());
        boolean[] allowed = new boolean[1];
        dialog.getBtnOk().setOnClickListener(v -> allowed[0] = true);
        dialog.getBtnOk().performClick();
        assertTrue(allowed[0]);
        // Cleared here because this class has no tearDown.
        UserSession.getInstance().clear();
    }
}
