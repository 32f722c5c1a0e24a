/*
 * Inflates dialog_nearby_hint into a themed dialog and binds its check box and two buttons. It
 * sets no handlers, so the caller wires the buttons and reads the box.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.pelmevex.app74590.R;

/**
 * Hint about the nearby feature: a check box and two buttons, bound by NearbyHintDialog_ViewBinding.
 */
public class NearbyHintDialog extends Dialog {

    /**
     * Package-private so that ButterKnife's generated binder in this package can assign them; they
     * are null until bind runs.
     */
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public NearbyHintDialog(Context context) {
        super(context, R.style.DialogTheme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_nearby_hint, null, false);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }
}
