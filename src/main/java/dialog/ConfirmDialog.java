package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

/**
 * A question with a confirm and a cancel button (also imported as com.pelmevex.app74590.wedgit.ConfirmDialog
 * and ia.ConfirmDialog); the caller attaches the buttons' handlers.
 */
public class ConfirmDialog extends Dialog {
    private final TextView contentView;
    private final Button okButton;
    private final Button cancelButton;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_regist_bind_phone);
        contentView = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /** Shows the message with the buttons' texts. */
    public void showInfo(String message, String okText, String cancelText) {
        contentView.setText(message);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        show();
    }

    public void showInfo(String title, String message, String okText, String cancelText) {
        showInfo(title == null || title.isEmpty() ? message : title + "\n" + message, okText, cancelText);
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
