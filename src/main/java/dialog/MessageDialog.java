package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

/**
 * A message with one confirm button; the caller attaches the button's handler.
 */
public class MessageDialog extends Dialog {
    private final TextView contentView;
    private final Button confirmButton;

    public MessageDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_regist_bind_phone);
        contentView = findViewById(R.id.content);
        confirmButton = findViewById(R.id.ok);
        findViewById(R.id.cancel).setVisibility(View.GONE);
    }

    /** Shows the dialog with a title (may be empty), its message and the button's text. */
    public void setInfo(String title, String message, String confirmText) {
        contentView.setText(title == null || title.isEmpty() ? message : title + "\n" + message);
        confirmButton.setText(confirmText);
        show();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }
}
