/*
 * Shows a themed dialog with a text field and two buttons. The constructors inflate the layout and
 * cache the field and the buttons. Callers attach listeners through the button getters, call
 * showWithButtons to set the titles and display the dialog, and read the entry with getInputText.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app74590.R;

public class InputDialog extends Dialog {

    public EditText inputEdit;
    public Button okButton;
    public Button cancelButton;

    public Button getCancelButton() {
        return cancelButton;
    }
    public String getInputText() {
        // Returns null only when the field was not found in the layout; an empty field gives an
        // empty string.
        if (inputEdit != null) {

            String inputText = inputEdit.getText().toString();
            return inputText;
        } else {

            return null;
        }
    }

    public Button getOkButton() {
        return okButton;
    }

    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);

        initViews();
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);

        initViews();
    }

    public final void initViews() {

        setContentView(R.layout.dialog_input_custom);

        inputEdit = (EditText) findViewById(R.id.content);
        okButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);

    }

    public void showWithButtons(String okTitle, String cancelTitle) {

        okButton.setText(okTitle);
        cancelButton.setText(cancelTitle);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);

        show();
    }
}
