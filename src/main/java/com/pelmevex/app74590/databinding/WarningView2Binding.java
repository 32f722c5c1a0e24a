/*
 * Binds the warning_view2 layout, a LinearLayout root holding the TextView warning_text. The
 * inflate overloads inflate unattached, add to parent on request, and call bind. bind throws a
 * NullPointerException naming the id if that child is missing. It uses the same id as
 * WarningViewBinding but expects a LinearLayout root.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

public final class WarningView2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView warningText;

  public WarningView2Binding(@NonNull LinearLayout root, @NonNull TextView warningText) {
    this.root = root;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WarningView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.warning_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningView2Binding bind(@NonNull View rootView) {
    int id;
    // A null result leaves the block with id still warning_text, which the message below reports
    // by full resource name.
    missingId: {
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, for example when
      // WarningView2Binding.bind is applied to a warning_view layout with its RelativeLayout root.
      return new WarningView2Binding((LinearLayout) rootView, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
