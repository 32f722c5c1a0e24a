/*
 * Butter Knife view binding for PaiNewTopicFragment. The constructor looks up the swipe-refresh
 * layout, the RecyclerView and the toolbar in source by id and assigns them to the fragment's
 * fields. Each lookup fails if the view is missing or of another type. The binding holds the
 * fragment until unbind.
 */
package com.pelmevex.app74590.fragment.pai;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class PaiNewTopicFragment_ViewBinding implements Unbinder {
  private PaiNewTopicFragment target;

  public PaiNewTopicFragment_ViewBinding(PaiNewTopicFragment target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field \'swiperefreshlayout\'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.pai_newtopic_toolbar, "field \'toolbar\'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaiNewTopicFragment target = this.target;
    // A second unbind throws, because the first set target to null; after the first, all three
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
