/*
 * Shows the detail page for a paid video: it loads a cursor-paged detail feed, plays the video,
 * and handles praise, comments and sharing. The first successful page is special. Its first head
 * item becomes the player and info block, and the remaining head items, the hot replies and the
 * first comments go into a delegate adapter under title rows they get here. Later pages only
 * append comments. The flags loading, hasMore, page and cursors are shared by getData, the scroll
 * loader and the footer and error clicks. A one-shot heartbeat is sent for logged-in users. The
 * static callback set by the launcher gets the video info back when the page is left.
 */
package com.pelmevex.app74590.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app74590.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app74590.wedgit.video.VideoCommentAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskDispatcher;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

import share.PostShareEntityHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import api.VideoApi;

import callback.MapAddressCallback;

import retrofit2.Call;

import network.ApiClient;

import id.UserSession;
import callback.HttpCallback;
import listener.NoDoubleClickListener;
import loader.LoadMoreCallback;

public class PayContentVideoDetailActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ContentPayVideoPlayView playVideoView;
    public WebViewPlayView webPlayView;


    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public TextView commentCountView;
    public TextView bottomCommentCountView;
    public TextView praiseCountView;
    public LinearLayout commentContainer;
    public LinearLayout praiseContainer;
    public RelativeLayout bottomPraiseContainer;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    public RelativeLayout shareContainer;
    public RLinearLayout commentBar;
    public RelativeLayout commentIconLayout;
    public VideoCommentView commentDialog;
    /**
     * Static, so it is shared by every instance. Only the second naveToActivity sets it, and
     * onBackPressed clears it after one delivery.
     */
    public static MapAddressCallback<ContentPayVideoInfo> callBack;

    public PayContentVideoDetailAdapter adapter;
    public String videoId;//视频ID
    public long currentProgress;//视频进度

    /**
     * Set by getData before each request and cleared in onAfter whatever the outcome. Only the
     * scroll loader reads it, so getData itself does not guard against overlapping calls.
     */
    public boolean loading = false;
    /**
     * Cleared when a page comes back with no comments, which stops the scroll loader from
     * requesting more.
     */
    public boolean hasMore = true;
    /**
     * Sent with every request and replaced by the server's cursor after each success. It is reset
     * to "0" together with page when the list is reloaded from the top.
     */
    public String cursors = "0";
    /**
     * Counts pages that added comments. While it is 1, a response is parsed as the first page,
     * with head, hot replies and share info.
     */
    public int page = 1;
    public ForumPlateShareEntity shareInfo;
    public PostShareEntityHolder shareDialog;
    public Runnable heartbeatRunnable;


    public RImageView avatarView;

    /**
     * Tinted "selected" praise icon, built the first time the video shows as liked and reused by
     * both praise icons afterwards.
     */
    public Drawable praiseDrawable;
    /**
     * Stays null until a first page with a head item has been shown, so the back callback can
     * receive null.
     */
    public ContentPayVideoInfo videoInfo;
    public boolean needCallBack=false;

    /**
     * Opens the page without a start position or callback, so init reads a progress of 0 and
     * needCallBack false.
     */
    public static void naveToActivity(Context context, String videoId){
        Intent intent=new Intent(context,PayContentVideoDetailActivity.class);
        intent.putExtra("videoId",videoId);
        context.startActivity(intent);
    }
    /**
     * The callback cannot travel in the Intent, so it is stored in the static field before the
     * activity starts. It is delivered on back only if needCallBack is true.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress,boolean needCallBack,MapAddressCallback<ContentPayVideoInfo> callBacks){
        Intent intent=new Intent(context,PayContentVideoDetailActivity.class);
        intent.putExtra("videoId",videoId);
        intent.putExtra("currentProgress",currentProgress);
        intent.putExtra("needCallBack",needCallBack);
        callBack=callBacks;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Binds all views, sets up the adapter and paging, and then starts the first load and the
        // heartbeat. Everything else is driven by the responses and by click listeners.
        setContentView(R.layout.activity_video_view);
        // Registration is guarded so a repeated init does not register twice. The bus delivers
        // ReplyInfoEvent to onEvent.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        videoId = getIntent().getStringExtra("videoId");
        // Passed on to the video info in showVideo so playback can resume at this position. It
        // defaults to 0 when the launcher gave none.
        currentProgress = getIntent().getLongExtra("currentProgress",0);
        needCallBack = getIntent().getBooleanExtra("needCallBack",false);
        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        descriptionView = findViewById(R.id.tv_jianjian_title);
        commentCountView = findViewById(R.id.tv_comment_number);
        praiseCountView = findViewById(R.id.tv_praise_number);

        playVideoView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentContainer = findViewById(R.id.ll_comment);
        praiseContainer = findViewById(R.id.ll_praise);
        bottomPraiseContainer = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentBar = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentCountView = findViewById(R.id.tv_bottom_comments_num);
        shareContainer=findViewById(R.id.rl_share);
        avatarView=findViewById(R.id.iv_avatar);
        // Shows the logged-in user's avatar next to the comment bar, cropped to a 200x200 circle,
        // with the default avatar as both placeholder and error image.
        ImageLoader.INSTANCE.loadImage(avatarView, UserSession.getInstance().getAvatar(), ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).resize(200, 200).circleCrop(true).build());


        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        // A zero change duration makes item updates, such as a reply being appended in place,
        // redraw without the change animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        // The adapter shares the list's recycled view pool and the layout manager, and it also
        // gets the video id.
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager,videoId);
        recyclerView.setAdapter(adapter);
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // 1106 is the footer state bindLoadError sets when a later page fails, so clicking
                // it repeats the same request with the unchanged cursor.
                if (state == 1106) {
                    getData();
                } else if (state == 1108) {
                    // 1108 is the footer state a first page with no comments leaves, so clicking
                    // it opens the reply box instead of loading.
                    showBottomReplyView();
                } else if (state == 1109) {
                    // Full reload: with page back at 1 and the cursor at "0", the next response is
                    // parsed as a first page again. The adapter is emptied first so the head is
                    // not added twice.
                    page = 1;
                    cursors = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoadingView();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getThreshold() {
                // A threshold of 0 asks for the next page only once the end of the list is
                // reached.
                return 0;
            }

            @Override
            public boolean isDisabled() {
                return false;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The footer shows state 1103 while the page loads, and the response then replaces
                // it with 1104, 1105 or an error state.
                adapter.setFooterState(1103);
                getData();
            }
        }));
        commentBar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });
        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Scrolls the list to the comment section instead of opening the reply box.
                adapter.scrollToComment();
            }
        });
        // The full loading view covers the first request. onSuc dismisses it, and bindLoadError
        // turns it into the failed view.
        mLoadingView.showLoading(true);
        getData();
        startHeartbeat();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Requests the detail for videoId at the current cursor. On the first page it builds the whole
     * screen, and on later pages it only appends comments. Both failure callbacks route to
     * bindLoadError, and onAfter releases the loading flag.
     */
    private void getData() {
        loading = true;
        ApiClient.getInstance().create(VideoApi.class).getVideoDetail(videoId, cursors).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                mLoadingView.dismissLoadingView();
                if (page == 1) {
                    List<ModuleItemEntity> items = entity.getData().getHead();//头部数据
                    // The first head item carries the video itself. It is shown in the player area
                    // and removed, so only the remaining head items become list rows.
                    if (items.size() > 0) {
                        InfoFlowVideoEntity infoFlowEntity = getInfoFlowEntity(items.get(0).getData(), InfoFlowVideoEntity.class);
                        showVideo(infoFlowEntity);
                        items.remove(0);
                    }
                    adapter.addData(items);
                    // The ext block may be absent, in which case no hot-reply section is shown.
                    List<ModuleItemEntity> hotReply = entity.getData().getExt() != null ? entity.getData().getExt().getHot_reply() : null;
                    if (hotReply != null && hotReply.size() > 0) {
                        ModuleItemEntity itemEntity = new ModuleItemEntity();
                        itemEntity.setLine(0);
                        itemEntity.setType(999999);
                        InfoFlowTitleModelEntity titleEntity = new InfoFlowTitleModelEntity();
                        titleEntity.title = "热门评论";
                        itemEntity.setData(titleEntity);
                        hotReply.add(0, itemEntity);
                        adapter.addData(hotReply);
                    }
                    // The same title-row construction is used for the full comment list.
                    List<ModuleItemEntity> itemEntities = entity.getData().getFeed();//全部评论
                    if (itemEntities != null && itemEntities.size() > 0) {
                        ModuleItemEntity itemEntity = new ModuleItemEntity();
                        itemEntity.setLine(0);
                        itemEntity.setType(999999);
                        InfoFlowTitleModelEntity titleEntity = new InfoFlowTitleModelEntity();
                        titleEntity.title = "全部评论";
                        itemEntity.setData(titleEntity);
                        itemEntities.add(0, itemEntity);
                        adapter.addData(itemEntities);
                        // Only a first page with comments advances page. An empty one leaves page
                        // at 1, sets footer 1108 and stops paging.
                        page++;
                        hasMore = true;
                        adapter.setFooterState(1104);
                    } else {
                        adapter.setFooterState(1108);
                        hasMore = false;
                    }
                    // Share entry points get listeners only when the response carries share data.
                    // This keeps showShareDialog, which reads shareInfo, from being reached while
                    // shareInfo is null.
                    if (entity.getData().getExt() != null) {
                        shareInfo = entity.getData().getExt().getShare();
                        if (shareInfo != null) {
                            playVideoView.setShareIconVisiable(new MapAddressCallback() {
                                @Override
                                public void getData(Object o) {
                                    showShareDialog();
                                }
                            });

                            webPlayView.setShareIconVisiable(new MapAddressCallback() {
                                @Override
                                public void getData(Object o) {
                                    showShareDialog();
                                }
                            });
                            shareContainer.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }
                    }

                } else {
                    // Later pages read only the feed. For example, three comments are appended,
                    // page goes from 2 to 3 and the footer shows 1104, while an empty feed ends
                    // paging with footer 1105.
                    List<ModuleItemEntity> items = entity.getData().getFeed();
                    if (items.size() > 0) {
                        adapter.addData(items);
                        hasMore = true;
                        page++;
                        adapter.setFooterState(1104);
                    } else {
                        hasMore = false;
                        adapter.setFooterState(1105);
                    }


                }
                // Runs on every success in both branches, so the next request continues after the
                // last item received.
                cursors = entity.getData().getCursors();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                bindLoadError(errCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseModel, int code) {
                bindLoadError(code);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    /**
     * Uses only the first item of the video entity, cast to ContentPayVideoInfo. A non-empty url
     * selects the web player, and otherwise the native player is used. The comment and praise
     * listeners are attached here, so those areas do nothing until the video has loaded.
     */
    public final void showVideo(InfoFlowVideoEntity infoFlowEntity) {
        if (infoFlowEntity.getItems().size() > 0) {
            videoInfo = (ContentPayVideoInfo) infoFlowEntity.getItems().get(0);
            // The launch progress is stored on the info before it reaches a player, so the native
            // player receives it through setVideoInfo.
            videoInfo.setCurrentProgress(currentProgress);
            if (!StringUtil.isEmpty(videoInfo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
            } else {
                playVideoView.setVisibility(View.VISIBLE);
                playVideoView.setVideoInfo(videoInfo,videoId);
            }
            titleView.setText(videoInfo.getTitle());
            // A count of "0" shows a text label instead of the number. For example, "120" is shown
            // as is, and "0" shows the label.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText("" + videoInfo.getView_num());
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(videoInfo.getDescription());
            setCommentCount(videoInfo.getReply_num());
            refreshPraise(videoInfo);
            commentContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            praiseContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    likeVideo(videoInfo);
                }
            });
            bottomPraiseContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    likeVideo(videoInfo);
                }
            });
        }
    }

    /**
     * Sends a praise request for the numeric videoId, which must parse as an Integer. On success
     * the info is marked as liked and takes the server's like count, and both praise icons are
     * refreshed. Failures change nothing on screen.
     */
    public final void likeVideo(ContentPayVideoInfo info) {
        ApiClient.getInstance().create(VideoApi.class).praise(0, Integer.valueOf(videoId)).enqueue(new HttpCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onSuc(BaseEntity<PraiseResult> praiseResultBaseEntity) {
                info.setIs_like(true);
                info.setLike_num(praiseResultBaseEntity.getData().getLike_num());
                refreshPraise(info);
            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> baseModel, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Page 1 shows the failed view with the code, and its retry click repeats the request. Later
     * pages switch the footer to 1106, whose click repeats the request.
     */
    public final void bindLoadError(final int errCode) {
        // Any exception raised while switching these views is printed and swallowed, so an error
        // display cannot crash the page.
        try {
            if (page == 1) {
                mLoadingView.showFailed(errCode);
            } else {
                adapter.setFooterState(1106);
                mLoadingView.dismissLoadingView();
            }
            // The retry listener is set in both branches, but the failed view that shows it is
            // only used for the first page. Later pages retry through footer state 1106 instead.
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View arg0) {
                    mLoadingView.showLoadingView();
                    getData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count arrives as a string. "0" shows the comment label on the top view and leaves the
     * bottom badge empty, while any other value fills both.
     */
    public final void setCommentCount(String cnt) {
        if (!cnt.equals("0")) {
            commentCountView.setText("" + cnt);
            bottomCommentCountView.setText("" + cnt);
        } else {
            commentCountView.setText("评论");
            bottomCommentCountView.setText("");
        }
    }

    /**
     * Liked uses the theme's main color for the icon tint and the count text. Not liked uses the
     * plain icon with dark text. The same choice applies to both praise icons.
     */
    public final void refreshPraise(ContentPayVideoInfo info) {
        if (info.getIs_like()) {
            if (praiseDrawable == null) {
                praiseDrawable = DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt((mContext)));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseCountView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseCountView.setTextColor(Color.parseColor("#222222"));
        }
        // For example, "15" is shown as is, and "0" shows the praise label.
        if (!info.getLike_num().equals("0")) {
            praiseCountView.setText("" + info.getLike_num());
        } else {
            praiseCountView.setText("点赞");
        }
    }


    /**
     * Guests are sent to login. A logged-in user replies to the video itself, with the video id as
     * topic, reply id 0 and the poster label as the addressee.
     */
    public void showBottomReplyView() {
        if (!UserSession.getInstance().isLogin()) {
            IntentHelper.startLogin(mContext);
        } else {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        }

    }

    /**
     * Builds a new comment dialog on each call, unless the face-auth limit check stops it first.
     * On success, a reply to a comment (replyId > 0) updates that comment's row in place, while a
     * top-level reply is added to the list. The comment count is then taken from the callback.
     */
    public void showReplyView(final int topicId, final int replyId, String toName) {
        if (FaceAuthLimitUtil.Companion.shouldReturn(1)) return;
        commentDialog = new VideoCommentView();
        commentDialog.setType(1);
        commentDialog.showComment(getSupportFragmentManager(), topicId, replyId, toName, "", false, 0);
        commentDialog.setOnReplySuccessListener(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                if (replyId > 0) {
                    // Every comment row adapter is checked, and each one whose reply id matches is
                    // updated.
                    List<VideoCommentAdapter> lists = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter a : lists) {
                        PaiReplyEntity entity = a.getReplyEntity();
                        if (entity.getId() == replyId) {
                            List<PaiReplyEntity> paiReplyEntities = entity.getItems();
                            // The reply count is kept as a string, so it is parsed, incremented
                            // and written back. For example, "2" becomes "3".
                            entity.setReply_num((Integer.valueOf(entity.getReply_num()) + 1) + "");
                            // A comment shows at most three nested replies. For example, with two
                            // shown the new reply is appended and the row shows three, while with
                            // three shown only the count changes.
                            if (paiReplyEntities.size() < 3) {
                                PaiReplyEntity subEntity = paiReplyCallBackEntity.getReply().getData();
                                if (subEntity.getAttaches() != null && subEntity.getAttaches().size() > 0) {
                                    // A reply with attachments gets the image marker appended to
                                    // its text, but only once.
                                    if (!subEntity.getContent().contains("[图片]")) {
                                        subEntity.setContent(subEntity.getContent() + "[图片]");
                                    }
                                }
                                paiReplyEntities.add(subEntity);
                            }
                            a.notifyDataSetChanged();
                        }
                    }
                } else {
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    // The first top-level reply on an empty page moves the footer from 1108 to
                    // 1105, since the list now has content.
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }
                setCommentCount(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The share menu is built once and reused. The share entity is rebuilt on each call from the
     * current shareInfo, with the video id as a string.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new PostShareEntityHolder.ShareMenuBuilder(mContext, 8).build();
        }


        ShareEntity entity = new ShareEntity(videoId + "",
                shareInfo.getTitle(),
                shareInfo.getUrl(),
                shareInfo.getDesc(), shareInfo.getImage(), 8, 0, 0, 1,
                shareInfo.getDirect());

        LocalShareEntity localEntity = new LocalShareEntity(shareInfo.getUrl(), null);

        shareDialog.show(entity, localEntity, null);

    }


    /**
     * Serializes the raw item back to JSON text and parses it into the requested class. If the
     * item is not a fastjson JSONObject, the cast fails and null is returned.
     */
    public static <T> T getInfoFlowEntity(Object object, Class<T> clazz) {
        T t;
        try {
            t = JSON.parseObject(((JSONObject) object).toJSONString(), clazz);
        } catch (ClassCastException e) {
            t = null;
        }
        return t;
    }

    /**
     * 已登录时，延迟15秒请求一次接口
     */
    public final void startHeartbeat() {
        if (!UserSession.getInstance().isLogin()) {
            return;
        }
        heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                // The video id is parsed as an Integer. Every callback is empty, so the
                // heartbeat's outcome never affects the screen, and it is not rescheduled.
                ApiClient.getInstance().create(VideoApi.class).heartbeat(Integer.valueOf(videoId)).enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> voidBaseEntity) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> baseModel, int code) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
            }
        };
        TaskDispatcher.getInstance().postDelayed(heartbeatRunnable, 15000);
    }
    @Override
    public void onDestroy() {
        // Drops the heartbeat if its 15-second delay has not yet passed, so it does not fire after
        // the page is gone.
        TaskDispatcher.getInstance().removeCallbacks(heartbeatRunnable);
        super.onDestroy();
    }

    public void onEvent(ReplyInfoEvent event) {
        // Only comment events for this video open the reply box. The box is addressed to the reply
        // and user carried by the event.
        if (event.getSideId() == Integer.valueOf(videoId) && "comment".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }
    @Override
    public void onBackPressed() {
        // When the native player is visible and not in portrait, back returns the top activity to
        // portrait and leaves full screen instead of closing the page.
        if(playVideoView.getVisibility() == View.VISIBLE && !playVideoView.isPortrait()){
            AppUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playVideoView.exitFullScreen();
        }
        else {
            super.onBackPressed();
            // Delivers the current video info, possibly null, to the launcher's callback. The
            // static field is then cleared so the callback runs at most once.
            if(callBack!=null&&needCallBack) {
                callBack.getData(videoInfo);
                callBack=null;
            }
        }
    }

}
