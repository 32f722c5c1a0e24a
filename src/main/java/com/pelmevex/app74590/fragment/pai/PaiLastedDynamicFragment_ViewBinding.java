/*
 * Butter Knife view binding for PaiLastedDynamicFragment. The constructor finds R.id.recyclerView
 * in source and stores it in mRecyclerView, failing if it is missing or of another type. unbind
 * clears the field and throws on a second call.
 */
package com.pelmevex.app74590.fragment.pai;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class PaiLastedDynamicFragment_ViewBinding implements Unbinder {
  private PaiLastedDynamicFragment target;

  public PaiLastedDynamicFragment_ViewBinding(PaiLastedDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'mRecyclerView\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaiLastedDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
