/*
 * Builds a two-button text dialog from one layout and exposes its parts, so callers can wire the
 * buttons and adjust the panel themselves. The constructor finds every view once, and showInfo
 * fills the texts and shows the dialog.
 */
package textdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

/**
 * A dialog with a title, a text and two buttons (layout dialog_base_text: the dialog panel sits in
 * a FrameLayout). Callers wire the buttons through getPositiveButton()/getNegativeButton().
 */
public class BaseTextDialog extends Dialog {
    /**
     * The panel inside the layout's FrameLayout, returned by getDialogView so callers can reach
     * it.
     */
    private final View dialogView;
    private final TextView titleView;
    private final TextView contentView;
    private final Button positiveButton;
    private final Button negativeButton;
    private final View closeView;

    public BaseTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout has to be set before any findViewById call, or each lookup below would return
        // null.
        setContentView(R.layout.dialog_base_text);
        dialogView = findViewById(R.id.ll_dialog_panel);
        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_content);
        positiveButton = findViewById(R.id.btn_dialog_positive);
        negativeButton = findViewById(R.id.btn_dialog_negative);
        closeView = findViewById(R.id.iv_dialog_close);
        // The close icon only dismisses the dialog; neither button's listener is called.
        closeView.setOnClickListener(v -> dismiss());
        // Lets link spans in the content text respond to taps, so a caller can pass a CharSequence
        // that holds links.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCloseVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon takes no space.
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public View getDialogView() {
        return dialogView;
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }

    /** Fills the dialog and shows it. */
    public void showInfo(String title, CharSequence content, String positiveText, String negativeText) {
        // Only the texts are set here; the buttons keep whatever listeners callers gave them
        // through the getters.
        titleView.setText(title);
        contentView.setText(content);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        show();
    }
}
