/*
 * Dialog with a description and two buttons. The left button closes it. The right button, once
 * setRightAction is called, opens a web page and then closes. Views come from
 * GoldLowDialog_ViewBinding, and the setters return this for chaining. The window is screen-sized,
 * transparent, dimmed at 0.65 and centred.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.IntentHelper;
import com.wangjing.utilslibrary.AbiUtils;

import basedialog.BaseDialog;

public class GoldLowDialog extends BaseDialog {
    public Context context;

    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;

    public GoldLowDialog(Context context) {
        super(context);
    }

    public GoldLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_low;
    }

    @Override
    public void init() {
        context = getContext();
    }

    @Override
    public void setListener() {
        // The left button only dismisses, and the right button has no listener until
        // setRightAction is called.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setDialogAttributes(Dialog dialog) {
        //设置宽高占满全屏
        dialog.getWindow().setLayout(AbiUtils.getScreenWidth(getContext()), AbiUtils.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.65f;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public GoldLowDialog setDescription(String description){
        // A null description is shown as the text null.
        tv_des.setText(""+description);
        return this;
    }

    public GoldLowDialog setRightAction(final String action){
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page first, using the context stored in init, and then dismisses.
                IntentHelper.openWebPage(context,action,null);
                dismiss();
            }
        });
        return this;
    }

    public static class Factory {
        public static GoldLowDialog create(Context context) {
            // Uses the one-argument constructor, so the dialog gets the default theme.
            GoldLowDialog dialog = new GoldLowDialog(context);
            return dialog;
        }
    }
}
