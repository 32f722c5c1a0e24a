/*
 * Links the header row's top view and its two RecyclerViews to
 * PersonWorksModuleAdapter.HeaderViewHolder and later detaches them. Each field is looked up by id
 * and class, and the constructor fails if any view is missing. unbind clears all three fields and
 * throws if it was already called for this binding.
 */
package com.pelmevex.app74590.activity.My.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;
import com.qianfan.module.commonview.moduletopview.ClassicModuleTopView;

public class PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PersonWorksModuleAdapter.HeaderViewHolder target;

  @UiThread
  public PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding(
      PersonWorksModuleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView_item_above_picture, "field 'topView'", ClassicModuleTopView.class);
    target.otherRv = Utils.findRequiredViewAsType(source, R.id.rv_item_above_picture, "field 'otherRv'", RecyclerView.class);
    // rv is the list that PersonWorksModuleAdapter fills with the works items. The other two views
    // are hidden by the holder.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonWorksModuleAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.otherRv = null;
    target.rv = null;
  }
}
