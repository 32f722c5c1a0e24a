package com.pelmevex.app74590.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.js.AndroidJsUtil;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.webviewlibrary.WebViewConfig;
import com.pelmevex.app74590.wedgit.PostAwardTip;
import com.pelmevex.app74590.wedgit.PostBottomRedPacket;
import com.pelmevex.app74590.wedgit.dialog.ActionDialog;
import com.pelmevex.app74590.wedgit.dialog.MenuDialog;
import com.pelmevex.app74590.wedgit.dialog.PhotoDialog;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog2;
import com.pelmevex.app74590.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.ReplyInputBar;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.EventLogUtils;

import account.UserSession;
import chooser.ChooserHolder;
import debug.DebugConfig;
import editor.PostEditorHelper;
import loading.LoadingHelper;
import share.PostShareEntityHolder;
import statistics.PostStatistics;
import task.CircleTaskManager;
import webhost.WebViewContainer;
import webjs.JsCallbackHelper;
import webjs.WebViewTypeChecker;

/**
 * Shows one post in a web view that is either the X5 engine or the system WebView, with a native
 * bottom bar for like, collect, share and comment, and injects the JS bridge once loading ends.
 */
public class SystemPostActivity extends BaseActivity {

    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int POSITION_TOP = 1;
    public static final int POSITION_BOTTOM = 2;
    public static final int LOAD_TYPE_NORMAL = 1;
    public static final int LOAD_TYPE_REFRESH = 2;
    public static final int FACE_AUTH_TYPE = 3;

    /**
     * These flags are static, so once set they hold for every instance of this activity until the
     * process ends.
     */
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;

    public int authorId;
    public String shareTitle;
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public String shareImage;
    public String shareLink;
    public int replyPosition;
    public boolean bottomRedPacketShowed;
    public String authorName;
    public String authorNickname;
    public String forumCallbackName;
    public PostShareEntityHolder postPresenter;
    public ReplyInputBar shareDialog;
    public ShareEntity shareEntity;
    public String fromUrl;
    public ShareDialog2 shareDialog2;
    public WebViewContainer pageHelper;
    public ProgressDialog loadingDialog;
    public ViewStub noVideoStub;
    public String pageTitle;
    public WebView nativeWebView;
    public ChooserHolder posterMerger;
    public MenuDialog menuDialog;
    public ImageView collectIcon;
    public FrameLayout commentContainer;
    public WapAppInterface wapAppInterface;
    /**
     * ButterKnife fills these fields only after binding and needs them non-private. They are null
     * before binding runs.
     */
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    View cover;
    public ActionDialog actionDialog;
    public String forumName;
    public String forumId;
    public String inspireVideoCallbackName;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View fullVideoView;
    public int shareCount;
    public int zanCount;
    public int replyCount;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    public int rewardOrderId;
    public float rewardGold;
    public PhotoDialog fileChooseDialog;
    public String avatarUrl;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    public int fromType;
    public String jsCallback;
    public int likeState;
    public int collectState;
    public String sectionId;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    public int pageIndex;
    public boolean isFullScreen;
    public int floorCount;
    public long resumeTime;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int currentPage;
    /**
     * One custom-view callback per engine, system here and X5 below, each with its own setter.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String defaultTitle;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String defaultContent;
    public String defaultImageUrl;
    public JsReplyView replyView;
    public String defaultUrl;
    public ReplyConfig replyConfig;
    public String wapTag;
    public PostEditorHelper likeButtonHelper;
    public int commentIndex;
    public WxParams wxParams;
    public LoadingHelper fullVideoHelper;
    /**
     * With no post id, the visit record and the task manager receive null, and the visit record
     * sends it as "null".
     */
    public String postId = null;
    /**
     * The forum id starts as the text "0", not null.
     */
    public String forumIdText = "0";
    public boolean commentMode = false;
    public int sortType = 0;
    public int pageNumber = 0;
    public boolean isLoading = false;
    public boolean isFirstResume = true;
    public String contentTypeText = "";
    public String wapTitle = "";
    public boolean isFavorite = false;
    public boolean isPaused = false;
    public boolean isFirstLoad = false;
    public boolean isVisible = true;
    public boolean isFirstPageLoad = true;
    public boolean pageLoaded = false;
    public int lastPage = 0;
    public int pageSize = 2;
    public int pageCount = 0;
    /**
     * Page indices start at 1, and the total starts at 1 so a single page is assumed until a count
     * is set.
     */
    public int targetPage = 1;
    public int totalPageCount = 1;
    public int scrollOffset = 0;
    public boolean progressHidden = false;
    /**
     * The Handler is created when the activity is constructed, which happens on the main thread,
     * so posted work runs on the UI thread.
     */
    public Handler handler = new Handler();
    public long lastClickTime = 0L;
    public long loadStartTime = 0L;
    public int systemUiVisibility = 0;
    public boolean hasJsCallback = false;
    public boolean isActive = false;
    public boolean collectRequesting = false;
    public boolean hasPreload = false;
    public long lastRefreshTime = 0L;
    public boolean needRefreshOnResume = false;
    public boolean commentsLoaded = false;
    public boolean autoLoad = true;
    public boolean isLoggedIn = false;
    public boolean hasPendingLoad = false;

    /**
     * Static accessors like this let callbacks and helpers outside the class read and write the
     * activity's fields and call private methods. Several numbered variants, such as
     * getLoadingView2 to getLoadingView14 and getContext2 to getContext11, return the same field.
     */
    public static JsReplyView getReplyView(SystemPostActivity activity) {
        return activity.replyView;
    }

    public static void setForumIdText(SystemPostActivity activity, String str) {
        activity.forumIdText = str;
    }

    public static LoadingView getLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ShareDialog2 getMoreDialog(SystemPostActivity activity) {
        return activity.shareDialog2;
    }

    public static void setLoadingState(SystemPostActivity activity, boolean z) {
        activity.isLoading = z;
    }

    public static LoadingView getLoadingView2(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Handler getUiHandler(SystemPostActivity activity) {
        return activity.handler;
    }

    public static void setZhuanFaEntityStatic(SystemPostActivity activity, PaiPublishZhuanFaEntity paiPublishZhuanFaEntity) {
        activity.paiPublishEntity = paiPublishZhuanFaEntity;
    }

    public static LoadingView getLoadingView3(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    // Injects the JS bridge scripts once the page has finished loading (unless they are already present),
    // then calls QFH5ready and, if requested, opens the reply view.
    private void onPageLoadFinished() {
        // The vConsole script is injected only in debug builds, before the bridge check, so the
        // console can catch what the bridge scripts log.
        if (DebugConfig.isDebug()) {
            JsCallbackHelper.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // Each argument is built by concatenating with "", so a null postId or sectionId is sent
        // as the text "null", not as null.
        PostStatistics.getInstance().recordVisit("" + String.valueOf(UserSession.getInstance().getUid()), "" + postId, "" + sectionId, "", "0", "" + AppUtils.getDeviceInfo(), 0, "4", "", "", "");
        try {
            // Both branches run the same injection chain. They differ only because the X5 and
            // system engines take different ValueCallback types.
            if (WebViewTypeChecker.isX5(getIWebview())) {
                getIWebview().getX5WebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        // A result of "true" means QF is already defined, so the scripts are not
                        // injected twice. In that case nothing below runs, and neither QFH5ready
                        // nor the pending reply view is triggered from here.
                        if (!"true".equals(result)) {
                            EventLogUtils.logMessage("\u672a\u6ce8\u5165\u8fc7js\uff0c\u5f00\u59cb\u6ce8\u5165\uff0c\u6ce8\u5165\u5b8c\u6210\u8c03\u7528QFH5ready");
                            // The scripts run strictly in sequence, each started from the previous
                            // one's callback: video, wap, base bridge, then QFH5ready. Reordering
                            // or running them in parallel could let QFH5ready fire before the
                            // bridge it relies on exists.
                            JsCallbackHelper.evaluateWithCallback(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getContext13(SystemPostActivity.this)),
                                    null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsCallbackHelper.evaluateWithCallback(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getContext15(SystemPostActivity.this)),
                                            null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsCallbackHelper.evaluateWithCallback(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.getContext(SystemPostActivity.this)),
                                                    null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    // The typeof guard makes this a no-op on pages that
                                                    // do not define QFH5ready, instead of a JS error.
                                                    JsCallbackHelper.evaluateWithCallback(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                                            "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}",
                                                            null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // The flag is cleared before the reply view is
                                                            // opened, so a later page-finished pass does not
                                                            // open it again.
                                                            if (SystemPostActivity.shouldShowReply(SystemPostActivity.this)) {
                                                                SystemPostActivity.setShouldShowReply(SystemPostActivity.this, false);
                                                                JsCallbackHelper.evaluate(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'",
                        new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            EventLogUtils.logMessage("\u672a\u6ce8\u5165\u8fc7js\uff0c\u5f00\u59cb\u6ce8\u5165\uff0c\u6ce8\u5165\u5b8c\u6210\u8c03\u7528QFH5ready");
                            // Unlike the X5 overload above, this one takes the callback in the
                            // third position and null last; swapping them would drop the chaining.
                            JsCallbackHelper.evaluateWithCallback(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.getContext2(SystemPostActivity.this)),
                                    new android.webkit.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsCallbackHelper.evaluateWithCallback(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.getContext12(SystemPostActivity.this)),
                                            new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsCallbackHelper.evaluateWithCallback(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.getContext14(SystemPostActivity.this)),
                                                    new android.webkit.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsCallbackHelper.evaluateWithCallback(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                                            "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}",
                                                            new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.shouldShowReply(SystemPostActivity.this)) {
                                                                SystemPostActivity.setShouldShowReply(SystemPostActivity.this, false);
                                                                JsCallbackHelper.evaluate(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }
            // evaluateJavascript returns before its callback runs, so these steps happen before
            // the injection chain finishes. pageLoaded and the enabled share icon do not mean the
            // bridge is ready.
            swipeRefreshLayout.setRefreshing(false);
            pageLoaded = true;
            icon_share.setEnabled(true);
            if (isFirstPageLoad) {
                isFirstPageLoad = false;
            }
            // The post id is set before the progress view is attached and tracking is activated,
            // so the task manager never runs active without a post.
            CircleTaskManager.getInstance().setPostId(postId);
            CircleTaskManager.getInstance().attachProgressView(circle_task_progress);
            CircleTaskManager.getInstance().setActive(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static WapAppInterface getWapAppInterface(SystemPostActivity activity) {
        return activity.wapAppInterface;
    }

    public static void setLoadStartTime(SystemPostActivity activity, long time) {
        activity.loadStartTime = time;
    }

    public static LoadingView getLoadingView4(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    private void updateProgress(int progress) {
        try {
            // While progressHidden is set, progress updates are ignored entirely, including the
            // bottom-bar reveal at 100.
            if (!progressHidden) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                // Only an exact 100 hides the bar, shows the bottom bar and stops the refresh
                // spinner. Any lower value, for example 99 after a reload, makes the bar visible
                // again.
                if (progress == 100) {
                    this.progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getSortType(SystemPostActivity activity) {
        return activity.sortType;
    }

    public static void setInspireVideoCallbackName(SystemPostActivity activity, String str) {
        activity.inspireVideoCallbackName = str;
    }

    public static LoadingView getLoadingView5(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getPageNumber(SystemPostActivity activity) {
        return activity.pageNumber;
    }

    public static void setDefaultImageUrl(SystemPostActivity activity, String str) {
        activity.defaultImageUrl = str;
    }

    public static LoadingView getLoadingView6(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static MenuDialog getMenuDialog(SystemPostActivity activity) {
        return activity.menuDialog;
    }

    public static void setDefaultUrl(SystemPostActivity activity, String str) {
        activity.defaultUrl = str;
    }

    public static Context getContext3(SystemPostActivity activity) {
        return activity.mContext;
    }

    // Handles phone links, in-app scheme links and other app schemes; http(s) links are only
    // intercepted below Android O.
    private boolean shouldOverrideX5Url(WebResourceRequest request) {
        EventLogUtils.logTagged("aaaa", "" + request.getUrl().toString());
        // The url is never null here, because toString() is concatenated with "".
        String url = "" + request.getUrl().toString();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // Links that start with the app's own scheme, taken from a string resource, are routed
        // inside the app instead of loaded in the page.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            AppUtils.openUrl(mContext, url, false);
            return true;
        }
        // For any other non-http scheme, an external activity is started only if one resolves. If
        // none does, or parsing throws, control falls to the final return.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            checkSettingsAndLoad();
        }
        // true means the link was handled. On API 26 and above this is false for http(s) links and
        // for schemes no activity handles, so the web view loads them itself.
        return Build.VERSION.SDK_INT < 26;
    }

    public static ActionDialog getActionDialog(SystemPostActivity activity) {
        return activity.actionDialog;
    }

    public static void setDefaultContent(SystemPostActivity activity, String str) {
        activity.defaultContent = str;
    }

    public static Context getContext4(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getPageCount(SystemPostActivity activity) {
        return activity.pageCount;
    }

    public static void setDefaultTitle(SystemPostActivity activity, String str) {
        activity.defaultTitle = str;
    }

    public static Context getContext5(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getForumIdText(SystemPostActivity activity) {
        return activity.forumIdText;
    }

    public static void setPageSize(SystemPostActivity activity, int size) {
        activity.pageSize = size;
    }

    public static Context getContext6(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static PaiPublishZhuanFaEntity getZhuanFaEntity(SystemPostActivity activity) {
        return activity.paiPublishEntity;
    }

    public static void setCustomViewCallback(SystemPostActivity activity, WebChromeClient.CustomViewCallback customViewCallback) {
        activity.customViewCallback = customViewCallback;
    }

    public static Context getContext7(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLoadStartTime(SystemPostActivity activity) {
        return activity.loadStartTime;
    }

    public static void setTargetPage(SystemPostActivity activity, int page) {
        activity.targetPage = page;
    }

    public static Context getContext8(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getForumCallbackName(SystemPostActivity activity) {
        return activity.forumCallbackName;
    }

    public static void setSectionId(SystemPostActivity activity, String str) {
        activity.sectionId = str;
    }

    public static Context getContext9(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getInspireVideoCallbackName(SystemPostActivity activity) {
        return activity.inspireVideoCallbackName;
    }

    public static void setPostId(SystemPostActivity activity, String str) {
        activity.postId = str;
    }

    public static LoadingView getLoadingView7(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getAuthorId(SystemPostActivity activity) {
        return activity.authorId;
    }

    public static void setTotalPageCount(SystemPostActivity activity, int count) {
        activity.totalPageCount = count;
    }

    public static LoadingView getLoadingView8(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * -1 is WebSettings.LOAD_DEFAULT and 2 is LOAD_NO_CACHE, so turning the cache flag off forces
     * every load to the network.
     */
    private int getCacheMode() {
        if (WebViewConfig.INSTANCE.isCacheEnabled()) {
            return -1;
        }
        return 2;
    }

    public static String getAuthorName(SystemPostActivity activity) {
        return activity.authorName;
    }

    public static void setCommentIndex(SystemPostActivity activity, int index) {
        activity.commentIndex = index;
    }

    public static LoadingView getLoadingView9(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getDefaultUrl(SystemPostActivity activity) {
        return activity.defaultUrl;
    }

    public static void setNeedRefreshOnResume(SystemPostActivity activity, boolean z) {
        activity.needRefreshOnResume = z;
    }

    public static LoadingView getLoadingView10(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getDefaultContent(SystemPostActivity activity) {
        return activity.defaultContent;
    }

    public static void setWxParams(SystemPostActivity activity, WxParams wxParams) {
        activity.wxParams = wxParams;
    }

    public static LoadingView getLoadingView11(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getDefaultTitle(SystemPostActivity activity) {
        return activity.defaultTitle;
    }

    public static void setX5Callback(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        activity.customViewCallback2 = customViewCallback;
    }

    public static LoadingView getLoadingView12(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getTargetPage(SystemPostActivity activity) {
        return activity.targetPage;
    }

    /**
     * Entry point for the web client's page-finished event, which reaches the private
     * onPageLoadFinished.
     */
    public static void notifyPageLoadFinished(SystemPostActivity activity) {
        activity.onPageLoadFinished();
    }

    public static Context getContext10(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getSectionId(SystemPostActivity activity) {
        return activity.sectionId;
    }

    /**
     * Forwards engine progress, expected as 0 to 100, to updateProgress.
     */
    public static void notifyProgress(SystemPostActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static LoadingView getLoadingView13(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getPostId(SystemPostActivity activity) {
        return activity.postId;
    }

    /**
     * Returns whatever showNativeFileChooser returns for the system WebView chooser request.
     */
    public static boolean callFileChooser(SystemPostActivity activity, android.webkit.ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.showNativeFileChooser(callback, params);
    }

    public static LoadingView getLoadingView14(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getTotalPageCount(SystemPostActivity activity) {
        return activity.totalPageCount;
    }

    /**
     * X5 counterpart of callFileChooser, using the X5 callback and parameter types.
     */
    public static boolean callX5FileChooser(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showX5FileChooser(callback, params);
    }

    public static Context getContext11(SystemPostActivity activity) {
        return activity.mContext;
    }
}
