/*
 * Fills the fragment's SwipeRefreshLayout and RecyclerView fields from the inflated view in the
 * constructor, failing if either id is missing or has the wrong type. unbind sets both back to
 * null; a second call throws IllegalStateException because target was cleared by the first.
 */
package com.pelmevex.app74590.fragment.pai;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class Pai24hActiveFragment_ViewBinding implements Unbinder {
  private Pai24hActiveFragment target;

  public Pai24hActiveFragment_ViewBinding(Pai24hActiveFragment target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Pai24hActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
