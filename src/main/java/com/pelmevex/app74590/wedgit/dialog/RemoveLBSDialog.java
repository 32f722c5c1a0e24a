/*
 * Shows the remove-LBS layout in a dialog and exposes its confirm button. Both constructors
 * inflate and bind the layout at once. The dialog adds no click handler, so callers attach their
 * own through getBtnSure() and dismiss it as needed.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;

public class RemoveLBSDialog  extends Dialog{

    @BindView(R.id.btn_sure)
    Button btnSure;

    public Context context;

    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context=context;
        initView();
    }

    // the theme argument is ignored; DialogTheme is always used
    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context=context;
        initView();
    }

    public final void initView(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null,false);
        this.setContentView(contentView);
        // Binding must follow inflation because the lookup runs inside contentView.
        ButterKnife.bind(this,contentView);
    }
    public Button getBtnSure(){
        return btnSure;
    }

}
