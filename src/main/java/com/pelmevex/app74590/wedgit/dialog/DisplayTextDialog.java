/*
 * Full-screen overlay that shows a block of text, run through SmileUtils with the color_15bfff
 * colour. A tap on the text or the back key closes it. Callers must call setContent before init
 * runs, because init reads the stored text only once.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.SmileUtils;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;

public class DisplayTextDialog extends BaseDialogFragment {
    public TextView contentText;
    public String text;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dispaly_text;
    }

    @Override
    public void init() {
        // Reads the text stored by setContent; a later call to setContent does not update the
        // view.
        contentText = (TextView) getContentView().findViewById(R.id.tv_content);
        contentText.setText(SmileUtils.getSmiledText(getContext(),text,contentText, R.color.color_15bfff));
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayTextDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setDialogAttributes(Dialog dialog) {
        Window window = getDialog().getWindow();
        if (null != window) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses the dialog and returns true to consume the key; other keys return
                // false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    DisplayTextDialog.this.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the window is reset to match-parent size with top gravity each
        // time the dialog comes back.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.TOP;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.NoFullScreenDialogTheme);
    }

    public void setContent(String text) {
        this.text = text;
    }
}
