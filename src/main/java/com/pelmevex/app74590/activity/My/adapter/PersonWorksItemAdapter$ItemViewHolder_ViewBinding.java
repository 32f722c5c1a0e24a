/*
 * Binds the views of one works shortcut item to PersonWorksItemAdapter.ItemViewHolder and releases
 * them. The constructor resolves a spacer, the title and count texts, the icon and a small marker
 * image by id. Each lookup fails if its view is missing, and the typed lookups also fail if the
 * view is of another class. unbind nulls all five fields and refuses to run twice.
 */
package com.pelmevex.app74590.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class PersonWorksItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PersonWorksItemAdapter.ItemViewHolder target;

  @UiThread
  public PersonWorksItemAdapter$ItemViewHolder_ViewBinding(
      PersonWorksItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The spacer is fetched as a plain View, so only its presence is checked, not its class.
    target.space = Utils.findRequiredView(source, R.id.space_person_home, "field 'space'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_person_home, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num_content_person_home, "field 'tvNum'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_content_person_home, "field 'iv'", ImageView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_pay_person_home, "field 'ivSub'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonWorksItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.iv = null;
    target.ivSub = null;
  }
}
