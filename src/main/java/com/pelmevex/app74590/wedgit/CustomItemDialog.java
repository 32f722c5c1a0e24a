package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

/** A notice with one button under it (the second item); the caller attaches the button's handler. */
public class CustomItemDialog extends Dialog {
    private final TextView contentView;
    private final Button secondButton;

    public CustomItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_regist_bind_phone);
        contentView = findViewById(R.id.content);
        secondButton = findViewById(R.id.ok);
        findViewById(R.id.cancel).setVisibility(View.GONE);
    }

    /** Sets the notice and the button's text (shown by show()). */
    public void showTwoItems(String first, String second) {
        contentView.setText(first);
        secondButton.setText(second);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
    }
}
