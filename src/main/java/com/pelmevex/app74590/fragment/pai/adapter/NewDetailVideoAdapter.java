/*
 * Drives a vertical feed of short-video posts mixed with ad items; each PaiNewDetailEntity's type
 * picks the video layout (127) or the ad layout (501). onBindViewHolder runs a fixed chain of bind
 * methods that fill a VideoViewHolder and install its click and touch handlers. The attach hook
 * reloads follow state, cover and ads once views are on screen. Likes are applied to the entity
 * and view before the request and rolled back on a non-success reply; follows change state only on
 * success; each reply callback adds one to the count. Playback goes through PlayerHelper and is
 * gated on NewDetailVideoFragment.playState.
 */
package com.pelmevex.app74590.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.RankListActivity;
import com.pelmevex.app74590.activity.Forum.SystemPostActivity;
import com.pelmevex.app74590.activity.GiftListActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.Pai.MapAddressPicker;
import com.pelmevex.app74590.activity.Pai.RewardActivity;
import com.pelmevex.app74590.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app74590.entity.live.userBean;
import com.pelmevex.app74590.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.webviewlibrary.WebViewHelper;
import com.pelmevex.app74590.wedgit.SimpleGestureListener;
import com.pelmevex.app74590.wedgit.VideoLikeView;
import com.pelmevex.app74590.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app74590.wedgit.video.ExpandTextView;
import com.pelmevex.app74590.wedgit.video.JsCommentListView;
import com.pelmevex.app74590.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.pelmevex.app74590.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.AvatarUtils;
import com.qianfanyun.base.util.DisplayUtils;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.LikeHelper;
import com.qianfanyun.base.util.TitleTagUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.pelmevex.app74590.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.ActivityStack;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;

import imageloader.ImageLoader;

import helper.LikeNotifier;
import dialog.LoadingDialogFactory;

import id.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import callback.HttpCallback;
import statistics.PostStatistics;
import api.FollowApi;
import api.LikeApi;
import api.ThumbsUpApi;
import callback.MapAddressCallback;
import config.AppSettings;
import retrofit2.Call;
import network.ApiClient;
import scale.ScaleHelper;
import player.PlayerHelper;
import ad.AdListener;
import ad.AdManager;

public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for every item. The mutators below change it in place and notify RecyclerView,
     * and getData hands out this same list, so edits made through that reference are not
     * announced.
     */
    public List<PaiNewDetailEntity> entities = new ArrayList<>();
    public Activity activity;
    public View.OnClickListener shareClickListener;
    public Context context;
    /**
     * Tinted liked-state icon, built lazily by bindLikeButton and shared by every holder;
     * animateLike and submitLike build their own tinted copies instead of reusing it.
     */
    public Drawable likeDrawable;
    /**
     * Passed to VideoCommentListView.setupReply when a post has no reply URL; set through
     * setReplyType.
     */
    public int replyType;
    /**
     * Passed to JsCommentListView when a post has a reply URL; set through setSource.
     */
    public String source;
    /**
     * Holds the config built by the most recent web reply dialog in showReply.
     */
    public ReplyConfig replyConfig;
    /**
     * Last web reply dialog opened by showReply.
     */
    public JsReplyView replyView;
    /**
     * Last native comment dialog opened by showReply.
     */
    public VideoCommentView commentView;
    /**
     * Its post queue and measured size are used by loadCoverAsync, isTallVideo and
     * updateVideoLayout.
     */
    public RecyclerView recyclerView;
    public LayoutInflater inflater;
    /**
     * One LayoutParams instance shared by the spacer view of every VideoViewHolder: full width and
     * twice the display height, both set in the constructor.
     */
    public LinearLayout.LayoutParams spaceLayoutParams;
    public FragmentManager fragmentManager;
    /**
     * Replaced on every bindRewardList call, so it refers to the list adapter of the most recently
     * bound holder; bindRewardAvatars writes into whichever adapter it holds at that moment.
     */
    public LeaderboardAdapter rewardAdapter;
    /**
     * Picks the toast shown when an unpublished item's interceptor is tapped; only
     * setPublishFailed sets it, and nothing here clears it.
     */
    public boolean publishFailed = false;
    /**
     * Its visibility is read once, in each VideoViewHolder constructor, to choose the pileLayout
     * left margin.
     */
    public CircleTaskProgress taskProgress;
    /**
     * Set when the follow button sends a logged-out user to login; read by isLoginPromptShown and
     * cleared by resetFlags.
     */
    public boolean loginPromptShown = false;
    /**
     * Set when the like icon sends a logged-out user to login; read by isLoginPromptPending and
     * cleared by resetFlags.
     */
    public boolean loginPromptPending = false;
    /**
     * Receives the adapter position of an ad item whose load fails.
     */
    public AdFailListener listener;
    /**
     * Created on the first showProgress call and reused for later follow and unfollow requests.
     */
    public ProgressDialog progressDialog;
    public GestureDetector gestureDetector;

    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress, Activity activity,
                                 FragmentManager manager, AdFailListener listener) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = manager;
        // The inflater comes from the given context, not from the activity.
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The height is then overridden, so on a
        // 2,000 px display each spacer is 4,000 px tall.
        spaceLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        spaceLayoutParams.height = DisplayUtils.getDisplayHeight(activity) * 2;
    }

    /**
     * Copies the given list into the existing backing list and refreshes everything, so references
     * taken from getData stay valid.
     */
    public void setData(List<PaiNewDetailEntity> list) {
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows exactly one item, replacing whatever was there.
     */
    public void setSingleData(PaiNewDetailEntity data) {
        entities.clear();
        entities.add(data);
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old size: with 5 items and 3 new ones, positions 5 to 7 are
     * announced.
     */
    public void addData(List<PaiNewDetailEntity> list) {
        int start = this.entities.size();
        entities.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Negative positions are ignored; a position at or past the end still throws from
     * ArrayList.remove.
     */
    public void removeAt(int position) {
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type is used as the view type; a null entry falls back to 127, the
        // video layout.
        if (entities != null && entities.get(position) != null) {
            return entities.get(position).getType();
        }
        return 127;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Video holders drop their native comment list here, and bindReplyButton creates a new one
        // on the next tap. Ad holders call the shared AdManager's destroyAd, which takes no holder
        // argument.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).commentList = null;
        } else if (holder instanceof GdtViewHolder) {
            AdManager.getInstance().destroyAd();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // This runs each time a holder comes on screen, after onBindViewHolder has stored the
        // entity or ad data it reads here.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            // Redone on attach because followAuthor may have changed is_followed for this author
            // while the item was off screen.
            bindFollowButton((VideoViewHolder) holder, ((VideoViewHolder) holder).entity);
            // Items with no attachments skip cover loading, since updateVideoLayout reads the
            // first attachment.
            if (((VideoViewHolder) holder).entity.getAttaches() == null || ((VideoViewHolder) holder).entity.getAttaches().size() == 0) {
                return;
            }
            loadCoverAsync((VideoViewHolder) holder, ((VideoViewHolder) holder).entity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = ((GdtViewHolder) holder);
            // Uses the ad entity and position stored by onBindViewHolder, so an ad item loads
            // again each time it is re-attached.
            loadAd(((GdtViewHolder) holder), gdtViewHolder.getAdEntity().getAndroid_ad_id(), gdtViewHolder.getAdPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 127 and 501 get a holder; any other type from getItemViewType yields null.
        switch (viewType) {
            case 127:
                return new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
            case 501:
                return new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Video items run the bind chain in a fixed order. Ad items only store their ad data and
        // position for onViewAttachedToWindow to load.
        if (holder instanceof VideoViewHolder) {
            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            final PaiNewDetailEntity entity = entities.get(position);
            videoViewHolder.setEntity(entity);
            // A target id of zero or less marks a post not yet on the server: the interceptor stub
            // covers the item and the decor layer is hidden.
            if (entity.getTarget_id() <= 0) {
                bindNotice(videoViewHolder);
                videoViewHolder.decor.setVisibility(View.GONE);
            } else {
                hideInterceptor(videoViewHolder);
                videoViewHolder.decor.setVisibility(View.VISIBLE);
            }
            // Each bind method below overwrites the state a recycled holder kept from its previous
            // entity.
            bindDoubleTapGesture(videoViewHolder, entity);
            bindActions(videoViewHolder, entity);
            bindItem(videoViewHolder, entity);
            bindRewardButton(videoViewHolder, entity);
            bindRewardList(videoViewHolder, entity);
            bindLink(videoViewHolder, entity);
            // Status 1 shows the share controls. Other statuses make them INVISIBLE, which keeps
            // their space so the layout does not shift.
            if (entity.getStatus() == 1) {
                ((VideoViewHolder) holder).shareLayout.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).shareText.setVisibility(View.VISIBLE);
            } else {
                ((VideoViewHolder) holder).shareLayout.setVisibility(View.INVISIBLE);
                ((VideoViewHolder) holder).shareText.setVisibility(View.INVISIBLE);
            }
            if (entity.getAttaches().size() > 0) {
                // Full-screen entry is offered only when the first attachment is landscape.
                // 1920x1080 shows the icon, while 1080x1080 or 1080x1920 hide it, because width
                // must be strictly greater.
                if (entity.getAttaches().get(0).getWidth() > entity.getAttaches().get(0).getHeight()) {
                    //横着的
                    ((VideoViewHolder) holder).fullLookIcon.setVisibility(View.VISIBLE);
                    ((VideoViewHolder) holder).fullLookIcon.setOnClickListener(new FullScreenToggleListener(this, entity, holder, videoViewHolder));
                } else {
                    ((VideoViewHolder) holder).fullLookIcon.setVisibility(View.GONE);
                }
            } else {
                ((VideoViewHolder) holder).fullLookIcon.setVisibility(View.GONE);
            }
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder adViewHolder = (GdtViewHolder) holder;
            PaiNewDetailEntity paiNewDetailEntity = entities.get(position);
            adViewHolder.setAdEntity(paiNewDetailEntity.getGdtAdEntity());
            adViewHolder.setAdPosition(position);
        }
    }

    /**
     * Toggles the follow relation with the author: is_followed 0 sends 1, and any other value
     * sends 0. The button stays disabled and a progress dialog shows until onAfter. State changes
     * only on a 0 ret; onFail and onOtherRet leave everything as it was.
     */
    public void followAuthor(PaiNewDetailEntity entityView, VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        final int followed;
        if (entityView.getAuthor().getIs_followed() == 0) {
            followed = 1;
            showProgress("关注中...");
        } else {
            followed = 0;
            showProgress("取关中...");
        }
        // The user id is sent as a string; the callbacks work on the holder and entity captured at
        // call time.
        ApiClient.getInstance().create(FollowApi.class).followUser(entityView.getAuthor().getUser_id() + "", followed).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<String> res) {
                if (res.getRet() == 0) {
                    // is_followed still holds its value from before the request, so this branch
                    // matches what was sent.
                    if (entityView.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        // isBindBtn false keeps the listener from bindFollowButton. The button
                        // shows the followed label until the next bind or attach hides it.
                        holder.updateFollowState(1, false, null, null);
                        entityView.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowState(0, false, null, null);
                        entityView.getAuthor().setIs_followed(0);
                    }
                    // Copies the new state to every item by the same author, so their follow
                    // buttons match when they are next bound or attached.
                    int uid = entityView.getAuthor().getUser_id();
                    for (int i = 0; i < entities.size(); i++) {
                        PaiNewDetailEntity paiNewEntity = entities.get(i);
                        if (paiNewEntity.getAuthor() != null && paiNewEntity.getAuthor().getUser_id() == uid) {
                            if (entityView.getAuthor().getIs_followed() == 1) {
                                paiNewEntity.getAuthor().setIs_followed(1);
                            } else {
                                paiNewEntity.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> res, int ret) {

            }

            @Override
            public void onAfter() {
                // Runs after both success and failure, undoing the disabled button and the dialog
                // set at the start of the method.
                if (holder.followButton != null) {
                    holder.followButton.setEnabled(true);
                }
                dismissProgress();
            }
        });
    }

    /**
     * Looks up every child view once; bottomLayout and bottomLayoutAlt both resolve to
     * R.id.ll_bottom. The pileLayout margin depends on taskProgress at construction time, so
     * holders created earlier keep their margin after it changes.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView shareText;
        public RelativeLayout bottomLayout;
        public ConstraintLayout outerParent;
        public ConstraintLayout body;
        public LinearLayout speedLayout;
        public TextView speedText;
        public ImageView cover;
        public FrameLayout frameContainer;
        public ConstraintLayout decor;
        public ImageView likeIcon;
        public TextView likeNum;
        public ImageView replyIcon;
        public TextView replyNum;
        public RelativeLayout shareLayout;
        public RTextView locationText;
        public ExpandTextView contentText;
        public ImageView avatar;
        public TextView username;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView giftIcon;
        public RecyclerView rewardList;
        public ImageView playIcon;
        public ProgressBar loadingBar;
        public VideoLikeView likeView;
        public ImageView redPacketIcon;
        public ImageView fullLookIcon;
        public ImageView tinyIcon;
        public LinearLayout optionListLayout;
        public TextView ipText;
        public LinearLayout infoLayout;
        public ViewStub likeHintStub;
        public ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        public LinearLayout pileLayout;
        public AliyunRenderView videoView;
        public RelativeLayout bottomLayoutAlt;
        public TextView durationText;
        public TextView commentHint;
        public AppCompatSeekBar seekBar;
        public VideoCommentListView commentList;
        public PaiNewDetailEntity entity;
        public View spaceView;
        public LinearLayout videoLinkLayout;
        public ImageView videoLinkIcon;
        public TextView videoLinkText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            shareText = itemView.findViewById(R.id.tv_share);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            outerParent = itemView.findViewById(R.id.out_parent);
            body = itemView.findViewById(R.id.body);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            cover = itemView.findViewById(R.id.sdv_cover);
            frameContainer = itemView.findViewById(R.id.fl_video_container);
            loadingBar = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen on while the video view is attached.
            videoView.setKeepScreenOn(true);
            decor = itemView.findViewById(R.id.cl_decor);
            likeIcon = itemView.findViewById(R.id.imv_like);
            likeNum = itemView.findViewById(R.id.tv_like_num);
            replyIcon = itemView.findViewById(R.id.imv_reply);
            replyNum = itemView.findViewById(R.id.tv_reply_num);
            shareLayout = itemView.findViewById(R.id.imv_share);
            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatar = itemView.findViewById(R.id.ca_avatar);
            username = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftIcon = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playIcon = itemView.findViewById(R.id.imv_play);
            likeView = itemView.findViewById(R.id.videoLikeView);
            redPacketIcon = itemView.findViewById(R.id.imv_red_packet);
            fullLookIcon = itemView.findViewById(R.id.iv_full_look);
            tinyIcon = itemView.findViewById(R.id.iv_tiny);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionListLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            bottomLayoutAlt = itemView.findViewById(R.id.ll_bottom);
            durationText = itemView.findViewById(R.id.duration_list_player);
            commentHint = itemView.findViewById(R.id.ll_say_something);
            // The configured comment hint is used when set; an empty or null setting falls back to
            // the string resource.
            if (TextUtils.isEmpty(AppSettings.getInstance().getCommentHint())) {
                commentHint.setText(R.string.video_comment_hint);
            } else {
                commentHint.setText(AppSettings.getInstance().getCommentHint());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            // Uses the adapter's single spaceLayoutParams instance, not a copy.
            spaceView.setLayoutParams(spaceLayoutParams);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // GONE gives a 44 dp margin; VISIBLE or INVISIBLE gives 105 dp.
            if (taskProgress.getVisibility() == View.GONE) {
                layoutParams.leftMargin = AbiUtils.dp2px(context, 44.0F);
            } else {
                layoutParams.leftMargin = AbiUtils.dp2px(context, 105.0F);
            }
            pileLayout.setLayoutParams(layoutParams);
            videoLinkLayout = itemView.findViewById(R.id.ll_video_link);
            videoLinkIcon = itemView.findViewById(R.id.imv_video_link);
            videoLinkText = itemView.findViewById(R.id.tv_video_link);
        }

        /**
         * Must be set before onViewAttachedToWindow, which reads this entity; onBindViewHolder
         * sets it first.
         */
        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * followed 1 shows '已关注' on the main color at 60% alpha, with the background button
         * visible. Any other value shows '关注' in the full main color. With isBindBtn true, a new
         * click listener calls followAuthor with entityView and holder, so both must be non-null
         * then; followAuthor itself passes false with nulls.
         */
        public void updateFollowState(int followed, boolean isBindBtn, PaiNewDetailEntity entityView, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (followed == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtil.INSTANCE.withAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (isBindBtn) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.getInstance().isLogin()) {
                            followAuthor(entityView, holder);
                        } else {
                            IntentHelper.startLogin(context);
                            loginPromptShown = true;
                        }
                    }
                });
            }

        }

        /**
         * Parses the text as an int: '12' shows 12, '0' shows the '点赞' label, and text that is not
         * a plain integer also falls back to that label.
         */
        public void setLikeCount(String likes) {
            try {
                if (Integer.parseInt(likes) == 0) {
                    likeNum.setText("点赞");
                } else {
                    likeNum.setText("" + likes);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNum.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeCount with the '评论' label: '0' or unparsable text shows the label.
         */
        public void setReplyCount(String comments) {
            try {
                if (Integer.parseInt(comments) == 0) {
                    replyNum.setText("评论");
                } else {
                    replyNum.setText(comments);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNum.setText("评论");
            }
        }
    }

    /**
     * Carries the ad entity and adapter position from onBindViewHolder to onViewAttachedToWindow,
     * which loads the ad.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        public GdtAdEntity adEntity;
        public int position;
        public FrameLayout adContainer;
        public FrameLayout adRoot;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }

    }

    /**
     * The inflate listener must be set before the stub is made visible, because a ViewStub
     * inflates on its first VISIBLE and fires the listener only then. Later binds of the same
     * holder just toggle the already inflated view. The toast text is chosen at click time from
     * publishFailed.
     */
    public final void bindNotice(VideoViewHolder holder) {
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);

    }

    /**
     * Before inflation this only marks the stub GONE; after inflation the stub passes GONE on to
     * the inflated interceptor.
     */
    public final void hideInterceptor(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the container first, so a re-attached ad item does not stack a second ad view. adRoot
     * is made visible only when the ad shows, and a failure reports the position captured at bind
     * time.
     */
    public final void loadAd(GdtViewHolder holder, String posId, final int position) {
        holder.adContainer.removeAllViews();
        AdManager.getInstance().showAd(context, posId, holder.adContainer, new AdListener() {
            @Override
            public void loadFail() {
                listener.onAdLoadFailed(position);
            }

            @Override
            public void onShow() {
                holder.adRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }
        });
    }

    public final void bindRewardList(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Every bind builds a fresh horizontal, reversed layout manager and LeaderboardAdapter and
        // stores the adapter in rewardAdapter. bindRewardAvatars then fills that adapter, so the
        // two must run in this order.
        LinearLayoutManager fullLayoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        fullLayoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(fullLayoutManager);
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(rewardAdapter);
        // total comes from reward_str: '15' gives 15 and empty gives 0. Text that fails to parse
        // gives the reward list size, or 0 when there is no list.
        int total;
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                total = Integer.parseInt(entity.getReward_str());
            } else {
                total = 0;
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                total = entity.getReward_list().size();
            } else {
                total = 0;
            }
        }
        bindRewardAvatars(entity.getReward_list(), total);
        // The more entry opens a rank list for reward mode 1, or a gift list for mode 2, started
        // for result with request code 564; other modes do nothing. Target type 1 maps to 1 and
        // every other type to 2.
        rewardAdapter.setOnMoreClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                //排行榜
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity dataEntity = new RewardDataEntity();
                    dataEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        dataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        dataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    dataEntity.setTargetLink("");
                    dataEntity.setTargetTid(entity.getTarget_id());
                    dataEntity.setTargetSource(0);
                    dataEntity.setNeedUrl(true);

                    intent.putExtra("data", dataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    //礼物榜
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    public final void bindRewardButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Mode 1 opens the reward screen, mode 2 opens a gift dialog, and any other mode hides the
        // icon. Both paths need login and refuse when the author's id equals the current uid. Mode
        // 1 opens LoginActivity directly, while mode 2 goes through IntentHelper.startLogin.
        if (entity.getReward_mode() == 1) {
            holder.giftIcon.setVisibility(View.VISIBLE);
            holder.giftIcon.setImageResource(R.mipmap.video_send_reward);
            holder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        CommonUserEntity user = entity.getAuthor();
                        if (user.getUser_id() == UserSession.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            // Filled with the same RewardDataEntity fields as the rank-list path
                            // in bindRewardList.
                            RewardDataEntity dataEntity = new RewardDataEntity();
                            dataEntity.setToUid(user.getUser_id());
                            if (entity.getTarget_type() == 1) {
                                dataEntity.setTargetType(1);
                            } else {
                                dataEntity.setTargetType(2);
                            }
                            dataEntity.setTargetLink("");
                            dataEntity.setTargetTid(entity.getTarget_id());
                            dataEntity.setTargetSource(0);
                            dataEntity.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", dataEntity);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            holder.giftIcon.setVisibility(View.VISIBLE);
            holder.giftIcon.setImageResource(R.mipmap.video_send_gift);
            holder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        if (UserSession.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(entity.getTarget_id());
                            giftSourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.show(fragmentManager, giftSourceEntity);
                        }
                    } else {
                        IntentHelper.startLogin(context);
                    }
                }
            });
        } else {
            holder.giftIcon.setVisibility(View.GONE);
        }
    }

    public final void bindItem(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Location, content, avatar, author, IP label, follow state and topic are all refreshed on
        // every bind; the follow button is also rebound on attach.
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAvatar(holder, entity);
        bindAuthor(holder, entity);
        bindIpLocation(holder, entity);
        bindFollowButton(holder, entity);
        bindTopic(holder, entity);
    }

    public final void bindAvatar(VideoViewHolder holder, PaiNewDetailEntity entity) {
        AvatarUtils.INSTANCE.loadAvatar(holder.avatar, entity.getAuthor().getAvatar());
        // Tapping the avatar opens the author's direct link through AppUtils.openUrl.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    public final void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Only the first tag is shown; a null or empty tag list hides the topic row.
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            final TopicEntity.DataEntity topic = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText("" + topic.getName());
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openUrl(context, topic.getDirect(), false);
                }
            });
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }
    }

    public final void bindLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // A null location hides the label. Otherwise a tap opens the map picker at the stored
        // latitude and longitude, and the picked result is ignored.
        if (entity.getLocation() == null) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText("" + entity.getLocation().getString());
            holder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapAddressPicker.openMapAddress(context, entity.getLocation().getLat() + "",
                            entity.getLocation().getLng() + "", entity.getLocation().getString(), true, "", new MapAddressCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {
                                }
                            });
                }
            });
        }
    }

    public final void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String ipLabel = entity.getIp_location();
        // A null or empty label hides the IP text.
        if (TextUtils.isEmpty(ipLabel)) {
            holder.ipText.setVisibility(View.GONE);
        } else {
            holder.ipText.setVisibility(View.VISIBLE);
            holder.ipText.setText(ipLabel);
        }
    }

    public final void bindFollowButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The button is hidden when is_followed is -1 or 1, or when the author is the current
        // user; only the unfollowed case shows '关注' with a listener. After followAuthor succeeds,
        // the '已关注' label therefore lasts only until the next bind or attach hides it.
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 || entity.getAuthor().getUser_id() == UserSession.getInstance().getUid()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setText("关注");
            holder.followButton.setBgColor(ConfigHelper.getColorMainInt(context));
            holder.followBgButton.setVisibility(View.GONE);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        followAuthor(entity, holder);
                    } else {
                        IntentHelper.startLogin(context);
                        loginPromptShown = true;
                    }
                }
            });
        }
    }

    public void bindRedPacket(VideoViewHolder holder, int packet) {
        // Any nonzero package value shows the red packet icon; 0 hides it.
        if (packet != 0) {
            holder.redPacketIcon.setVisibility(View.VISIBLE);
            holder.redPacketIcon.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketIcon.setVisibility(View.GONE);
        }
    }

    public final void bindAuthor(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The username gets an '@' prefix, and tapping it opens the author's direct link, as the
        // avatar does.
        holder.username.setText("@" + entity.getAuthor().getUsername() + "");
        holder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    public final void bindContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Empty content hides the text. Otherwise TitleTagUtil builds the text, limited to 290 dp
        // wide, starting from the entity's stored expand flag; only target type 2 expands and
        // collapses in place.
        if (StringUtil.isEmpty(entity.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setContent(TitleTagUtil.buildContent(context, holder.contentText,
                    "" + entity.getContent(), true, entity.getTags(), entity.getFrom(), 1, entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false),
                    AbiUtils.dp2px(context, 290.0F), entity.isExpand(), entity.getTarget_type() == 2);
            holder.contentText.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onExpand(ExpandTextView textView) {
                    // For type 2 the flag is saved on the entity, so a rebind restores it. Other
                    // types open the full thread instead: after any SystemPostActivity is
                    // finished, target id 123 opens the app scheme plus
                    // '://thread/?tid=123&replyid=0'.
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        ActivityStack.finishActivity(SystemPostActivity.class);
                        AppUtils.openUrl(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView textView) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });
            // Target type 1 also opens the thread on a plain tap of the text, using the same URL
            // as onExpand.
            if (entity.getTarget_type() == 1) {
                //帖子 不需要展开
                holder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStack.finishActivity(SystemPostActivity.class);
                        AppUtils.openUrl(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            }
        }
    }

    public final void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // bindLikeButton also sets the reply icon and count visibility, after bindReplyButton has
        // wired them.
        bindReplyButton(holder, entity);
        bindLikeButton(holder, entity);
        bindShareButton(holder);
        bindRedPacket(holder, entity.getHas_package());
    }

    public final void bindShareButton(VideoViewHolder holder) {
        // Uses whatever shareClickListener holds at bind time; holders bound before
        // setShareClickListener keep the old value until they are rebound.
        holder.shareLayout.setOnClickListener(shareClickListener);
    }

    public final void bindLikeButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // Liked items reuse the cached tinted drawable, others get the white icon, and the count
        // label follows setLikeCount.
        if (entity.getIs_liked() == 1) {
            //已点赞
            if (likeDrawable == null) {
                likeDrawable = DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context));
            }
            holder.likeIcon.setImageDrawable(likeDrawable);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
        }
        holder.setLikeCount("" + entity.getLike_num());
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every tap. It is restored in submitLike's onAfter, or right away when
                // no request is sent.
                holder.likeIcon.setClickable(false);
                // When logged out, clickable is restored at once and loginPromptPending records
                // the trip to login. A fast repeat tap also restores it without sending anything.
                if (UserSession.getInstance().isLogin()) {
                    if (!ClickUtils.isFastClick()) {
                        animateLike(entity, holder, false);
                    } else {
                        holder.likeIcon.setClickable(true);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeIcon.setClickable(true);
                    loginPromptPending = true;
                }
            }
        });
        // likeEnable drives both the like and the reply controls; INVISIBLE keeps their slots in
        // the layout.
        if (!entity.likeEnable()) {
            holder.likeIcon.setVisibility(View.INVISIBLE);
            holder.likeNum.setVisibility(View.INVISIBLE);
        } else {
            holder.likeNum.setVisibility(View.VISIBLE);
            holder.likeIcon.setVisibility(View.VISIBLE);
        }
        if (!entity.likeEnable()) {
            holder.replyIcon.setVisibility(View.INVISIBLE);
            holder.replyNum.setVisibility(View.INVISIBLE);
        } else {
            holder.replyIcon.setVisibility(View.VISIBLE);
            holder.replyNum.setVisibility(View.VISIBLE);
        }
    }

    public final void bindReplyButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The comment hint opens the composer through showReply. The reply icon opens the comment
        // list: native when reply_url is empty, web-backed otherwise.
        holder.commentHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReply(holder, entity, false);
            }
        });
        holder.replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    // Stored on the holder and dropped again in onViewDetachedFromWindow.
                    holder.commentList = new VideoCommentListView();
                    holder.commentList.setCallback(new VideoCommentListView.ReplyCallback() {
                        @Override
                        public void onReplied(PaiReplyCallBackEntity callback) {
                            // Each posted reply adds one to the entity count and the label: 7
                            // becomes 8.
                            int replyCount = entity.getReply_num() + 1;
                            entity.setReply_num(replyCount);
                            holder.setReplyCount("" + replyCount);
                        }
                    });
                    holder.commentList.setupReply(context, fragmentManager,
                            entity.getTarget_id(), entity.getReply_num(), replyType, entity.getContent(), entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());
                } else {
                    // Only the web list is guarded against fast repeat taps.
                    if (!ClickUtils.isFastClick()) {
                        JsCommentListView jsComments = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), source, entity.getReply_url());
                        jsComments.setForumId(entity.getForum_id());
                        EventLogUtils.d("小视频帖子实体" + JSON.toJSONString(entity));
                        jsComments.setCallback(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Same one-step increment as the native list callback.
                                int pReplyNums = entity.getReply_num() + 1;
                                entity.setReply_num(pReplyNums);
                                holder.setReplyCount(pReplyNums + "");
                                return null;
                            }
                        });
                        jsComments.show();
                    }
                }
            }

        });
        // The label is set from the entity at bind time; the callbacks above keep it current.
        holder.setReplyCount("" + entity.getReply_num());
    }

    public final void showReply(final VideoViewHolder holder, final PaiNewDetailEntity entity, boolean replyFlag) {
        // Needs login, and returns silently when FaceAuthLimitUtil.isLimited(1) is true. An empty
        // reply_url uses the native VideoCommentView. Otherwise a JsReplyView dialog is configured
        // through ReplyConfig and backed by WebViewHelper's web view. replyFlag reaches only the
        // native path.
        if (UserSession.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                commentView = new VideoCommentView();
                commentView.showComment(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)",
                        entity.getContent(), replyFlag, entity.getReply_anonymous_type());
                commentView.setOnReplySuccessListener(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity callback) {
                        // A native reply also syncs its data to LikeHelper by target id; the web
                        // path only bumps the count.
                        int replyCount = entity.getReply_num() + 1;
                        holder.setReplyCount("" + replyCount);
                        entity.setReply_num(replyCount);
                        LikeHelper.syncReply(entity.getTarget_id(), callback.getReply().getData());
                        return null;
                    }
                });
            } else {
                replyView = new JsReplyView();
                ReplyConfig config = new ReplyConfig();
                // Also stored in the field, so replyConfig always reflects the latest web dialog.
                replyConfig = config;
                config.page_title_pre = "回复 ";
                config.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                // The placeholder uses the same fallback as the holder's comment hint.
                if (TextUtils.isEmpty(AppSettings.getInstance().getCommentHint())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppSettings.getInstance().getCommentHint();
                }
                replyConfig.hideUser = entity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                replyView.showReplyDialog(fragmentManager, replyConfig, WebViewHelper.getWebView(context), true, 0, entity.getForum_id(),
                        entity.getTarget_id(), "0", "" + entity.getAuthor().getUid(), "0", entity.getContent(), null);
                replyView.setOnReplyCallback(new JsReplyView.ReplyCallback() {
                    @Override
                    public void onReplied(PaiReplyCallBackEntity callback) {
                        int replyCount = entity.getReply_num() + 1;
                        holder.setReplyCount("" + replyCount);
                        entity.setReply_num(replyCount);
                    }
                });
            }
        } else {
            IntentHelper.startLogin(context);
        }
    }

    public final void bindDoubleTapGesture(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        //隐藏倍速提示
        holder.speedLayout.setVisibility(View.GONE);
        // Any leftover 2x label from a recycled holder is hidden first. Without attachments no
        // touch handler is installed and the method returns here.
        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) {
            return;
        }
        final GestureDetector detector = new GestureDetector(context, new SimpleGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                // A held press plays at 2.0x and shows the speed label; the touch listener below
                // restores 1.0x on release.
                super.onShowPress(e);
                //长按 加倍播放
                PlayerHelper.INSTANCE.setSpeed(2.0f);
                holder.speedLayout.setVisibility(View.VISIBLE);
                holder.speedText.setText("2.0X");

            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap only ever likes: it animates when is_liked is 0 and the icon is
                // enabled, and animateLike keeps the icon disabled until the request ends. The
                // heart is centered on the touch point: a tap at x=500 with a 200 px wide view
                // sets x to 400.
                if (entity.likeEnable()) {
                    if (holder.likeHintStub != null) {
                        holder.likeHintStub.setVisibility(View.GONE);
                    }
                    if (UserSession.getInstance().isLogin()) {
                        holder.likeView.setX(e.getX() - holder.likeView.getWidth() / 2);
                        holder.likeView.setY(e.getY() - holder.likeView.getHeight() / 2);
                        holder.likeView.playAnimation();
                        if (entity.getIs_liked() == 0) {
                            if (holder.likeIcon.isEnabled()) {
                                animateLike(entity, holder, false);
                            }
                        }
                    } else {
                        IntentHelper.startLogin(context);
                    }
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // playState 3 pauses and shows the play icon, 4 resumes and hides it, and other
                // states leave playback alone.
                if (NewDetailVideoFragment.playState == 3) {
                    //暂停
                    PlayerHelper.INSTANCE.pause();
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else if (NewDetailVideoFragment.playState == 4) {
                    PlayerHelper.INSTANCE.resume();
                    holder.playIcon.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        holder.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //取消加倍播放
                if (holder.speedLayout.getVisibility() == View.VISIBLE && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    PlayerHelper.INSTANCE.setSpeed(1.0f);
                    holder.speedLayout.setVisibility(View.GONE);
                }
                // Every event still goes to the detector, whose result decides whether the touch
                // is consumed.
                return detector.onTouchEvent(event);
            }
        });
    }

    public final void bindLink(VideoViewHolder holder, PaiNewDetailEntity entity) {
        final String linkUrl = entity.getLink_url();
        String linkIcon = entity.getLink_icon();
        String linkText = entity.getLink_text();
        // An empty link URL hides the row; the icon is optional and the text is set as given.
        if (TextUtils.isEmpty(linkUrl)) {
            holder.videoLinkLayout.setVisibility(View.GONE);
        } else {
            holder.videoLinkLayout.setVisibility(View.VISIBLE);
            holder.videoLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentHelper.openUrl(context, linkUrl);
                }
            });
            if (TextUtils.isEmpty(linkIcon)) {
                holder.videoLinkIcon.setVisibility(View.GONE);
            } else {
                holder.videoLinkIcon.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.displayImage(holder.videoLinkIcon, linkIcon);
            }
            holder.videoLinkText.setText(linkText);
        }
    }

    public final void loadCoverAsync(final VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        // Posted to the RecyclerView so it runs after layout, when updateVideoLayout can read
        // measured widths and heights.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                updateVideoLayout(viewHolder, entity);
            }
        });
    }

    public final void loadCover(VideoViewHolder holder, CommonAttachEntity attachEntity, int width, int height) {
        // Tablets and landscape or square thumbnails use FIT_CENTER. For a portrait thumbnail, its
        // height times the ScaleHelper factor for the screen width, plus 32 dp, is compared with
        // the screen height minus 85 dp. If it fits, FIT_CENTER is used; if not, CENTER_CROP fills
        // the view.
        if (AbiUtils.isTablet(context)) {
            holder.cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attachEntity.getWidth() >= attachEntity.getHeight()) {
                holder.cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int master = AbiUtils.getScreenWidth(activity);
                int bottomView = AbiUtils.getScreenHeight(activity) - AbiUtils.dp2px(context, 85.0F);
                Double showHeight = attachEntity.getHeight() * ScaleHelper.INSTANCE.scaledHeight(master, attachEntity.getWidth(), 1) + AbiUtils.dp2px(context, 32.0F);
                if (showHeight < bottomView) {
                    holder.cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        // The image is skipped once the activity is destroyed, and load errors are only logged, so
        // a bind never fails on the cover.
        try {
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.displayImage(holder.cover, attachEntity.getThumb_url() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Full-screen items only drop the bottom margin to 0 and do not reload the cover.
        // Otherwise the margin is the bottom bar's height on tall screens or tablets, and 0
        // elsewhere. Layout params are reapplied only when the value changes, so repeated posts do
        // not request layout again.
        if (entity.isFullVideo()) {
            int width = AbiUtils.getScreenWidth(activity);
            int height = AbiUtils.getScreenHeight(activity);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.frameContainer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            holder.frameContainer.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.frameContainer.getLayoutParams();
            int bottomH = 0;
            if (isTallVideo() || AbiUtils.isTablet(context)) {
                bottomH = holder.bottomLayoutAlt.getHeight();
            }
            if (layoutParams.bottomMargin != bottomH) {
                layoutParams.bottomMargin = bottomH;
                holder.frameContainer.setLayoutParams(layoutParams);
            }
            // Passes the list height minus the bottom bar as the area left for the cover.
            loadCover(holder, entity.getAttaches().get(0), recyclerView.getWidth(), recyclerView.getHeight() - bottomH);
        }
    }

    public void bindRewardAvatars(List<CommonUserEntity> list, int total) {
        // Shows up to three rewarders: with five, the first three become avatar entries and one
        // all-null userBean is appended, four entries in all. A null or empty list returns before
        // setRewards, leaving the new adapter empty.
        if (list == null || list.size() <= 0) {
            return;
        }
        int repeat = list.size();
        if (list.size() > 3) {
            repeat = 3;
        }
        List<userBean> data = new ArrayList<>();
        for (int i = 0; i < repeat; i++) {
            CommonUserEntity entity = list.get(i);
            data.add(new userBean(entity.getUser_id(), entity.getUser_id(), entity.getAvatar(), null, null, null, null, null, null, null, null));
        }
        data.add(new userBean(null, null, null, null, null, null, null, null, null, null, null));
        rewardAdapter.setRewards(data, total);
    }

    public final void submitLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final String likeNum, final boolean isLikeApi) {
        // Called by animateLike after it has already flipped is_liked and the count, so oldLiked
        // here is the new state and likeNum is the count from before the tap. Target type 1 goes
        // to ThumbsUpApi and anything else to LikeApi. A non-success ret rolls back: a count of 10
        // liked to 11 returns to 10, and is_liked flips back. onFail changes nothing; onAfter
        // always re-enables the icon and restores clickable.
        final int oldLiked = entity.getIs_liked();
        holder.likeIcon.setEnabled(false);
        //帖子类型
        if (entity.getTarget_type() == 1) {
            ApiClient.getInstance().create(ThumbsUpApi.class)
                    .thumbsUp(oldLiked, "" + entity.getAuthor().getUser_id(),
                            "" + entity.getTarget_id(), "" + entity.getContent(), 3)
                    .enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
                        @Override
                        public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int ret) {
                        }

                        @Override
                        public void onSuc(BaseEntity<ThumbsUpEntity> res) {
                            if (entity.getTarget_type() == 1) {
                                LikeHelper.syncLike(entity.getTarget_id(), oldLiked == 1);
                            } else {
                                if (!isLikeApi) {
                                    LikeHelper.syncLike(entity.getTarget_id(), oldLiked == 1);
                                } else {
                                    if (res.getData() != null) {
                                        holder.setLikeCount(likeNum);
                                        int ln = Integer.parseInt(likeNum);
                                        if (ln < 0) {
                                            ln = 0;
                                        }
                                        entity.setLike_num(ln);
                                    }
                                }
                            }
                            // Statistics are recorded on every success, with the action code
                            // chosen by the state that was sent.
                            if (oldLiked == 0) {
                                PostStatistics.getInstance().record(String.valueOf(UserSession.getInstance().getUid()), "" + String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                            } else {
                                PostStatistics.getInstance().record(String.valueOf(UserSession.getInstance().getUid()), "" + String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                            }
                            // LikeNotifier receives the response data only when the state sent is
                            // 1.
                            if (oldLiked == 1) {
                                LikeNotifier.notifyLike(res.getData());
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ThumbsUpEntity> res, int ret) {
                            holder.setLikeCount(likeNum);
                            // The pre-tap count is clamped at 0 before it is stored.
                            int ln = Integer.parseInt(likeNum);
                            if (ln < 0) {
                                ln = 0;
                            }
                            entity.setLike_num(ln);
                            // Flips is_liked back and redraws the icon, undoing the optimistic
                            // change made by animateLike.
                            if (entity.getIs_liked() == 1) {
                                entity.setIs_liked(0);
                                holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                entity.setIs_liked(1);
                                holder.likeIcon.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                        ConfigHelper.getColorMainInt(context)));
                            }
                        }

                        @Override
                        public void onAfter() {
                            holder.likeIcon.setEnabled(true);
                            holder.likeIcon.setClickable(true);
                        }

                    });
        } else {
            // isLikeApi decides the second argument: true sends 1, false sends 0.
            ApiClient.getInstance().create(LikeApi.class).likeObject("" + entity.getTarget_id(),
                    isLikeApi ? 1 : 0, 1).enqueue(new HttpCallback<BaseEntity<Void>>() {
                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                }

                @Override
                public void onSuc(BaseEntity<Void> res) {
                    if (entity.getTarget_type() == 1) {
                        LikeHelper.syncLike(entity.getTarget_id(), oldLiked == 1);
                    } else {
                        if (!isLikeApi) {
                            LikeHelper.syncLike(entity.getTarget_id(), oldLiked == 1);
                        } else {
                            if (res.getData() != null) {
                                holder.setLikeCount(likeNum);
                                int ln = Integer.parseInt(likeNum);
                                if (ln < 0) {
                                    ln = 0;
                                }
                                entity.setLike_num(ln);
                            }
                        }
                    }
                    if (oldLiked == 0) {
                        PostStatistics.getInstance().record(String.valueOf(UserSession.getInstance().getUid()), "" + String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    } else {
                        PostStatistics.getInstance().record(String.valueOf(UserSession.getInstance().getUid()), "" + String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<Void> res, int ret) {
                    // Same rollback as in the thumbs-up path.
                    holder.setLikeCount(likeNum);
                    int ln = Integer.parseInt(likeNum);
                    if (ln < 0) {
                        ln = 0;
                    }
                    entity.setLike_num(ln);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeIcon.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                ConfigHelper.getColorMainInt(context)));
                    }
                }

                @Override
                public void onAfter() {
                    holder.likeIcon.setEnabled(true);
                    holder.likeIcon.setClickable(true);
                }

            });
        }
    }


    public void animateLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final boolean isLikeApi) {
        // Non-positive target ids return at once, with the icon clickable again. Otherwise the
        // count string is captured, the icon is disabled and a click animation starts. When it
        // ends, the count and is_liked flip locally, then submitLike sends the change.
        if (entity.getTarget_id() <= 0) {
            //不可点赞
            holder.likeIcon.setClickable(true);
            return;
        }
        final String pLikeNum = entity.getLike_num() + "";
        holder.likeIcon.setEnabled(false);
        // Read before the animation, so the flip is based on the state at tap time.
        final int oldLiked = entity.getIs_liked();
        final AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                R.animator.btn_like_click);
        set.setTarget(holder.likeIcon);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    if (!(entity.getLike_num() + "").contains("w")) {
                        int newLike = entity.getLike_num();
                        // A liked item loses one and an unliked one gains one, clamped at 0: liked
                        // with 0 stays 0, and unliked with 9 becomes 10. Values other than 0 or 1
                        // leave the count unchanged.
                        if (oldLiked == 1) {
                            newLike--;
                        } else if (oldLiked == 0) {
                            newLike++;
                        }
                        if (newLike < 0) {
                            newLike = 0;
                        }
                        entity.setLike_num(newLike);
                        holder.setLikeCount(newLike + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Icon and flag flip before the request; submitLike rolls them back on a
                // non-success ret.
                if (oldLiked == 1) {
                    //设为未点赞
                    holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (oldLiked == 0) {
                    //已点赞
                    holder.likeIcon.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                            ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                submitLike(entity, holder, pLikeNum, isLikeApi);
            }
        });


    }

    public boolean isFullVideo2(int position) {
        // Reads the flag that FullScreenToggleListener and ExitFullScreenListener set; throws for
        // an out-of-range position.
        return entities.get(position).isFullVideo();
    }

    public void deletePai(int targetId) {
        // Removes only the first item with this target id; when nothing matches, nothing happens.
        int deletePos = findPositionByTargetId(targetId);
        if (deletePos >= 0) {
            entities.remove(deletePos);
            notifyItemRemoved(deletePos);
        }
    }

    public int findPositionByTargetId(int targetId) {
        // Linear scan returning the first match, or -1 when none matches.
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getTarget_id() == targetId) return i;
        }
        return -1;
    }

    public PaiNewDetailEntity getItem(int position) {
        // Throws for an out-of-range position, unlike getAuthorDirect.
        return entities.get(position);
    }

    public String getAuthorDirect(int position) {
        String authorDirect = "";
        // Any failure, such as a bad position or a null author, is logged and yields an empty
        // string.
        try {
            authorDirect = entities.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
            return authorDirect;
        }
        return authorDirect;
    }

    public int getAttachHeight(int position) {
        // Width, height and play URL all read the first attachment only; no attachments give 0, or
        // an empty string for the URL.
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) return 0;
        return attaches.get(0).getHeight();
    }

    public String getPlayUrl(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) return "";
        return attaches.get(0).getPlay_url();
    }

    public int getAttachWidth(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) return 0;
        return attaches.get(0).getWidth();
    }


    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public boolean isLoginPromptShown() {
        return loginPromptShown;
    }

    public final boolean isTallVideo() {
        // A height-to-width ratio of 2 or more counts as tall: 1080x2340 gives 2.17, which is
        // true, and 1080x1920 gives 1.78, which is false. Before layout both sizes are 0, so 0/0
        // is NaN and the result is false.
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        float ratio = (float) height / width;
        return ratio >= 2;
    }

    public boolean isLoginPromptPending() {
        return loginPromptPending;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    /**
     * Implemented by the host to handle an ad item that failed to load at the given position.
     */
    public interface AdFailListener {
        void onAdLoadFailed(int position);
    }

    public void setPublishFailed() {
        // One-way: nothing in this class sets it back to false.
        publishFailed = true;
    }

    public void resetFlags() {
        // Clears both login-prompt flags, so the next trip to login is recorded afresh.
        this.loginPromptShown = false;
        this.loginPromptPending = false;
    }

    public final void showProgress(String content) {
        // The dialog is built once; later calls only swap the message and show it again.
        if (progressDialog == null) {
            progressDialog = LoadingDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(content);
        progressDialog.show();
    }

    public final void dismissProgress() {
        // Does nothing before the first showProgress call.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
