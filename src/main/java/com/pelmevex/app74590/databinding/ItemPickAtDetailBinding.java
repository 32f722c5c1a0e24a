/*
 * Binds the item_pick_at_detail layout: a RelativeLayout root with a divider view, an image and a
 * text view, reached through the dividerShort, face and name fields. bind looks the three up in
 * order by divider_short, iv_face and tv_name and stops at the first one missing.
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

public final class ItemPickAtDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as plain View, so the divider_short child may be any view class without making the
   * lookup fail.
   */
  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView face;

  @NonNull
  public final TextView name;

  public ItemPickAtDetailBinding(@NonNull RelativeLayout root, @NonNull View dividerShort,
      @NonNull ImageView face, @NonNull TextView name) {
    this.root = root;
    this.dividerShort = dividerShort;
    this.face = face;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPickAtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickAtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pick_at_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickAtDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_short;
      View dividerShort = ViewBindings.findChildViewById(rootView, id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type shows up as
      // ClassCastException only when all the ids exist.
      return new ItemPickAtDetailBinding((RelativeLayout) rootView, dividerShort, face, name);
    }
    // Reached only by a break, with id holding the failed lookup's id. For example, it holds
    // iv_face when divider_short was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
