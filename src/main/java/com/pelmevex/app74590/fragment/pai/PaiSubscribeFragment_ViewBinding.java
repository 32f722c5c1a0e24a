/*
 * Butter Knife view binding for PaiSubscribeFragment. The constructor finds
 * R.id.subscribe_tabLayout in source and assigns it to subscribe_tabLayout, failing if it is
 * missing or of another type. unbind nulls the field and throws when called twice.
 */
package com.pelmevex.app74590.fragment.pai;

import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class PaiSubscribeFragment_ViewBinding implements Unbinder {
  private PaiSubscribeFragment target;

  public PaiSubscribeFragment_ViewBinding(PaiSubscribeFragment target, View source) {
    this.target = target;

    target.subscribe_tabLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_tabLayout, "field \'subscribe_tabLayout\'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PaiSubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribe_tabLayout = null;
  }
}
