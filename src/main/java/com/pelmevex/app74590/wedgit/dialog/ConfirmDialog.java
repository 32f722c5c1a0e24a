/*
 * Wraps the dialog_regist_bind_phone layout as a message with buttons. The chainable setters
 * change the message text, the confirm button and its handler, and return the dialog. setContent
 * fills every part in one call and shows the dialog. The title and message are kept in fields, so
 * changing either one rebuilds the text from both. The cancel button starts hidden and appears
 * only through setContent with a negative text.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

/**
 * One-button notice: a title line, a message and a confirm button; with setContent, a choice of up to
 * three buttons (an action, the positive one and a negative one).
 */
public class ConfirmDialog extends Dialog {
    private final TextView messageView;
    private final Button confirmButton;
    private final Button cancelButton;
    private final Button actionButton;
    /**
     * Both start empty, so setTitle("Notice") alone shows "Notice" followed by an empty line;
     * after setMessage("Saved") the text is "Notice\nSaved".
     */
    private CharSequence title = "";
    private CharSequence message = "";

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_regist_bind_phone);
        messageView = findViewById(R.id.content);
        confirmButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
        // Hidden here so the plain notice has one button; only setContent shows it again.
        cancelButton.setVisibility(View.GONE);
        actionButton = findViewById(R.id.btn_action);
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    /**
     * Takes a String, so calls with a String argument pick this over Dialog's CharSequence
     * setTitle and change the message text, not the window title.
     */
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

    /**
     * Sets the same button's handler as setPositiveListener; whichever runs last wins.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /** Shows the dialog with the action and positive buttons. */
    public void setContent(String title, String content, String actionText, String positiveText) {
        setContent(title, content, actionText, positiveText, null);
    }

    /** Shows the dialog with the action, positive and (when its text is given) negative buttons. */
    public void setContent(String title, String content, String actionText, String positiveText, String negativeText) {
        this.title = title;
        this.message = content;
        // Unlike setTitle and setMessage, a null or empty title leaves no leading line break: ("",
        // "Hi") shows just "Hi".
        messageView.setText(title == null || title.isEmpty() ? content : title + "\n" + content);
        actionButton.setText(actionText);
        actionButton.setVisibility(View.VISIBLE);
        confirmButton.setText(positiveText);
        cancelButton.setText(negativeText);
        // Only null hides the negative button; an empty string shows it with no text.
        cancelButton.setVisibility(negativeText == null ? View.GONE : View.VISIBLE);
        show();
    }

    public void setPositiveListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setActionListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }
}
