/*
 * Wires PangolinGridVideoActivity's toolbar, back area and title fields to views found under a
 * root view, which defaults to the window's decor view, and sets them back to null on unbind. A
 * missing id, or a view of another type, makes the lookup throw an IllegalStateException naming
 * the field.
 */
package com.pelmevex.app74590.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class PangolinGridVideoActivity_ViewBinding implements Unbinder {
  public PangolinGridVideoActivity target;

  @UiThread
  public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_grid_video, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_grid_video, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_grid_video, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PangolinGridVideoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
