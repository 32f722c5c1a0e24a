package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

/** A title, a message and two buttons (left and right); the caller attaches the buttons' handlers. */
public class CommonDialog extends Dialog {
    private final TextView contentView;
    private final Button leftButton;
    private final Button rightButton;

    public CommonDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_regist_bind_phone);
        contentView = findViewById(R.id.content);
        leftButton = findViewById(R.id.cancel);
        rightButton = findViewById(R.id.ok);
    }

    /** Shows the dialog with its title, message and the buttons' texts. */
    public void setInfo(String title, String message, String leftText, String rightText) {
        contentView.setText(title == null || title.isEmpty() ? message : title + "\n" + message);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        show();
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }
}
