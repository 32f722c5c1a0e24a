package dialog;

import android.content.Context;
import android.widget.Button;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** A tip with a title, its text, a confirm and a cancel button; the caller attaches the buttons' handlers. */
public class TipDialog extends Custom2btnDialog {
    public TipDialog(Context context) {
        super(context);
    }

    public void showTip(String title, String tip, String confirmText, String cancelText) {
        showInfo(title + "\n" + tip, confirmText, cancelText);
    }

    public Button getConfirmButton() {
        return getOkButton();
    }
}
