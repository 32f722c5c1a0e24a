/*
 * Binds NewGiftGetDialog's close and gift images, gold text, shop button and gold row from a given
 * view tree into the dialog's fields. Unbind nulls all five, and it is allowed only once.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class NewGiftGetDialog_ViewBinding implements Unbinder {
    public NewGiftGetDialog target;

    @UiThread
    public NewGiftGetDialog_ViewBinding(NewGiftGetDialog target, View source) {
        this.target = target;

        target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
        target.imvGift = Utils.findRequiredViewAsType(source, R.id.imv_gift, "field 'imvGift'", ImageView.class);
        target.txGoldNum = Utils.findRequiredViewAsType(source, R.id.tx_gold_num, "field 'txGoldNum'", TextView.class);
        // The field name and the view id differ here, so renaming either side must keep this
        // pairing intact.
        target.imvEnterShop = Utils.findRequiredViewAsType(source, R.id.btn_login_get, "field 'imvEnterShop'", Button.class);
        target.llGold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGiftGetDialog target = this.target;
        // Clearing target first makes any later unbind throw above instead of touching stale
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvClose = null;
        target.imvGift = null;
        target.txGoldNum = null;
        target.imvEnterShop = null;
        target.llGold = null;
    }
}
