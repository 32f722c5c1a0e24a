/*
 * Wires NovelReadRecordActivity's four @BindView fields to views found under a root view, which
 * defaults to the window's decor view, and clears them again on unbind. Each lookup throws an
 * IllegalStateException naming its field when the id is missing or the view has another type.
 */
package com.pelmevex.app74590.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class NovelReadRecordActivity_ViewBinding implements Unbinder {
  public NovelReadRecordActivity target;

  @UiThread
  public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel_record, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel_record, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel_record, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_novel_record, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelReadRecordActivity target = this.target;
    // A second call throws here, because the first call cleared target before it cleared the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
    target.rv = null;
  }
}
