package com.pelmevex.app74590.activity.Forum;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.util.CacheManager;
import com.pelmevex.app74590.wedgit.PostAwardTip;
import com.pelmevex.app74590.wedgit.PostBottomRedPacket;
import com.pelmevex.app74590.wedgit.dialog.PhotoDialog;
import com.pelmevex.app74590.wedgit.dialog.ActionDialog;
import com.pelmevex.app74590.wedgit.dialog.MenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.EventLogUtils;

import account.UserSession;
import callback.HttpCallback;
import chooser.ChooserHolder;
import config.AppSettings;
import device.ScreenUtil;
import editor.PostEditorHelper;
import java.util.HashMap;
import java.util.Map;

import network.ApiClient;

import retrofit2.Call;

import server.ApiConfig;
import service.PostService;
import storage.PreferenceHelper;
import web.WebViewContainer;

/**
 * 帖子详情（系统帖子）
 */
public class SystemPostActivity extends BaseActivity {

    public String postId = null;//帖子id
    public FrameLayout flFrame;
    public ViewStub noVideoStub;
    public WebView webView;
    public boolean isReadOnly = false;
    public int currentPage = 0;
    public String replyContent;
    public ChooserHolder posterMerger;
    public String forumIdText = "0";
    public WxParams wxParams;

    public WapAppInterface wapAppInterface;

    public MenuDialog actionDialog;

    public boolean replyEnabled = true;
    public String commentHint = "";
    public boolean isLoggedIn = false;

    public WebViewContainer pageHelper;

    public PhotoDialog fileChooseDialog;

    public int commentIndex;
    public boolean collectRequesting = false;
    public String lastUrl;
    public boolean commentsLoaded = false;

    public ActionDialog pageDialog;

    public String shareTitle;
    public boolean isVisible = true;
    public boolean canLoadMore = true;
    public int pageSize = 2;
    public int pageNumber = 0;
    public int targetPage = 1;
    public boolean isFavorite = false;
    public int sortType = 0;
    public String authorLabelName;

    public int collectState;
    public int likeState;
    public String shareLink;
    public String forumId;
    public int fromType;
    public float rewardGold;
    public String authorNickname;
    public int savedPaddingTop;
    public boolean savedFitsSystemWindows;
    public ImageView imvLike;
    public PostEditorHelper postEditorHelper;
    public ReplyConfig replyConfig;

    /**
     * This flag is static, so it is shared by every instance of this activity.
     */
    public static boolean hasShowPraise = false;//标识是否已经显示过点赞提示
    /**
     * This flag is static, so it is shared by every instance of this activity.
     */
    public static boolean hasShowShareIcon = false;   //是否已显示分享按钮提示气泡
    public String forumCallbackName;
    public int pendingLikeState = 0;
    public String threadTitle;
    public JsReplyView replyView;
    public int authorId;
    public String authorName;
    public String avatarUrl;
    public int shareCount;
    public boolean isLoading = false;
    public int collectState2;
    public boolean isFirstLoad = false;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;

    public long lastRefreshTime = 0;
    public int totalPageCount = 1;
    public boolean hasJsCallback = false;
    public boolean hasPreload = false;

    /**
     * The handler is created with the activity, so it posts to the looper of the thread that
     * constructed it.
     */
    public Handler handler = new Handler();
    public long lastClickTime = 0;
    public long startTime;

    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;//红点
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;//底部红包

    private void loadPostDetail() {
        try {
            // The loading spinner appears only on the first call, because isVisible is cleared
            // right after. Later calls, such as a retry, refresh without it.
            if (isVisible) {
                if (mLoadingView != null) {
                    mLoadingView.setLoading(true);
                }
                isVisible = false;
            }
            // Any non-zero full mode becomes 1 for the request. For example, 0 becomes 0, and 2 or
            // 5 become 1.
            int isFull = AppSettings.getInstance().getFullMode() == 0 ? 0 : 1;
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("screen-width", ScreenUtil.screenWidth);
            PostService postDetailService = ApiClient.getInstance()
                    .create(PostService.class);
            Call<BaseEntity<PostData>> getPostDetail = postDetailService.getPostDetail(mapParams, postId, targetPage, sortType, pageNumber, pageSize, isFull, forumIdText, pendingLikeState);
            getPostDetail.enqueue(new HttpCallback<BaseEntity<PostData>>() {

                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable e, int code) {
                    // On a transport failure the spinner is replaced by an error view for the
                    // code. Tapping it runs the whole load again through reloadPostDetail.
                    if (getLoadingView11(SystemPostActivity.this) != null) {
                        getLoadingView12(SystemPostActivity.this).hide();
                        getLoadingView13(SystemPostActivity.this).showError(code);
                        getLoadingView14(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reloadPostDetail(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> t, int ret) {
                    if (getLoadingView7(SystemPostActivity.this) != null) {
                        getLoadingView8(SystemPostActivity.this).hide();
                        getLoadingView9(SystemPostActivity.this).showError(ret);
                        getLoadingView10(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reloadPostDetail(SystemPostActivity.this);
                            }
                        });
                    }

                }

                @Override
                public void onSuc(BaseEntity<PostData> t) {
                    if (getLoadingView5(SystemPostActivity.this) != null) {
                        getLoadingView6(SystemPostActivity.this).hide();
                    }
                    // An empty HTML body loads nothing and applies no params. It still falls
                    // through to the log and refreshLikeState at the end.
                    if (TextUtils.isEmpty(t.getData().getData())) {
                    } else {
                        // Returning here skips the log and the refreshLikeState call at the end of
                        // onSuc. Every other path, including an empty body, still reaches them.
                        if (flFrame == null) {
                            return;
                        }


                        String baseUrl = AppSettings.getInstance().getBaseUrl();
                        // An empty configured base URL falls back to ApiConfig.baseUrl plus
                        // "v5_0/". Both branches load the same HTML and differ only in the base
                        // URL.
                        if (TextUtils.isEmpty(baseUrl)) {
                            baseUrl = ApiConfig.baseUrl + "v5_0/";
                            getWebViewHolder(SystemPostActivity.this).loadData(baseUrl, "" + t.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            getWebViewHolder(SystemPostActivity.this).loadData(baseUrl, "" + t.getData().getData(), "text/html", "utf-8", null);
                        }

                        Params params = t.getData().getParams();
                        setZhuanFaEntityStatic(SystemPostActivity.this, params.getRetweet());
                        // A deleted post skips every setter below, so the state from any earlier
                        // load stays as it was. setZhuanFaEntityStatic above still runs either
                        // way.
                        if (params.getIs_delete() == 1) {  //帖子已删除，隐藏分享、收藏和底部栏
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);

                            // The numeric tid is stored as a string. CacheManager.record later
                            // parses it back with Integer.valueOf.
                            setPostId(SystemPostActivity.this, params.getTid() + "");
                            setFid(SystemPostActivity.this, params.getFid());
                            setAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                            // This must come after setFid above, so the JS interface receives the
                            // forum id from this response.
                            getWapAppInterface(SystemPostActivity.this).setFid(getForumId(SystemPostActivity.this));
                            setTouid(SystemPostActivity.this, params.getTouid());
                            //保存作者id
                            getWapAppInterface(SystemPostActivity.this).setAuthorId(getAuthorId(SystemPostActivity.this));
                            //保存匿名状态
                            getWapAppInterface(SystemPostActivity.this).setAnonymous(getCurrentPage(SystemPostActivity.this));
                            //将帖子id传给js使用
                            getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());
                            setForumId(SystemPostActivity.this, params.getThreadTitle());
                            setLikeState(SystemPostActivity.this, params.getIsping());
                            // The button is updated from the like state set on the previous line,
                            // so the order of these two calls matters.
                            getLikeButtonHelper(SystemPostActivity.this).updateLikeState(getLikeState(SystemPostActivity.this));
                            setCollectState(SystemPostActivity.this, params.getIsfavor());
                            setShareLink(SystemPostActivity.this, params.getSharelink());
                            setShareImg(SystemPostActivity.this, params.getShareimg());
                            setShareTitle(SystemPostActivity.this, params.getShareTitle());
                            setShareDescription(SystemPostActivity.this, params.getSharecontent());
                            setWxMiniProgram(SystemPostActivity.this, params.getWxMiniProgram());
                            setPageUrl(SystemPostActivity.this, params.getReplies() + "");
                            setTotalReplies(SystemPostActivity.this, params.getTotalReplies());
                            setTotalPages(SystemPostActivity.this, params.getTotalpages());
                            setCanDel(SystemPostActivity.this, params.getIs_can_del());
                            setPackageId(SystemPostActivity.this, params.getPackage_id());
                            setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                            setDirect(SystemPostActivity.this, params.getDirect());
                            setAllowEditUrl(SystemPostActivity.this, params.getAllow_edit_url());
                            setAuthor(SystemPostActivity.this, params.getAuthor());
                            setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                            setIsHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                            setIsHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                            setHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());
                            // The share icon is shown when ifcheck is 1, or when a share URL
                            // exists. getShareUrl is read after the share setters above have run.
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(getShareUrl(SystemPostActivity.this))) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }

                            applyParams(SystemPostActivity.this, params);
                            // A count of 0 uses INVISIBLE rather than GONE, so the label keeps its
                            // space in the layout.
                            if (getCollectState(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(formatNumber(SystemPostActivity.this, String.valueOf(getCollectState(SystemPostActivity.this))));
                                refreshLikeState(SystemPostActivity.this);
                            }
                            // A like count of 0 removes the label entirely with GONE.
                            if (params.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatNumber(SystemPostActivity.this, "" + params.getPingnum()));
                                refreshLikeState(SystemPostActivity.this);
                            }

                            EventLogUtils.e("Client_get_paramsEvent", "totalPages==>" + getPageCountValue(SystemPostActivity.this));

                            // State 1 shows the selected icon tinted with the theme main color.
                            // State 0 shows the plain icon, and any other value leaves the icon as
                            // it was.
                            if (getLikeState(SystemPostActivity.this) == 1) {
                                imvLike.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getContext4(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getContext5(SystemPostActivity.this))));
                            } else if (getLikeState(SystemPostActivity.this) == 0) {
                                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            showPagePosition(SystemPostActivity.this, getPageCountValue(SystemPostActivity.this), getListIndex(SystemPostActivity.this));

                            // Only 1 counts as collected. Every other value gets the unselected
                            // icon tinted #666666.
                            if (getCollectState2(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getContext7(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getContext8(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getContext9(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getContext10(SystemPostActivity.this), R.color.color_666666)));
                            }

                            // This overwrites the stored author id on every successful load, so it
                            // always holds the most recently opened post's author.
                            PreferenceHelper.getInstance().putInt("author_id", getAuthorId(SystemPostActivity.this));
                            // The red dot shows only when all of these hold: the viewer is logged
                            // in, the viewer is the author, red-point mode is 1, the shown flag is
                            // still false, and the current page is 0.
                            if (UserSession.getInstance().isLogin() && getAuthorId(SystemPostActivity.this) == UserSession.getInstance().getUid() && AppSettings.getInstance().getShareRedPointMode() == 1 && !PreferenceHelper.getInstance().getBoolean("forum_has_show_share_red_point", false) && getCurrentPage(SystemPostActivity.this) == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }
                            // Pending count 0 shows no packet icon. 2 shows the empty-packet icon
                            // with no bubble, and 1 shows the full-packet icon plus a one-time
                            // bubble. Any other value leaves these views unchanged.
                            if (getPendingCount(SystemPostActivity.this) != 0) {
                                if (getPendingCount(SystemPostActivity.this) == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    // share_help_num must be a decimal integer string.
                                    // Integer.valueOf throws on anything else, such as "1.5" or
                                    // "abc".
                                    if (!StringUtil.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(formatNumber(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }

                                } else if (getPendingCount(SystemPostActivity.this) == 1) {
                                    // The bubble is suppressed once it has shown in this process,
                                    // or whenever award mode is non-zero.
                                    if (hasShowShareIcon || AppSettings.getInstance().getAwardMode() != 0) {
                                        share_tip.setVisibility(View.GONE);
                                    } else {
                                        share_tip.setVisibility(View.VISIBLE);
                                        share_tip.setText("分享领红包");
                                        // The bubble hides itself after 5000 ms.
                                        getUiHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                share_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000);

                                        // This is set in the same branch that shows the bubble.
                                        // Later loads in any instance of this activity then skip
                                        // it.
                                        hasShowShareIcon = true;
                                    }
                                    if (!StringUtil.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(formatNumber(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }

                                }
                            } else {
                                imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtil.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(formatNumber(SystemPostActivity.this, params.getShare_help_num()));
                                } else {

                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            }

                            // This field simply mirrors package_open. It is true only for the
                            // value 1.
                            if (params.package_open == 1) {//红包是否开启
                                isFirstLoad = true;
                            } else {
                                isFirstLoad = false;
                            }

                            // Sharing is enabled only when ifcheck is 0 and a share URL exists.
                            // The icon rule above also shows the icon for ifcheck 1 alone, so a
                            // visible icon can still be disabled.
                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(getShareUrl(SystemPostActivity.this))) {
                                setShareEnabled(SystemPostActivity.this, true);
                            } else {
                                setShareEnabled(SystemPostActivity.this, false);
                            }
                            refreshBottomRedPacket(SystemPostActivity.this);
                            // The float frame, task info and praise bubble are all handled only
                            // when award mode is 0.
                            if (AppSettings.getInstance().getAwardMode() == 0) {
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskInfo(params.getTask_reply_info());
                                    postBottomRedPacket.showTaskInfo(params.getTask_reply_info());

                                    //点赞奖励提示
                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE) {
                                        if (!hasShowPraise) {
                                            praise_tip.setText("点赞有礼");
                                            praise_tip.setVisibility(View.VISIBLE);
                                            getUiHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    praise_tip.setVisibility(View.GONE);
                                                }
                                            }, 5000);
                                            // The flag is static, so the praise bubble shows at
                                            // most once for all instances of this activity.
                                            hasShowPraise = true;
                                        } else {
                                            //不显示点赞气泡
                                            praise_tip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        //不显示点赞气泡
                                        praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // Integer.valueOf throws on a non-numeric post id. The catch keeps
                            // that from stopping the visibility updates below, and the failure is
                            // only printed.
                            try {
                                CacheManager.getInstance().record(1, Integer.valueOf(getPostId(SystemPostActivity.this)), getForumId(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            // When replies are allowed, an empty configured hint falls back to
                            // "说点什么吧...". When they are not, the default hint is shown and the
                            // entry is disabled.
                            if (params.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
                                if (StringUtil.isEmpty(AppSettings.getInstance().getReplyHint())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(AppSettings.getInstance().getReplyHint());
                                }
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(AppSettings.getInstance().getDefaultReplyHint());
                                llWriteComment.setEnabled(false);
                            }
                        }
                        // This sits outside the is_delete branch, so it runs for deleted posts
                        // too. For a deleted post the share URL it reads was not set by this
                        // response.
                        if (params.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(getShareUrl(SystemPostActivity.this))) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }

                    }
                    EventLogUtils.e("onResponse", "" + t.getData().getData());
                    refreshLikeState(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 以下静态方法供内部类访问本类成员
    public static boolean getHasJsCallback(SystemPostActivity activity) {
        return activity.hasJsCallback;
    }

    public static boolean callShouldOverrideRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideRequest(request);
    }

    /**
     * This returns the same mContext as getHostContext.
     */
    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback2(SystemPostActivity activity) {
        return activity.customViewCallback2;
    }

}
