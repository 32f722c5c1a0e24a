/*
 * Binds fragment_dialog_crop_share, a RelativeLayout holding a close image, a blank View, a share
 * RecyclerView and a screenshot image. The constructor resolves each id once with findViewById,
 * and both inflate overloads reach it through bind().
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;

public final class FragmentDialogCropShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ImageView ivClose;
  /**
   * Typed as a plain View, so only View methods such as click listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View viewBlank;
  @NonNull
  public final RecyclerView rvShare;
  @NonNull
  public final ImageView ivScreenshot;

  private FragmentDialogCropShareBinding(@NonNull View rootView) {
    // Unlike most bindings here, the root is a RelativeLayout; another root type throws
    // ClassCastException.
    this.rootView = (RelativeLayout) rootView;
    this.ivClose = rootView.findViewById(R.id.iv_close);
    this.viewBlank = rootView.findViewById(R.id.view_blank);
    this.rvShare = rootView.findViewById(R.id.rv_share);
    this.ivScreenshot = rootView.findViewById(R.id.iv_screenshot);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_crop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCropShareBinding bind(@NonNull View rootView) {
    return new FragmentDialogCropShareBinding(rootView);
  }
}
