/*
 * Fills the two buttons and the text field of a RankLowDialog from its view tree and clears them
 * on unbind. The one-argument constructor searches from the dialog window's decor view, so the
 * dialog's content must already be set. A missing or mistyped view makes its lookup throw, and a
 * second unbind throws as well.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app74590.R;

public class RankLowDialog_ViewBinding implements Unbinder {
  public RankLowDialog target;

  @UiThread
  public RankLowDialog_ViewBinding(RankLowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankLowDialog_ViewBinding(RankLowDialog target, View source) {
    this.target = target;

    target.btn_left = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.btn_right = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
    target.tv_des = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankLowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_left = null;
    target.btn_right = null;
    target.tv_des = null;
  }
}
