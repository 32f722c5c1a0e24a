/*
 * Connects PersonArticleActivity's annotated view fields to views in its layout and clears them
 * again. Each constructor looks up every field by id under a root view and assigns the cast result
 * straight into the activity's fields. unbind sets those same fields back to null and can run only
 * once per binding.
 */
package com.pelmevex.app74590.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class PersonArticleActivity_ViewBinding implements Unbinder {
  private PersonArticleActivity activity;

  @UiThread
  public PersonArticleActivity_ViewBinding(PersonArticleActivity activity) {
    // With no root given, the lookup starts from the window's decor view, so all ids must be found
    // there.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PersonArticleActivity_ViewBinding(PersonArticleActivity activity, View source) {
    this.activity = activity;

    // Each lookup finds the view by id and casts it to the field type; the quoted text names the
    // field in the error if the view is missing.
    activity.backIv = Utils.findRequiredViewAsType(source, R.id.back_article, "field 'backIv'", ImageView.class);
    activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_article, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.rv = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rv'", RecyclerView.class);
    activity.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title_article, "field 'rl_title'", RelativeLayout.class);
    activity.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout_article, "field 'titlelayout'", RelativeLayout.class);
    activity.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info_article, "field 'll_info'", LinearLayout.class);
    activity.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_article, "field 'avatarIv'", ImageView.class);
    activity.nameTv = Utils.findRequiredViewAsType(source, R.id.username_article, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonArticleActivity activity = this.activity;
    // A second unbind throws, because the first one clears the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so unbind cannot complete twice.
    this.activity = null;

    activity.backIv = null;
    activity.swipeRefreshLayout = null;
    activity.rv = null;
    activity.rl_title = null;
    activity.titlelayout = null;
    activity.ll_info = null;
    activity.avatarIv = null;
    activity.nameTv = null;
  }
}
