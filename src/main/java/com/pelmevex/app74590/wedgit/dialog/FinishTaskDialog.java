/*
 * Dialog with a task name, a success line, a description, a close icon and a bottom button. The
 * views come from FinishTaskDialog_ViewBinding. The setters write to those views and return this
 * so calls can be chained, which means the binding must be in place before they are used.
 * Factory.create builds an instance with the default theme.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.IntentHelper;
import com.wangjing.utilslibrary.AbiUtils;

import basedialog.BaseDialog;

public class FinishTaskDialog extends BaseDialog {
    public Context context;

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    public FinishTaskDialog(Context context) {
        super(context);
    }

    public FinishTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finish_task;
    }

    @Override
    public void init() {
        // Stores the context that the bottom button's click uses in setButtonAction.
        context = getContext();
    }

    @Override
    public void setListener() {
        // Only the close icon dismisses; the bottom button set through setButtonAction leaves the
        // dialog open.
        imvClose.setOnClickListener(new View.OnClickListener() {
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

    public FinishTaskDialog setDescription(String description){
        // Concatenating with "" shows a null argument as the text null; the other two text setters
        // do the same.
        tvDes.setText(""+description);
        return this;
    }

    public FinishTaskDialog setSuccessText(String successText){
        tvSuccess.setText(""+successText);
        return this;
    }

    public FinishTaskDialog setTaskName(String taskName){
        tvTaskName.setText(""+taskName);
        return this;
    }

    public FinishTaskDialog setButtonAction(final String action){
        // The click opens action as a web page through IntentHelper, using the context stored in
        // init.
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openWebPage(context,action,null);
            }
        });
        return this;
    }

    public static class Factory {
        public static FinishTaskDialog create(Context context) {
            // Uses the one-argument constructor, so the dialog gets the default theme.
            FinishTaskDialog dialog = new FinishTaskDialog(context);
            return dialog;
        }
    }
}
