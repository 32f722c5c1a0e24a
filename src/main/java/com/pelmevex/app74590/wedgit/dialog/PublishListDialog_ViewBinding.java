/*
 * Binds eight views of a PublishListDialog layout to the dialog's fields and later clears them.
 * The constructor finds each view by id inside the given source view and casts it to the declared
 * type. unbind nulls the same fields and drops the target, so a second unbind throws.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app74590.R;

public class PublishListDialog_ViewBinding implements Unbinder {
  public PublishListDialog target;

  @UiThread
  public PublishListDialog_ViewBinding(PublishListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or the view has another
    // type, so the layout must contain all eight views.
    target.rlClose = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", FrameLayout.class);
    target.rlTop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvDay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeek = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.iv_close = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.relBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.mRcList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishListDialog target = this.target;
    // The target is cleared on the first unbind, so any repeated call reaches this check with null
    // and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClose = null;
    target.rlTop = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.iv_close = null;
    target.relBg = null;
    target.mRcList = null;
  }
}
