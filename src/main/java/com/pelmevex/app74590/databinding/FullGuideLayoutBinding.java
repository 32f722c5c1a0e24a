/*
 * Binds the full_guide_layout view tree to final fields so callers skip repeated lookups; the tree
 * is a RelativeLayout root with two images, a nested RelativeLayout and a text view. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves the four children in a
 * fixed order and builds the holder only when all are found.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

public final class FullGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView guidelineView;

  @NonNull
  public final ImageView knowIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tipText;

  public FullGuideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guidelineView, @NonNull ImageView knowIcon,
      @NonNull RelativeLayout contentLayout, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.guidelineView = guidelineView;
    this.knowIcon = knowIcon;
    this.contentLayout = contentLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, then breaks out of this labeled block on null; the
    // order matters because only the first missing view is reported, so a tree lacking both
    // iv_know and tv_tip fails naming iv_know.
    missingId: {
      id = R.id.guideline;
      ImageView guidelineView = ViewBindings.findChildViewById(rootView, id);
      if (guidelineView == null) {
        break missingId;
      }

      id = R.id.iv_know;
      ImageView knowIcon = ViewBindings.findChildViewById(rootView, id);
      if (knowIcon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new FullGuideLayoutBinding((RelativeLayout) rootView, guidelineView, knowIcon,
          contentLayout, tipText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
