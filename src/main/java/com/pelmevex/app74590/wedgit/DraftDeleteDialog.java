/*
 * Shows a themed dialog with a scrolling message and one or two buttons, using its own layout. The
 * constructors inflate the layout and cache the message view and both buttons. Callers get these
 * through the getters to add listeners or change them, then call a show method, which sets the
 * texts, chooses the visible buttons and displays the dialog.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;

public class DraftDeleteDialog extends Dialog {

    
    
    public TextView contentText;
    public Button okButton;
    public Button cancelButton;
    
    public Button getCancelButton() {
    	return cancelButton;
    }
    
    /**
     * Lets callers read or change the message view beyond the text that the show methods set.
     */
    public TextView getContentText() {
    	return contentText;
    }

    public Button getOkButton() {
        return okButton;
    }
    
    public DraftDeleteDialog(Context context) {
        this(context, R.style.DialogTheme);

        initViews();
    }

    public DraftDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);

        initViews();
    }

    public final void initViews() {

        setContentView(R.layout.draft_delete_dialog);

        contentText = (TextView)findViewById(R.id.content);
        okButton = (Button)findViewById(R.id.ok);
        cancelButton = (Button)findViewById(R.id.cancel);

    }

    public void showWithTwoButtons(String content,String okTitle,String cancelTitle) {

        contentText.setText(content);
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
        // GONE removes the cancel button from the layout; the two-button method restores it.
        cancelButton.setVisibility(View.GONE);
        
        show();
    }
}
