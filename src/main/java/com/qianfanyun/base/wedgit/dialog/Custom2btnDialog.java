package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

/**
 * Message dialog with two buttons; callers attach the click handlers through the button getters.
 */
public class Custom2btnDialog extends Dialog {
    private final TextView contentView;
    private final Button okButton;
    private final Button cancelButton;

    public Custom2btnDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_regist_bind_phone);
        contentView = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    public void showInfo(String content, String okText, String cancelText) {
        contentView.setText(content);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(android.view.View.VISIBLE);
        show();
    }

    /** A titled message with its two buttons: the title is the message's first line (the theme has no title bar). */
    public void showInfo(String title, String content, String okText, String cancelText) {
        showInfo(title == null || title.isEmpty() ? content : title + "\n" + content, okText, cancelText);
    }

    /** One button only: the message and its confirming button. */
    public void showInfo(String content, String okText) {
        cancelButton.setVisibility(android.view.View.GONE);
        contentView.setText(content);
        okButton.setText(okText);
        show();
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getConfirmButton() {
        return okButton;
    }

    public Button getPositiveButton() {
        return okButton;
    }

    public Button getNegativeButton() {
        return cancelButton;
    }
}
