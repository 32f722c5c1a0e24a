/*
 * Holds the views of the item_photos layout: play, delete and no-pass icons, a progress bar, the
 * photo image and a text label, all inside a FrameLayout root. inflate builds the layout and bind
 * fills the fields by searching the root's children in the order the fields are declared after
 * rootLayout. rootLayout is the root itself, so it and root are one object. Field names differ
 * from the layout ids, such as holderProgress for pgb_holder and coverLabel for tv_fengmian.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView noPassIcon;

  @NonNull
  public final ProgressBar holderProgress;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView coverLabel;

  public ItemPhotosBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootLayout,
      @NonNull ImageView playIcon, @NonNull ImageView deleteIcon, @NonNull ImageView noPassIcon,
      @NonNull ProgressBar holderProgress, @NonNull ImageView photoView,
      @NonNull TextView coverLabel) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.playIcon = playIcon;
    this.deleteIcon = deleteIcon;
    this.noPassIcon = noPassIcon;
    this.holderProgress = holderProgress;
    this.photoView = photoView;
    this.coverLabel = coverLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding to it is a separate step, so bind always
    // receives the inflated FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.item_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-id error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.imv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_pass;
      ImageView noPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPassIcon == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      ProgressBar holderProgress = ViewBindings.findChildViewById(rootView, id);
      if (holderProgress == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_fengmian;
      TextView coverLabel = ViewBindings.findChildViewById(rootView, id);
      if (coverLabel == null) {
        break missingId;
      }

      return new ItemPhotosBinding((FrameLayout) rootView, rootLayout, playIcon, deleteIcon,
          noPassIcon, holderProgress, photoView, coverLabel);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message. For example, it gives the name of tv_fengmian when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
