/*
 * Binds activity_livefinish with a checked bind. Each of eight child views is looked up in turn,
 * and the first one missing ends binding with a NullPointerException naming its id. The private
 * constructor only stores views that bind has already found. inflate also routes through bind, so
 * both paths apply the same check and any binding they return holds eight non-null views.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app74590.R;

/** View binding of activity_livefinish.xml. */
public final class ActivityLivefinishBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot for setContentView or for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final TextView tvDurationLivefinish;

  @NonNull
  public final TextView tvHotLivefinish;

  @NonNull
  public final TextView tvLookLivefinish;

  @NonNull
  public final TextView tvGiftLivefinish;

  @NonNull
  public final TextView tvCountLivefinish;

  @NonNull
  public final Button btnBackLivefinish;

  /**
   * Takes every view ready-made and performs no lookups, so views passed in from anywhere but bind
   * are stored unchecked.
   */
  private ActivityLivefinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackLivefinish, @NonNull ImageView ivAvatarLivefinish, @NonNull TextView tvDurationLivefinish, @NonNull TextView tvHotLivefinish, @NonNull TextView tvLookLivefinish, @NonNull TextView tvGiftLivefinish, @NonNull TextView tvCountLivefinish, @NonNull Button btnBackLivefinish) {
    this.rootView = rootView;
    this.ivBackLivefinish = ivBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.tvDurationLivefinish = tvDurationLivefinish;
    this.tvHotLivefinish = tvHotLivefinish;
    this.tvLookLivefinish = tvLookLivefinish;
    this.tvGiftLivefinish = tvGiftLivefinish;
    this.tvCountLivefinish = tvCountLivefinish;
    this.btnBackLivefinish = btnBackLivefinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, and the attach step below
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out of it with id still set to the id just tried.
    // The only normal exit is the return at its end, so code after the block runs only for a
    // missing view.
    missingId: {
      // id is set before each lookup rather than after, which is what lets the code after the
      // block report the view that was not found. For example, if tv_hot_livefinish is absent, id
      // holds R.id.tv_hot_livefinish when break runs, and the three later ids are never tried.
      id = R.id.iv_back_livefinish;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // id is absent. That null is the only failure signal checked here.
      ImageView ivBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLivefinish == null) {
        break missingId;
      }
      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_duration_livefinish;
      TextView tvDurationLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_hot_livefinish;
      TextView tvHotLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_look_livefinish;
      TextView tvLookLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_gift_livefinish;
      TextView tvGiftLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_count_livefinish;
      TextView tvCountLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLivefinish == null) {
        break missingId;
      }
      id = R.id.btn_back_livefinish;
      Button btnBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLivefinish == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all eight lookups succeed.
      return new ActivityLivefinishBinding((LinearLayout) rootView, ivBackLivefinish, ivAvatarLivefinish, tvDurationLivefinish, tvHotLivefinish, tvLookLivefinish, tvGiftLivefinish, tvCountLivefinish, btnBackLivefinish);
    }
    // This String shares its name with the label. Java keeps labels and variables in separate
    // namespaces, so missingId here refers to the local.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name, which has the form package:id/entry, to the fixed prefix.
    // The exception names the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
