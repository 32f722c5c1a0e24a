/*
 * Shows a full-width, centered dialog built from the pay-success layout, with no button handling
 * of its own.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app74590.R;
import com.wangjing.utilslibrary.AbiUtils;

public class PaySuccessDialog extends Dialog {

    public Context context;

    public LinearLayout container;

    public RelativeLayout contentView;


    public PaySuccessDialog(Context context) {
        super(context,R.style.DialogTheme);
        this.context=context;
        contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
        this.setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(AbiUtils.getScreenWidth(this.context), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Touches outside the window don't close it, and the default Dialog back-key cancel is
        // left unchanged, so the dialog closes only through dismiss or back.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
