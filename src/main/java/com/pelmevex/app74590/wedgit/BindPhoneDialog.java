/*
 * Shows a themed confirmation dialog built from one layout that holds a scrolling message and one
 * or two buttons. The constructors inflate the layout and cache the three views. Callers then
 * fetch the buttons to attach listeners, or call a show method that fills the texts, chooses the
 * visible buttons and displays the dialog.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

public class BindPhoneDialog extends Dialog {

    
    
    public TextView contentText;
    public Button okButton;
    public Button cancelButton;
    
    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }
    
    public BindPhoneDialog(Context context) {
        this(context, R.style.DialogTheme);

        initViews();
    }

    public BindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);

        initViews();
    }

    /**
     * Must run before any show method or getter is used, since the three fields stay null until
     * the layout is set and the views are found.
     */
    public final void initViews() {

        setContentView(R.layout.dialog_regist_bind_phone);

        contentText = (TextView)findViewById(R.id.content);
        okButton = (Button)findViewById(R.id.ok);
        cancelButton = (Button)findViewById(R.id.cancel);

    }

    public void showWithTwoButtons(String content,String okTitle,String cancelTitle) {

        contentText.setText(content);
        // Scrolling movement lets a message taller than the text box be scrolled inside it.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        okButton.setText(okTitle);
        cancelButton.setText(cancelTitle);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        
        show();
    }

    public void showWithOneButton(String content,String okTitle) {

        contentText.setText(content);

        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okTitle);
        
        okButton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the cancel button takes no space; the two-button method
        // makes it visible again.
        cancelButton.setVisibility(View.GONE);
        
        show();
    }
}
