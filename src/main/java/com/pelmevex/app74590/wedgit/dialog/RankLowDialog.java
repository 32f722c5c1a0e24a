/*
 * Shows a full-screen, dimmed notice with a description and two buttons, built on BaseDialog's
 * hooks for layout, init, listeners and window setup. The left button always just dismisses. The
 * right button does nothing until setRightAction gives it a page to open. setDescription fills the
 * text, and both setters return this for chaining.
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

public class RankLowDialog extends BaseDialog {
    public Context context;

    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;

    @BindView(R.id.tv_des)
    TextView tv_des;

    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void init() {
        // context is assigned only here, and the right button's handler passes it to IntentHelper
        // when tapped.
        context = getContext();
    }

    @Override
    public void initWindow(Dialog dialog) {
        dialog.getWindow().setLayout(AbiUtils.getScreenWidth(getContext()), AbiUtils.getScreenHeight(getContext()));
        // ColorDrawable(0) is fully transparent, so across the full-screen window only the 0.65
        // dim shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.65f;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        //设置dialog窗口动画
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public RankLowDialog setDescription(String description) {
        // Prefixing an empty string turns a null description into the text "null" rather than
        // throwing.
        tv_des.setText("" + description);
        return this;
    }

    /**
     * Replaces any earlier right-button handler; the url is captured as given and opened on tap,
     * then the dialog closes.
     */
    public RankLowDialog setRightAction(final String url) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openWebPage(context, url, null);
                dismiss();
            }
        });
        return this;
    }

    public static class Factory {
    public static RankLowDialog create(Context context){
      return new RankLowDialog(context);
    }
    }

}
