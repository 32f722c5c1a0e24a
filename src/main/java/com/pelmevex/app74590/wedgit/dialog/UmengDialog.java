/*
 * Shows a centered two-button hint dialog with a title and a message. initView inflates and binds
 * the layout, sizes the window and installs handlers on both buttons. setTitleAndContent and
 * setButtons fill the texts and store the listener. Each button tap notifies the listener, if one
 * is set, and then dismisses the dialog, so the listener never has to close it.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.wangjing.utilslibrary.AbiUtils;

public class UmengDialog extends Dialog {

    public Context context;
    public ButtonClickListener listener;
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_content)
    TextView dialog_content;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public UmengDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    // the theme argument is ignored; DialogTheme is always used
    public UmengDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        this.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Leaves 36 dp of total margin: if 36 dp comes to 108 px, a 1080 px wide screen gives a
        // 972 px dialog.
        window.setLayout(AbiUtils.getScreenWidth(context) - AbiUtils.dp2px(context, 36), LinearLayout.LayoutParams.WRAP_CONTENT);
        initListeners();
    }

    public final void initListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing; with a null listener the tap only closes the dialog.
                if (listener != null) listener.onCancel(v);
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(v);
                dismiss();
            }
        });
    }


    public void setTitleAndContent(String title, String content) {
        dialog_title.setText(title);
        dialog_content.setText(content);
    }

    /**
     * Replaces the stored listener; until this is called, either button only dismisses.
     */
    public void setButtons(String sureText, String cancelText, ButtonClickListener listener) {
        btnSure.setText(sureText);
        btnCancel.setText(cancelText);
        this.listener = listener;
    }

    @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }



    public interface ButtonClickListener {
        void onCancel(View v);

        void onConfirm(View v);
    }


}
