/*
 * Binds NewGiftDialog's close image, its login-or-claim button and its two gold text views from a
 * given view tree into the dialog's fields. Unbind clears them all, and it can be called only
 * once.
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

public class NewGiftDialog_ViewBinding implements Unbinder {
    public NewGiftDialog target;

    @UiThread
    public NewGiftDialog_ViewBinding(NewGiftDialog target, View source) {
        this.target = target;

        // Each lookup throws, citing the quoted field description, if the id is missing or the
        // view has another type.
        target.btnLoginGet = Utils.findRequiredViewAsType(source, R.id.btn_login_get, "field 'btnLoginGet'", Button.class);
        target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
        target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
        target.tv_gold_name = Utils.findRequiredViewAsType(source, R.id.tv_gold_name, "field 'tv_gold_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGiftDialog target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnLoginGet = null;
        target.imv_close = null;
        target.tv_gold_num = null;
        target.tv_gold_name = null;
    }
}
