/*
 * Looks up the five views of FinishTaskDialog by id under a root view and stores them in its
 * fields, then clears them again on unbind.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class FinishTaskDialog_ViewBinding implements Unbinder {
    public FinishTaskDialog target;

    @UiThread
    public FinishTaskDialog_ViewBinding(FinishTaskDialog target) {
        // The dialog window's decor view is used as the root, so the dialog's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishTaskDialog_ViewBinding(FinishTaskDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType finds each id under source and casts it to the given type. The
        // field text names the field in the error raised when the view is missing.
        target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishTaskDialog target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to its views.
        target.imvClose = null;
        target.tvTaskName = null;
        target.tvSuccess = null;
        target.tvDes = null;
        target.btnBottom = null;
    }
}
