/*
 * Binds the views of the item_pai_detail_video_list layout to typed, final fields, so callers
 * reach each one without repeating id lookups. Both inflate overloads create the view tree and
 * pass it to bind. bind looks up every required child by id in a fixed order and builds the
 * binding through the constructor. The first id that is not found stops the lookups, and bind
 * throws a NullPointerException naming that id's resource name. The root must itself be a
 * ConstraintLayout, and it fills both rootView and clRoot, so those two fields point at one
 * object.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.VideoLikeView;
import com.pelmevex.app74590.wedgit.video.ExpandTextView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Instances only hold references: every field is final and set once by the constructor, and no
 * method here changes the views, it only exposes them.
 */
public final class ItemPaiDetailVideoListBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind stores this same object again in
     * clRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final VariableStateButton btnFollow;

    @NonNull
    public final VariableStateButton btnFollowBg;

    @NonNull
    public final ImageView caAvatar;

    @NonNull
    public final ConstraintLayout clDecor;

    @NonNull
    public final TextView durationListPlayer;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final ImageView imvGift;

    @NonNull
    public final ImageView imvLike;

    @NonNull
    public final ImageView imvPlay;

    @NonNull
    public final ImageView imvRedPacket;

    @NonNull
    public final ImageView imvReply;

    @NonNull
    public final RelativeLayout imvShare;

    @NonNull
    public final ImageView imvVideoLink;

    @NonNull
    public final ImageView ivFullLook;

    @NonNull
    public final ImageView ivTiny;

    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutOptionListPlayer;

    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView llSaySomething;

    @NonNull
    public final RLinearLayout llSpeed;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final LinearLayout llVideoLink;

    /**
     * bind does not look this up by id; it casts the root view itself into this field, so it is
     * the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final LinearLayout pileLayout;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Bound exactly as found; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvRewardListPlayer;

    @NonNull
    public final ImageView sdvCover;

    @NonNull
    public final AppCompatSeekBar seekListPlayer;

    /**
     * Typed only as View, so its lookup in bind accepts a view of any class that carries this id.
     */
    @NonNull
    public final View spaceVideoList;

    /**
     * The three ViewStub fields hold the stubs themselves. A stub leaves the hierarchy once it is
     * inflated, so these references reflect the tree as it was when bind ran.
     */
    @NonNull
    public final ViewStub stubInterceptor;

    @NonNull
    public final ViewStub stubLikeHint;

    @NonNull
    public final ViewStub stubScrollHint;

    @NonNull
    public final ExpandTextView tvContent;

    @NonNull
    public final TextView tvIpAddress;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final RTextView tvLocation;

    @NonNull
    public final TextView tvReplyNum;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVideoLink;

    @NonNull
    public final VideoLikeView videoLikeView;

    /**
     * The view with id videoView must be an AliyunRenderView or a subclass, or the lookup in bind
     * fails its cast.
     */
    @NonNull
    public final AliyunRenderView videoView;

    /**
     * Only stores the references it is given and checks none of them. bind is the path that
     * guarantees each one is non-null; a direct caller must ensure that itself.
     */
    public ItemPaiDetailVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
            @NonNull VariableStateButton btnFollow, @NonNull VariableStateButton btnFollowBg,
            @NonNull ImageView caAvatar, @NonNull ConstraintLayout clDecor,
            @NonNull TextView durationListPlayer, @NonNull FrameLayout flVideoContainer, @NonNull ImageView imvGift,
            @NonNull ImageView imvLike, @NonNull ImageView imvPlay, @NonNull ImageView imvRedPacket,
            @NonNull ImageView imvReply, @NonNull RelativeLayout imvShare, @NonNull ImageView imvVideoLink,
            @NonNull ImageView ivFullLook, @NonNull ImageView ivTiny, @NonNull FrameLayout layoutBottom,
            @NonNull LinearLayout layoutOptionListPlayer, @NonNull RelativeLayout llBottom, @NonNull LinearLayout llInfo,
            @NonNull TextView llSaySomething, @NonNull RLinearLayout llSpeed, @NonNull LinearLayout llTopic,
            @NonNull LinearLayout llVideoLink, @NonNull ConstraintLayout clRoot, @NonNull LinearLayout pileLayout,
            @NonNull ProgressBar loadingProgress, @NonNull RecyclerView rvRewardListPlayer,
            @NonNull ImageView sdvCover, @NonNull AppCompatSeekBar seekListPlayer, @NonNull View spaceVideoList,
            @NonNull ViewStub stubInterceptor, @NonNull ViewStub stubLikeHint, @NonNull ViewStub stubScrollHint,
            @NonNull ExpandTextView tvContent, @NonNull TextView tvIpAddress, @NonNull TextView tvLikeNum,
            @NonNull RTextView tvLocation, @NonNull TextView tvReplyNum, @NonNull TextView tvShare,
            @NonNull TextView tvSpeed, @NonNull TextView tvTopic, @NonNull TextView tvUsername,
            @NonNull TextView tvVideoLink, @NonNull VideoLikeView videoLikeView, @NonNull AliyunRenderView videoView) {
        this.rootView = rootView;
        this.body = body;
        this.btnFollow = btnFollow;
        this.btnFollowBg = btnFollowBg;
        this.caAvatar = caAvatar;
        this.clDecor = clDecor;
        this.durationListPlayer = durationListPlayer;
        this.flVideoContainer = flVideoContainer;
        this.imvGift = imvGift;
        this.imvLike = imvLike;
        this.imvPlay = imvPlay;
        this.imvRedPacket = imvRedPacket;
        this.imvReply = imvReply;
        this.imvShare = imvShare;
        this.imvVideoLink = imvVideoLink;
        this.ivFullLook = ivFullLook;
        this.ivTiny = ivTiny;
        this.layoutBottom = layoutBottom;
        this.layoutOptionListPlayer = layoutOptionListPlayer;
        this.llBottom = llBottom;
        this.llInfo = llInfo;
        this.llSaySomething = llSaySomething;
        this.llSpeed = llSpeed;
        this.llTopic = llTopic;
        this.llVideoLink = llVideoLink;
        this.clRoot = clRoot;
        this.pileLayout = pileLayout;
        this.loadingProgress = loadingProgress;
        this.rvRewardListPlayer = rvRewardListPlayer;
        this.sdvCover = sdvCover;
        this.seekListPlayer = seekListPlayer;
        this.spaceVideoList = spaceVideoList;
        this.stubInterceptor = stubInterceptor;
        this.stubLikeHint = stubLikeHint;
        this.stubScrollHint = stubScrollHint;
        this.tvContent = tvContent;
        this.tvIpAddress = tvIpAddress;
        this.tvLikeNum = tvLikeNum;
        this.tvLocation = tvLocation;
        this.tvReplyNum = tvReplyNum;
        this.tvShare = tvShare;
        this.tvSpeed = tvSpeed;
        this.tvTopic = tvTopic;
        this.tvUsername = tvUsername;
        this.tvVideoLink = tvVideoLink;
        this.videoLikeView = videoLikeView;
        this.videoView = videoView;
    }

    /**
     * Fulfils ViewBinding; the ConstraintLayout return type spares callers a cast when they need
     * the root's own type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout parameters from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; when it is true, parent is
     * dereferenced to add the root.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters that
        // match parent's type. Attachment is left to the explicit addView below, so the binding is
        // built the same way in both cases.
        View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
        // The root is added with the layout parameters the inflater already built from this same
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing id throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout whose descendants include every id below. It
     * throws NullPointerException for a missing id, and ClassCastException when the root or a
     * found view has a different class than its field.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. It is assigned before each lookup, so at any break it
        // names the view that was not found.
        int id;
        // Labeled block used as a single failure exit: any break skips the return and falls
        // through to the throw after the block.
        missingId: {
            id = R.id.body;
            // findChildViewById searches rootView's descendants and yields null when none has the
            // id. Its result is cast to the variable's declared type at this assignment.
            ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            // Stopping at the first null means only one missing id is ever reported, even when
            // several are absent.
            if (body == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            VariableStateButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_follow_bg;
            VariableStateButton btnFollowBg = ViewBindings.findChildViewById(rootView, id);
            if (btnFollowBg == null) {
                break missingId;
            }

            id = R.id.ca_avatar;
            ImageView caAvatar = ViewBindings.findChildViewById(rootView, id);
            if (caAvatar == null) {
                break missingId;
            }

            id = R.id.cl_decor;
            ConstraintLayout clDecor = ViewBindings.findChildViewById(rootView, id);
            if (clDecor == null) {
                break missingId;
            }

            id = R.id.duration_list_player;
            TextView durationListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (durationListPlayer == null) {
                break missingId;
            }

            id = R.id.fl_video_container;
            FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContainer == null) {
                break missingId;
            }

            id = R.id.imv_gift;
            ImageView imvGift = ViewBindings.findChildViewById(rootView, id);
            if (imvGift == null) {
                break missingId;
            }

            id = R.id.imv_like;
            ImageView imvLike = ViewBindings.findChildViewById(rootView, id);
            if (imvLike == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
            if (imvPlay == null) {
                break missingId;
            }

            id = R.id.imv_red_packet;
            ImageView imvRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (imvRedPacket == null) {
                break missingId;
            }

            id = R.id.imv_reply;
            ImageView imvReply = ViewBindings.findChildViewById(rootView, id);
            if (imvReply == null) {
                break missingId;
            }

            id = R.id.imv_share;
            // The declared type here is RelativeLayout, so the view with this id must be one, or
            // the assignment throws ClassCastException.
            RelativeLayout imvShare = ViewBindings.findChildViewById(rootView, id);
            if (imvShare == null) {
                break missingId;
            }

            id = R.id.imv_video_link;
            ImageView imvVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (imvVideoLink == null) {
                break missingId;
            }

            id = R.id.iv_full_look;
            ImageView ivFullLook = ViewBindings.findChildViewById(rootView, id);
            if (ivFullLook == null) {
                break missingId;
            }

            id = R.id.iv_tiny;
            ImageView ivTiny = ViewBindings.findChildViewById(rootView, id);
            if (ivTiny == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_option_list_player;
            LinearLayout layoutOptionListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionListPlayer == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_say_something;
            TextView llSaySomething = ViewBindings.findChildViewById(rootView, id);
            if (llSaySomething == null) {
                break missingId;
            }

            id = R.id.ll_speed;
            RLinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llSpeed == null) {
                break missingId;
            }

            id = R.id.ll_topic;
            LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
            if (llTopic == null) {
                break missingId;
            }

            id = R.id.ll_video_link;
            LinearLayout llVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (llVideoLink == null) {
                break missingId;
            }

            // The root is cast with no id check, and the cast sits between lookups. If, say,
            // btn_follow is missing, the missing-id exception comes first. If all 23 earlier
            // lookups succeed, a non-ConstraintLayout root fails here with ClassCastException
            // rather than the missing-id message.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.pileLayout;
            LinearLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
            if (pileLayout == null) {
                break missingId;
            }

            id = R.id.progressBar_loading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.rv_reward_list_player;
            RecyclerView rvRewardListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (rvRewardListPlayer == null) {
                break missingId;
            }

            id = R.id.sdv_cover;
            ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.seek_list_player;
            AppCompatSeekBar seekListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (seekListPlayer == null) {
                break missingId;
            }

            id = R.id.space_video_list;
            View spaceVideoList = ViewBindings.findChildViewById(rootView, id);
            if (spaceVideoList == null) {
                break missingId;
            }

            id = R.id.stub_interceptor;
            // A stub lookup succeeds only before that stub is inflated, because inflating replaces
            // the stub in its parent. Binding a tree whose stub was already inflated ends in the
            // missing-id throw for that stub's id.
            ViewStub stubInterceptor = ViewBindings.findChildViewById(rootView, id);
            if (stubInterceptor == null) {
                break missingId;
            }

            id = R.id.stub_like_hint;
            ViewStub stubLikeHint = ViewBindings.findChildViewById(rootView, id);
            if (stubLikeHint == null) {
                break missingId;
            }

            id = R.id.stub_scroll_hint;
            ViewStub stubScrollHint = ViewBindings.findChildViewById(rootView, id);
            if (stubScrollHint == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ip_address;
            TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvIpAddress == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_location;
            RTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_reply_num;
            TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyNum == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_video_link;
            TextView tvVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLink == null) {
                break missingId;
            }

            id = R.id.videoLikeView;
            VideoLikeView videoLikeView = ViewBindings.findChildViewById(rootView, id);
            if (videoLikeView == null) {
                break missingId;
            }

            id = R.id.videoView;
            AliyunRenderView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; clRoot is passed twice, once as the
            // root and once as the clRoot field.
            return new ItemPaiDetailVideoListBinding(clRoot, body, btnFollow, btnFollowBg,
                    caAvatar, clDecor, durationListPlayer, flVideoContainer, imvGift, imvLike, imvPlay,
                    imvRedPacket, imvReply, imvShare, imvVideoLink, ivFullLook, ivTiny, layoutBottom,
                    layoutOptionListPlayer, llBottom, llInfo, llSaySomething, llSpeed, llTopic, llVideoLink, clRoot,
                    pileLayout, loadingProgress, rvRewardListPlayer, sdvCover, seekListPlayer, spaceVideoList,
                    stubInterceptor, stubLikeHint, stubScrollHint, tvContent, tvIpAddress, tvLikeNum, tvLocation,
                    tvReplyNum, tvShare, tvSpeed, tvTopic, tvUsername, tvVideoLink, videoLikeView, videoView);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing tv_topic gives a message ending in id/tv_topic.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
