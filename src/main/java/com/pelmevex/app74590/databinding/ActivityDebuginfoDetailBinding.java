/*
 * Binds activity_debuginfo_detail, giving typed access to a Toolbar, a title TextView and a
 * RecyclerView. The private constructor looks them up once under the LinearLayout root, and
 * inflate reaches it through bind.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;

public final class ActivityDebuginfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDebuginfoDetailBinding(@NonNull View rootView) {
    // The cast fixes the root type to LinearLayout, and each lookup searches the whole tree under
    // it.
    this.rootView = (LinearLayout) rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    // Unlike the snake-case ids above, this id is camelCase, so the field name and the id name are
    // the same.
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root. When attachToParent is
    // true, a non-null parent is required for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_debuginfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
    return new ActivityDebuginfoDetailBinding(rootView);
  }
}
