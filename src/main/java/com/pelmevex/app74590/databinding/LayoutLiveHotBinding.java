/*
 * Binds a layout whose root is a LinearLayout holding one required TextView, tvHot. Both inflate
 * overloads inflate the layout unattached, add it to the parent on request, then hand the root to
 * bind. bind looks up the child and builds the binding. LayoutLiveInfoBinding also calls bind
 * directly on a nested view.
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

/** View binding of layout_live_hot.xml. */
public final class LayoutLiveHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHot;

  private LayoutLiveHotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and added by hand afterwards, so bind always receives the
    // layout's own root whether or not it is attached. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_live_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHotBinding bind(@NonNull View rootView) {
    int id;
    // Through the labelled block, a failed lookup can break out while id still holds the missing
    // view's ID, so the single throw below can name it.
    missingId: {
      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutLiveHotBinding((LinearLayout) rootView, tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
