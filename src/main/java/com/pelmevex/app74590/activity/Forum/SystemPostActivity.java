/*
 * Shows one forum thread inside a web view and connects the page's JavaScript to native actions.
 * init reads the thread id from a VIEW link or from the extras, builds the views, and once base
 * settings arrive initWebview attaches an X5 or system web view and calls checkSettingsAndLoad;
 * that fetches the thread through loadPostDetail, which loads the returned HTML. When the page
 * finishes, onPageLoadFinished injects the bridge scripts. The params of the detail response fill
 * the bottom bar state (like, favorite, reply and share counts, red packet and task tips), which
 * the click handlers and dialogs read later. Page requests arrive as onEvent methods on the
 * application bus; most must carry this page's wapTag or they are dropped, and results go back by
 * calling the JavaScript function the page named.
 */
package com.pelmevex.app74590.activity.Forum;

import id.UserSession;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import api.AnonymousApi;
import api.FollowApi;
import api.PostApiService;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import callback.HttpCallback;
import chooser.ChooserHolder;
import circletask.CircleTaskInfoEvent;
import circletask.CircleTaskManager;
import circletask.CircleTaskUpdateEvent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app74590.js.AndroidJsUtil;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.js.WebAppInterface;
import com.pelmevex.app74590.js.system.SystemCookieUtil;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.CacheManager;
import com.pelmevex.app74590.util.TbsInitHelper;
import com.pelmevex.app74590.webviewlibrary.PermissionHelper;
import com.pelmevex.app74590.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app74590.webviewlibrary.WebViewConfig;
import com.pelmevex.app74590.webviewlibrary.WebViewUtils;
import com.pelmevex.app74590.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app74590.wedgit.PostAwardTip;
import com.pelmevex.app74590.wedgit.PostBottomRedPacket;
import com.pelmevex.app74590.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app74590.wedgit.dialog.ActionDialog;
import com.pelmevex.app74590.wedgit.dialog.MenuDialog;
import com.pelmevex.app74590.wedgit.dialog.PhotoDialog;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog2;
import com.pelmevex.app74590.wedgit.postview.NewSharePosterView;
import com.pelmevex.app74590.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app74590.entity.WxParams;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.pelmevex.app74590.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.pelmevex.app74590.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ActionCheckUtil;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ForumJumpUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.LinkShareHelper;
import com.qianfanyun.base.util.PermissionUtil;
import com.qianfanyun.base.util.ShareHelper;
import com.qianfanyun.base.util.StatisticsHelper;
import com.qianfanyun.base.util.StatisticsUtil;
import com.qianfanyun.base.util.ThemeUtil;
import com.qianfanyun.base.util.WebCacheUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.ReplyInputBar;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.pelmevex.app74590.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.base.wedgit.share.ShareActionListener;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app74590.util.LogUtils;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskDispatcher;
import common.LoadingDialogFactory;
import config.AppConfig;
import config.AppSettings;
import config.DebugConfig;
import config.UrlConfig;
import dao.ForumViewStateDao;
import db.AccountDbManager;
import debug.DebugFunction;
import device.ScreenUtil;
import editor.PostEditorHelper;
import encode.Base64Helper;
import event.RedPacketNumChangeEvent;
import event.ReplySortEvent;
import image.AssetBitmapUtil;
import image.SaveImageEvent;
import intercept.WebResourceInterceptor;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jsbridge.JsCallbackHelper;
import jsbridge.WebViewTypeChecker;
import jsevent.CloseWebviewEvent;
import loading.LoadingHelper;
import longshotlistener.PosterMergeListener;
import network.ApiClient;
import postevent.FollowEvent;
import postevent.JsCallbackEvent;
import postevent.LegacyPostEvent;
import postevent.PageChangeEvent;
import postevent.QuoteEvent;
import postevent.ReplyEvent;
import postevent.ReplyFloorEvent;
import postevent.RewardListEvent;
import preference.PreferenceHelper;
import reply.JsReplyEvent;
import retrofit2.Call;
import reward.RewardResultEvent;
import reward.WebPayEvent;
import screenshot.ScreenShotListenManager;
import server.ApiConfig;
import service.PostService;
import setting.BaseSettingCallback;
import share.PostShareEntityHolder;
import statistics.PostStatistics;
import sysweb.FileChooserCallback;
import sysweb.RequestInterceptor;
import sysweb.UrlLoadingCallback;
import sysweb.WebChromeCallback;
import upload.UploadForumFailedEvent;
import upload.UploadPaiFailedEvent;
import upload.UploadPaiSuccessEvent;
import upload.UploadPublishForumSuccessEvent;
import web.WebViewContainer;
import webevent.CaptureEvent;
import webevent.ForumRefreshEvent;
import webevent.RefreshEvent;
import webevent.WebviewLoginEvent;
import webview.IWebview;
import webview.OnScrollChangeListener;
import webview.WebViewHolder;
import webview.WebviewBuilder;
import x5.X5ChromeCallback;
import x5.X5FileChooserCallback;
import x5.X5RequestInterceptor;
import x5.X5UrlLoadingCallback;


/**
 * All state lives in public instance fields, and the nested callbacks reach it through static
 * helpers spread over the class, each reading, writing or forwarding to one member of the activity
 * it is given. Several helper names do not match the field they touch. For example,
 * getCollectState returns collectState2, which holds the reply count, while getCollectState2
 * returns collectState, the favorite flag. Any change to a field must therefore be checked against
 * every helper that reads or writes it.
 */
public class SystemPostActivity extends BaseActivity {


    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int POSITION_TOP = 1;
    public static final int POSITION_BOTTOM = 2;
    public static final int LOAD_TYPE_NORMAL = 1;
    public static final int LOAD_TYPE_REFRESH = 2;
    /**
     * Passed to ActionCheckUtil.check by openReplyDialog before the reply editor opens; when that
     * check fails the reply flow stops there and no anonymity request is sent.
     */
    public static final int FACE_AUTH_TYPE = 3;

    /**
     * Static, so it is shared by every instance in the process: once one thread page has shown the
     * praise tip, thread pages opened later in the same process keep praise_tip hidden.
     */
    public static boolean hasShowPraise;
    /**
     * Also static and process-wide. The share tip with its five-second hide appears at most once
     * per process, in the packageStatus 1 branch of loadPostDetail, which sets this flag right
     * after posting the hide.
     */
    public static boolean hasShowShareIcon;

    /**
     * User id of the thread author. loadPostDetail first writes it from params.getTouid, hands
     * that value to the page bridge, and then overwrites it from params.getAuthor; follow, gift,
     * reply and the share menu's manage entry all read the final value.
     */
    public int authorId;
    public String shareTitle;
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public String shareImage;
    /**
     * Link used by the share sheet, the direct-share helper and the copy-link action.
     * loadPostDetail fills it from params.getSharelink and QfH5_SetShareInfoEvent can replace it;
     * QfH5_SetShareWordEvent also stores its callback name here, so the value is whatever the last
     * of these wrote.
     */
    public String shareLink;
    public int replyPosition;
    public boolean bottomRedPacketShowed;
    public String authorName;
    public String authorNickname;
    public String forumCallbackName;
    /**
     * Share menu model created by setupShareDialog, which replaces it on every call. The sharable,
     * out-open and custom-share events from the page change whichever instance is current at that
     * moment; the CusShareEvent handler expects one to exist already.
     */
    public PostShareEntityHolder postPresenter;
    /**
     * Despite its type this is the share sheet. setupShareDialog creates it and attaches
     * postPresenter, showShareDialog builds it only when it is still null, and shareContent can
     * also create one, with a second argument of 1, if none exists yet.
     */
    public ReplyInputBar shareDialog;
    public ShareEntity shareEntity;
    public String fromUrl;
    /**
     * Dialog with a page-number input and confirm and cancel views. initListener wires it to the
     * page jump, and hideKeyboard falls back to its input's window token when nothing has focus,
     * so it must exist before either runs; initView creates it first.
     */
    public ShareDialog2 shareDialog2;
    /**
     * Cache for getWebviewStrategy. Once set, every getIWebview call returns the same holder until
     * onDestroy clears it.
     */
    public WebViewContainer pageHelper;
    /**
     * Most recent dialog from showLoadingDialog. The favorite request's onAfter and the follow
     * request's onAfter dismiss whatever this holds at that time.
     */
    public ProgressDialog loadingDialog;
    public ViewStub noVideoStub;
    public String pageTitle;
    public WebView nativeWebView;
    /**
     * Screenshot watcher created by showCropShare. The same object is also stored in
     * screenShotListenManager, which stopScreenShotListen uses to stop it.
     */
    public ChooserHolder posterMerger;
    public MenuDialog menuDialog;
    public ImageView collectIcon;
    public FrameLayout commentContainer;
    /**
     * Bridge object exposed to the page as QFNewPost. initWebview creates it with wapTag, and
     * loadPostDetail later pushes the forum id, author id, anonymity flag and thread id into it,
     * so the page sees those values only after the detail response has arrived.
     */
    public WapAppInterface wapAppInterface;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    View cover;
    public MenuDialog actionDialog;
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
    /**
     * The share menu offers the poster entry only while this is exactly 1.
     */
    public int shareCount;
    /**
     * Like count shown on post_zan_num. applyParams sets it from pingnum, and requestThumbsUp adds
     * or removes one after a successful like request, clamping the result at zero.
     */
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
    /**
     * Set together with rewardGold and lastUrl by a WebPayEvent of pay type 3. A later
     * PayResultEvent with result 9000 and this same order id then reports the reward to the page
     * using these three values.
     */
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
    /**
     * The reward entry of the share menu is offered only while this is 0.
     */
    public int fromType;
    public String jsCallback;
    /**
     * 0 means not liked and 1 liked. loadPostDetail sets it from params.getIsping, and
     * requestThumbsUp flips it only after the server has accepted the change, after the badge and
     * page have been updated.
     */
    public int likeState;
    /**
     * Favorite flag, 1 when the thread is a favorite. It is read through getCollectState2 and
     * getCollectStatus; getCollectState returns a different field, collectState2.
     */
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
    /**
     * Written only by the share menu's onPageIndexChanged callback.
     */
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
    /**
     * Checked by setupShareDialog: the page entry appears when this is above 0, and the manage
     * entry needs it at 0 or below. getCurrentPage returns it, and the share red dot in
     * loadPostDetail also needs 0.
     */
    public int currentPage;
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
    /**
     * Key for this load, built in init from the start time followed by postId. Events from this
     * page's bridges carry it, and most onEvent handlers ignore events whose tag differs, so two
     * thread pages open at once do not answer each other's calls.
     */
    public String wapTag;
    public PostEditorHelper likeButtonHelper;
    public int commentIndex;
    public WxParams wxParams;
    /**
     * Holds the LoadingHelper that generatePoster builds on its first call. Later calls reuse it,
     * so the web view and listener passed the first time stay in use for the life of the activity.
     */
    public LoadingHelper fullVideoHelper;
    /**
     * Thread id as text. Saving scroll position, favorites, floor replies, statistics and the red
     * packet events parse or compare it as a number, and loadPostDetail replaces it with the tid
     * from the server. When it is empty, init skips building the views and loading entirely.
     */
    public String postId = null;
    /**
     * Forum id as text, '0' until setFid stores params.getFid. getForumId and getBoardId both
     * return it; setForumId writes a different field.
     */
    public String forumIdText = "0";
    public boolean commentMode = false;
    /**
     * sortType, pageNumber and pageSize go into every detail request. ReplySortEvent changes all
     * three at once and resetPaging puts them back to 0, 0 and 2.
     */
    public int sortType = 0;
    public int pageNumber = 0;
    /**
     * Busy flag shared by requestThumbsUp and the FollowEvent handler: while either request is in
     * flight, the other returns at once. The like request clears it in onAfter and onFail, and the
     * follow request clears it in its onAfter on the UI thread.
     */
    public boolean isLoading = false;
    public boolean isFirstResume = true;
    public String contentTypeText = "";
    public String wapTitle = "";
    public boolean isFavorite = false;
    public boolean isPaused = false;
    /**
     * Mirrors params.package_open (true when it is 1). setupShareDialog requires it for the manage
     * entry.
     */
    public boolean isFirstLoad = false;
    /**
     * True only before the first loadPostDetail call, which shows the loading view and clears it,
     * so later reloads do not show that view again.
     */
    public boolean isVisible = true;
    public boolean isFirstPageLoad = true;
    public boolean pageLoaded = false;
    public int lastPage = 0;
    /**
     * Reply page size sent in the detail request; resetPaging also restores 2.
     */
    public int pageSize = 2;
    public int pageCount = 0;
    /**
     * Reply page to load, counted from 1. It is sent in the detail request and shown by
     * setPageText, and is set from the target_page extra, the page picker, the page-jump input or
     * PageChangeEvent.
     */
    public int targetPage = 1;
    /**
     * Number of reply pages. loadPostDetail sets it from params.getTotalpages, a successful reply
     * recalculates it with calcPageCount, and the page-jump input refuses any number above it.
     */
    public int totalPageCount = 1;
    public int scrollOffset = 0;
    /**
     * When true, updateProgress leaves the progress bar and bottom bar alone.
     */
    public boolean progressHidden = false;
    /**
     * Main-thread handler used to hide the share and praise tips after five seconds; onDestroy
     * removes all of its pending callbacks.
     */
    public Handler handler = new Handler();
    public long lastClickTime = 0L;
    public long loadStartTime = 0L;
    public int systemUiVisibility = 0;
    /**
     * Set to true by JsCallbackEvent. isLiked returns this flag: while it is true, requestThumbsUp
     * reports a like through the page's named callback instead of client_ping_thread, and the
     * toolbar double tap does nothing.
     */
    public boolean hasJsCallback = false;
    /**
     * True from init until onDestroy. The delayed share-failure callback checks it before calling
     * into the page.
     */
    public boolean isActive = false;
    /**
     * When true, back goes through finishAndGoToMain instead of finish. init sets it when a VIEW
     * link opened this activity as the task root or as the only activity, and from the isGoToMain
     * extra otherwise.
     */
    public boolean collectRequesting = false;
    /**
     * Set by PreloadInspireEvent, passed to RewardVideoActivity as has_preload, and cleared when a
     * RewardResultEvent for this page arrives.
     */
    public boolean hasPreload = false;
    /**
     * Timestamp of the last isFastDoubleClick call; it moves on every call, whether the click was
     * accepted or not.
     */
    public long lastRefreshTime = 0L;
    /**
     * Set by LoginEvent; the next onResume restarts the circle task timer and clears it.
     */
    public boolean needRefreshOnResume = false;
    /**
     * Set from the toComment extra or by the comment button. After the bridge scripts are
     * injected, onPageLoadFinished opens the reply list once if it is true and then clears it.
     */
    public boolean commentsLoaded = false;
    public boolean autoLoad = true;
    public boolean isLoggedIn = false;
    public boolean hasPendingLoad = false;

    /**
     * Static helpers like this one, found throughout the class, each read, write or forward to one
     * member of the given activity; the anonymous callbacks call them.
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

    /**
     * getContext and every numbered or named context helper in this class return the same
     * mContext.
     */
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
        // In debug builds the vConsole script goes into the page before anything else.
        if (DebugConfig.isDebug()) {
            JsCallbackHelper.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // Records a visit for the current user, thread and section every time a page load
        // finishes.
        PostStatistics.getInstance().recordVisit("" + String.valueOf(UserSession.getInstance().getUid()), "" + postId, "" + sectionId, "", "0", "" + AppUtils.getDeviceInfo(), 0, "4", "", "", "");
        try {
            // The bridge check and injection run on whichever engine getIWebview holds; both
            // branches do the same steps with that engine's callback types.
            if (WebViewTypeChecker.isX5(getIWebview())) {
                // Asks the page whether QF is already a function. evaluateJavascript hands the
                // result back as a string, so only the exact text 'true' counts as already
                // injected.
                getIWebview().getX5WebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        // When the scripts are already present nothing inside this branch runs:
                        // QFH5ready is not called again and a pending request to open the reply
                        // list is not served on this load.
                        if (!"true".equals(result)) {
                            EventLogUtils.logMessage("\u672a\u6ce8\u5165\u8fc7js\uff0c\u5f00\u59cb\u6ce8\u5165\uff0c\u6ce8\u5165\u5b8c\u6210\u8c03\u7528QFH5ready");
                            // Injects the video script, then the wap script, then the main bridge
                            // script, then calls QFH5ready. Each step starts only inside the
                            // previous step's callback, so the page receives the scripts in that
                            // order and QFH5ready runs after all three have been evaluated.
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
                                                    JsCallbackHelper.evaluateWithCallback(SystemPostActivity.getWebViewHolder(SystemPostActivity.this),
                                                            "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}",
                                                            null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // Consumes the open-replies request once: the flag
                                                            // is cleared before client_view_reply is called, so
                                                            // a later load of the same page does not jump to the
                                                            // replies again.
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
                // Same chain for the system web view; this overload of evaluateWithCallback takes
                // its callback in third place, followed by null.
                getIWebview().getWebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'",
                        new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            EventLogUtils.logMessage("\u672a\u6ce8\u5165\u8fc7js\uff0c\u5f00\u59cb\u6ce8\u5165\uff0c\u6ce8\u5165\u5b8c\u6210\u8c03\u7528QFH5ready");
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
            // These lines run right after the asynchronous check has started, not after injection
            // has finished, so the refresh spinner stops and the share icon returns while the
            // scripts may still be loading.
            swipeRefreshLayout.setRefreshing(false);
            pageLoaded = true;
            // Re-enables the share icon that onPageStarted disabled at the start of this load.
            icon_share.setEnabled(true);
            if (isFirstPageLoad) {
                isFirstPageLoad = false;
            }
            // Binds the circle task progress view to this thread and marks it active for the
            // loaded page.
            CircleTaskManager.getInstance().setPostId(postId);
            CircleTaskManager.getInstance().attachProgressView(circle_task_progress);
            CircleTaskManager.getInstance().setActive(true);
        } catch (Exception e) {
            // A failure anywhere in the block above is only printed; the steps after the failing
            // one are skipped.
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

    /**
     * Shows web load progress unless progressHidden is set. At 100 the bar is hidden, the bottom
     * bar is shown and the refresh spinner stops; any other value, such as 45, sets the bar to 45
     * and keeps it visible. Both engines' chrome clients and the share menu's progress callback
     * feed it.
     */
    private void updateProgress(int progress) {
        try {
            if (!progressHidden) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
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
        String url = "" + request.getUrl().toString();
        // Phone links open the dialer with the number filled in instead of loading in the page.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // Links in the app's own scheme, whose prefix is the app_name_pinyin string, are opened
        // through AppUtils.openUrl.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            AppUtils.openUrl(mContext, url, false);
            return true;
        }
        // A scheme that does not start with http (https starts with http too) is handed to an app
        // that can view it; if no app resolves, control falls through to the version check at the
        // end.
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
            // Below API 26 an http link does not navigate the page; the thread is reloaded through
            // checkSettingsAndLoad instead.
            checkSettingsAndLoad();
        }
        // True means handled. Below API 26 that covers http links and schemes no app resolves;
        // from API 26 both return false and the web view loads them itself. Example: an http link
        // returns false on API 30, but on API 24 it reloads the thread and returns true.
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

    public static void notifyPageLoadFinished(SystemPostActivity activity) {
        activity.onPageLoadFinished();
    }

    public static Context getContext10(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getSectionId(SystemPostActivity activity) {
        return activity.sectionId;
    }

    public static void notifyProgress(SystemPostActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static LoadingView getLoadingView13(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getPostId(SystemPostActivity activity) {
        return activity.postId;
    }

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

    public static boolean callX5FileChooser(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showX5FileChooser(callback, params);
    }

    public static Context getContext11(SystemPostActivity activity) {
        return activity.mContext;
    }
    public String pageUrl;
    public String lastUrl;
    public String forumId2;
    public ActionDialog pageDialog;
    public int pageLimit;
    public int currentPage2;
    public String authorLabelName;
    public String shareContent;
    public int collectState2;
    public String targetId = "0";
    public boolean isReadOnly = false;
    public int currentPosition = 0;
    public boolean isHidden = false;
    public String placeholder = "";
    public boolean isLoaded = false;
    public boolean isPlaying = false;


    /**
     * Returns collectState2, which applyParams sets to the reply count and CustomForumReplyEvent
     * increments; it is not the favorite flag.
     */
    public static int getCollectState(SystemPostActivity activity) {
        return activity.collectState2;
    }

    /**
     * The system web view's request-based URL check goes through here to
     * afterShouldOverrideUrlLoading(WebResourceRequest).
     */
    public static boolean shouldOverrideUrl(SystemPostActivity systemPostActivity, android.webkit.WebResourceRequest webResourceRequest) {
        return systemPostActivity.afterShouldOverrideUrlLoading(webResourceRequest);
    }

    public static Context getPageContext(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    private void setupShareDialog() {

        // Builds the share menu: forwarding follows the forward switch, the poster entry needs
        // shareCount equal to 1, and the title entry needs a non-empty shareTitle.
        PostShareEntityHolder.ShareMenuBuilder shareMenuBuilder = new PostShareEntityHolder.ShareMenuBuilder(mContext, 0)
                .showForward(AppSettings.getInstance().getForwardSwitch() != 0)

                .showPoster(shareCount == 1)
                .showTitle(!TextUtils.isEmpty(shareTitle))
        ;
        // Example for the manage entry: the viewer is the author, the manage switch is 1,
        // currentPage is 0, currentPage2 is 0 and isFirstLoad is true, so it shows; any one of
        // these failing hides it. The page entry needs currentPage above 0 and the reward entry
        // needs fromType 0.
        if (!isReadOnly) {
            shareMenuBuilder.showManage(currentPage <= 0 && UserSession.getInstance().getUid() == authorId && AppSettings.getInstance().getManageSwitch() == 1 && isFirstLoad && currentPage2 == 0)
                    .showPage(currentPage > 0)
                    .showReward(fromType == 0)
            ;
            // create and createReadOnly produce the menu for normal and read-only pages;
            // showShareDialog later uses showWithManage for read-only pages.
            postPresenter = shareMenuBuilder.create();

        } else {
            // read-only mode: every optional menu entry is hidden
            shareMenuBuilder
                    .showManage(false).showPage(false).showReward(false).showEdit(false)
                    .showCopyLink(false).showRefresh(false).showFontSize(false).showReport(false)
                    .showDelete(false).showBrowser(false).showNightMode(false)
            ;
            postPresenter = shareMenuBuilder.createReadOnly(true);
        }

        // The share sheet that shows this menu.
        shareDialog = new ReplyInputBar(mContext, 0);
        // The sheet shows this menu, and the menu gets the holder getIWebview returns now, so menu
        // actions that touch the page act on that web view.
        shareDialog.setMenu(postPresenter);
        postPresenter.setWebView(getIWebview());
        // Menu actions come back here; each one updates fields and then redraws the parts of the
        // screen that depend on them.
        postPresenter.setShareActionListener(new ShareActionListener() {
            @Override
            public void onRefresh() {
                // Refresh sends the detail request again, rewrites the page counter, rebuilds both
                // menu and sheet by calling setupShareDialog again, and invalidates the options
                // menu.
                super.onRefresh();
                SystemPostActivity.reloadPostDetail(SystemPostActivity.this);
                SystemPostActivity.refreshPageState(SystemPostActivity.this);
                SystemPostActivity.refreshMenuState(SystemPostActivity.this);
                SystemPostActivity.refreshActionBar(SystemPostActivity.this);
            }

            @Override
            public void onLikeToggle() {
                super.onLikeToggle();
                // Only a like state of 0 turns into 1; any other value, not just 1, resets to 0.
                if (SystemPostActivity.getLikeState(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setLikeState(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setLikeState(SystemPostActivity.this, 0);
                }
                SystemPostActivity.refreshPageState(SystemPostActivity.this);
                SystemPostActivity.refreshMenuState(SystemPostActivity.this);
                SystemPostActivity.refreshActionBar(SystemPostActivity.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Opens the page-jump dialog with an empty input and a hint giving the current
                // page over the total, for example 2 of 5, and asks for the soft keyboard to show
                // with it.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputView().setText(null);
                String text = "当前" + SystemPostActivity.getCurrentPageIndex(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getTotalPageCount(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getHintView().setText(text);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onBack() {
                super.onBack();
                SystemPostActivity.this.finish();
            }

            @Override
            public void onPageIndexChanged(int page) {
                super.onPageIndexChanged(page);
                // Stores the chosen index, sets loadState to 1 so actions gated on a loaded page
                // are allowed, and invalidates the options menu.
                SystemPostActivity.setPageIndex(SystemPostActivity.this, page);
                SystemPostActivity.updateLoadState(SystemPostActivity.this, 1);
                SystemPostActivity.refreshActionBar(SystemPostActivity.this);
            }

            @Override
            public void onPageLoad() {
                super.onPageLoad();
                // Poster from the menu: while isPaused is true a fixed thread address is passed,
                // otherwise sharePosterUrl from the last detail response.
                EventLogUtils.e("cost_time_load", "" + System.currentTimeMillis());
                if (SystemPostActivity.isPaused(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://app.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity.this.loadShareWeb(SystemPostActivity.getPageHelperTitle(SystemPostActivity.this));
                }
            }

            @Override
            public void onWebLoadProgress(int progress) {
                super.onWebLoadProgress(progress);

                // Forwards progress to updateProgress, the same path the chrome clients use.
                SystemPostActivity.setWebLoadProgress(SystemPostActivity.this, progress);

                // When the like count is exactly 1, contentTypeText becomes '2'; getContentType
                // reads contentType, not this field.
                if (SystemPostActivity.getZanCount(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setContentType(SystemPostActivity.this, 2);
                }
                SystemPostActivity.updateLoadState(SystemPostActivity.this, 1);

                SystemPostActivity.refreshActionBar(SystemPostActivity.this);
            }

            @Override
            public void onCollectChanged(int collectState) {
                super.onCollectChanged(collectState);
                // setCollectState writes collectState, which getCollectStatus then reads to choose
                // between the tinted filled icon and the grey empty one.
                SystemPostActivity.setCollectState(SystemPostActivity.this, collectState);
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getSelectedIconContext(SystemPostActivity.this),
                            R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getThemeContext(SystemPostActivity.this))));
                } else {
                    imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getUnselectedIconContext(SystemPostActivity.this),
                            R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getUnselectedColorContext(SystemPostActivity.this), R.color.color_666666)));
                }
            }
        });
    }//帖子id
    /**
     * The page container found in init; loadPostDetail applies a response only while this is set.
     */
    public FrameLayout flFrame;
    public WebView webView;
    public String replyContent;

    public boolean replyEnabled = true;
    public String commentHint = "";
    public boolean canLoadMore = true;
    /**
     * Top padding and fitsSystemWindows of rel_root saved by enterFullScreenVideo and restored by
     * exitFullScreen.
     */
    public int savedPaddingTop;
    public boolean savedFitsSystemWindows;
    public PostEditorHelper postEditorHelper;
    /**
     * Sent as the last argument of every detail request; it stays 0 unless something assigns it.
     */
    public int pendingLikeState = 0;
    public String threadTitle;
    public long startTime;//底部红包

    /**
     * Requests the thread detail and, on success, loads the returned HTML into the web view and
     * applies the params to the bottom bar. It is reached through initWebView, reloadPostDetail,
     * refreshPostData and the retry buttons of the loading view; checkSettingsAndLoad reaches it
     * through initWebView.
     */
    private void loadPostDetail() {
        try {
            // The loading view is shown only on the first call.
            if (isVisible) {
                if (mLoadingView != null) {
                    mLoadingView.setLoading(true);
                }
                isVisible = false;
            }
            // isFull is 0 when the full-mode setting is 0 and 1 for any other value.
            int isFull = AppSettings.getInstance().getFullMode() == 0 ? 0 : 1;
            Map<String, String> mapParams = new HashMap<>();
            // The screen width goes along in the request map.
            mapParams.put("screen-width", ScreenUtil.screenWidth);
            PostService postDetailService = ApiClient.getInstance()
                    .create(PostService.class);
            // The request carries the thread id, the reply page, the sort order, page number and
            // size from ReplySortEvent or resetPaging, the full flag, the forum id text and
            // pendingLikeState.
            Call<BaseEntity<PostData>> getPostDetail = postDetailService.getPostDetail(mapParams, postId, targetPage, sortType, pageNumber, pageSize, isFull, forumIdText, pendingLikeState);
            getPostDetail.enqueue(new HttpCallback<BaseEntity<PostData>>() {

                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable e, int code) {
                    // On a network failure the loading view shows the error code, and its retry
                    // button calls loadPostDetail again with the same fields.
                    if (getLoadingView11(SystemPostActivity.this) != null) {
                        getLoadingView12(SystemPostActivity.this).hide();
                        getLoadingView13(SystemPostActivity.this).showFailed(code);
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
                    // A response with a non-success ret is shown like a failure: the loading view
                    // displays ret and offers the same retry.
                    if (getLoadingView7(SystemPostActivity.this) != null) {
                        getLoadingView8(SystemPostActivity.this).hide();
                        getLoadingView9(SystemPostActivity.this).showFailed(ret);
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
                    // Success first hides the loading view.
                    if (getLoadingView5(SystemPostActivity.this) != null) {
                        getLoadingView6(SystemPostActivity.this).hide();
                    }
                    // An empty HTML body leaves the page and every bar untouched; only the log and
                    // the like icon refresh at the end of onSuc run.
                    if (TextUtils.isEmpty(t.getData().getData())) {
                    } else {
                        // Without the page container nothing from this response is applied.
                        if (flFrame == null) {
                            return;
                        }


                        // The HTML is loaded with a base URL so relative links in it resolve; when
                        // no base URL is configured, the API base followed by 'v5_0/' is used.
                        String baseUrl = AppSettings.getInstance().getBaseUrl();
                        if (TextUtils.isEmpty(baseUrl)) {
                            baseUrl = ApiConfig.baseUrl + "v5_0/";
                            getWebViewHolder(SystemPostActivity.this).loadData(baseUrl, "" + t.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            getWebViewHolder(SystemPostActivity.this).loadData(baseUrl, "" + t.getData().getData(), "text/html", "utf-8", null);
                        }

                        // Everything below is read from the params object of the response.
                        Params params = t.getData().getParams();
                        // The retweet entity is kept for the reply view; loadReplyConfig passes it
                        // to showReply.
                        setZhuanFaEntityStatic(SystemPostActivity.this, params.getRetweet());
                        if (params.getIs_delete() == 1) {  //帖子已删除，隐藏分享、收藏和底部栏
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            // A thread that is not deleted gets the favorite button and bottom bar
                            // back.
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);

                            // The server's tid replaces postId, so later parses and the bridge use
                            // the id the server returned.
                            setPostId(SystemPostActivity.this, params.getTid() + "");
                            setFid(SystemPostActivity.this, params.getFid());
                            setAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                            getWapAppInterface(SystemPostActivity.this).setFid(getForumId(SystemPostActivity.this));
                            // authorId is first set from touid, and that value goes to the bridge
                            // two lines below; setAuthor further down overwrites it, so everything
                            // after that uses params.getAuthor.
                            setTouid(SystemPostActivity.this, params.getTouid());
                            //保存作者id
                            getWapAppInterface(SystemPostActivity.this).setAuthorId(getAuthorId(SystemPostActivity.this));
                            //保存匿名状态
                            getWapAppInterface(SystemPostActivity.this).setAnonymous(params.getIs_anonymous());
                            //将帖子id传给js使用
                            getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());
                            // forumId takes the thread title; getDisplayTitle falls back to it
                            // when pageUrl is empty.
                            setForumId(SystemPostActivity.this, params.getThreadTitle());
                            setLikeState(SystemPostActivity.this, params.getIsping());
                            getLikeButtonHelper(SystemPostActivity.this).updateLikeState(getLikeState(SystemPostActivity.this));
                            setCollectState(SystemPostActivity.this, params.getIsfavor());
                            setShareLink(SystemPostActivity.this, params.getSharelink());
                            setShareImg(SystemPostActivity.this, params.getShareimg());
                            setShareTitle(SystemPostActivity.this, params.getShareTitle());
                            setShareDescription(SystemPostActivity.this, params.getSharecontent());
                            setWxMiniProgram(SystemPostActivity.this, params.getWxMiniProgram());
                            // setPageUrl stores the reply count as text in totalReplyCount;
                            // ForumReplySuccessEvent parses it with Integer.parseInt to add one
                            // reply.
                            setPageUrl(SystemPostActivity.this, params.getReplies() + "");
                            // replyNum is the count a successful reply increments and shows on
                            // tv_reply_num.
                            setTotalReplies(SystemPostActivity.this, params.getTotalReplies());
                            // setTotalPages writes totalPageCount, the bound the page-jump input
                            // and PageChangeEvent check against.
                            setTotalPages(SystemPostActivity.this, params.getTotalpages());
                            setCanDel(SystemPostActivity.this, params.getIs_can_del());
                            setPackageId(SystemPostActivity.this, params.getPackage_id());
                            setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                            // setDirect stores the value in shareAppLink, which the share entities
                            // pass on.
                            setDirect(SystemPostActivity.this, params.getDirect());
                            setAllowEditUrl(SystemPostActivity.this, params.getAllow_edit_url());
                            setAuthor(SystemPostActivity.this, params.getAuthor());
                            setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                            setIsHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                            setIsHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                            setHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());
                            // The share icon shows when the check flag is 1 or a share link
                            // exists, and hides otherwise.
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(getShareUrl(SystemPostActivity.this))) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }

                            // applyParams must run before the lines below: it sets collectState2,
                            // zanCount, pageCount, pageLimit and loadState, which the badges here
                            // and later clicks read.
                            applyParams(SystemPostActivity.this, params);
                            // getCollectState returns collectState2, the reply count: the reply
                            // badge is hidden at 0, and for example 12345 replies show as '1.2w'.
                            if (getCollectState(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(formatNumber(SystemPostActivity.this, String.valueOf(getCollectState(SystemPostActivity.this))));
                                refreshLikeState(SystemPostActivity.this);
                            }
                            // The like badge hides when there are no likes; otherwise it shows the
                            // formatted count.
                            if (params.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatNumber(SystemPostActivity.this, "" + params.getPingnum()));
                                refreshLikeState(SystemPostActivity.this);
                            }

                            EventLogUtils.e("Client_get_paramsEvent", "totalPages==>" + getPageCountValue(SystemPostActivity.this));

                            // A like state of 1 tints the like icon with the theme color and 0
                            // shows the plain icon; any other value leaves the icon as it was.
                            if (getLikeState(SystemPostActivity.this) == 1) {
                                imvLike.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getContext4(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getContext5(SystemPostActivity.this))));
                            } else if (getLikeState(SystemPostActivity.this) == 0) {
                                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            // The page counter appears only when there is more than one page; page
                            // 0 is shown as 1.
                            showPagePosition(SystemPostActivity.this, getPageCountValue(SystemPostActivity.this), getListIndex(SystemPostActivity.this));

                            // getCollectState2 returns collectState, the favorite flag, so this
                            // picks the tinted filled or the grey empty favorite icon.
                            if (getCollectState2(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getContext7(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getContext8(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getContext9(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getContext10(SystemPostActivity.this), R.color.color_666666)));
                            }

                            // The author id is stored in preferences under author_id.
                            PreferenceHelper.getInstance().putInt("author_id", getAuthorId(SystemPostActivity.this));
                            // The new-share red dot shows only for the signed-in author, in share
                            // red-point mode 1, on page 0, and only until the share icon has been
                            // tapped once, since that tap stores forum_has_show_share_red_point.
                            if (UserSession.getInstance().isLogin() && getAuthorId(SystemPostActivity.this) == UserSession.getInstance().getUid() && AppSettings.getInstance().getShareRedPointMode() == 1 && !PreferenceHelper.getInstance().getBoolean("forum_has_show_share_red_point", false) && getCurrentPage(SystemPostActivity.this) == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }
                            // getPendingCount returns packageStatus. 0 hides the red packet icon
                            // and shows only the share-help count; 2 hides the share tip and shows
                            // either the count or the empty red packet icon; 1 may show the share
                            // tip and shows the count or the full red packet icon.
                            if (getPendingCount(SystemPostActivity.this) != 0) {
                                if (getPendingCount(SystemPostActivity.this) == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    // A non-empty, non-zero share_help_num replaces the red packet
                                    // icon with the formatted count, for example '3'.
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
                                    // The share tip shows at most once per process and only in
                                    // award mode 0; it hides itself after five seconds.
                                    if (hasShowShareIcon || AppSettings.getInstance().getAwardMode() != 0) {
                                        share_tip.setVisibility(View.GONE);
                                    } else {
                                        share_tip.setVisibility(View.VISIBLE);
                                        share_tip.setText("分享领红包");
                                        getUiHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                share_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000);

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

                            // isFirstLoad mirrors package_open, which the manage entry of the
                            // share menu requires.
                            if (params.package_open == 1) {//红包是否开启
                                isFirstLoad = true;
                            } else {
                                isFirstLoad = false;
                            }

                            // The share icon is clickable only when the check flag is 0 and a
                            // share link exists; with flag 1 it may be visible but not enabled.
                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(getShareUrl(SystemPostActivity.this))) {
                                setShareEnabled(SystemPostActivity.this, true);
                            } else {
                                setShareEnabled(SystemPostActivity.this, false);
                            }
                            // The bottom red packet view hides when packageStatus is 0 and shows
                            // otherwise.
                            refreshBottomRedPacket(SystemPostActivity.this);
                            // The floating frame and the reply task info are set only in award
                            // mode 0.
                            if (AppSettings.getInstance().getAwardMode() == 0) {
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskInfo(params.getTask_reply_info());
                                    postBottomRedPacket.showTaskInfo(params.getTask_reply_info());

                                    //点赞奖励提示
                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE) {
                                        // The praise tip needs like rewards open and the share tip
                                        // not visible, appears at most once per process, and hides
                                        // after five seconds.
                                        if (!hasShowPraise) {
                                            praise_tip.setText("点赞有礼");
                                            praise_tip.setVisibility(View.VISIBLE);
                                            getUiHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    praise_tip.setVisibility(View.GONE);
                                                }
                                            }, 5000);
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

                            // Recording parses postId, so a non-numeric id throws here; the try
                            // keeps that from stopping the rest of the update.
                            try {
                                CacheManager.getInstance().record(1, Integer.valueOf(getPostId(SystemPostActivity.this)), getForumId(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // allow_like 1 shows the like button; any other value hides it.
                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            // When replies are allowed the write bar shows the configured reply
                            // hint, or a default when none is set; otherwise the comment button
                            // hides, the bar shows getDefaultReplyHint and stops taking taps.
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
                        // This sits outside the deleted check, so it also runs for a deleted
                        // thread.
                        if (params.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(getShareUrl(SystemPostActivity.this))) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }

                    }
                    EventLogUtils.e("onResponse", "" + t.getData().getData());
                    // refreshLikeState draws the like icon from the like button's selected state.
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

    /**
     * The X5 request check reaches shouldOverrideX5Url through here and shouldOverrideRequest.
     */
    public static boolean callShouldOverrideRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideRequest(request);
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    /**
     * String URLs from either engine go to afterShouldOverrideUrlLoading(String), which consumes
     * every link.
     */
    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback2(SystemPostActivity activity) {
        return activity.customViewCallback2;
    }
    public String targetUrl;
    public int loadingStateCode;
    /**
     * Set by the toolbar tap handler: true right after a double tap scrolled the page up, false
     * after a single tap.
     */
    public boolean isDoubleTap;
    public String likeUsersUrl;
    /**
     * Reset to '0' when a page is picked from the page menu.
     */
    public String orderType = "0";
    /**
     * Guards showCropShare against starting the screenshot watcher twice; stopScreenShotListen
     * stops the watcher only while this is true.
     */
    public boolean isScreenShotListening = false;
    public int listIndex = 0;
    /**
     * Read from the point extra in init.
     */
    public int pointCount = 0;
    public boolean isEmptyContent = false;
    public boolean isCommentMode = false;

    public static void callCheckSettingsAndLoad(SystemPostActivity activity) {
        activity.checkSettingsAndLoad();
    }

    public static Context getAdapterContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        // System web view counterpart of shouldOverrideX5Url, with the same rules and the same
        // return value.
        EventLogUtils.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        }
        // the app's own scheme
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            AppUtils.openUrl(mContext, url, false);
            return true;
        }
        // Non-http schemes go to an app that resolves them; otherwise the version check below
        // decides.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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
        // True below API 26 for any link that reaches this line; from API 26 only handled phone,
        // app-scheme and resolved links return true, and everything else loads in the page.
        return Build.VERSION.SDK_INT < 26;
    }

    public static void setShareTitle(SystemPostActivity activity, String shareTitle) {
        activity.shareTitle = shareTitle;
    }

    public static void callShowLoadingDialog(SystemPostActivity activity, String message) {
        activity.showLoadingDialog(message);
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Puts paging back to the first page with default sort and size; the swipe refresh calls it
     * before reloading so the refresh shows page 1.
     */
    private void resetPaging() {
        sortType = 0;
        pageSize = 2;
        pageNumber = 0;
        targetPage = 1;
        totalPageCount = 1;
    }

    public static void setAvatarUrl(SystemPostActivity activity, String avatarUrl) {
        activity.avatarUrl = avatarUrl;
    }

    public static void callEnterFullScreenVideo(SystemPostActivity activity, View view) {
        activity.enterFullScreenVideo(view);
    }

    public static Context getPostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setForumId(SystemPostActivity activity, String forumId) {
        activity.forumId = forumId;
    }

    public static String callFormatCountText(SystemPostActivity activity, String countText) {
        return activity.formatCountText(countText);
    }

    public static Context getSettingsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setAuthorId(SystemPostActivity activity, int authorId) {
        activity.authorId = authorId;
    }

    public static WebViewHolder getWebViewHolderOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static Context getWebContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setPointCount(SystemPostActivity activity, int pointCount) {
        activity.pointCount = pointCount;
    }

    public static String callGetDisplayTitle(SystemPostActivity activity) {
        return activity.getDisplayTitle();
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCommentMode(SystemPostActivity activity, boolean commentMode) {
        activity.commentMode = commentMode;
    }

    public static void callOpenReplyDialog(SystemPostActivity activity) {
        activity.openReplyDialog();
    }

    public static Context getAnimatorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * All page access goes through this holder, so the X5 or system choice made when it was
     * created holds for its whole life.
     */
    private WebViewHolder getIWebview() {
        return getWebviewStrategy().getHolder();
    }

    /**
     * Creates the holder the first time it is needed, choosing the X5 engine when the setting says
     * so and the system web view otherwise. Example: with X5 enabled, the first call builds a
     * CustomWebviewX5, and every later call returns that one even if the setting changes
     * meanwhile.
     */
    private WebViewContainer getWebviewStrategy() {
        if (pageHelper == null || pageHelper.getHolder() == null) {
            boolean isX5Core = AppSettings.getInstance().isX5Enabled();
            WebViewHolder webViewHolder;
            if (isX5Core) {
                webViewHolder = new CustomWebviewX5(this);
            } else {
                webViewHolder = new CustomWebview(this);
            }
            pageHelper = new WebViewContainer(webViewHolder);
        }
        return pageHelper;
    }

    public static void setForumName(SystemPostActivity activity, String forumName) {
        activity.forumName = forumName;
    }

    public static void callHideKeyboard(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context getDrawableContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Hides the soft keyboard from the focused view's window, or from the page-jump input's window
     * when nothing has focus; it does nothing when the input method is not active.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                // With no focused view the page-jump dialog's input supplies the window token.
                imm.hideSoftInputFromWindow(shareDialog2.getPageInput().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void setShareCount(SystemPostActivity activity, int shareCount) {
        activity.shareCount = shareCount;
    }

    public static void callSetupShareDialog(SystemPostActivity activity) {
        activity.setupShareDialog();
    }

    public static Context getColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * One PhotoDialog serves both the web file chooser and long-pressed images; callers create it
     * lazily through here.
     */
    private void initFileChooseDialog() {
        fileChooseDialog = new PhotoDialog(mContext);
    }

    /**
     * Needs shareDialog2 and rl_forum_detail_like ready, so initView calls it after creating the
     * dialogs.
     */
    private void initListener() {

        // The write-comment bar opens the reply editor through openReplyDialog.
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOpenReplyDialog(SystemPostActivity.this);
            }
        });

        // The like button's helper is created here; loadPostDetail and requestThumbsUp push the
        // like state into it.
        likeButtonHelper = new PostEditorHelper();
        likeButtonHelper.bindLikeView(rl_forum_detail_like, new PostEditorHelper.LikeClickListener() {
            @Override
            public void onClick() {
                // A like tap clears the screenshot listening flag.
                setScreenShotListening(SystemPostActivity.this, false);
                if (UserSession.getInstance().isLogin()) {
                    // Until loadState is 1, a like tap only shows the loading toast.
                    if (getLoadState(SystemPostActivity.this) == 0) {
                        Toast.makeText(getToastContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Moves the button into state 2 when not yet liked and 3 when already liked,
                    // while the request is on its way.
                    if (getLikeState(SystemPostActivity.this) == 0) {
                        getLikeButtonHelper(SystemPostActivity.this).updateLikeState(2);
                    } else {
                        getLikeButtonHelper(SystemPostActivity.this).updateLikeState(3);
                    }

                    // The click animation runs on collectIcon, the imv_like view; the like request
                    // starts only when the animation ends.
                    AnimatorSet unlikeAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getAnimatorContext(SystemPostActivity.this), R.animator.btn_like_click);
                    unlikeAnimatorSet.setTarget(collectIcon);
                    unlikeAnimatorSet.start();
                    unlikeAnimatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                // likeState has not changed yet here, so 0 means this tap is a
                                // like and the selected icon is drawn before the request goes out.
                                if (getLikeState(SystemPostActivity.this) == 0) {
                                    collectIcon.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getDrawableContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getColorContext(SystemPostActivity.this))));
                                } else {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                requestLikeUpdate(SystemPostActivity.this, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                } else {
                    // Signed-out taps open the login screen, at most once per second.
                    if (isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(getLoginContext(SystemPostActivity.this), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Page jump: empty input asks for a number; text that is not a number becomes 0; anything
        // outside 1 to totalPageCount is refused. Example: with 5 pages, '7' and 'abc' are
        // refused, while '3' sets targetPage to 3, closes the dialog and reloads.
        shareDialog2.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = getMoreDialog(SystemPostActivity.this).getPageInput().getText().toString();
                if (StringUtil.isEmpty(inputText.trim())) {
                    Toast.makeText(SystemPostActivity.this, "\u8bf7\u8f93\u5165\u9700\u8981\u8df3\u8f6c\u7684\u9875\u6570", Toast.LENGTH_SHORT).show();
                    return;
                }
                int page = 0;
                try {
                    page = Integer.valueOf(inputText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (page < 1 || page > getPageCountValue(SystemPostActivity.this)) {
                    Toast.makeText(SystemPostActivity.this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9875\u6570", Toast.LENGTH_SHORT).show();
                    return;
                }
                setTargetPage(SystemPostActivity.this, page);
                callHideKeyboard(SystemPostActivity.this);

                getMoreDialog(SystemPostActivity.this).dismiss();
                callCheckSettingsAndLoad(SystemPostActivity.this);
            }
        });
        // Cancel only hides the keyboard and the dialog; targetPage stays as it was.
        shareDialog2.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHideKeyboard(SystemPostActivity.this);
                getMoreDialog(SystemPostActivity.this).dismiss();
            }
        });
    }

    /**
     * Binds the toolbar, dialogs and every click handler. init calls it only for a non-empty
     * postId, and it registers the activity on the bus, so only pages that reach this point
     * receive events.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        // enterFullScreenVideo saves this fitsSystemWindows value and exitFullScreen restores it.
        rel_root.setFitsSystemWindows(true);
        // 设置无内容边距
        toolbar.setContentInsetsAbsolute(0, 0);
        // collectIcon is the like image, the same imv_like view as imvLike.
        collectIcon = (ImageView) findViewById(R.id.imv_like);
        // actionDialog is the page picker shown from tvPage, and shareDialog2 is the page-jump
        // input dialog.
        actionDialog = new MenuDialog(mContext);
        shareDialog2 = new ShareDialog2(mContext);
        // In night mode the comment icon gets a tint list.
        if (ThemeUtil.isNightMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(-1));
        }
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull to refresh shows the bottom bar, resets paging to page 1, blanks the page through
        // resetWebView and reloads through checkSettingsAndLoad, in that order so the old page is
        // gone before the new load starts.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);
                callResetPaging(SystemPostActivity.this);
                loadPostData(SystemPostActivity.this);
                callCheckSettingsAndLoad(SystemPostActivity.this);
            }
        });

        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the page picker under the toolbar with the page count and current page.
                getRewardDialog(SystemPostActivity.this).show(getPageCountValue(SystemPostActivity.this), getListIndex(SystemPostActivity.this), toolbar);
            }
        });
        actionDialog.setOnMenuListener(new MenuDialog.MenuListener() {
            @Override
            public void onShow() {
                // While the picker is open a cover fades in over the page and the counter's arrow
                // points up; dismissing reverses both.
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(getRewardDialog(SystemPostActivity.this).getShowAnimation(getShowAnimContext(SystemPostActivity.this)));

                Drawable dropUp = ContextCompat.getDrawable(getDropUpContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                dropUp.setBounds(0, 0, dropUp.getMinimumWidth(), dropUp.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, dropUp, null);
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(getRewardDialog(SystemPostActivity.this).getHideAnimation(getDismissAnimContext(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);

                Drawable dropDown = ContextCompat.getDrawable(getPageContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                dropDown.setBounds(0, 0, dropDown.getMinimumWidth(), dropDown.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, dropDown, null);
            }

            @Override
            public void onPageSelected(int position) {
                // Picking a page sets targetPage, resets orderType to '0' and reloads.
                setTargetPage(SystemPostActivity.this, position);
                setSortOrder(SystemPostActivity.this, "0");
                callCheckSettingsAndLoad(SystemPostActivity.this);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCollectState2 returns collectState: a favorite thread is removed with type 0,
                // otherwise it is added with type 1. postId must parse as a number here.
                if (getCollectState2(SystemPostActivity.this) == 1) {
                    callShowLoadingDialog(SystemPostActivity.this, "正在取消收藏...");
                    requestCollectChange(SystemPostActivity.this, Integer.parseInt(getPostId(SystemPostActivity.this)), 0);
                } else {
                    callShowLoadingDialog(SystemPostActivity.this, "正在收藏...");
                    requestCollectChange(SystemPostActivity.this, Integer.parseInt(getPostId(SystemPostActivity.this)), 1);
                }
            }
        });

        // From here on every onEvent method of this activity receives bus events; onDestroy
        // unregisters.
        MyApplication.getBus().register(this);
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening share also dismisses the new-share red dot for good by storing the
                // preference.
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                PreferenceHelper.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });

        // bindActionListeners wires the share and comment buttons; initListener wires the write
        // bar, the like button and the page-jump dialog.
        bindActionListeners();

        initListener();

        // a second tap on the toolbar within 200 ms scrolls the page back to the top
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double tap works only while isLiked, which returns hasJsCallback, is false.
                if (!isLiked(SystemPostActivity.this)) {
                    if (getLastTapTime(SystemPostActivity.this) > 0L) {
                        setNowTime(SystemPostActivity.this, System.currentTimeMillis());
                        // Example: taps at 1000 and 1150 ms are 150 ms apart, so the page scrolls
                        // to the top and lastTapTime resets to 0; the next tap then starts a new
                        // pair.
                        if (getNowTime(SystemPostActivity.this) - getLastTapTime(SystemPostActivity.this) < 200L) {
                            getWebViewHolderOf(SystemPostActivity.this).scrollTo(0, 0);
                            setLastTapTime(SystemPostActivity.this, 0L);
                            setDoubleTapFlag(SystemPostActivity.this, true);
                            return;
                        }
                    }
                    setLastTapTime(SystemPostActivity.this, System.currentTimeMillis());
                    setDoubleTapFlag(SystemPostActivity.this, false);
                }
            }
        });
        // Debug entry that toggles posterType between 1 and 0; loadShareWeb passes posterType == 1
        // to the poster view.
        addDebugFunction(new DebugFunction("\u6d77\u62a5\u56fa\u5b9a\u5730\u5740") {

            @Override
            public String call() throws Exception {
                setFixedAddress(SystemPostActivity.this, !isFixedAddress(SystemPostActivity.this));
                return isFixedAddress(SystemPostActivity.this) ? "\u56fa\u5b9a\u5730\u5740" : "\u6b63\u5e38\u5730\u5740";
            }
        });

        // The three bottom buttons get equal widths worked out from the screen width.
        adjustBottomBarWidths();
    }
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public float scrollRatio;
    public boolean liked = true;
    public String contentType = "";
    public String shareUrl;
    public String replyHint;

    /**
     * Builds the web view into its container, configures it for the chosen engine and starts the
     * load with checkSettingsAndLoad; init reaches it through loadPageData once base settings
     * arrive.
     */
    private void initWebview() {
        View iView = getIWebview().getIView();
        ViewGroup.LayoutParams layouoParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The holder's view fills commentContainer (web_layout), the same container onDestroy
        // tears down.
        commentContainer.addView(iView, layouoParams);
        commentContainer.setVisibility(View.VISIBLE);
        // Third-party cookies are accepted and the site cookies are synced for the site domain
        // before any request.
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, "." + ResourceUtils.getString(R.string.site_domain));
        // The user agent is the engine default followed by AppConfig.UA_SUFFIX.
        String userAgent = getIWebview().getUserAgentString() + "; " + AppConfig.UA_SUFFIX;
        // The bridge gets wapTag so the events it sends come back tagged for this page.
        wapAppInterface = new WapAppInterface(this, getIWebview(), wapTag);
        if (WebViewTypeChecker.isX5(getIWebview())) {
            ThemeUtil.setupX5WebView(getIWebview().getX5WebView());
            // When the X5 extension is present, video parameters are passed to it before the
            // builder is applied.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            // The page sees three bridges: two separate WebAppInterface objects under QFNew and
            // QFH5, and wapAppInterface under QFNewPost.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(DebugConfig.isDebug())
                    .setUserAgent(userAgent)
                    .setCachePath(WebCacheUtil.getCachePath()).setTag(wapTag).setWebMode(getWebMode()).setJavaScriptEnabled(true).setDomStorageEnabled(true).setOverseaSite(TbsInitHelper.isOverseaSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, AbiUtils.dp2px(mContext, 50F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, AbiUtils.dp2px(mContext, 50F)), "QFH5")
                    .addJavascriptInterface(wapAppInterface, "QFNewPost")
                    .setOnScrollChangeListener(new OnScrollChangeListener() {
                        @Override
                        public void onScrollChanged(final int l, final int t, int oldl, int oldt) {
                            // Pull to refresh is enabled only while the page is at the top: a
                            // vertical offset of 0 or 1 enables it and anything larger disables
                            // it.
                            if (t <= 1) {
                                setRefreshEnabled(true);
                            } else {
                                setRefreshEnabled(false);
                            }
                            CircleTaskManager.getInstance().onPageScroll();
                        }
                    })
                    .setX5FileChooser(new X5FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            // File inputs in the page open the shared PhotoDialog; returning true
                            // tells the engine the app will answer the callback.
                            return callFileChooserX5(SystemPostActivity.this, filePathCallback, fileChooserParams);
                        }
                    })
                    .setX5UrlLoading(new X5UrlLoadingCallback() {
                            @Override
                            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                                // String URLs go to afterShouldOverrideUrlLoading(String), which
                                // consumes every link; request objects go to shouldOverrideX5Url.
                                return shouldOverrideUrlString(SystemPostActivity.this, url);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                                return shouldOverrideUrlX5(SystemPostActivity.this, webResourceRequest);
                            }
                        }
                    )
                    .setX5ChromeCallback(new X5ChromeCallback() {

                        @Override
                        public void onHideCustomView() {
                            EventLogUtils.e("Debug", "onHideCustomView");

                            // Leaving X5 full screen tells X5 the custom view is hidden, clears
                            // the stored callback and restores the normal layout.
                            if (shareEnabled(SystemPostActivity.this) != null) {
                                shareEnabled(SystemPostActivity.this).onCustomViewHidden();
                                setX5Callback(SystemPostActivity.this, null);
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onJsAlert(String url, String message, final JsResult result) {
                            // JavaScript alerts become a dialog whose cancel and confirm buttons
                            // answer the JsResult.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton
                                            ("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int
                                                        which) {
                                                    result.cancel();
                                                }
                                            }).setPositiveButton
                                            ("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int
                                                        which) {
                                                    result.confirm();
                                                }
                                            });
                            // The dialog cannot be dismissed without a button, so the page's alert
                            // always gets an answer.
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            // A finished page runs onPageLoadFinished for the bridge injection.
                            callLoadPostPage(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            try {
                                // Every page start clears isPlaying and disables the share icon
                                // until onPageLoadFinished enables it again.
                                setVideoPlaying(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            // Permission requests from the page go through PermissionHelper,
                            // wrapped for this engine's request type.
                            PermissionHelper.handle(getX5PermissionContext(SystemPostActivity.this), new X5PermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            callUpdateProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onReceivedSslError(final SslErrorHandler handler, final SslError error) {
                            // On a certificate error both buttons cancel the request, so the page
                            // does not continue past it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getReplyContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }

                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                        }

                        @Override
                        public void onShowCustomView(View paramAnonymousView, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            EventLogUtils.e("Debug", "onShowCustomViewX5");
                            // X5 full screen keeps the callback, places the video view in the
                            // full-screen frame and hides the normal layout, without going through
                            // enterFullScreenVideo.
                            setX5Callback(SystemPostActivity.this, customViewCallback);
                            frameFullVideoContent.removeAllViews();
                            frameFullVideoContent.addView(paramAnonymousView, 0);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }
                    })
                    .setX5RequestInterceptor(new X5RequestInterceptor() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, final WebResourceRequest webResourceRequest) {
                            // shouldInterceptRequest is called off the main thread, so the cookie
                            // sync for the requested URL is posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EventLogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String url = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);

                                }
                            });
                            // The response comes from WebResourceInterceptor; a null from it lets
                            // the engine load the resource normally.
                            return WebResourceInterceptor.INSTANCE.interceptX5(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            // The string overload posts an empty task and returns null, so the
                            // engine loads normally.
                            return null;
                        }
                    }));
            // Downloads are handed to any app that can view the URL; nothing happens when none
            // can.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    EventLogUtils.log(
                            "download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // The system branch sets the same options and bridges as the X5 branch, with the
            // system callback types.
            ThemeUtil.setupWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(DebugConfig.isDebug())
                    .setUserAgent(userAgent)
                    .setCachePath(WebCacheUtil.getCachePath()).setTag(wapTag).setWebMode(getWebMode()).setJavaScriptEnabled(true).setDomStorageEnabled(true).setOverseaSite(TbsInitHelper.isOverseaSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, AbiUtils.dp2px(mContext, 50F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, AbiUtils.dp2px(mContext, 50F)), "QFH5")
                    .addJavascriptInterface(wapAppInterface, "QFNewPost")
                    .setOnScrollChangeListener(new OnScrollChangeListener() {
                        @Override
                        public void onScrollChanged(final int l, final int t, int oldl, int oldt) {
                            if (t <= 1) {
                                setRefreshEnabled(true);
                            } else {
                                setRefreshEnabled(false);
                            }
                            CircleTaskManager.getInstance().onPageScroll();
                        }
                    })
                    .setFileChooser(new FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            return callFileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                        }
                    })
                    .setUrlLoading(new UrlLoadingCallback() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            return shouldOverrideUrlString(SystemPostActivity.this, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            return shouldOverrideUrl(SystemPostActivity.this, webResourceRequest);
                        }
                    })
                    .setChromeCallback(new WebChromeCallback() {

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            EventLogUtils.e("Debug", "onHideCustomView");
                            // Leaving system full screen goes through exitFullScreen, which also
                            // restores padding and portrait.
                            callExitFullScreen(SystemPostActivity.this);
                        }

                        @Override
                        public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getJsAlertContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton
                                            ("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int
                                                        which) {
                                                    result.cancel();
                                                }
                                            }).setPositiveButton
                                            ("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int
                                                        which) {
                                                    result.confirm();
                                                }
                                            });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            callLoadPostPage(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            try {
                                setVideoPlaying(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest permissionRequest) {
                            PermissionHelper.handle(getPermissionContext(SystemPostActivity.this), new SystemPermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            callUpdateProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onReceivedSslError(final android.webkit.SslErrorHandler
                                                               handler, final android.net.http.SslError error) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getSslDialogContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }

                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }

                        @Override
                        public void onShowCustomView(View paramAnonymousView, final WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(paramAnonymousView, customViewCallback);
                            EventLogUtils.e("Debug", "onShowCustomView");
                            // The system path stores its callback in customViewCallback and enters
                            // full screen through enterFullScreenVideo; FullVideoSizeEvent and
                            // onBackPressed check that same field.
                            setNativeCallback(SystemPostActivity.this, customViewCallback);
                            showCustomView(SystemPostActivity.this, paramAnonymousView);
                        }
                    })
                    .setRequestInterceptor(new RequestInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, final android.webkit.WebResourceRequest webResourceRequest) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    String url = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);

                                }
                            });
                            return WebResourceInterceptor.INSTANCE.intercept(webResourceRequest);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            return null;
                        }
                    }));
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    EventLogUtils.log(
                            "download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);

                    }
                }

            });
        }
        // A long press on an image hit (types 5 or 8 here) opens the photo dialog for that image
        // with the thread id and forum callback name; returning false lets the engine handle the
        // press as well.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (WebViewTypeChecker.isX5(getWebViewHolder(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result = getWebViewHolder(SystemPostActivity.this).getHitTestResult2X5();
                    EventLogUtils.log("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra() + "");
                    if (result.getType() == 5 || result.getType() == 8) {
                        forumTitle(SystemPostActivity.this).setData(getPostId(SystemPostActivity.this) + "", getForumCallbackName(SystemPostActivity.this) + "", 0);
                        forumTitle(SystemPostActivity.this).showImage(result.getExtra());
                    }
                } else {
                    WebView.HitTestResult result = getWebViewHolder(SystemPostActivity.this).getHitTestResult2();
                    EventLogUtils.log("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra() + "");
                    if (result.getType() == 5 || result.getType() == 8) {
                        forumTitle(SystemPostActivity.this).setData(getPostId(SystemPostActivity.this) + "", getForumCallbackName(SystemPostActivity.this) + "", 0);
                        forumTitle(SystemPostActivity.this).showImage(result.getExtra());
                    }
                }


                return false;

            }
        });
        // The drawing cache is enabled so the share paths can pass getDrawingCache along as a
        // screenshot of the page.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // The first detail load starts only now, after the engine and bridges are configured.
        checkSettingsAndLoad();
    }

    // Static accessors used by the page's callbacks and helpers.
    public static void setLastClickTime(SystemPostActivity activity, long lastClickTime) {
        activity.lastClickTime = lastClickTime;
    }

    public static void callInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static String getShareTitle(SystemPostActivity activity) {
        return activity.shareTitle;
    }

    public static void setReadOnly(SystemPostActivity activity, boolean isReadOnly) {
        activity.isReadOnly = isReadOnly;
    }

    public static void callResetWebState(SystemPostActivity activity) {
        activity.resetWebState();
    }

    public static Context getShareContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCommentsLoaded(SystemPostActivity activity, boolean commentsLoaded) {
        activity.commentsLoaded = commentsLoaded;
    }

    public static void callSaveScrollPosition(SystemPostActivity activity) {
        activity.saveScrollPosition();
    }

    public static int getPendingLikeState(SystemPostActivity activity) {
        return activity.pendingLikeState;
    }

    public static void setHasPendingLoad(SystemPostActivity activity, boolean hasPendingLoad) {
        activity.hasPendingLoad = hasPendingLoad;
    }

    public static void callRequestCollect(SystemPostActivity activity, int state, int type) {
        activity.requestCollect(state, type);
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static void setFromType(SystemPostActivity activity, int fromType) {
        activity.fromType = fromType;
    }

    public static void callRequestThumbsUp(SystemPostActivity activity, String postId2) {
        activity.requestThumbsUp(postId2);
    }

    public static Context getAlertContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ProgressDialog getLoadingDialog(SystemPostActivity activity) {
        return activity.loadingDialog;
    }

    public static void setReplyPosition(SystemPostActivity activity, int replyPosition) {
        activity.replyPosition = replyPosition;
    }

    public static void callRefreshPage(SystemPostActivity activity) {
        activity.refreshPage();
    }

    public static Context getFileChooserContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getForumName(SystemPostActivity activity) {
        return activity.forumName;
    }

    public static void setSortType(SystemPostActivity activity, int sortType) {
        activity.sortType = sortType;
    }

    public static void callExitFullScreen(SystemPostActivity activity) {
        activity.exitFullScreen();
    }

    public static Context getPermissionContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getLikeState(SystemPostActivity activity) {
        return activity.likeState;
    }

    public static void setPaused(SystemPostActivity activity, boolean isPaused) {
        activity.isPaused = isPaused;
    }

    public static void callSaveReadHistory(SystemPostActivity activity, Params params) {
        activity.saveReadHistory(params);
    }

    public static Context getDownloadContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLastClickTime(SystemPostActivity activity) {
        return activity.lastClickTime;
    }

    public PaiPublishZhuanFaEntity forwardEntity;
    public String webTitle;
    public PostShareEntityHolder shareEntityHolder;
    public int scrollHeight;
    public int bottomBarHeight;
    public int totalPage;
    public long lastTouchTime;
    public String threadContent;
    public JsReplyView jsReplyView;
    public boolean replyShowing = false;
    public int retryCount = 0;
    public boolean webLoaded = false;
    public boolean pageFinished = false;
    public boolean scrollRestored = false;

    public static void setTotalPage(SystemPostActivity activity, int totalPage) {
        activity.totalPage = totalPage;
    }

    public static void doRefreshLikeState(SystemPostActivity activity) {
        activity.refreshLikeState();
    }

    public static Context getThemeContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isScrollRestored(SystemPostActivity activity) {
        return activity.scrollRestored;
    }

    public static void setBottomBarHeight(SystemPostActivity activity, int bottomBarHeight) {
        activity.bottomBarHeight = bottomBarHeight;
    }

    public static void doReplyPageChanged(SystemPostActivity activity, int page, int total) {
        activity.onReplyPageChanged(page, total);
    }

    public static Context getFavoriteContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isCommentsLoaded(SystemPostActivity activity) {
        return activity.commentsLoaded;
    }

    public static void setCollectState(SystemPostActivity activity, int collectState) {
        activity.collectState = collectState;
    }

    public static void doSetReplyViewVisible(SystemPostActivity activity, boolean visible) {
        activity.setReplyViewVisible(visible);
    }

    public static Context getHeaderContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean hasLiked(SystemPostActivity activity) {
        return activity.liked;
    }

    public static void setLikeState(SystemPostActivity activity, int likeState) {
        activity.likeState = likeState;
    }

    public static void doShareBitmap(SystemPostActivity activity, Bitmap bitmap) {
        activity.shareBitmap(bitmap);
    }

    public static Context getScreenContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isPageFinished(SystemPostActivity activity) {
        return activity.pageFinished;
    }

    public static void setFavorite(SystemPostActivity activity, boolean favorite) {
        activity.isFavorite = favorite;
    }

    public static void doRefreshPostData(SystemPostActivity activity) {
        activity.refreshPostData();
    }

    public static int getTotalPage(SystemPostActivity activity) {
        return activity.totalPage;
    }

    public static void setCurrentPage(SystemPostActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static Context getReplyContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCollectState2(SystemPostActivity activity) {
        return activity.collectState;
    }

    public static void setCurrentPage2(SystemPostActivity activity, int currentPage2) {
        activity.currentPage2 = currentPage2;
    }

    public static Context getVideoContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setReplyContent(SystemPostActivity activity, String replyContent) {
        activity.replyContent = replyContent;
    }

    public static Context getMenuContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getImageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static PostEditorHelper getEditorHelper(SystemPostActivity activity) {
        return activity.likeButtonHelper;
    }

    public static void setLastPage(SystemPostActivity activity, int lastPage) {
        activity.lastPage = lastPage;
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getRewardContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Stores the callback in the shared PhotoDialog and shows it; onActivityResult forwards the
     * pick result to the dialog, which answers the page.
     */
    public final boolean showNativeFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (fileChooseDialog == null) {
            initFileChooseDialog();
        }
        fileChooseDialog.setFilePathCallback(filePathCallback, fileChooserParams);
        fileChooseDialog.show();
        return true;
    }

    /**
     * X5 variant of showNativeFileChooser, using the same dialog.
     */
    public final boolean showX5FileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (fileChooseDialog == null) {
            initFileChooseDialog();
        }
        fileChooseDialog.setX5FilePathCallback(filePathCallback, fileChooserParams);
        fileChooseDialog.show();
        return true;
    }

    /**
     * Reply pages at ten per page, rounded up, with at least one page. Example: 25 replies give 3
     * pages, 30 give 3, and 0 give 1.
     */
    public final int calcPageCount(int commentCount) {
        if (commentCount == 0) { // 0条评论时按1页计算
            return 1;
        } else if (commentCount % 10 > 0) {
            return commentCount / 10 + 1;
        } else {
            return commentCount / 10;
        }
    }

    /**
     * Calls client_reward_jump in the page; ForumRefreshEvent triggers it.
     */
    public final void jumpToRewardPage() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Example: a 1080 px wide screen at density 3 gives (1080 - 129) * 0.41551247, about 395.2; a
     * third of that, 131 px after truncation, becomes the width of each of the three buttons.
     */
    public final void adjustBottomBarWidths() {
        float spaceWidth = (AbiUtils.getScreenWidth(this) - AbiUtils.dp2px(mContext, 43.0f)) * 0.41551247f;
        float btnWidth = spaceWidth / 3;

        // 设置评论的宽度
        ViewGroup.LayoutParams btnCommentParamas = post_comment.getLayoutParams();
        btnCommentParamas.width = (int) (btnWidth);
        post_comment.setLayoutParams(btnCommentParamas);

        // 设置收藏的宽度
        ViewGroup.LayoutParams btnLikeParamas = rl_forum_detail_like.getLayoutParams();
        btnLikeParamas.width = (int) (btnWidth);
        rl_forum_detail_like.setLayoutParams(btnLikeParamas);

        // 设置分享的宽度
        ViewGroup.LayoutParams btnShareParamas = post_share.getLayoutParams();
        btnShareParamas.width = (int) (btnWidth);
        post_share.setLayoutParams(btnShareParamas);
    }

    /**
     * When the wap domain, wap token or allowed cookie domains are missing, base settings are
     * fetched first; on success the detail loads, and on failure the loading view shows code 9999
     * with a retry that repeats this check. Otherwise the detail loads at once.
     */
    public final void checkSettingsAndLoad() {
        if (TextUtils.isEmpty(AppSettings.getInstance().getWapDomain()) || TextUtils.isEmpty(AppSettings.getInstance().getWapToken()) || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            AppSettings.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean suc) {
                    if (suc) {
                        try {
                            doInitWebView(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (getLoadingView1(SystemPostActivity.this) != null) {
                            getLoadingView2(SystemPostActivity.this).dismissLoadingView();
                            getLoadingView3(SystemPostActivity.this).showFailed(9999);
                            getLoadingView4(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doCheckSettingsAndLoad(SystemPostActivity.this);
                                }
                            });
                        }
                    }
                }
            });
        } else {
            initWebView();
        }
    }

    /**
     * Both branches create the same ProgressDialog and keep it in loadingDialog for the request
     * callbacks to dismiss.
     */
    public final void showLoadingDialog(String message) {
        if (LoadingDialogFactory.useCustomDialog()) {
            loadingDialog = ProgressDialog.show(mContext, null, message);
        } else {
            loadingDialog = ProgressDialog.show(mContext, null, message);
        }
    }

    // ==================== 全屏视频 ====================

    public final void enterFullScreenVideo(View v) {
        // When WebViewUtils reports a full video, a back button that leaves full screen is shown
        // as well.
        if (WebViewUtils.isVideoFull()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doExitFullScreenVideo(SystemPostActivity.this);
                }
            });
        }

        fullVideoView = v;
        // The view stays hidden until FullVideoSizeEvent reports its size and makes it visible.
        fullVideoView.setVisibility(View.GONE);

        // These two values are what exitFullScreen puts back on rel_root.
        savedFitsSystemWindows = rel_root.getFitsSystemWindows();
        savedPaddingTop = rel_root.getPaddingTop();

        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);

        int flags = 775;      // 隐藏状态栏和导航栏
        fullVideoView.setSystemUiVisibility(flags);

        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(v);

        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);

        // 全屏显示view的属性 ，设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    // 格式化喜欢数量字符串
    public final String formatCountText(String countText) {
        // Counts of 10000 and up become tens of thousands with one decimal and 'w'; smaller counts
        // stay as they are, and text that is not a number comes back unchanged. Example: '15678'
        // becomes '1.6w', '9999' stays '9999', 'abc' stays 'abc'.
        try {
            int countNum = Integer.parseInt(countText);
            if (countNum >= 10000) {
                float w = countNum / 10000.0f;
                String wStr = String.format("%.1f", w) + "w";
                return wStr;
            } else {
                return countNum + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return countText;
        }
    }

    /**
     * Returns the host of the URL, or an empty string when the URL cannot be parsed.
     */
    public final String extractHost(String url) {
        String host = "";
        try {
            URL url2 = new URL(url);
            host = url2.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }

    /**
     * Reads the scroll position that saveScrollPosition stored for this thread, or 0 when none is
     * stored; postId must parse as a number.
     */
    public final int getSavedScrollY() {
        int scrollY = 0;
        ForumViewStateEntity viewStateEntity = ForumViewStateDao.getViewState(Integer.parseInt(postId));
        if (viewStateEntity == null) {
            scrollY = 0;
        } else {
            scrollY = viewStateEntity.getScrollY();
        }
        return scrollY;
    }

    /**
     * With authorLabelName set, the label carries that name in parentheses after 楼主; otherwise it
     * is just 楼主. openReplyDialog, ReplyEvent and JsReplyEvent use it as the reply title.
     */
    public final String getAuthorLabel() {
        if (!TextUtils.isEmpty(authorLabelName)) {
            return "楼主(" + authorLabelName + ")";
        } else {
            return "楼主";
        }
    }

    /**
     * pageUrl when set, otherwise forumId, which loadPostDetail fills with the thread title.
     */
    public final String getDisplayTitle() {
        return TextUtils.isEmpty(pageUrl) ? forumId : pageUrl;
    }

    /**
     * Reply flow for the write bar: ignored within a second of the last tap, sends signed-out
     * users to login, refuses while pageLimit is still 0, then requires the action check and the
     * face-auth limit before loadReplyConfig opens the editor addressed to the author.
     */
    public final void openReplyDialog() {
        if (isFastDoubleClick()) {
            return;
        }
        if (UserSession.getInstance().isLogin()) {
            if (pageLimit == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            replyEnabled = false;
            if (!ActionCheckUtil.check(mContext, FACE_AUTH_TYPE)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            loadReplyConfig("0", "回复 ", getAuthorLabel(), authorId + "", null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * The share button refreshes the detail in share type 1 and opens the share sheet otherwise.
     * The comment button either shows this page's replies or opens the thread again with toComment
     * set.
     */
    public final void bindActionListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSettings.getInstance().getShareType() == 1) {
                    doRefreshPostData(SystemPostActivity.this);
                } else {
                    SystemPostActivity.this.showShareDialog();
                }
            }
        });

        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageTitle is the thread title set by applyParams, so a thread with a title opens
                // a second page that goes to its replies, while an empty or '0' title scrolls this
                // page.
                if (TextUtils.isEmpty(getPageTitle(SystemPostActivity.this)) || getPageTitle(SystemPostActivity.this).equals("0")) {
                    // 评论容器
                    if (commentContainer != null) {
                        setToComment(SystemPostActivity.this, true);
                        setCommentClicked(SystemPostActivity.this, true);
                        getWebViewHolder(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                } else {
                    // 评论容器
                    if (commentContainer != null) {
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", "" + getPostId(SystemPostActivity.this));
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Inserts or updates the saved vertical scroll for this thread, keyed by the parsed postId;
     * onDestroy and LoginEvent call it.
     */
    public final void saveScrollPosition() {
        ForumViewStateEntity viewStateEntity = ForumViewStateDao.getViewState(Integer.parseInt(postId));
        if (viewStateEntity == null) {
            ForumViewStateDao.insertViewState(Integer.parseInt(postId), getIWebview().getScrollY2(), 1);
        } else {
            viewStateEntity.setScrollY(getIWebview().getScrollY2());
            // 更新数据库操作
            AccountDbManager.getInstance().update(viewStateEntity);
        }
    }

    /**
     * Sends the favorite change. The success branch flips collectState from its current value
     * rather than from isCollectType, updates the icon, shows a toast and tracks the change;
     * onAfter dismisses the loading dialog unless the activity is finishing. Other results and
     * failures change nothing on screen.
     */
    public final void requestCollect(int tid, int isCollectType) {
        ApiClient.getInstance().create(PostApiService.class).collectThread(tid, isCollectType).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> response) {
                if (getCollectState2(SystemPostActivity.this) == 0) {
                    setCollectState(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getCollectContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getThemeContext(SystemPostActivity.this))));

                    CollectResponse data = response.getData();
                    CollectToastUtil.INSTANCE.showCollectToast(data.getFavorite(), tid, 2);
                    PostStatistics.getInstance().trackCollect(UserSession.getInstance().getUid() + "", tid + "", getForumId(SystemPostActivity.this), "4", true); // 收藏成功
                } else {
                    setCollectState(SystemPostActivity.this, 0);
                    imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getFavoriteContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getHeaderContext(SystemPostActivity.this), R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    PostStatistics.getInstance().trackCollect(UserSession.getInstance().getUid() + "", tid + "", getForumId(SystemPostActivity.this), "4", false); // 收藏取消
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> response, int ret_code) {

            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable throwable, int ret_code) {

            }

            @Override
            public void onAfter() {
                if (!isFinishing() && getLoadingDialog(SystemPostActivity.this) != null) {
                    getLoadingDialog(SystemPostActivity.this).dismiss();
                }

            }
        });

    }

    /**
     * Sends a like or unlike opposite to likeState, one at a time through isLoading. Example:
     * likeState 0 sends 1; on success the badge rises by one, the page is told, likeState becomes
     * 1 and the button helper follows. A refused or failed request puts the button back to
     * likeState.
     */
    public final void requestThumbsUp(final String callback) {
        if (isLoading) {
            return;
        }
        // The value sent is the opposite of the current state: 1 sends 0, anything else sends 1.
        final int finalLikeState = likeState == 1 ? 0 : 1;
        final int isLike = finalLikeState;
        isLoading = true;
        ApiClient.getInstance().create(PostApiService.class).likeThread(finalLikeState, authorId + "", postId + "", forumId, 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> response) {
                String uid = UserSession.getInstance().getUid() + "";
                String token = UserSession.getInstance().getToken() + "";
                String regCode = UserSession.getInstance().getRegCode() + "";
                // The event carries the thread id and reads likeState before the flip below.
                PaiPostLikeEvent likeEvent = new PaiPostLikeEvent();
                likeEvent.setFid(Integer.valueOf(getPostId(SystemPostActivity.this)));
                likeEvent.setLike(getLikeState(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(likeEvent);
                int count = 0;
                // The count is computed from the state before the flip. Example: liking with
                // zanCount 4 and a badge that shows text gives 5; unliking with zanCount 1 gives 0
                // and hides the badge.
                if (getLikeState(SystemPostActivity.this) == 0) {
                    if (!StringUtil.isEmpty(post_zan_num.getText().toString())) {
                        count = zanCount;
                    } else {
                        count = 0;
                    }
                    count++;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(formatZanCount(SystemPostActivity.this, String.valueOf(count)));
                } else {
                    count = zanCount - 1;
                    if (count <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(formatZanCount(SystemPostActivity.this, String.valueOf(count)));
                    }
                }

                // zanCount is kept at 0 or above.
                zanCount = Math.max(count, 0);
                doRefreshLikeState(SystemPostActivity.this);

                // When the page registered a callback, it is called with uid, token and
                // registration code as JSON strings; otherwise client_ping_thread is loaded with
                // the same values.
                if (isLiked(SystemPostActivity.this)) {
                    collectIcon.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getShareContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getPostContext(SystemPostActivity.this))));
                    JsCallbackHelper.callJs(getWebViewHolder(SystemPostActivity.this), callback + "(" + uid + "," + toJsString(token) + "," + toJsString(regCode) + ");");
                } else {
                    String ping = "javascript:client_ping_thread(" + uid + ",\"" + token + "\",\"" + regCode + "\")";
                    getWebViewHolder(SystemPostActivity.this).loadUrl(ping);
                }

                // likeState flips only now, after the badge and the page have been updated.
                if (getLikeState(SystemPostActivity.this) == 0) {
                    setLikeState(SystemPostActivity.this, 1);
                } else {
                    setLikeState(SystemPostActivity.this, 0);
                }

                getEditorHelper(SystemPostActivity.this).setLikeState(getLikeState(SystemPostActivity.this));

                // isLike is the value sent, so 1 tracks a like and anything else an unlike; task
                // info is shown only after a like.
                if (isLike == 1) {
                    PostStatistics.getInstance().trackLike(UserSession.getInstance().getUid() + "", getPostId(SystemPostActivity.this), getForumId(SystemPostActivity.this), 1, "4"); // 喜欢埋点
                } else {
                    PostStatistics.getInstance().trackLike(UserSession.getInstance().getUid() + "", getPostId(SystemPostActivity.this), getForumId(SystemPostActivity.this), 2, "4"); // 喜欢取消埋点

                }

                if (isLike == 1) {
                    if (response.getData() != null && response.getData().task_info != null) {
                        postBottomRedPacket.showUserLevel(response.getData().task_info);
                        postBottomRedPacket.showTask(response.getData().task_info);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> response, int ret_code) {
                //先把状态改回来
                getEditorHelper(SystemPostActivity.this).setLikeState(getLikeState(SystemPostActivity.this));
                // The icon is redrawn from the unchanged likeState.
                if (getLikeState(SystemPostActivity.this) == 0) {
                    collectIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                } else {
                    collectIcon.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getLikeContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getCommentContext(SystemPostActivity.this))));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable throwable, int ret_code) {
                getEditorHelper(SystemPostActivity.this).setLikeState(getLikeState(SystemPostActivity.this));
                setLikeLoading(SystemPostActivity.this, false);
            }

            @Override
            public void onAfter() {
                // onAfter clears the busy flag so the next like or follow can go.
                setLikeLoading(SystemPostActivity.this, false);
            }

        });
    }
    public String authorName2;
    public String wapUrl;
    public ProgressDialog progressDialog;
    public ImageView imageView;
    public String pageDescription;
    public int posterType;
    public int screenWidth;
    public float screenDensity;
    public String coverUrl;
    /**
     * Start time followed by postId, built in init and used as wapTag.
     */
    public String postSessionKey;
    public int likeCount;
    public int favoriteCount;
    public String replyId = "0";
    public String shareImageUrl = "";
    public String shareContentText = "";
    public boolean isLoadFinished = false;

    /**
     * Reverses enterFullScreenVideo: tells the engine the custom view is hidden, empties the
     * full-screen frame, restores fitsSystemWindows and top padding, locks portrait, clears the
     * full-screen window flag and shows the normal layout again.
     */
    public final void exitFullScreen() {
        if (null != customViewCallback) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        fullVideoView = null;

        rel_root.setFitsSystemWindows(savedFitsSystemWindows);
        rel_root.setPadding(0, savedPaddingTop, 0, 0);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 取消强制横屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    /**
     * Saves a read-history entry with the thread id, title and reply count, unless the
     * not_save_read_history flag is set in the default MMKV store.
     */
    public final void saveReadHistory(Params params) {
        boolean noSaveReadHistory = MMKV.defaultMMKV().getBoolean("not_save_read_history", false);
        if (noSaveReadHistory) {
            return;
        }
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        UserSession userSession = UserSession.getInstance();
        viewHistoryItemEntity.setUid(userSession.getUid());
        viewHistoryItemEntity.setSide_id(params.getTid());
        viewHistoryItemEntity.setContent(params.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(params.getReplies());
        viewHistoryItemEntity.setType(1);
        viewHistoryItemEntity.setNum_like(-1);
        AccountDbManager.getInstance().saveViewHistory(viewHistoryItemEntity);
    }

    /**
     * Places each badge over the right edge of its icon after layout and then removes its own
     * listener, so it runs once. Example: an icon whose right edge is at 200 and a badge 44 wide
     * put the badge at x = 180; a badge 20 high moves up by 5.
     */
    public final void initReplyViewPositions() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX((float) imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX((float) imvLike.getRight() - post_zan_num.getWidth() / 2.2f);

                EventLogUtils.logInfo("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
            }
        });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_share_num.setX((float) pai_image_share.getRight() - post_share_num.getWidth() / 2.2f);
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
            }
        });
    }

    /**
     * Shows the counter as page/total, for example '2/5'.
     */
    public final void setPageText(int allCount, int pageIndex) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(pageIndex + "/" + allCount);
        tvPage.setVisibility(View.VISIBLE);
    }


    /**
     * Does nothing while the refresh layout is not bound.
     */
    public final void setRefreshEnabled(boolean isEnabled) {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setEnabled(isEnabled);
        }
    }

    /**
     * Checks with the server whether replies here may be anonymous, then in onAfter fills
     * replyConfig and opens the reply view. extra is JSON with boolean emoji, at and section and
     * an optional textPlaceholder; an empty extra turns emoji and @ on and sets attach to 3.
     * replyView and replyConfig are created once and reused, so each call overwrites their fields.
     */
    public final void loadReplyConfig(String authorNickname, String page_title_pre, String page_title_after, String forum_name, String extra, int id, Map<String, String> share) {
        if (replyView == null) {
            replyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        AnonymousApi anonymousApi = ApiClient.getInstance().create(AnonymousApi.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        // fid is pageLimit, the forum id from the last params.
        hashMap.put("fid", pageLimit);
        hashMap.put("tid", postId);
        anonymousApi.checkAnonymous(hashMap)
                .enqueue(new HttpCallback<BaseEntity<CheckAnonymous>>() {
                    @Override
                    public void onAfter() {
                        getReplyConfig(SystemPostActivity.this).page_title_pre = page_title_pre;
                        getReplyConfig(SystemPostActivity.this).page_title_after = page_title_after;
                        String publish_placeholder = AppSettings.getInstance().getPublishPlaceholder();
                        if (TextUtils.isEmpty(publish_placeholder)) {
                            getReplyConfig(SystemPostActivity.this).contentPlaceholder = getPostContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                        } else {
                            getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppSettings.getInstance().getPublishPlaceholder();
                        }
                        getReplyConfig(SystemPostActivity.this).login = 0;
                        getReplyConfig(SystemPostActivity.this).content = 1;
                        getReplyConfig(SystemPostActivity.this).style = 0;
                        if (TextUtils.isEmpty(extra)) {
                            getReplyConfig(SystemPostActivity.this).emoticon = 1;
                            getReplyConfig(SystemPostActivity.this).at = 1;
                            getReplyConfig(SystemPostActivity.this).attach = 3;
                        } else {
                            JSONObject jSONObject = JSON.parseObject(extra);
                            if (jSONObject.getBoolean("emoji")) {
                                getReplyConfig(SystemPostActivity.this).emoticon = 1;
                            } else {
                                getReplyConfig(SystemPostActivity.this).emoticon = 0;
                            }
                            if (jSONObject.getBoolean("at")) {
                                getReplyConfig(SystemPostActivity.this).at = 1;
                            } else {
                                getReplyConfig(SystemPostActivity.this).at = 0;
                            }
                            if (jSONObject.getBoolean("section")) {
                                getReplyConfig(SystemPostActivity.this).attach = 1;
                            } else {
                                getReplyConfig(SystemPostActivity.this).attach = 0;
                            }
                            String textPlaceholder = jSONObject.getString("textPlaceholder");
                            if (!TextUtils.isEmpty(textPlaceholder)) {
                                // Example: a textPlaceholder of '回复X' gives the title '回复给'
                                // followed by 'X'.
                                getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                                getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                            }
                        }
                        getReplyConfig(SystemPostActivity.this).filter_type = 0;
                        getReplyConfig(SystemPostActivity.this).callBackName = "";
                        // Attachment options are a fixed JSON string.
                        getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                        getReplyConfig(SystemPostActivity.this).position = 1;
                        // The reply view is shown only while the fragment manager has not been
                        // destroyed.
                        if (!getSupportFragmentManager().isDestroyed()) {
                            getReplyView(SystemPostActivity.this).showReply(getSupportFragmentManager(), getReplyConfig(SystemPostActivity.this),
                                    getWebViewHolder(SystemPostActivity.this), true, id, getLoadState(SystemPostActivity.this),
                                    Integer.parseInt(getPostId(SystemPostActivity.this)),
                                    authorNickname, "" + getAuthorId(SystemPostActivity.this),
                                    forum_name, getForumId(SystemPostActivity.this), share, true,
                                    getZhuanFaEntity(SystemPostActivity.this));
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int rspCode) {
                        getReplyConfig(SystemPostActivity.this).hideUser = 0;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CheckAnonymous> response, int ret) {
                        getReplyConfig(SystemPostActivity.this).hideUser = 0;
                    }

                    @Override
                    public void onSuc(BaseEntity<CheckAnonymous> data) {
                        // anonymous 1 with select_anonymous_btn 1 gives hideUser 2, anonymous 1
                        // otherwise gives 1, and anything else gives 0; failures and other results
                        // also give 0.
                        if (data.getData().anonymous == 1) {
                            if (data.getData().select_anonymous_btn == 1) {
                                getReplyConfig(SystemPostActivity.this).hideUser = 2;
                            } else {
                                getReplyConfig(SystemPostActivity.this).hideUser = 1;
                            }
                        } else {
                            getReplyConfig(SystemPostActivity.this).hideUser = 0;
                        }
                        getReplyConfig(SystemPostActivity.this).setCheckAnonymous(data.getData());
                    }
                });
    }



    public final void onPosterBitmap(Bitmap resource) {
    }

    /**
     * Entry point from BaseActivity: reads the thread id, builds the views and starts loading. A
     * VIEW link gives tid and replyid as query parameters; other starts use the tid, reply_id,
     * target_page, point, toComment and isGoToMain extras.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // lastTouchTime starts the stay duration that reportContentDetail reports, and enterTime
        // starts the read time reported in onDestroy.
        lastTouchTime = System.currentTimeMillis();
        enterTime = System.currentTimeMillis();
        isActive = true;
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        pageDialog = new ActionDialog(mContext);
        String postStr = "";
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // A VIEW link opened as the task root or the only activity sets
                    // collectRequesting, so back goes through finishAndGoToMain instead of finish.
                    if (isTaskRoot()) {
                        collectRequesting = true;
                    } else {
                        boolean justcheck = com.wangjing.utilslibrary.AppUtils.isOnlyActivity();
                        if (justcheck) {
                            collectRequesting = true;
                        } else {
                            collectRequesting = false;
                        }
                    }
                    postStr = uri.getQueryParameter("tid");
                    // A missing tid query parameter becomes the text 'null' here; a failure while
                    // reading the link leaves postId empty.
                    postId = postStr + "";
                    replyId = uri.getQueryParameter("replyid") + "";
                } catch (Exception e) {
                    e.printStackTrace();
                    postId = "";
                }
            }
        } else {
            try {
                // A missing tid extra gives an empty postId, which skips the setup below.
                postId = getIntent().getExtras().getString("tid", "") + "";
                replyId = getIntent().getExtras().getString("reply_id", "0") + "";
                //帖子当前的页数
                targetPage = getIntent().getExtras().getInt("target_page", 1);
                pointCount = getIntent().getExtras().getInt("point", 0);
                // toComment asks onPageLoadFinished to open the replies once the scripts are in.
                commentsLoaded = getIntent().getExtras().getBoolean("toComment", false);
                EventLogUtils.logWithTag("reply_id", replyId + "");
                EventLogUtils.logWithTag("reply_id", "reply_id==>" + replyId);

                // For starts without a VIEW link, back behavior follows the isGoToMain extra.
                collectRequesting = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        commentContainer = findViewById(R.id.web_layout);
        // The page's frame: a load only shows when it is there.
        flFrame = commentContainer;
        // webviewContainer is the same container; onDestroy tears it down.
        webviewContainer = commentContainer;



        if (!StringUtil.isEmpty(postId)) {
            postSessionKey = System.currentTimeMillis() + postId;
            // The page's events come back tagged with this key.
            wapTag = postSessionKey;
            initView();
            // Screenshots of the page are offered for sharing.
            showCropShare();
            // The loading view shows until the detail response arrives.
            if (null != mLoadingView) {
                mLoadingView.showLoading(true);
            }
            // Base settings are requested first; whatever the result, loadPageData then builds the
            // web view and starts the load.
            AppSettings.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    loadPageData(SystemPostActivity.this);
                }
            });
        }
        try {
            // A non-numeric or empty postId throws here and is only printed.
            PostStatistics.recordView(Integer.parseInt(postId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }



    /**
     * Example: calls at 1000 and 1800 ms are 800 ms apart, so the second returns true. Every call,
     * accepted or not, moves the timestamp forward.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastRefreshTime;
        lastRefreshTime = time;
        if (timeD <= 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Refuses until pageLimit is set, then shows the share sheet for this thread, creating it on
     * first use.
     */
    public final void shareContent() {
        if (pageLimit == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (shareDialog == null) {
                shareDialog = new ReplyInputBar(mContext, 1);
            }
            shareEntity = new ShareEntity(postId + "", forumId + "", contentType + "", forumId2 + "", fromUrl + "", 0, currentPage, lastPage, pageCount, authorName2 + "", UrlConfig.getUrl(UrlConfig.POST_DETAIL_PATH) + postId,
                    wapUrl, wxParams);
            shareDialog.show(shareEntity, paiPublishEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成海报核心
     */
    public final void generatePoster(WebView webView) {

        // Built once with auto-scroll and a 10 ms scroll delay; success hides the progress, shares
        // the bitmap and scrolls the page back to the top, failure only hides the progress.
        if (fullVideoHelper == null) {
            fullVideoHelper = new LoadingHelper.Builder(this).setWebView(webView).setAutoScroll(true).setScrollDelay(10).setListener(new PosterMergeListener() {
                @Override
                public void onStart() {


                }

                @Override
                public void onSuccess(Bitmap bitmap, boolean isStatusBound) {
                    pbPoster.setVisibility(View.GONE);
                    showQrBitmap(SystemPostActivity.this, bitmap);
                    EventLogUtils.logWithTag("cost_time_pic_merg", System.currentTimeMillis() + "");
                    webView.scrollTo(0, 0);
                }

                @Override
                public void onFail(int code, String msg) {
                    pbPoster.setVisibility(View.GONE);
                    (new StringBuilder()).append("onFail = ").append(msg);
                }
            }).build();
        }
        fullVideoHelper.start();
    }

    /**
     * Starts listening for screenshots once. Each capture, after the page has loaded, opens the
     * crop-and-share dialog on the top activity with this thread's share data.
     */
    public final void showCropShare() {
        posterMerger = ChooserHolder.create(mContext);
        //先去判断开关开没开启
        if (!isScreenShotListening) {
            if (null != posterMerger) {
                posterMerger.setCallback(new ChooserHolder.ChooserCallback() {

                    @Override
                    public void onCapture(String path) {
                        // Captures before loadState is 1 are answered with a toast only.
                        int loadState = getLoadState(SystemPostActivity.this);
                        if (loadState == 0) {
                            Toast.makeText(getRedPacketContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ShareEntity shareEntity = new ShareEntity(getPostId(SystemPostActivity.this) + "",
                                getForumName(SystemPostActivity.this) + "",
                                getContentType(SystemPostActivity.this) + "",
                                getWxTitle(SystemPostActivity.this) + "",
                                getShareDescription(SystemPostActivity.this) + "",
                                0,
                                getScrollOffset(SystemPostActivity.this),
                                getPendingCount(SystemPostActivity.this),
                                getPageCount(SystemPostActivity.this),
                                getBoardId(SystemPostActivity.this) + "",
                                UrlConfig.getUrl(UrlConfig.POST_DETAIL_PATH) + getPostId(SystemPostActivity.this),
                                getWapUrl(SystemPostActivity.this),
                                getWxParams(SystemPostActivity.this)
                        );

                        // The dialog is shown on whatever activity is on top when the capture
                        // arrives.
                        new CropScreenShareDialog().showShareDialog(((BaseActivity) com.wangjing.utilslibrary.AppUtils.getTopActivity()), path, shareEntity);
                    }
                });
                posterMerger.startListen();//开启查看器
                // stopScreenShotListen stops the watcher through this field.
                screenShotListenManager = posterMerger;
                isScreenShotListening = true;
            }
        }


    }

    /**
     * Shows the poster view for the given image path with the current shareEntity; posterType 1
     * selects the fixed-address mode.
     */
    public void loadShareWeb(String imagePreviewPath) {


        NewSharePosterView newSharePosterView = new NewSharePosterView();
        newSharePosterView.setData(imagePreviewPath, shareEntity, posterType == 1);
        newSharePosterView.show(this);
    }


    /**
     * Reports viewing of this thread: content id, user id when signed in, the forum (pageLimit),
     * and the time since init in milliseconds and in seconds.
     */
    public final void reportContentDetail() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(postId);
        UserSession userSession = UserSession.getInstance();
        if (userSession.isLogin()) {
            //已登录
            umengContentDetailEntity.setUM_Key_User_ID(userSession.getUid());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("帖子");

        umengContentDetailEntity.setUM_Key_Content_forum(String.valueOf(pageLimit));
        //停留在当前贴子时长
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length((System.currentTimeMillis() - lastTouchTime));
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - lastTouchTime) / 1000);
        StatisticsUtil.onContentDetail(mContext, umengContentDetailEntity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 564, the gift dialog opens only on RESULT_OK, addressed to the post
        // author. For request code 621, a picked location is passed back to the page's JavaScript
        // callback. The file chooser's picked photo goes back to the page through its dialog.
        if (requestCode == 564) {
            if (resultCode == Activity.RESULT_OK) {
                GiftDialog giftDialog = new GiftDialog();
                GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                giftSourceEntity.setType(1);
                giftSourceEntity.setToUid(authorId);
                giftSourceEntity.setTargetId(authorId);
                giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
            }
        } else if (requestCode == 621) {
            // The location is passed back only when the result names a JavaScript callback.
            if (data != null) {
                String poi_name = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                // The longitude is read from the 'lontitude' key and sent back under that same
                // key.
                String longitude = data.getExtras().getString("lontitude", "");
                String mCallbackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(mCallbackName)) {
                    // A poi_name equal to that placeholder text means no location was picked, and
                    // the page gets state 2 with an error.
                    if (poi_name.equals("显示位置")) {
                        JSONObject object = new JSONObject();
                        object.put("error", "未选择位置");
                        JsCallbackHelper.callback(getIWebview(), 2, object.toString(), mCallbackName);
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("address", poi_name);
                        object.put("latitude", latitude);
                        object.put("lontitude", longitude);
                        JsCallbackHelper.callback(getIWebview(), 1, object.toString(), mCallbackName);
                    }
                }
            }
        } else if (requestCode == PhotoDialog.REQUEST_CODE_PICK && fileChooseDialog != null) {
            fileChooseDialog.onPickResult(resultCode, data);
        }
    }

    /**
     * Back first leaves full-screen video: with a system callback stored it goes through
     * exitFullScreen, and without one (as on the X5 path) only the views are restored. Otherwise
     * back finishes, going to the main screen when collectRequesting is set.
     */
    @Override
    public void onBackPressed() {
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (null != customViewCallback) {
                exitFullScreen();
                return;
            }
            fl_all.setVisibility(View.VISIBLE);
            frameFullVideoContent.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        }

        // collectRequesting was decided in init from how the activity was started.
        if (collectRequesting) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
    public int shareType;
    public String shareAppLink;
    public String shareExtra;
    public String shareFunctionName;
    public String replyHtml;
    public ScreenShotListenManager screenShotListenManager;
    public FrameLayout webviewContainer;
    public String sourceType;
    public int loadState;
    public long enterTime;
    public int rewardCount;
    public String totalReplyCount;
    public int replyNum;
    public String categoryId = "0";
    public boolean isReplyToFloor = true;
    public String replyPid = "";
    public boolean isRequesting = false;
    public boolean isFromNewJs = false;

    /**
     * Reports the read time, saves scroll, unregisters from the bus, removes the window's views
     * and destroys the web view, then clears pending handler callbacks, reports content detail,
     * stops screenshot listening and releases the circle task and cache managers before the
     * superclass runs.
     */
    @Override
    public void onDestroy() {
        isActive = false;
        try {
            // Read time in whole seconds since init; for example 95000 ms on the page reports 95.
            int timelenght = (int) ((System.currentTimeMillis() - enterTime) / 1000L);
            PostStatistics.getInstance().reportReadTime(String.valueOf(UserSession.getInstance().getUid()), postId, forumId, "", "1", "" + AppUtils.getAppVersion(), timelenght, "4", "" + System.currentTimeMillis() / 1000L, "", "");
            // saveScrollPosition reads the scroll from the web view, so it runs before the web
            // view is destroyed below.
            saveScrollPosition();
            MyApplication.getBus().unregister(this);
            ViewGroup rootView = ((ViewGroup) this.getWindow().getDecorView());
            rootView.removeAllViews();
            if (rel_root != null && webviewContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().destroyWebview();
                pageHelper = null;
                webviewContainer.setVisibility(View.GONE);
                webviewContainer.removeAllViews();
                rel_root.removeView(webviewContainer);
                webviewContainer = null;
            }
            // Removes the pending five-second tip hides so they do not run after destruction.
            handler.removeCallbacksAndMessages(null);
            reportContentDetail();
            stopScreenShotListen();
            CircleTaskManager.getInstance().stopTimer();
            CircleTaskManager.getInstance().release();
            CacheManager.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Deprecated
    public void onEvent(LegacyPostEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Every resume after the first refreshes the reply red packet task info; after a login the
     * circle task timer restarts as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }

        // needRefreshOnResume is set by LoginEvent and cleared here after one restart.
        if (needRefreshOnResume) {
            CircleTaskManager.getInstance().restartTimer();
            CircleTaskManager.getInstance().setRunning(true);
            needRefreshOnResume = false;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Translucent window, no title bar and hardware acceleration.
     */
    @Override
    public void setAppTheme() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * Refuses until loadState is 1. Builds the share entity from the current share fields and a
     * LocalShareEntity with favorite, author, sort and packageStatus, keeps the entity for the
     * poster, and shows the sheet with a drawing-cache screenshot of the page.
     */
    public void showShareDialog() {
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (shareDialog == null) {
                setupShareDialog();
            }
            // shareLink, shareContent and shareImage hold whatever the detail response or the
            // page's share events last wrote.
            ShareEntity shareEntity = new ShareEntity("" + postId, "" + getDisplayTitle(), "" + shareLink, "" + shareContent, "" + shareImage, 0, currentPage, lastPage, shareType, "" + shareAppLink, UrlConfig.getUrl(UrlConfig.KEY_THREAD_SHARE) + postId, shareExtra, wxParams);
            this.shareEntity = shareEntity;
            LocalShareEntity localShareEntity = new LocalShareEntity("" + postId, "" + shareLink, 0, loadState, currentPage, lastPage, "" + shareTitle, collectState, authorId, sortType == 1, pageNumber == 0, null);
            localShareEntity.settTitle(getDisplayTitle());
            localShareEntity.setRedPacketStatus(packageStatus);


            // Read-only pages use showWithManage; others the plain show.
            if (isReadOnly) {
                shareDialog.showWithManage(true, true, shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                shareDialog.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the watcher only when listening was started and the manager exists, then clears the
     * flag.
     */
    public void stopScreenShotListen() {
        if (isScreenShotListening) {
            if (screenShotListenManager != null) {
                screenShotListenManager.stopListen();
                isScreenShotListening = false;
            }
        }
    }


    /**
     * Login is not tag-filtered: every open thread page blanks its page, saves scroll, reloads and
     * marks the circle task for restart on resume.
     */
    public void onEvent(LoginEvent event) {
        LogUtil.e("onEvent", "收到LoginEvent");
        if (webviewContainer != null) {
            resetWebView();
            saveScrollPosition();
            checkSettingsAndLoad();
        }
        needRefreshOnResume = true;
    }

    /**
     * If the page asked for login and the user is still signed out, the page's named function gets
     * 0 and an error object.
     */
    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        LogUtil.e("onEvent", "收到WebviewLoginEvent");
        if (webviewContainer != null) {
            if (!UserSession.getInstance().isLogin()) {
                if (!TextUtils.isEmpty(event.getFunctionName())) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "登录失败");
                    String url = "javascript:" + event.getFunctionName() + "(0," + jsonObject.toString() + ");";
                    getIWebview().loadUrl(url);
                }
            }

        }
    }

    /**
     * When the phone was bound, the page callback gets uid, user name, avatar, device id and phone
     * with state 1 and the thread reloads; otherwise it gets state 0 and an error.
     */
    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!wapTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (event.isBindSuccess()) {
            //绑定手机号成功
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind success");

            String uid = "" + UserSession.getInstance().getUid();
            String etUserName = "" + UserSession.getInstance().getUserName();
            String face = "" + UserSession.getInstance().getFaceurl();
            String deviceid = "" + AppUtils.getDeviceId();
            String phone = "" + UserSession.getInstance().getPhone();
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", etUserName);
            jsonObject.put("face", face);
            jsonObject.put("deviceid", deviceid);
            jsonObject.put("phone", phone);
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            //重新加载webview
            checkSettingsAndLoad();
        } else {
            jsonObject.put("error", "绑定手机失败");
            JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind fail");

        }

    }


    /**
     * Handles string-URL loads on both engines and always returns true, so the engine does not
     * load the link itself: phone links dial, app-scheme links open in the app, http(s) links open
     * SystemWebviewActivity in a new task, and other schemes go to a resolving app or are dropped.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtil.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {//打电话
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
        } else if (url.startsWith(getString(com.pelmevex.app74590.R.string.app_name_pinyin))) {
            AppUtils.openUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {// 打开新网页
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", "" + url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Answers the page's scan request: the content goes back with state 1, or the 'qianfan##1024'
     * marker, which stands for a cancelled scan, goes back as state 2 with an error.
     */
    public void onEvent(final CaptureEvent event) {
        LogUtil.e("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (!wapTag.equals(event.getTag())) {
            return;
        }
        if (!event.getContent().equals("qianfan##1024")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getContent());

            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");

            JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
        }

    }


    /**
     * Reply to the thread from the page: signed-out users go to login; otherwise replies are no
     * longer aimed at a floor, and after the load, publish-permission and face-auth checks the
     * editor opens addressed to the author.
     */
    public void onEvent(ReplyEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        if (UserSession.getInstance().isLogin()) {
            isReplyToFloor = false;
            if (loadState == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!PermissionUtil.canPublish(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            loadReplyConfig("0", "回复 ", getAuthorLabel(), "" + authorId, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Returns the address id to the page with state 1.
     */
    public void onEvent(QfH5_AddressEvent event) {
        if (!wapTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
    }


    /**
     * The page asked to like: the flag makes this and later likes report through a callback, and
     * the like request is sent with this callback name.
     */
    public void onEvent(JsCallbackEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        hasJsCallback = true;
        String functionName = "" + event.getJsCallbackName();
        requestThumbsUp(functionName);
    }

    /**
     * Not tag-filtered; any ForumRefreshEvent calls client_reward_jump in this page.
     */
    public void onEvent(ForumRefreshEvent event) {
        jumpToRewardPage();
    }

    /**
     * Follows or unfollows the author, opposite to the state the page reports, sharing isLoading
     * with likes. Example: followState 1 sends 0 and shows the unfollow dialog. On ret 0 the
     * page's function is called with the new state.
     */
    public void onEvent(final FollowEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        final int state = event.getFollowState() == 1 ? 0 : 1;
        if (isLoading) {
            return;
        }
        try {
            isLoading = true;
            if (state == 1) {
                showLoadingDialog("正在关注用户...");
            } else if (state == 0) {
                showLoadingDialog("正在取消关注用户...");
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(FollowApi.class)
                .followUser("" + authorId, state)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        try {
                            // onAfter clears the busy flag and dismisses the dialog on the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isLoading = false;
                                    if (!isFinishing()) {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        if (result.getRet() == 0) {
                            JsCallbackHelper.evaluate(getIWebview(), event.getFunctionName() + "(" + state + ");");
                            if (state == 1) {
                                Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                                //关注成功埋点
                                StatisticsHelper.INSTANCE.reportEvent(mContext, 2);
                            } else {
                                Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int error) {


                    }
                });
    }

    /**
     * A successful reply, matched by postId rather than wapTag, is inserted into the page and
     * raises the counters.
     */
    public void onEvent(final ForumReplySuccessEvent event) {
        try {
            if (!event.getTag().equals(postId)) {
                return;
            }

            //回复成功埋点
            StatisticsHelper.INSTANCE.reportEvent(mContext, 4);

            // A quote reply goes to replyPid; a reply to the thread uses '0'.
            String replyTo = isReplyToFloor ? replyPid : "0";
            // Single quotes are escaped before the HTML is placed into the JavaScript call.
            replyHtml = ("" + event.getReplyContent()).replace("'", "\\'"); // 回复的实际内容html
            // Each emoticon code such as [s:12] is replaced by an inline 24 by 24 base64 PNG of
            // the matching expression, read from a file for downloaded sets and from assets
            // otherwise; line breaks are removed with every replacement.
            final Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");
            final Matcher matcher = pattern.matcher(replyHtml);
            while (matcher.find()) {
                final String code = matcher.group();
                for (ExpressionClassification item : ExpressionManager.getInstance().getClassifications()) {
                    for (EveryExpression em : item.allExpression) {
                        if (em.getName().equals(code)) {
                            String aa = em.getLocalSmilePath();
                            // 已下载的表情从文件读取，内置表情从资源读取
                            String png = Base64Helper.bitmapToBase64(aa.startsWith(ExpressionManager.LOCAL_DIR)
                                    ? BitmapFactory.decodeFile(aa) : AssetBitmapUtil.getBitmap(mContext, aa));
                            String newcode = "<img src='data:image/png;base64," + png + "' width='24' height='24' " + "/>";
                            replyHtml = replyHtml.replace(code, newcode).replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }
            // All seven arguments are JSON strings, so quotes and backslashes in names or content
            // stay inside their strings.
            String url = "javascript:client_comment_user(" + toJsString(replyTo) + "," + toJsString(UserSession.getInstance().getFaceurl()) + "," + toJsString(UserSession.getInstance().getUserName()) + "," + toJsString(replyHtml) + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
            LogUtil.e("ForumReplySuccessEvent", "url: " + url);
            if (WebViewTypeChecker.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            }

            // Example: with totalReplyCount '20', the count becomes 21 and calcPageCount gives 3,
            // shown as targetPage/3.
            replyNum++;
            tv_reply_num.setText(formatCountText(String.valueOf(replyNum)));
            tv_reply_num.setVisibility(View.VISIBLE);
            initReplyViewPositions();
            int num = Integer.parseInt(totalReplyCount);
            totalReplyCount = ++num + "";
            totalPageCount = calcPageCount(num);
            setPageText(totalPageCount, targetPage);
            // The task info carried by the event is shown one second later.
            TaskDispatcher.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.setTaskInfo(event.getTask_reply_info());
                        postBottomRedPacket.showTaskInfo(event.getTask_reply_info());
                    }
                }
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Quotes any value as a JSON string literal, using 'null' for null, so it can be used as a
     * JavaScript argument.
     */
    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    /**
     * Opens the floor reply screen for this thread, floor and pid, or login when signed out; all
     * three ids must parse as integers.
     */
    public void onEvent(ReplyFloorEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        if (UserSession.getInstance().isLogin()) {
            ForumJumpUtil.jumpToFloorReply(mContext, Integer.valueOf(postId), Integer.valueOf(event.getFloor()), Integer.valueOf(event.getPid()));
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Pages above totalPageCount are ignored, but the counter is redrawn either way.
     */
    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(wapTag)) {
                return;
            }
            if (event.getPage() <= totalPageCount) {
                targetPage = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(targetPage + "/" + totalPageCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Quoting a floor: after the load, publish and face-auth checks the editor opens with the
     * quoted pid and user, marking the author's floor with (楼主), and later replies go to that pid.
     */
    public void onEvent(QuoteEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PermissionUtil.canPublish(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        String username = event.getUserName();
        if (!TextUtils.isEmpty(event.getUserTag()) && event.getUserTag().contains("楼主")) {
            username = event.getUserName() + "(楼主)";
        }

        loadReplyConfig(event.getPid(), "回复", username, event.getUid(), null, 1, null);
        isReplyToFloor = true;
        replyPid = event.getPid();
    }

    /**
     * Opens the reward ranking for this thread (tid 0 when postId is empty) with type 1 and the
     * event's header.
     */
    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        LogUtil.debug("devuser", "postActivity rewardlist");
        event.getTopicId();
        event.getPostId();
        String type_header = event.getTypeHeader();
        Intent intent = new Intent(this, RankListActivity.class);
        int tid = !StringUtil.isEmpty(postId) ? Integer.valueOf(postId).intValue() : 0;
        intent.putExtra("tid", tid);
        intent.putExtra("type", 1);
        intent.putExtra("type_header", type_header);
        startActivity(intent);
    }


    /**
     * Page-requested refresh: blank the page, then reload the detail.
     */
    public void onEvent(QfH5_RefreshEvent event) {
        if (!wapTag.equals(event.getTag())) {
            return;
        }
        resetWebView();
        checkSettingsAndLoad();
    }

    /**
     * RefreshEvent is not tag-filtered, so every open thread page reloads.
     */
    public void onEvent(RefreshEvent event) {
        resetWebView();
        checkSettingsAndLoad();
    }

    /**
     * Shares straight to the platform the page asked for: 1 to 5 call the ShareHelper methods of
     * those names, 6 copies the link, and any other value reports an error to the share callback
     * when one was set.
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        LogUtil.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareHelper shareHelper = new ShareHelper(mContext, getSupportFragmentManager(), "" + postId, "" + getDisplayTitle(), "" + shareLink, "" + shareContent, "" + shareImage, 0, shareType, wxParams, shareExtra);
        shareHelper.setScreenShot(getIWebview().getIView().getDrawingCache());
        switch (event.getPlatform()) {
            case 1:
                shareHelper.shareWechat();
                break;
            case 2:
                shareHelper.shareWechatMoments();
                break;
            case 3:
                shareHelper.shareWeibo();
                break;
            case 4:
                shareHelper.shareQQ();
                break;
            case 5:
                shareHelper.shareQzone();
                break;
            case 6:
                shareEntity = new ShareEntity("" + postId, "" + getDisplayTitle(), "" + shareLink, "" + shareContent, "" + shareImage, 0, shareType, shareAppLink);
                LinkShareHelper.copyLink(mContext, shareEntity);
                break;
            default:
                if (!StringUtil.isEmpty(shareFunctionName)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), shareFunctionName);
                }
                break;
        }

    }


    /**
     * Stores the share data the page set; shareFunctionName and isFromNewJs decide how share
     * results are reported back.
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(wapTag)) {
            return;
        }
        threadTitle = "" + event.getTitle();
        shareLink = "" + event.getUrl();
        shareImage = "" + event.getImage();
        shareContent = "" + event.getDescription();
        shareType = event.getShareType();
        shareAppLink = event.getShareAppLink();
        isFromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        LogUtil.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + threadTitle + "; shareLink : " + shareLink + ": sahreimg: " + shareImage + "; sharecontent: " + shareContent + "; fromNewJs: " + isFromNewJs + "; shareFunctionName: " + shareFunctionName);
    }


    //分享成功h5回调
    public void onEvent(final QfH5_ShareSuccessEvent event) {
        // Reports success half a second later, and only when a share callback exists and the info
        // came from the new JS API.
        if (StringUtil.isEmpty(shareFunctionName)) {
            return;
        }
        if (webviewContainer != null) {
            webviewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", event.getPlatType());
                        if (isFromNewJs) {
                            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), shareFunctionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);

        }
    }
    public int postState;
    public int extraCount = 0;
    public boolean extraFlag = false;

    /**
     * Reports a share failure half a second later to the callback in shareFunctionName, only while
     * replyContent is set and the activity is still active.
     */
    public void onEvent(QfH5_ShareFailedEvent qfH5_shareFailedEvent) {
        if (StringUtil.isEmpty(replyContent)) {
            return;
        }
        final QfH5_ShareFailedEvent event = qfH5_shareFailedEvent;
        if (this.commentContainer == null) {
            return;
        }
        this.commentContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventLogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                JSONObject responJsonObject = new JSONObject();
                responJsonObject.put("error", event.getFailedReason() + "");
                if (SystemPostActivity.isActive(SystemPostActivity.this)) {
                    JsCallbackHelper.callback(SystemPostActivity.accessIWebview(SystemPostActivity.this), 0, responJsonObject.toString(), SystemPostActivity.getShareCallbackName(SystemPostActivity.this));
                }
            }
        }, 500);
    }

    /**
     * Only type 2 is handled: hideMenu 1 hides share and favorite, any other value shows them.
     */
    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(this.wapTag)) {
            return;
        }
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                this.icon_share.setVisibility(View.GONE);
                this.rlCollect.setVisibility(View.GONE);
                return;
            }
            this.icon_share.setVisibility(View.VISIBLE);
            this.rlCollect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides or shows the share entry of the current menu; nothing happens while the menu has not
     * been built.
     */
    public void onEvent(QfH5_SetSharableEvent setSharableEvent) {
        if (!setSharableEvent.getTag().equals(this.wapTag)) {
            return;
        }
        EventLogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + setSharableEvent.getHide());
        if (setSharableEvent.getHide() == 1) {
            EventLogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (this.postPresenter != null) {
                this.postPresenter.setShareHidden(true);
                return;
            }
            return;
        }
        EventLogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
        if (this.postPresenter != null) {
            this.postPresenter.setShareHidden(false);
        }
    }

    /**
     * Hides or shows the open-outside entry of the current menu in the same way.
     */
    public void onEvent(QfH5_SetOutOpenEvent setOutOpenEvent) {
        if (!setOutOpenEvent.getTag().equals(this.wapTag)) {
            return;
        }
        EventLogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + setOutOpenEvent.getHideOut());
        if (setOutOpenEvent.getHideOut() == 1) {
            EventLogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (this.postPresenter != null) {
                this.postPresenter.setOutOpenHidden(true);
                return;
            }
            return;
        }
        EventLogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
        if (this.postPresenter != null) {
            this.postPresenter.setOutOpenHidden(false);
        }
    }

    /**
     * Closes this page; type 1 first starts the main tab screen with the flags given.
     */
    public void onEvent(CloseWebviewEvent jsGidEvent) {
        if (jsGidEvent.getTag().equals(this.wapTag)) {
            if (jsGidEvent.getType() == 1) {
                Intent intent = new Intent(this, MainTabActivity.class);
                intent.addFlags(268435456);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Payment results from this page's pay flow: pay type 4 success returns gold and description
     * at once, pay type 3 success stores the order for PayResultEvent, and state 2 returns the
     * error.
     */
    public void onEvent(WebPayEvent webPayEvent) {
        if (!webPayEvent.getTag().equals(this.wapTag)) {
            return;
        }
        if (webPayEvent.getSource() == 1) {
            JSONObject responJsonObject;
            if (webPayEvent.getState() == 1) {
                if (webPayEvent.getPayType() == 4) {
                    try {
                        String desc = "";
                        String content = webPayEvent.getContentEntity().getContent();
                        if (!StringUtil.isEmpty(content)) {
                            desc = content;
                        }
                        responJsonObject = new JSONObject();
                        responJsonObject.put("order_id", Integer.valueOf(0));
                        responJsonObject.put("cash", Integer.valueOf(0));
                        responJsonObject.put("gold", Float.valueOf(webPayEvent.getGold()));
                        responJsonObject.put("desc", desc);
                        JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), webPayEvent.getFunctionName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (webPayEvent.getPayType() == 3) {
                    this.rewardOrderId = webPayEvent.getOrderId();
                    this.rewardGold = webPayEvent.getGold();
                    this.lastUrl = webPayEvent.getRewardText();
                }
            } else if (webPayEvent.getState() == 2) {
                responJsonObject = new JSONObject();
                responJsonObject.put("error", webPayEvent.getErrorMsg() + "");
                JsCallbackHelper.callback(getIWebview(), 2, responJsonObject.toString(), webPayEvent.getFunctionName());
            }
        }
    }

    /**
     * Converts the event object to JSON (or starts from an empty object), adds open and err, wraps
     * it in a one-element array and calls back with open as the state.
     */
    public void onEvent(final JsOpenRedPacketEvent event) {
        try {
            JSONArray jSONArray = new JSONArray();
            JSONObject json;
            if (event.object != null) {
                json = (JSONObject) JSON.toJSON(event.object);
            } else {
                json = new JSONObject();
            }
            json.put("open", Integer.valueOf(event.open));
            json.put("err", event.err);
            jSONArray.add(json);
            JsCallbackHelper.callback(getIWebview(), event.open, jSONArray.toString(), event.getFunctionName());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Rebinds the circle task progress view to this thread.
     */
    public void onEvent(CircleTaskUpdateEvent event) {
        CircleTaskManager.getInstance().bindProgress(this.circle_task_progress, this.postId);
    }

    /**
     * Result 9000 for the stored reward order calls client_reward_success with the user, the gold
     * and the reward text; 9000 for any other order reports its id after 200 ms; any other code is
     * passed back with the error text.
     */
    public void onEvent(final PayResultEvent event) {
        if (!this.wapTag.equals(event.getTag())) {
            return;
        }
        JSONObject responJsonObject;
        if (event.getResultCode() == 9000 && this.rewardOrderId == event.getOrderId()) {
            String format = "javascript:client_reward_success(" + UserSession.getInstance().getUid() + "," + toJsStringLiteral(UserSession.getInstance().getUserName()) + "," + toJsStringLiteral(UserSession.getInstance().getFaceurl()) + ",2," + this.rewardGold + "," + toJsStringLiteral(this.lastUrl) + ")";
            if (this.commentContainer != null) {
                getIWebview().loadUrl(format);
            }
        } else if (event.getResultCode() == 9000) {
            TaskDispatcher.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject responJsonObject = new JSONObject();
                    responJsonObject.put("order_id", Integer.valueOf(event.getOrderId()));
                    JsCallbackHelper.callback(SystemPostActivity.accessIWebview(SystemPostActivity.this), 1, responJsonObject.toString(), event.getFunctionName());
                }
            }, 200);
        } else {
            responJsonObject = new JSONObject();
            responJsonObject.put("error", event.getResultText());
            JsCallbackHelper.callback(getIWebview(), event.getResultCode(), responJsonObject.toString(), event.getFunctionName());
        }
    }

    /**
     * Like toJsString, but also escapes '%' and the Unicode line and paragraph separators, because
     * these strings go into javascript: URLs loaded with loadUrl, where a '%' could start a
     * percent escape and the separators could end a string literal.
     */
    private static String toJsStringLiteral(Object value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Stores the page's sort, page size and page number for the next detail request; nothing
     * reloads here.
     */
    public void onEvent(ReplySortEvent event) {
        if (!event.getTag().equals(this.wapTag)) {
            return;
        }
        this.sortType = event.getSortType();
        this.pageSize = event.getPageSize();
        this.pageNumber = event.getPageNumber();
    }

    /**
     * Opens the share sheet on the page's request, with showShareDialog's loaded-page check.
     */
    public void onEvent(QfH5_OpenShareDialogEvent qfH5_openShareDialogEvent) {
        if (!qfH5_openShareDialogEvent.getTag().equals(this.wapTag)) {
            return;
        }
        try {
            showShareDialog();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A local post published from this page is reported to the callback name that PostSideEvent
     * stored in authorNickname.
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        if (TextUtils.isEmpty(this.authorNickname)) {
            return;
        }
        String sid = "" + event.getSid();
        String uid = "" + UserSession.getInstance().getUid();
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("sid", sid);
        responJsonObject.put("uid", uid);
        JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), this.authorNickname);
        EventLogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadPaiFailedEvent event) {
        if (TextUtils.isEmpty(this.authorNickname)) {
            return;
        }
        JSONObject responJsonObject = new JSONObject();
        String pai = ConfigHelper.getPaiName(this.mContext) + "发布失败";
        responJsonObject.put("error", pai + "");
        JsCallbackHelper.callback(getIWebview(), 0, responJsonObject.toJSONString(), this.authorNickname);
        EventLogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * The page's publish callback name is kept in authorNickname for the two upload events.
     */
    public void onEvent(PostSideEvent event) {
        if (!this.wapTag.equals(event.getTag())) {
            return;
        }
        this.authorNickname = event.getFunctionName();
    }

    /**
     * Forum post failures report to forumCallbackName, which PostThreadEvent sets.
     */
    public void onEvent(UploadForumFailedEvent event) {
        if (TextUtils.isEmpty(this.forumCallbackName)) {
            return;
        }
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("error", "帖子发布失败");
        JsCallbackHelper.callback(getIWebview(), 2, responJsonObject.toString(), this.forumCallbackName);
        EventLogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * A published forum post reports its tid, fid, title and the user id to the same callback.
     */
    public void onEvent(UploadPublishForumSuccessEvent event) {
        if (TextUtils.isEmpty(this.forumCallbackName)) {
            return;
        }
        String tid = "" + event.getTid();
        String fid = "" + event.getFid();
        String title = "" + event.getTitle();
        String uid = "" + UserSession.getInstance().getUid();
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("tid", tid);
        responJsonObject.put("fid", fid);
        responJsonObject.put("title", title);
        responJsonObject.put("uid", uid);
        JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), this.forumCallbackName);
        EventLogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    /**
     * Checks fromTag rather than tag; an empty function name ends early.
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        EventLogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!this.wapTag.equals(event.getFromTag())) {
            return;
        }
        JsCallbackHelper.callback(getIWebview(), 1, "", event.getFunctionName());
    }

    /**
     * Stores the callback the forum upload events report to.
     */
    public void onEvent(PostThreadEvent event) {
        if (!this.wapTag.equals(event.getTag())) {
            return;
        }
        this.forumCallbackName =  event.getFunctionName();
    }

    /**
     * Gift success reports order id, gift name and count; failure reports state 0 with an empty
     * object.
     */
    public void onEvent(GiftResultEvent event) {
        if (!this.wapTag.equals(event.getTag())) {
            return;
        }
        JSONObject responJsonObject = new JSONObject();
        if (event.getIsSuccess() == 1) {
            responJsonObject.put("order_id", Integer.valueOf(event.getOrderId()));
            responJsonObject.put("name", event.getDisplayEntity().getGiftName());
            responJsonObject.put("num", Integer.valueOf(event.getDisplayEntity().getGiftCount()));
            JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), event.getJsCallbackName());
            EventLogUtils.d("赠送礼物成功");
            return;
        }
        JsCallbackHelper.callback(getIWebview(), 0, responJsonObject.toString(), event.getJsCallbackName());
        EventLogUtils.d("赠送礼物失败");
    }

    /**
     * A red packet change on this thread reloads the detail.
     */
    public void onEvent(RedPacketNumChangeEvent redPacketNumChangeEvent) {
        if (redPacketNumChangeEvent.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && this.postId.equals(Integer.toString(redPacketNumChangeEvent.getTargetId()))) {
            checkSettingsAndLoad();
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && this.postId.equals(Integer.toString(event.getId()))) {
            checkSettingsAndLoad();
        }
    }

    public void onEvent(JsUploadEvent jsUploadEvent) {
        if (!jsUploadEvent.getTag().equals(this.wapTag)) {
            return;
        }
        EventLogUtils.e("webview", "收到JsUploadEvent==》" + jsUploadEvent.getFunctionName());
        JsCallbackHelper.callback(getIWebview(), jsUploadEvent.getState(), jsUploadEvent.getJsonUrls(), jsUploadEvent.getFunctionName());
    }

    /**
     * The share word is stored in shareImage and the callback name in shareLink; an empty word is
     * refused with state 2.
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(this.wapTag)) {
            return;
        }
        EventLogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        this.shareImage = event.getWord();
        this.shareLink = event.getJsCallbackName();
        if (!TextUtils.isEmpty(this.shareImage)) {
            JsCallbackHelper.callback(getIWebview(), 1, "", this.shareLink);
            return;
        }
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("error", "口令不能为空哦");
        JsCallbackHelper.callback(getIWebview(), 2, responJsonObject.toString(), this.shareLink);
    }

    /**
     * Not tag-filtered: any added red packet is reported to the named callback.
     */
    public void onEvent(final JsAddRedPacketEvent event) {
        JSONObject responJsonObject = new JSONObject();
        responJsonObject.put("order_id", Integer.valueOf(event.getOrder_id()));
        responJsonObject.put("package_id", Integer.valueOf(event.getPackage_id()));
        JsCallbackHelper.callback(getIWebview(), 1, responJsonObject.toString(), event.getFuncationName());
    }

    /**
     * Page-driven reply: unless the face-auth limit applies, the editor opens with the page's
     * reply id and a map of the request URL, extra params, callback name and tag.
     */
    public void onEvent(JsReplyEvent event) {
        if (this.wapTag.equals(event.getTag())) {
            if (!FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                Map<String, String> map = new HashMap<>();
                map.put("additionalParams", event.getAdditionalParams());
                map.put("requestUrl", event.getRequestUrl());
                map.put("callbackName", event.getJsCallbackName());
                map.put("jsTag", this.wapTag);
                loadReplyConfig("", "回复 ", getAuthorLabel(), "0", event.getReplyId(), 2, map);
            }
        }
    }

    /**
     * A custom reply adds one to collectState2, the reply count, updates the badge and returns the
     * callback params with is_anonymous added.
     */
    public void onEvent(CustomForumReplyEvent event) {
        if (this.wapTag.equals(event.getTag())) {
            this.collectState2++;
            this.tv_reply_num.setText(formatCountText(String.valueOf(this.collectState2)));
            JSONObject jSONObject = JSON.parseObject(event.getCallbackParams());
            jSONObject.put("is_anonymous", Integer.valueOf(event.getAnonymous()));
            JsCallbackHelper.callbackWithParams(getIWebview(), jSONObject.toString(), event.getCallbackName());
        }
    }

    public void onEvent(final UpdateInsipreTask updateInsipreTask) {
        if (this.wapTag.equals(updateInsipreTask.getTag())) {
            this.postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    /**
     * Not tag-filtered, and it expects postPresenter to have been built.
     */
    public void onEvent(final CusShareEvent event) {
        this.postPresenter.setCusShareList(event.getList());
        this.postPresenter.setWebview(getIWebview());
    }

    /**
     * Only on the system full-screen path (customViewCallback set): the hidden video view becomes
     * visible, and a video wider than tall changes the requested orientation.
     */
    public void onEvent(FullVideoSizeEvent event) {
        EventLogUtils.e("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        if (this.customViewCallback != null && this.wapTag.equals(event.getTag())) {
            if (this.fullVideoView != null) {
                this.fullVideoView.setVisibility(View.VISIBLE);
            }
            if (event.getWidth() > event.getHeight()) {
                setRequestedOrientation(0);
            }
        }
    }

    /**
     * Preloads the reward video for this page and remembers that a preload happened.
     */
    public void onEvent(PreloadInspireEvent event) {
        EventLogUtils.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (this.wapTag.equals(event.getTag())) {
            hasPreload = true;
            com.qianfanyun.base.util.InspireVideoUtil.INSTANCE.preloadVideo(mContext, event.getType(), wapTag);
        }
    }


    /**
     * Starts the reward video screen with the type, this page's tag and the preload flag, keeping
     * the callback name for the result.
     */
    public void onEvent(InspireVideoEvent event) {
        EventLogUtils.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (this.wapTag.equals(event.getTag())) {
            inspireVideoCallbackName = event.getJsCallbackName();
            Intent intent = new Intent(this.mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", wapTag);
            intent.putExtra("has_preload", hasPreload);
            this.mContext.startActivity(intent);
        }
    }

    /**
     * The result goes to the stored callback and the preload flag is cleared.
     */
    public void onEvent(RewardResultEvent rewardResultEvent) {
        if (rewardResultEvent != null && this.wapTag.equals(rewardResultEvent.getTag())) {
            hasPreload = false;
            com.qianfanyun.base.util.InspireVideoUtil.INSTANCE.callbackResult(getIWebview(), rewardResultEvent.getResultCode(), rewardResultEvent.getResultData(), inspireVideoCallbackName);
        }
    }

    /**
     * Asks the circle task manager to request fresh task info.
     */
    public void onEvent(CircleTaskInfoEvent eventTaskInfo) {
        if (eventTaskInfo != null && this.wapTag.equals(eventTaskInfo.getTag())) {
            CircleTaskManager.getInstance().requestTaskInfo();
        }
    }

    /**
     * Saves the image at the page's URL and shows the message or a success toast.
     */
    public void onEvent(SaveImageEvent event) {
        if (event != null && this.wapTag.equals(event.getTag())) {
            ImageSaveUtil.saveImage(event.getUrl(), new ImageSaveUtil.SaveCallback() {
                @Override
                public void onError(String msg) {
                    Toast.makeText(SystemPostActivity.getFavoriteContext(SystemPostActivity.this), msg, 0).show();
                }

                @Override
                public void onSuccess(String msg) {
                    Toast.makeText(SystemPostActivity.getShareContext(SystemPostActivity.this), "图片保存成功", 0).show();
                }
            });
        }
    }

    // Members the slices call that none of them held.
    public String sharePosterUrl;
    public String allowEditUrl;
    public int anonymous;
    public int canDel;
    public int packageId;
    /**
     * Red packet status from the detail response: 0 hides the bottom red packet, and 1 or 2 choose
     * the share icon variants in loadPostDetail.
     */
    public int packageStatus;
    public int isHotPings;
    public int isHidePoster;
    public int hidePosterContent;
    /**
     * Time of the last single toolbar tap, 0 after a double tap; nowTime holds the time of the
     * current tap.
     */
    public long lastTapTime;
    public long nowTime;

    public static Context getContext12(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext13(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext14(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext15(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getSelectedIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUnselectedColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getUnselectedIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCollectContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCommentContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDismissAnimContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDropUpContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getJsAlertContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLikeContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getRedPacketContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getShowAnimContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getSslDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getX5PermissionContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WebViewHolder getWebViewHolder(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static WebViewHolder accessIWebview(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static String getShareCallbackName(SystemPostActivity activity) {
        return activity.shareFunctionName;
    }

    public static boolean isActive(SystemPostActivity activity) {
        return activity.isActive;
    }

    public static boolean isPaused(SystemPostActivity activity) {
        return activity.isPaused;
    }

    /**
     * Returns hasJsCallback, not the like state.
     */
    public static boolean isLiked(SystemPostActivity activity) {
        return activity.hasJsCallback;
    }

    /**
     * posterType 1 means the fixed poster address.
     */
    public static boolean isFixedAddress(SystemPostActivity activity) {
        return activity.posterType == 1;
    }

    public static int getCollectStatus(SystemPostActivity activity) {
        return activity.collectState;
    }

    /**
     * 0 until applyParams or a menu callback sets 1; share, reply, quote, capture and like are
     * refused at 0.
     */
    public static int getLoadState(SystemPostActivity activity) {
        return activity.loadState;
    }

    public static void updateLoadState(SystemPostActivity activity, int state) {
        activity.loadState = state;
    }

    /**
     * getCurrentPageIndex and getListIndex both return targetPage.
     */
    public static int getCurrentPageIndex(SystemPostActivity activity) {
        return activity.targetPage;
    }

    public static int getPageCountValue(SystemPostActivity activity) {
        return activity.totalPageCount;
    }

    public static int getListIndex(SystemPostActivity activity) {
        return activity.targetPage;
    }

    public static int getCurrentPage(SystemPostActivity activity) {
        return activity.currentPage;
    }

    public static void setPageIndex(SystemPostActivity activity, int page) {
        activity.pageIndex = page;
    }

    public static int getZanCount(SystemPostActivity activity) {
        return activity.zanCount;
    }

    /**
     * Writes contentTypeText, while getContentType below reads contentType.
     */
    public static void setContentType(SystemPostActivity activity, int type) {
        activity.contentTypeText = "" + type;
    }

    public static String getContentType(SystemPostActivity activity) {
        return activity.contentType;
    }

    public static void setWebLoadProgress(SystemPostActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static void callUpdateProgress(SystemPostActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static void callLoadPostPage(SystemPostActivity activity) {
        activity.onPageLoadFinished();
    }

    public static void callResetPaging(SystemPostActivity activity) {
        activity.resetPaging();
    }

    public static void doCheckSettingsAndLoad(SystemPostActivity activity) {
        activity.checkSettingsAndLoad();
    }

    /**
     * initWebView with a capital V only loads the detail; initWebview builds the web view.
     */
    public static void doInitWebView(SystemPostActivity activity) {
        activity.initWebView();
    }

    public static void doExitFullScreenVideo(SystemPostActivity activity) {
        activity.exitFullScreen();
    }

    /**
     * loadPageData builds the web view, while loadPostData below only blanks it.
     */
    public static void loadPageData(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static void loadPostData(SystemPostActivity activity) {
        activity.resetWebView();
    }

    public static void reloadPostDetail(SystemPostActivity activity) {
        activity.loadPostDetail();
    }

    public static boolean callFileChooserX5(SystemPostActivity activity, ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showX5FileChooser(callback, params);
    }

    public static boolean shouldOverrideUrlString(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static boolean shouldOverrideUrlX5(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideX5Url(request);
    }

    public static void showCustomView(SystemPostActivity activity, View view) {
        activity.enterFullScreenVideo(view);
    }

    public static void setNativeCallback(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    /**
     * Returns the X5 full-screen callback.
     */
    public static IX5WebChromeClient.CustomViewCallback shareEnabled(SystemPostActivity activity) {
        return activity.customViewCallback2;
    }

    public static void setShareEnabled(SystemPostActivity activity, boolean enabled) {
        activity.icon_share.setEnabled(enabled);
    }

    public static void setVideoPlaying(SystemPostActivity activity, boolean playing) {
        activity.isPlaying = playing;
    }

    public static void showQrBitmap(SystemPostActivity activity, Bitmap bitmap) {
        activity.shareBitmap(bitmap);
    }

    public static String formatNumber(SystemPostActivity activity, String count) {
        return activity.formatCountText(count);
    }

    public static String formatZanCount(SystemPostActivity activity, String count) {
        return activity.formatCountText(count);
    }

    public static PostEditorHelper getLikeButtonHelper(SystemPostActivity activity) {
        return activity.likeButtonHelper;
    }

    public static LoadingView getLoadingView1(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static ActionDialog getPageJumpDialog(SystemPostActivity activity) {
        return activity.pageDialog;
    }

    public static MenuDialog getRewardDialog(SystemPostActivity activity) {
        return activity.actionDialog;
    }

    /** The dialog of an image pressed long in the page (the photo dialog). */
    public static PhotoDialog forumTitle(SystemPostActivity activity) {
        if (activity.fileChooseDialog == null) {
            activity.initFileChooseDialog();
        }
        return activity.fileChooseDialog;
    }

    public static void requestCollectChange(SystemPostActivity activity, int tid, int type) {
        activity.requestCollect(tid, type);
    }

    public static void requestLikeUpdate(SystemPostActivity activity, String callback) {
        activity.requestThumbsUp(callback);
    }

    public static void setLikeLoading(SystemPostActivity activity, boolean loading) {
        activity.isLoading = loading;
    }

    public static long getLastTapTime(SystemPostActivity activity) {
        return activity.lastTapTime;
    }

    public static void setLastTapTime(SystemPostActivity activity, long time) {
        activity.lastTapTime = time;
    }

    public static long getNowTime(SystemPostActivity activity) {
        return activity.nowTime;
    }

    public static void setNowTime(SystemPostActivity activity, long time) {
        activity.nowTime = time;
    }

    public static void setDoubleTapFlag(SystemPostActivity activity, boolean flag) {
        activity.isDoubleTap = flag;
    }

    public static void setScreenShotListening(SystemPostActivity activity, boolean listening) {
        activity.isScreenShotListening = listening;
    }

    public static void setSortOrder(SystemPostActivity activity, String order) {
        activity.orderType = order;
    }

    public static void refreshActionBar(SystemPostActivity activity) {
        activity.invalidateOptionsMenu();
    }

    /**
     * Rebuilds the share menu and sheet.
     */
    public static void refreshMenuState(SystemPostActivity activity) {
        activity.setupShareDialog();
    }

    /**
     * Redraws the counter from totalPageCount and targetPage.
     */
    public static void refreshPageState(SystemPostActivity activity) {
        activity.setPageText(activity.totalPageCount, activity.targetPage);
    }

    public static void refreshLikeState(SystemPostActivity activity) {
        activity.refreshLikeState();
    }

    public static void refreshBottomRedPacket(SystemPostActivity activity) {
        activity.postBottomRedPacket.setVisibility(activity.packageStatus == 0 ? View.GONE : View.VISIBLE);
    }

    public static void setFixedAddress(SystemPostActivity activity, boolean fixed) {
        activity.posterType = fixed ? 1 : 0;
    }

    /** The page counter: page (1-based) of total, shown when there is more than one page. */
    public static void showPagePosition(SystemPostActivity activity, int total, int page) {
        // Example: total 3 and page 0 show '1/3'; total 1 shows nothing.
        if (total > 1) {
            activity.setPageText(total, Math.max(page, 1));
        }
    }

    /**
     * getForumId and getBoardId return forumIdText; setForumId writes the separate forumId field.
     */
    public static String getForumId(SystemPostActivity activity) {
        return activity.forumIdText;
    }

    public static void setFid(SystemPostActivity activity, int fid) {
        activity.forumIdText = "" + fid;
    }

    public static String getBoardId(SystemPostActivity activity) {
        return activity.forumIdText;
    }

    /**
     * Returns packageStatus.
     */
    public static int getPendingCount(SystemPostActivity activity) {
        return activity.packageStatus;
    }

    /**
     * Returns sharePosterUrl.
     */
    public static String getPageHelperTitle(SystemPostActivity activity) {
        return activity.sharePosterUrl;
    }

    public static String getShareDescription(SystemPostActivity activity) {
        return activity.shareContent;
    }

    public static void setShareDescription(SystemPostActivity activity, String content) {
        activity.shareContent = content;
    }

    public static String getShareUrl(SystemPostActivity activity) {
        return activity.shareLink;
    }

    public static void setShareLink(SystemPostActivity activity, String link) {
        activity.shareLink = link;
    }

    public static void setShareImg(SystemPostActivity activity, String image) {
        activity.shareImage = image;
    }

    public static String getWapUrl(SystemPostActivity activity) {
        return activity.wapUrl;
    }

    public static String getWxTitle(SystemPostActivity activity) {
        return activity.shareTitle;
    }

    public static int getScrollOffset(SystemPostActivity activity) {
        return activity.scrollOffset;
    }

    public static String getPageTitle(SystemPostActivity activity) {
        return activity.pageTitle;
    }

    /**
     * setToComment and setShouldShowReply both write commentsLoaded, which shouldShowReply reads.
     */
    public static void setToComment(SystemPostActivity activity, boolean toComment) {
        activity.commentsLoaded = toComment;
    }

    public static boolean shouldShowReply(SystemPostActivity activity) {
        return activity.commentsLoaded;
    }

    public static void setShouldShowReply(SystemPostActivity activity, boolean show) {
        activity.commentsLoaded = show;
    }

    public static void setCommentClicked(SystemPostActivity activity, boolean clicked) {
        activity.commentMode = clicked;
    }

    public static void setAnonymous(SystemPostActivity activity, int anonymous) {
        activity.anonymous = anonymous;
    }

    /**
     * setTouid and setAuthor both write authorId, so the later call decides its value.
     */
    public static void setTouid(SystemPostActivity activity, int touid) {
        activity.authorId = touid;
    }

    public static void setAuthor(SystemPostActivity activity, int author) {
        activity.authorId = author;
    }

    public static void setWxMiniProgram(SystemPostActivity activity, WxParams wxParams) {
        activity.wxParams = wxParams;
    }

    /**
     * Stores the given text as totalReplyCount.
     */
    public static void setPageUrl(SystemPostActivity activity, String url) {
        activity.totalReplyCount = url;
    }

    public static void setTotalReplies(SystemPostActivity activity, int replies) {
        activity.replyNum = replies;
    }

    public static void setTotalPages(SystemPostActivity activity, int pages) {
        activity.totalPageCount = pages;
    }

    public static void setCanDel(SystemPostActivity activity, int canDel) {
        activity.canDel = canDel;
    }

    public static void setPackageId(SystemPostActivity activity, int packageId) {
        activity.packageId = packageId;
    }

    public static void setPackageStatus(SystemPostActivity activity, int status) {
        activity.packageStatus = status;
    }

    /**
     * Stores the value as shareAppLink.
     */
    public static void setDirect(SystemPostActivity activity, String direct) {
        activity.shareAppLink = direct;
    }

    public static void setAllowEditUrl(SystemPostActivity activity, String url) {
        activity.allowEditUrl = url;
    }

    public static void setSharePosterUrl(SystemPostActivity activity, String url) {
        activity.sharePosterUrl = url;
    }

    public static void setIsHotPings(SystemPostActivity activity, int hotPings) {
        activity.isHotPings = hotPings;
    }

    public static void setIsHidePoster(SystemPostActivity activity, int hidePoster) {
        activity.isHidePoster = hidePoster;
    }

    public static void setHidePosterContent(SystemPostActivity activity, int hideContent) {
        activity.hidePosterContent = hideContent;
    }

    /**
     * What the rest of a load's params set: the page is loaded (likes and shares are taken), the board
     * (pageLimit, sent with the anonymity check), the reply count (collectState2), likes, the title and
     * the number of pages.
     */
    public static void applyParams(SystemPostActivity activity, Params params) {
        activity.loadState = 1;
        activity.pageLimit = params.getFid();
        activity.collectState2 = params.getReplies();
        activity.zanCount = params.getPingnum();
        activity.threadTitle = params.getThreadTitle();
        activity.pageTitle = params.getThreadTitle();
        activity.shareContent = params.getSharecontent();
        activity.pageCount = params.getTotalpages();
    }

    /** Loads the thread's page once the base settings are there. */
    public void initWebView() {
        loadPostDetail();
    }

    /** Empties the page before it is loaded again. */
    public void resetWebView() {
        pageLoaded = false;
        getIWebview().loadUrl("about:blank");
    }

    /** The web mode the page is drawn in: 1 night, 0 day. */
    public int getWebMode() {
        return ThemeUtil.isNightMode() ? 1 : 0;
    }

    /**
     * Forwards to shouldOverrideX5Url.
     */
    private boolean shouldOverrideRequest(WebResourceRequest request) {
        return shouldOverrideX5Url(request);
    }

    private void resetWebState() {
        resetWebView();
    }

    private void refreshPage() {
        checkSettingsAndLoad();
    }

    private void refreshPostData() {
        loadPostDetail();
    }

    /** The like icon as the like button is (selected: liked, or a like on its way, as the like's answer refreshes it before its state is set). */
    private void refreshLikeState() {
        if (rl_forum_detail_like.isSelected()) {
            imvLike.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
        } else {
            imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
        }
    }

    private void onReplyPageChanged(int page, int total) {
        setPageText(total, page);
    }

    private void setReplyViewVisible(boolean visible) {
        post_comment.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the poster made of the page (saved as a picture first). */
    private void shareBitmap(Bitmap bitmap) {
        try {
            // The file is named after the thread id inside the cache directory, so a new poster of
            // the same thread replaces the previous file.
            java.io.File file = new java.io.File(getCacheDir(), "poster_" + postId + ".png");
            // The stream is closed before the path is handed to loadShareWeb.
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            loadShareWeb(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
