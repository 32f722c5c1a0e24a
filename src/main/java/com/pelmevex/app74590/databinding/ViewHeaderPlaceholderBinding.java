/*
 * Binds the view_header_placeholder layout, whose root is a plain View. bind stores that same View
 * as both root and placeholder, and the inflate overloads inflate the layout and delegate to bind.
 * Since the field is typed View, any root element type is accepted.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app74590.R;

public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View placeholder;

  public ViewHeaderPlaceholderBinding(@NonNull View root, @NonNull View placeholder) {
    this.root = root;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    // The explicit null check is the only way bind can fail, since neither field involves a cast
    // or lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The placeholder is the root itself, so both fields refer to one View.
    View placeholder = rootView;

    return new ViewHeaderPlaceholderBinding(rootView, placeholder);
  }
}
