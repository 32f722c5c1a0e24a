/*
 * Looks up each required view of an X5PostActivity layout by id, casts it to the field's type and
 * stores it on the activity, then wires rl_finish so taps reach the activity's onClick. The
 * constructor must run once the layout is in place under source, since every lookup is of a
 * required view. unbind must follow at most once: it nulls every field the constructor set and
 * detaches the click listener, and the stored target is what tells it whether the binding is still
 * live.
 */
package com.pelmevex.app74590.activity.Forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/** Binds the views of X5PostActivity (its @BindView fields) and routes the back button (rl_finish) to its onClick. */
public class X5PostActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared, which unbind checks
   * before anything else.
   */
  private X5PostActivity target;

  /**
   * Kept only so unbind can detach its click listener; the activity itself has no field for this
   * view.
   */
  private View viewRlFinish;

  /**
   * source is the root searched for every id, so it must already contain the inflated layout.
   */
  public X5PostActivity_ViewBinding(final X5PostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent or the view
    // has another class, so a layout change that drops or retypes one of these views fails here,
    // at binding, not at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rotate_header_web_view_frame = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'rotate_header_web_view_frame'", PtrClassicFrameLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
    target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    // The field name differs from its id: linBottom is bound to R.id.bottombar.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'linBottom'", LinearLayout.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
    target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
    target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
    target.imgWriteComment = Utils.findRequiredViewAsType(source, R.id.img_write_comment, "field 'imgWriteComment'", ImageView.class);
    target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
    // cover is bound without a cast, as a plain View.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
    target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
    // The description names only the method, since rl_finish is bound solely as a click target.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewRlFinish = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's final target parameter, not the field that unbind sets
        // to null.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    X5PostActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no views after unbinding.
    target.toolbar = null;
    target.rotate_header_web_view_frame = null;
    target.progressbar = null;
    target.rel_root = null;
    target.imvCollect = null;
    target.rlCollect = null;
    target.linBottom = null;
    target.post_share = null;
    target.post_comment = null;
    target.tv_reply_num = null;
    target.imgWriteComment = null;
    target.post_zan_num = null;
    target.cover = null;
    target.rl_forum_detail_like = null;
    target.imvLike = null;
    target.imvComment = null;
    target.tvPage = null;
    target.ll_bottom = null;
    target.icon_share = null;

    // Detaches the listener, which holds the activity, from the view.
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
