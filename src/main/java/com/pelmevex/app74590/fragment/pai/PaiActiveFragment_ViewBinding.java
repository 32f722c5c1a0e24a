/*
 * Connects PaiActiveFragment to its layout by finding the required QfPullRefreshRecycleView with
 * id recyclerView under source; unbind nulls that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.pelmevex.app74590.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.QfPullRefreshRecycleView;

public class PaiActiveFragment_ViewBinding implements Unbinder {
  public PaiActiveFragment target;

  @UiThread
  public PaiActiveFragment_ViewBinding(PaiActiveFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a QfPullRefreshRecycleView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
