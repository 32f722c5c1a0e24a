/*
 * Binds the title_onclicklogin layout: a LinearLayout root holding two ImageViews, a
 * RelativeLayout and a plain View, which bind finds by their *_title_oneclick ids. Field names
 * differ from the ids; for example, backIv maps to backiv_title_oneclick and finishTitle maps to
 * rl_finish_title_oneclick. Both inflate overloads inflate and then delegate to bind, so every
 * path goes through the same checks.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backTitle;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout finishTitle;

  @NonNull
  public final View viewTitle;

  public TitleOnclickloginBinding(@NonNull LinearLayout root, @NonNull ImageView backTitle,
      @NonNull ImageView backIv, @NonNull RelativeLayout finishTitle, @NonNull View viewTitle) {
    this.root = root;
    this.backTitle = backTitle;
    this.backIv = backIv;
    this.finishTitle = finishTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the view is added below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    int id;
    // Checks run back, backiv, rl_finish, then view; if the second and fourth are both missing, id
    // holds backiv_title_oneclick at the break, so only that one is reported.
    missingId: {
      id = R.id.back_title_oneclick;
      ImageView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.backiv_title_oneclick;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick;
      // viewTitle is typed as View, so any widget carrying this id passes the check.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // after all four lookups succeeded.
      return new TitleOnclickloginBinding((LinearLayout) rootView, backTitle, backIv, finishTitle,
          viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
