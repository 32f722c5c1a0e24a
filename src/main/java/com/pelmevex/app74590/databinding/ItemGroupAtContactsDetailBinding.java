/*
 * Holds typed references to the views of the item_group_at_contacts_detail layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * five child views by id in a fixed order and either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

/**
 * 与布局item_group_at_contacts_detail对应的view binding
 */
public final class ItemGroupAtContactsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgFansAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvFansName;

  public ItemGroupAtContactsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFansAvatar, @NonNull View line, @NonNull RelativeLayout rlView,
      @NonNull TextView tvBakName, @NonNull TextView tvFansName) {
    this.rootView = rootView;
    this.imgFansAvatar = imgFansAvatar;
    this.line = line;
    this.rlView = rlView;
    this.tvBakName = tvBakName;
    this.tvFansName = tvFansName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAtContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAtContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent, which bind needs. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_group_at_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAtContactsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the absent view.
    // Lookups after the failing one are skipped.
    missingId: {
      id = R.id.img_fans_avatar;
      ImageView imgFansAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgFansAvatar == null) {
        break missingId;
      }

      // line is kept as a plain View, so a view of any type carrying this id satisfies the
      // binding.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = ViewBindings.findChildViewById(rootView, id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = ViewBindings.findChildViewById(rootView, id);
      if (tvFansName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemGroupAtContactsDetailBinding((LinearLayout) rootView, imgFansAvatar, line,
          rlView, tvBakName, tvFansName);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message. For
    // example, a missing tv_bak_name is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
