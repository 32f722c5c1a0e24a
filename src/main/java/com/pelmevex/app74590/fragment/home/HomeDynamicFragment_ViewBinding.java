/*
 * Connects HomeDynamicFragment to its layout. The constructor finds R.id.recyclerView as a
 * RecyclerView and R.id.swiperefreshlayout as a SwipeRefreshLayout in the source view and assigns
 * them to the fragment. unbind sets both fields to null and forgets the target, so a repeated
 * unbind throws IllegalStateException.
 */
package com.pelmevex.app74590.fragment.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class HomeDynamicFragment_ViewBinding implements Unbinder {
  private HomeDynamicFragment target;

  public HomeDynamicFragment_ViewBinding(HomeDynamicFragment target, View source) {
    this.target = target;

    // The description strings name the fields in the error raised when a required view is missing
    // or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefreshlayout = null;
  }
}
