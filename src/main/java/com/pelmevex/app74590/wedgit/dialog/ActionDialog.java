package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A small dialog asking for one number (the page to jump to): a hint above the input. */
public class ActionDialog extends Dialog {
    private final TextView hintView;
    private final EditText inputView;

    public ActionDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        hintView = new TextView(context);
        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(hintView);
        root.addView(inputView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Shows a picture's address (e.g. a QR code's), selectable to copy. */
    public void showWithUrl(String url) {
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setText(url);
        show();
    }

    /** Shows a long-pressed picture's address (its original's, where it has one), selectable to copy. */
    public void setPicUrl(String url) {
        showWithUrl(url);
    }

    public EditText getInputView() {
        return inputView;
    }

    public TextView getHintView() {
        return hintView;
    }
}
