/*
 * Binds activity_debuginfo, exposing only its Toolbar beside the LinearLayout root. inflate and
 * bind both end in the private constructor, which does the single lookup.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;

public final class ActivityDebuginfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;

  private ActivityDebuginfoBinding(@NonNull View rootView) {
    // A non-LinearLayout top element makes this cast throw ClassCastException.
    this.rootView = (LinearLayout) rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false returns the root itself rather than the parent, and attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
    return new ActivityDebuginfoBinding(rootView);
  }
}
