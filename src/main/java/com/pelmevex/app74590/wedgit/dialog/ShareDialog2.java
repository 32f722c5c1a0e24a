/*
 * Builds a plain dialog with a tip line, a numbers-only page field, and cancel and confirm
 * buttons. It attaches no listeners itself, so callers fill the tip, read the field and wire the
 * buttons through the getters.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The jump-to-page dialog of a thread: the page number, confirm and cancel. */
public class ShareDialog2 extends Dialog {
    private final TextView pageTip;
    private final EditText pageInput;
    private final Button confirmView;
    private final Button cancelView;

    public ShareDialog2(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pageTip = new TextView(context);
        root.addView(pageTip);
        pageInput = new EditText(context);
        // Asks for a numeric keyboard; the field can still be empty when confirm is tapped.
        pageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        pageInput.setHint("页数");
        LinearLayout buttons = new LinearLayout(context);
        cancelView = new Button(context);
        cancelView.setText("取消");
        confirmView = new Button(context);
        confirmView.setText("确定");
        // Cancel is added before confirm, so it sits first (start side) in the default horizontal
        // button row.
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        // Only the field gets full width; the tip and the button row wrap their content.
        root.addView(pageInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttons);
        setContentView(root);
    }

    /** The line above the input: the current page of all. */
    public TextView getPageTip() {
        return pageTip;
    }

    public EditText getPageInput() {
        return pageInput;
    }

    public Button getConfirmView() {
        return confirmView;
    }

    public Button getCancelView() {
        return cancelView;
    }
}
