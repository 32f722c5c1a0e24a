/*
 * Binds activity_set_young_password, giving typed access to a back RelativeLayout, a Toolbar and a
 * PasswordGroupView under a LinearLayout root. Its views and ids are the same as in
 * ActivityResetYoungPasswordBinding; only the layout it inflates differs. bind() just calls the
 * constructor, which looks up each view once.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.PasswordGroupView;

public final class ActivitySetYoungPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RelativeLayout btnBack;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final PasswordGroupView passwordInputView;

  private ActivitySetYoungPasswordBinding(@NonNull View rootView) {
    // The cast ties getRoot() to LinearLayout; another root type throws ClassCastException.
    this.rootView = (LinearLayout) rootView;
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.passwordInputView = rootView.findViewById(R.id.password_input_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call, so the decision to add to parent is made once,
    // below. Parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetYoungPasswordBinding bind(@NonNull View rootView) {
    return new ActivitySetYoungPasswordBinding(rootView);
  }
}
