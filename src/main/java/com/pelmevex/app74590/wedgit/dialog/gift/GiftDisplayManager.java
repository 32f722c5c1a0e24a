/*
 * Keeps up to three gift toast dialogs at once in a fixed slot array, shared app-wide through one
 * instance. Each show call scans from slot 0 for a slot whose dialog is missing or no longer
 * added. If the first two slots are busy, it falls to the last slot and dismisses whatever is
 * there. The new dialog is told its slot index, and a main-thread handler dismisses it after three
 * seconds.
 */
package com.pelmevex.app74590.wedgit.dialog.gift;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app74590.entity.gift.GiftDisplayEntity;

/**
 * Shows the toasts of given gifts (GiftDisplayDialog), each below the ones still shown, and closes each
 * after a few seconds.
 */
public class GiftDisplayManager {
    private static final GiftDisplayManager INSTANCE = new GiftDisplayManager();
    private static final long SHOWN_MS = 3000;
    private static final int MAX_STACK = 3;
    private final GiftDisplayDialog[] shown = new GiftDisplayDialog[MAX_STACK];
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public static GiftDisplayManager getInstance() {
        return INSTANCE;
    }

    public void show(GiftDisplayEntity entity, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        int index = 0;
        // Example: when slots 0 and 1 are both still added, the scan stops at 2 without checking
        // it, so that toast lands in slot 2.
        while (index < MAX_STACK - 1 && shown[index] != null && shown[index].isAdded()) {
            index++;
        }
        // When a slot is reused while its old dialog may still be showing, that dialog is closed
        // first, so each slot holds one dialog at a time.
        if (shown[index] != null) {
            shown[index].dismiss();
        }
        final GiftDisplayDialog dialog = new GiftDisplayDialog();
        dialog.setData(entity, index);
        shown[index] = dialog;
        dialog.show(fragmentManager);
        // The timer is tied to this dialog object, not the slot, so a later dialog in the same
        // slot is unaffected by it.
        handler.postDelayed(dialog::dismiss, SHOWN_MS);
    }
}
