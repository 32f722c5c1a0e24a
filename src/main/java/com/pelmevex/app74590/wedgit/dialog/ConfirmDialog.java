package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

/**
 * One-button notice: a title line, a message and a confirm button.
 */
public class ConfirmDialog extends Dialog {
    private final TextView messageView;
    private final Button confirmButton;
    private CharSequence title = "";
    private CharSequence message = "";

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_regist_bind_phone);
        messageView = findViewById(R.id.content);
        confirmButton = findViewById(R.id.ok);
        findViewById(R.id.cancel).setVisibility(View.GONE);
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        messageView.setText(this.title + "\n" + message);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        messageView.setText(title + "\n" + this.message);
        return this;
    }

    public ConfirmDialog setMessageColor(int color) {
        messageView.setTextColor(color);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmColor(int color) {
        confirmButton.setTextColor(color);
        return this;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
