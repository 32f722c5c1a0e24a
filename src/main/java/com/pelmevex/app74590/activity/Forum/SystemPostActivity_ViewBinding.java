/*
 * Binds SystemPostActivity's views. The constructor looks up each field's view in source by id,
 * assigns it straight into the activity's field, and wires rl_finish's click to the activity's
 * onClick. unbind sets those fields back to null and can succeed only once per binding object. The
 * constructor needs a source that already contains every id it asks for.
 */
package com.pelmevex.app74590.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pelmevex.app74590.wedgit.PostAwardTip;
import com.pelmevex.app74590.wedgit.PostBottomRedPacket;
import com.pelmevex.app74590.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

/**
 * Fills the activity's @BindView fields from its layout, as Butter Knife's processor would, and nulls them
 * again on unbind.
 */
public class SystemPostActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the binding as already cleared.
   */
  private SystemPostActivity target;

  public SystemPostActivity_ViewBinding(SystemPostActivity target, View source) {
    this.target = target;

    // If an id is absent from source, or its view has the wrong class, findRequiredViewAsType
    // throws IllegalStateException naming the field. A layout missing any of these views fails
    // here, not later as a null field.
    target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'", CircleTaskProgress.class);
    // Only cover is fetched untyped, so its field accepts any View.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
    target.frameFullVideoContent = Utils.findRequiredViewAsType(source, R.id.frame_full_video_content, "field 'frameFullVideoContent'", FrameLayout.class);
    target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
    target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
    target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
    target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
    target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
    target.imvVideoBack = Utils.findRequiredViewAsType(source, R.id.imv_video_back, "field 'imvVideoBack'", ImageView.class);
    // Some field names differ from their ids: linBottom reads lin_poi_detail_bottom,
    // llWriteComment ll_say_post, pbPoster fl_poster_loading, toolbar tool_bar and tvWriteComment
    // tv_say_post. Renaming one of these ids in the layout means changing it here too.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
    // Typed as the qfui RLinearLayout, so the layout's ll_say_post must be that class or the type
    // check throws.
    target.llWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_say_post, "field 'llWriteComment'", RLinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_novideo = Utils.findRequiredViewAsType(source, R.id.ll_novideo, "field 'll_novideo'", LinearLayout.class);
    target.pai_image_share = Utils.findRequiredViewAsType(source, R.id.pai_image_share, "field 'pai_image_share'", ImageView.class);
    // pbPoster is a RelativeLayout, not a ProgressBar; the progress bar is the separate
    // progressbar field.
    target.pbPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster_loading, "field 'pbPoster'", RelativeLayout.class);
    target.postBottomRedPacket = Utils.findRequiredViewAsType(source, R.id.post_bottom_redPacket, "field 'postBottomRedPacket'", PostBottomRedPacket.class);
    target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
    target.post_share_num = Utils.findRequiredViewAsType(source, R.id.post_share_num, "field 'post_share_num'", TextView.class);
    target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
    target.praise_tip = Utils.findRequiredViewAsType(source, R.id.praise_tip, "field 'praise_tip'", PostAwardTip.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // rel_root is looked up as a LinearLayout.
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
    target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_say_post, "field 'tvWriteComment'", TextView.class);
    target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
    // rl_finish has no field. It is looked up only for its click, which goes to the activity's
    // onClick(View) through a method reference.
    Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'").setOnClickListener(target::onClick);
  }

  @Override
  public void unbind() {
    SystemPostActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    // Each field set in the constructor is reset to null, in the same order, so the activity keeps
    // no view references from this binding. The rl_finish click listener is not removed.
    target.circle_task_progress = null;
    target.cover = null;
    target.fl_all = null;
    target.frameFullVideoContent = null;
    target.frame_full_video = null;
    target.icon_share = null;
    target.imvCollect = null;
    target.imvComment = null;
    target.imvLike = null;
    target.imvRedPacket = null;
    target.imvShareNew = null;
    target.imvVideoBack = null;
    target.linBottom = null;
    target.llWriteComment = null;
    target.ll_bottom = null;
    target.ll_novideo = null;
    target.pai_image_share = null;
    target.pbPoster = null;
    target.postBottomRedPacket = null;
    target.post_comment = null;
    target.post_share = null;
    target.post_share_num = null;
    target.post_zan_num = null;
    target.praise_tip = null;
    target.progressbar = null;
    target.rel_root = null;
    target.rlCollect = null;
    target.rl_forum_detail_like = null;
    target.share_tip = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.tvPage = null;
    target.tvWriteComment = null;
    target.tv_reply_num = null;
  }
}
