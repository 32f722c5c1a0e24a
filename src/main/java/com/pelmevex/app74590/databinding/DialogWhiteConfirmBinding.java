/*
 * Binds dialog_white_confirm, a LinearLayout with an avatar image, user name, phone, info-title,
 * tv_h5_name and description texts, and two VariableStateButtons. bind() finds each of the eight
 * views in a fixed order and builds the binding only when none is missing. Otherwise it throws
 * NullPointerException naming the first absent id. The constructor only stores what bind() passes
 * in.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Binding for dialog_white_confirm: the user card, the service name and text, and two buttons.
 */
public final class DialogWhiteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvH5Name;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final VariableStateButton btnCancel;

  @NonNull
  public final VariableStateButton btnOk;

  private DialogWhiteConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAvatar, @NonNull TextView tvUserName, @NonNull TextView tvPhone, @NonNull TextView tvInfoTitle, @NonNull TextView tvH5Name, @NonNull TextView tvDes, @NonNull VariableStateButton btnCancel, @NonNull VariableStateButton btnOk) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.tvUserName = tvUserName;
    this.tvPhone = tvPhone;
    this.tvInfoTitle = tvInfoTitle;
    this.tvH5Name = tvH5Name;
    this.tvDes = tvDes;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the addView below is the only attach step; it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all failures: each break skips the return below and
    // reaches the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.imv_avatar;
      // Lookups search the root's descendants and yield null when nothing matches. A view of the
      // wrong class would instead throw ClassCastException at this assignment.
      ImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_h5_name;
      TextView tvH5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Name == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // Cancel is checked before OK, so if both buttons are absent the error names btn_cancel.
      VariableStateButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      VariableStateButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // This line runs only when all eight lookups succeeded. The root is cast to LinearLayout, so
      // another root type throws ClassCastException here.
      return new DialogWhiteConfirmBinding((LinearLayout) rootView, imvAvatar, tvUserName, tvPhone, tvInfoTitle, tvH5Name, tvDes, btnCancel, btnOk);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example one ending in id/tv_phone when tv_phone is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
