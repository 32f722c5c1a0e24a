/*
 * Binds activity_verify_guardian_info: a back RelativeLayout, a Toolbar, a confirm Button, name
 * and id-card EditTexts and an error text, all under a LinearLayout root. As in the other
 * findViewById bindings here, the constructor resolves each id once and bind() only wraps it, so
 * the fields are fixed after creation.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;

public final class ActivityVerifyGuardianInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RelativeLayout btnBack;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final Button btnConfirm;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etIdCard;
  @NonNull
  public final TextView tvError;

  private ActivityVerifyGuardianInfoBinding(@NonNull View rootView) {
    // Throws ClassCastException if the inflated root is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
    this.etName = rootView.findViewById(R.id.et_name);
    this.etIdCard = rootView.findViewById(R.id.et_id_card);
    this.tvError = rootView.findViewById(R.id.tv_error);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so addView is never reached on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView just below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_guardian_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding bind(@NonNull View rootView) {
    return new ActivityVerifyGuardianInfoBinding(rootView);
  }
}
