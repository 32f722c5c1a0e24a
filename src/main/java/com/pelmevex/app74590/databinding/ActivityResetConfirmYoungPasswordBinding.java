/*
 * Binds activity_reset_confirm_young_password: a back RelativeLayout, a Toolbar, a
 * PasswordGroupView and a tv_wrong text, under a LinearLayout root. It uses the same btn_back,
 * toolbar and password_input_view ids as the reset and set bindings, with tv_wrong as its only
 * extra view. inflate leads to bind, which just constructs the object, and the constructor
 * resolves each id once.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.PasswordGroupView;

public final class ActivityResetConfirmYoungPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RelativeLayout btnBack;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final PasswordGroupView passwordInputView;
  @NonNull
  public final TextView tvWrong;

  private ActivityResetConfirmYoungPasswordBinding(@NonNull View rootView) {
    // A root other than LinearLayout makes this cast throw ClassCastException.
    this.rootView = (LinearLayout) rootView;
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.passwordInputView = rootView.findViewById(R.id.password_input_view);
    this.tvWrong = rootView.findViewById(R.id.tv_wrong);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_confirm_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetConfirmYoungPasswordBinding bind(@NonNull View rootView) {
    return new ActivityResetConfirmYoungPasswordBinding(rootView);
  }
}
