/*
 * Binds the item_group_contacts_detail layout, whose root is a RelativeLayout, to typed fields for
 * two dividers, a choice image, a face image and a name text. inflate creates the view tree and
 * hands its root to bind. bind resolves each child by id in declaration order and throws on the
 * first missing one.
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
 * 与布局item_group_contacts_detail对应的view binding
 */
public final class ItemGroupContactsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Both dividers are typed as plain View, so bind accepts a view of any type under those ids.
   */
  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView imvChoose;

  @NonNull
  public final ImageView sdvFace;

  @NonNull
  public final TextView tvName;

  public ItemGroupContactsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLong, @NonNull View dividerShort, @NonNull ImageView imvChoose,
      @NonNull ImageView sdvFace, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.imvChoose = imvChoose;
    this.sdvFace = sdvFace;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is done
    // separately by addView, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call. Control falls through to the
    // error path with id holding the view that was not found.
    missingId: {
      id = R.id.divider_long;
      View dividerLong = ViewBindings.findChildViewById(rootView, id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = ViewBindings.findChildViewById(rootView, id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.imv_choose;
      ImageView imvChoose = ViewBindings.findChildViewById(rootView, id);
      if (imvChoose == null) {
        break missingId;
      }

      id = R.id.sdv_face;
      ImageView sdvFace = ViewBindings.findChildViewById(rootView, id);
      if (sdvFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException for any other root type.
      return new ItemGroupContactsDetailBinding((RelativeLayout) rootView, dividerLong,
          dividerShort, imvChoose, sdvFace, tvName);
    }
    // For a missing sdv_face, the exception message carries the resource name of R.id.sdv_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
