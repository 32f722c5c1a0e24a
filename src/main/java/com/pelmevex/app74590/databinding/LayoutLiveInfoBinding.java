/*
 * Binds a LinearLayout-rooted layout holding an avatar ImageView, two TextViews and a nested hot
 * section. bind looks up the four child views in order and stops at the first one that is missing.
 * It then binds the nested hot_layout view through LayoutLiveHotBinding.bind, so a missing tv_hot
 * inside that view is reported by that class. The inflate overloads inflate without attaching, add
 * to the parent on request, and then call bind.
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

/** View binding of layout_live_info.xml. */
public final class LayoutLiveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveAvatar;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * Binding for the included hot_layout view, built from it by LayoutLiveHotBinding.bind, so tvHot
   * is reached as hotLayout.tvHot.
   */
  @NonNull
  public final LayoutLiveHotBinding hotLayout;

  private LayoutLiveInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLiveAvatar, @NonNull TextView tvLiveName, @NonNull TextView tvWatchNum, @NonNull LayoutLiveHotBinding hotLayout) {
    this.rootView = rootView;
    this.ivLiveAvatar = ivLiveAvatar;
    this.tvLiveName = tvLiveName;
    this.tvWatchNum = tvWatchNum;
    this.hotLayout = hotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the layout's own root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view. For
    // example, if tv_live_name is absent, the error names tv_live_name even when tv_watch_num is
    // missing too.
    missingId: {
      id = R.id.iv_live_avatar;
      ImageView ivLiveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAvatar == null) {
        break missingId;
      }
      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }
      id = R.id.tv_watch_num;
      TextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }
      id = R.id.hot_layout;
      View hotLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (hotLayoutView == null) {
        break missingId;
      }
      // Only the found hot_layout view is passed on. LayoutLiveHotBinding.bind then requires it to
      // be a LinearLayout containing tv_hot, or it throws.
      LayoutLiveHotBinding hotLayout = LayoutLiveHotBinding.bind(hotLayoutView);
      return new LayoutLiveInfoBinding((LinearLayout) rootView, ivLiveAvatar, tvLiveName, tvWatchNum, hotLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
