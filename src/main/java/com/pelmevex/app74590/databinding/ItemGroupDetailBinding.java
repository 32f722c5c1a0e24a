/*
 * Binds the item_group_detail layout to typed fields: a RelativeLayout root holding two images and
 * a name text. The inflate methods build the view tree and pass its root to bind. bind looks up
 * the three children by id and throws on the first one it cannot find.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

/**
 * 与布局item_group_detail对应的view binding
 */
public final class ItemGroupDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroupOwner;

  /**
   * Filled from the view with id smv_avater, not from an id that matches the field name.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvName;

  public ItemGroupDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGroupOwner, @NonNull ImageView avatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGroupOwner = ivGroupOwner;
    this.avatar = avatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so the exception after the block names the view that was
    // absent.
    missingId: {
      id = R.id.iv_group_owner;
      ImageView ivGroupOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOwner == null) {
        break missingId;
      }

      id = R.id.smv_avater;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemGroupDetailBinding((RelativeLayout) rootView, ivGroupOwner, avatar, tvName);
    }
    // A missing smv_avater is reported under that resource name, not as avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
