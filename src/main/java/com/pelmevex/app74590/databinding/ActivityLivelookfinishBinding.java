/*
 * Binds activity_livelookfinish by looking up eight child views in a fixed order and stopping at
 * the first one absent. bind gathers the views and reports a missing one by resource name, while
 * the private constructor only stores what bind found. inflate creates the tree without attaching
 * through the inflater and then goes through bind, so inflated and pre-built trees are checked
 * alike.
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

/** View binding of activity_livelookfinish.xml. */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  /**
   * Top element of the layout. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackLivelookfinish;

  @NonNull
  public final ImageView ivAvatarLivelookfinish;

  @NonNull
  public final TextView tvNameLivelookfinish;

  @NonNull
  public final TextView tvNumLivelookfinish;

  @NonNull
  public final Button btnUserLivelookfinish;

  @NonNull
  public final Button btnFollowLivelookfinish;

  @NonNull
  public final Button btnGoReservetlist;

  @NonNull
  public final Button btnBackLivelookfinish;

  /**
   * A plain store of eight views already found by bind. No view is looked up or checked here.
   */
  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackLivelookfinish, @NonNull ImageView ivAvatarLivelookfinish, @NonNull TextView tvNameLivelookfinish, @NonNull TextView tvNumLivelookfinish, @NonNull Button btnUserLivelookfinish, @NonNull Button btnFollowLivelookfinish, @NonNull Button btnGoReservetlist, @NonNull Button btnBackLivelookfinish) {
    this.rootView = rootView;
    this.ivBackLivelookfinish = ivBackLivelookfinish;
    this.ivAvatarLivelookfinish = ivAvatarLivelookfinish;
    this.tvNameLivelookfinish = tvNameLivelookfinish;
    this.tvNumLivelookfinish = tvNumLivelookfinish;
    this.btnUserLivelookfinish = btnUserLivelookfinish;
    this.btnFollowLivelookfinish = btnFollowLivelookfinish;
    this.btnGoReservetlist = btnGoReservetlist;
    this.btnBackLivelookfinish = btnBackLivelookfinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, not the parent, so bind receives the view it must
    // search. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the failure path. Falling through to its closing brace
    // cannot happen, because the block ends with a return.
    missingId: {
      // Assigning id before each lookup leaves it naming the view that was missing when break
      // runs. For example, if btn_follow_livelookfinish is absent, the message names that id and
      // btn_go_reservetlist and btn_back_livelookfinish are not looked up.
      id = R.id.iv_back_livelookfinish;
      // The lookup searches the root's descendants only and yields null for an unknown id. The
      // result is cast to ImageView on assignment, so a different element type under this id
      // throws ClassCastException.
      ImageView ivBackLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLivelookfinish == null) {
        break missingId;
      }
      id = R.id.iv_avatar_livelookfinish;
      ImageView ivAvatarLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivelookfinish == null) {
        break missingId;
      }
      id = R.id.tv_name_livelookfinish;
      TextView tvNameLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLivelookfinish == null) {
        break missingId;
      }
      id = R.id.tv_num_livelookfinish;
      TextView tvNumLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLivelookfinish == null) {
        break missingId;
      }
      id = R.id.btn_user_livelookfinish;
      Button btnUserLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLivelookfinish == null) {
        break missingId;
      }
      id = R.id.btn_follow_livelookfinish;
      Button btnFollowLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowLivelookfinish == null) {
        break missingId;
      }
      // This id breaks the _livelookfinish suffix pattern of the others, and the field keeps the
      // id's spelling as is.
      id = R.id.btn_go_reservetlist;
      Button btnGoReservetlist = ViewBindings.findChildViewById(rootView, id);
      if (btnGoReservetlist == null) {
        break missingId;
      }
      id = R.id.btn_back_livelookfinish;
      Button btnBackLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLivelookfinish == null) {
        break missingId;
      }
      // The LinearLayout cast of the root happens only here, after every view has been found.
      return new ActivityLivelookfinishBinding((LinearLayout) rootView, ivBackLivelookfinish, ivAvatarLivelookfinish, tvNameLivelookfinish, tvNumLivelookfinish, btnUserLivelookfinish, btnFollowLivelookfinish, btnGoReservetlist, btnBackLivelookfinish);
    }
    // The local shares the label's name. Labels and variables live in separate namespaces in Java,
    // so this compiles and refers to the String.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
