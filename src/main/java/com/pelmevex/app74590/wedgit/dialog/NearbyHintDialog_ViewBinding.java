/*
 * Binds the three controls of NearbyHintDialog (a checkbox plus cancel and confirm buttons) from a
 * view tree into the dialog's fields by resource id, and clears them again on unbind. A
 * constructor call must come before unbind, and unbind may run only once.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class NearbyHintDialog_ViewBinding implements Unbinder {
    public NearbyHintDialog target;

    @UiThread
    public NearbyHintDialog_ViewBinding(NearbyHintDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content must already be
        // set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyHintDialog_ViewBinding(NearbyHintDialog target, View source) {
        this.target = target;
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyHintDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.checkbox = null;
        target.btnCancel = null;
        target.btnSure = null;
    }
}
