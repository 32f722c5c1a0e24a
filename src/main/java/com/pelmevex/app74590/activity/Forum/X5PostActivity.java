/*
 * Shows one forum thread in a WebView. The thread's HTML comes from the server, and a native
 * toolbar, bottom bar and dialogs around the page handle paging, sorting, sharing, liking,
 * favoriting and replying. Startup reads the thread id from a view link or from intent extras,
 * builds the toolbar and listeners, configures the WebView, then calls loadSettingsThenPost. That
 * method makes sure base settings are cached before loadPostContent requests the thread page and
 * loads it against the site's base URL. Page scripts reach native code through the JavaScript
 * interfaces, and their requests arrive back here as event-bus events; most onEvent handlers act
 * only when the event tag equals pageTag, and they report results to named JavaScript callbacks.
 * Paging state (current page, total pages, sort, order and filter) lives in fields that every
 * reload sends to the server, and a per-thread scroll offset is kept in a local table so the first
 * finished load can restore it.
 */
package com.pelmevex.app74590.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.ForumPublishClient;
import com.pelmevex.app74590.api.ApiRequest;
import com.pelmevex.app74590.api.PostApi;
import com.pelmevex.app74590.api.FollowApi;
import com.pelmevex.app74590.activity.Forum.adapter.PostAlbumAdapter;
import com.pelmevex.app74590.activity.Forum.adapter.PostPagerAdapter;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.ReportActivity;
import com.pelmevex.app74590.activity.photo.PhotoActivity;
import com.pelmevex.app74590.activity.video.RecordVideoActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app74590.common.AppConfig;
import com.pelmevex.app74590.common.UrlConfig;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.pelmevex.app74590.event.RewardJumpEvent;
import webevent.WebviewLoginEvent;
import webevent.CaptureEvent;
import com.pelmevex.app74590.event.reward.RedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import postevent.LegacyPostEvent;
import postevent.QuoteEvent;
import postevent.FollowEvent;
import postevent.PageChangeEvent;
import com.pelmevex.app74590.event.forum.TotalPageEvent;
import postevent.JsCallbackEvent;
import com.pelmevex.app74590.event.forum.ReportEvent;
import com.pelmevex.app74590.event.forum.ForumPublishedEvent;
import com.pelmevex.app74590.event.forum.CloseEvent;
import postevent.ReplyEvent;
import postevent.RewardListEvent;
import com.pelmevex.app74590.event.pay.PaymentEvent;
import com.pelmevex.app74590.event.upload.ForumPublishFailedEvent;
import com.pelmevex.app74590.event.upload.PaiFailedEvent;
import com.pelmevex.app74590.event.upload.PaiSuccessEvent;
import com.pelmevex.app74590.event.upload.ForumPublishSuccessEvent;
import com.pelmevex.app74590.event.webview.PaiCallbackEvent;
import com.pelmevex.app74590.event.webview.ForumCallbackEvent;
import com.pelmevex.app74590.event.webview.ForumIdEvent;
import com.pelmevex.app74590.event.webview.ShareVisibilityEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.pelmevex.app74590.event.webview.ShareStatusEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.pelmevex.app74590.event.SortEvent;
import com.pelmevex.app74590.entity.RedPacketJsEntity;
import com.pelmevex.app74590.entity.SimpleReplyEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.pelmevex.app74590.entity.forum.ForumShareEntity;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.pelmevex.app74590.entity.forum.PostStringEntity;
import com.pelmevex.app74590.entity.home.BaseSettingEntity;
import com.pelmevex.app74590.js.AndroidJsUtil;
import com.pelmevex.app74590.js.system.SystemCookieUtil;
import com.pelmevex.app74590.js.FunctionCallback;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.js.WebAppInterface;
import encode.Base64Helper;
import dao.ForumViewStateDao;
import com.pelmevex.app74590.util.BaseSettingUtils;
import com.qianfanyun.base.util.ShareHelper;
import com.pelmevex.app74590.util.StringUtils;
import com.qianfanyun.base.util.DrawableTintUtils;
import id.UserSession;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.PathUtils;
import com.pelmevex.app74590.util.WebSettingsHelper;
import com.pelmevex.app74590.util.LogUtils;
import com.pelmevex.app74590.wedgit.share.ShareDialog;
import com.pelmevex.app74590.wedgit.dialog.PhotoDialog;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog2;
import com.pelmevex.app74590.wedgit.dialog.PageSelectDialog;
import com.pelmevex.app74590.wedgit.dialog.ImageActionDialog;
import com.qianfan.DisplayRules;
import com.squareup.okhttp.Request;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The onEvent handlers below run only after initToolbarAndHeader registers this activity on the
 * application bus, and onDestroy unregisters it, so with an empty thread id no event handler is
 * ever reached.
 */
public class X5PostActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicFrameLayout rotate_header_web_view_frame;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    /**
     * Static, so the first loadPostContent call creates one PostApi lazily and every later
     * instance of this activity reuses that same object.
     */
    private static PostApi<PostStringEntity> postApi;
    /**
     * Sort, order and filter codes are sent with every detail request; resetPaging restores these
     * same defaults (0, 2 and 0), while SortEvent and the share dialog's callbacks change them.
     */
    private int sortType = 0;
    private int orderType = 2;
    private int filterType = 0;
    /**
     * The 1-based page of replies to request. Page jumps, the page selector, a sort or filter
     * change and PageChangeEvent all change it, and the jump dialog accepts only values from 1 to
     * totalPages.
     */
    private int currentPage = 1;
    /**
     * Derived from the reply count by calcPageCount at ten replies per page, or replaced directly
     * by the value a TotalPageEvent reports from the page.
     */
    private int totalPages = 1;
    /**
     * Read from the point intent extra and passed unchanged as one of the detail request
     * parameters.
     */
    private int pointValue = 0;
    private ApiRequest<BaseSettingEntity> settingApi;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.bottombar)
    LinearLayout linBottom;
    /**
     * Looked up by id in initToolbarAndHeader rather than bound, and it resolves to the same view
     * as imvLike. The post-loading callback and the like handling both use it, so
     * initToolbarAndHeader has to run before initWebView starts the first load.
     */
    ImageView likeImage;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.img_write_comment)
    ImageView imgWriteComment;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    /**
     * A translucent overlay faded in and out together with the page selector through the
     * selector's own animations.
     */
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    /**
     * Found by id after ButterKnife binding; the lifecycle callbacks null-check it because it is
     * assigned only inside initContent.
     */
    WebView webView;
    private ShareDialog shareDialog;
    /**
     * Built from the current time plus the thread id and stored as the WebView's tag. Event
     * handlers compare incoming event tags with it, so events that carry another page's tag are
     * ignored here.
     */
    private String pageTag;
    private PostPagerAdapter pagerAdapter;
    private ShareDialog2 pageJumpDialog;
    private ImageActionDialog imageActionDialog;
    /**
     * When this request code, or 720, comes back, onActivityResult refreshes the album adapter
     * from the application's shared selection list.
     */
    public final static int REQUEST_CODE_PHOTO = 520;
    /**
     * Built by the first showShareDialog call once forumFid is known, then kept and reused
     * together with the same dialog.
     */
    private ForumShareEntity shareEntity;
    /**
     * The pending callback from onShowFileChooser. Whichever path ends the selection answers it
     * once, with a URI array or null, and then clears it.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * The callback from the older openFileChooser entry point, answered in onActivityResult under
     * request code 0.
     */
    private ValueCallback<Uri> legacyFileCallback;
    private ProgressDialog progressDialog;
    /**
     * Names of JavaScript callbacks registered by the page. Share results go to the first name,
     * PaiSuccessEvent and PaiFailedEvent results to the second, and thread publish results to the
     * third.
     */
    private String shareCallbackId;
    private String paiCallbackId;
    private String forumCallbackId;
    private PhotoDialog photoDialog;
    /**
     * Decides whether a dismissal of the photo dialog answers the pending chooser with null. The
     * camera, album and cancel choices clear it, so the dismissal they cause does not answer a
     * callback that onActivityResult still has to answer, or one already answered.
     */
    private boolean isNeedToSetNull = true;
    private PageSelectDialog pageSelectDialog;
    /**
     * Reward id, gold and description are saved from a pay-type-3 PaymentEvent; RewardSuccessEvent
     * matches against them before it reports the reward to the page.
     */
    private int rewardId;

    private float rewardGold;
    private String rewardDesc;


    /**
     * Runs before the content view is set. It picks a translucent pixel format, removes the title
     * bar and, on API 11 and above, sets the bits selected by the FLAG_HARDWARE_ACCELERATED mask.
     */
    @Override
    protected void setupWindow() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(0x1000000,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    /**
     * Reads the thread id from either a view link or the launching extras, then builds the UI and
     * starts loading only when that id is non-empty. With an empty id the layout is shown, but
     * nothing is loaded and no bus listener is registered.
     */
    @Override
    protected void initContent(Bundle bundle) {
        setContentView(R.layout.activity_x5post);
        ButterKnife.bind(this);
        imageActionDialog = new ImageActionDialog(mContext);
        // A view action means the activity was opened from a link, so the thread and reply ids
        // come from the tid and replyid query parameters, with replyid defaulting to "0" when
        // absent.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // When this activity is the root of its task, no app screen sits below it.
                    // isGoToMain then makes back navigation open the main screen instead of simply
                    // finishing.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                    threadId = uri.getQueryParameter("tid") + "";     //入参:帖子ID
                    replyId = uri.getQueryParameter("replyid") != null ? uri.getQueryParameter("replyid") : "0";
                } catch (Exception e) {
                    e.printStackTrace();
                    threadId = "";
                }
            }
        } else {
            // Normal launch: every value comes from the extras, with defaults of an empty tid,
            // reply "0", page 1, point 0 and no jump to comments. A missing extras bundle throws,
            // is caught, and leaves the field defaults in place.
            try{
                threadId = getIntent().getExtras().getString("tid", "") + "";//帖子ID
                replyId = getIntent().getExtras().getString("reply_id", "0") + "";    //入参: 楼ID
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                pointValue = getIntent().getExtras().getInt("point", 0);
                toComment = getIntent().getExtras().getBoolean("toComment", false);
                LogUtils.logDebug("reply_id",""+replyId);
                LogUtils.logDebug("reply_id","reply_id==>"+replyId);
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            }catch (Exception e){
                e.printStackTrace();
            }
          }
        webView = (WebView) findViewById(R.id.webview);
        if (isGoToMain){
        }
        // pageTag has to exist before initToolbarAndHeader registers on the bus and before
        // initWebView stores it on the WebView. The header and dialogs are built first because
        // initWebView starts the load whose callback touches them.
        if (!StringUtils.isEmpty(threadId)) {
            pageTag = System.currentTimeMillis() + threadId;
            initToolbarAndHeader();
            initWebView();
        }
    }

    /**
     * 初始化发照片浮窗
     */
    private void initPhotoDialog() {
        // Created lazily by onShowFileChooser the first time the page asks for a file, and then
        // reused for later requests.
        photoDialog = new PhotoDialog(mContext);
        photoDialog.setOnItemClickListener(new PhotoDialog.OnItemClickListener() {
            @Override
            public void onCameraClick(View v) {
                // Camera path: the result comes back under request code 3 and is read in
                // onActivityResult from the photo extra; the screen is started with
                // is_record_video false and type_webview 1.
                X5PostActivity.this.isNeedToSetNull = false;
                Intent startIntent2 = new Intent(X5PostActivity.this, RecordVideoActivity.class);
                startIntent2.putExtra("is_record_video",false);
                startIntent2.putExtra("type_webview", 1);
                startActivityForResult(startIntent2, 3);
                photoDialog.dismiss();
            }

            @Override
            public void onAlbumClick(View v) {
                // Album path: the result comes back under request code 2 with a limit of one
                // picture, and onActivityResult reads the first entry of the shared selection
                // list.
                X5PostActivity.this.isNeedToSetNull = false;
                /*点击相册*/
                Intent startIntent = new Intent(X5PostActivity.this, PhotoActivity.class);
                startIntent.putExtra("show_take_photo",false);
                startIntent.putExtra("PHOTO_NUM",1);
                startActivityForResult(startIntent, 2);
                photoDialog.dismiss();
            }

            @Override
            public void onCancelClick(View v) {
                X5PostActivity.this.isNeedToSetNull = false;
                // Cancel answers the page with null at once, so the page's file input is released
                // without waiting for the dismissal.
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                photoDialog.dismiss();
            }
        });
        // Covers dismissal by the back key or an outside touch. Only when none of the three
        // buttons ran, leaving isNeedToSetNull true, is the pending callback answered with null.
        photoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e("setOnDismissListener", "isNeedToSetNull:" + X5PostActivity.this.isNeedToSetNull);
                if (fileChooserCallback != null && isNeedToSetNull) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
            }
        });
    }

    /**
     * Configures the WebView settings, the two clients and the JavaScript bridges, then starts the
     * first load. It relies on threadId and pageTag already being set.
     */
    private void initWebView() {
        webView.setTag(pageTag);
        // Cookies for the site domain, written with a leading dot so that subdomains match, are
        // synced before any page loads, so the server sees the current session.
        SystemCookieUtil.syncBBSCookie(this, "." + AppUtils.getResString(R.string.site_domain));
        WebSettings setting = webView.getX5Settings();
        LogUtils.logDebug("initWebview","系统UA==》"+setting.getUserAgentString());
        LogUtils.logDebug("initWebview","设置的UA==》"+AppConfig.USER_AGENT);
        // The app's agent string is appended to the engine's own string after a semicolon, so
        // server pages can detect the client and still see the engine identifiers.
        setting.setUserAgentString(setting.getUserAgentString() + ";" + AppConfig.USER_AGENT);
        setting.setMixedContentMode(0);
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettingsHelper.configure(setting);
        // Plain file access is allowed, but a page loaded from a file URL may not read other file
        // URLs or other origins.
        setting.setAllowFileAccess(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        // Narrow columns, zoom, wide viewport and overview mode together let pages wider than the
        // screen scale down to fit.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(false);
        setting.setLoadWithOverviewMode(true);
        setting.setAppCacheEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setAppCacheMaxSize(Long.MAX_VALUE);
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // No-cache mode sends every load to the network, so each reload shows current replies and
        // counts.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // X5 视频播放参数
        Bundle bundle = new Bundle();

        // Video playback parameters for the engine's extension. They are applied only when
        // getX5WebViewExtension returns a non-null object.
        bundle.putBoolean("standardFullScreen", false);

        bundle.putBoolean("supportLiteWnd", false);

        bundle.putInt("DefaultVideoScreen", 1);

        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", bundle);
        }
        // The drawing cache is enabled so that showShareDialog and the H5 share handler can take a
        // page screenshot with getDrawingCache.
        webView.getView().setDrawingCacheEnabled(true);
        // Separate WebAppInterface instances serve the QFNew and QFH5 names, and QFNewPost gets
        // the WAP interface; onDestroy removes the QFNew and QFH5 names again.
        webView.addJavascriptInterface(new WebAppInterface(this, webView, false, threadId), "QFNew");
        webView.addJavascriptInterface(new WebAppInterface(this, webView, false, threadId), "QFH5");
        webView.addJavascriptInterface(new WapAppInterface(this, webView), "QFNewPost");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that start with the app's own scheme go to the system, and only if some
                // activity can handle them. Links on exactly the same host as BASE_URL load in
                // this WebView. Anything else opens SystemWebviewActivity, so a link on a
                // different subdomain goes there too. Returning true in every branch means the
                // WebView never navigates on its own.
                if (url.startsWith(getString(R.string.app_name_pinyin))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(UrlConfig.BASE_URL).getHost())) {
                    view.loadUrl(url);
                } else {
                    // 站外网页在没有 JS 接口的页面中打开
                    Intent intent = new Intent(X5PostActivity.this, SystemWebviewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
            }

            @Override
            public void onDetectedBlankScreen(String url, int status) {
                super.onDetectedBlankScreen(url, status);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // Both interception overloads only resync cookies for the requested URL and then
                // leave the loading to the default handling, so every sub-request carries the
                // current cookies.
                SystemCookieUtil.syncBBSCookie(X5PostActivity.this, "" + url);
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                SystemCookieUtil.syncBBSCookie(X5PostActivity.this, "" + webResourceRequest.getUrl().toString());
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            // Any certificate error cancels the load instead of continuing with it.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }

            // Marks the page as loading and disables the share icon until onPageFinished enables
            // it again; the try block guards against views that have already been torn down.
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);

                try{
                    isPageLoaded = false;
                    if (icon_share!=null){
                        icon_share.setEnabled(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After every finished load, the bridge scripts are injected, then the page's
                // optional tell_client_params and QFH5ready hooks run if the page defines them,
                // and any pull-to-refresh header is closed.
                super.onPageFinished(view, url);
                try {
                    FunctionCallback.loadJavaScript(view, AndroidJsUtil.getAndroidWapJs(mContext));
                    FunctionCallback.loadJavaScript(view, AndroidJsUtil.getAndroidJs(mContext));
                    FunctionCallback.loadJavaScript(view, "if(typeof(tell_client_params) != \"undefined\"){tell_client_params();}");
                    FunctionCallback.loadJavaScript(view, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                    rotate_header_web_view_frame.refreshComplete();
                    isPageLoaded = true;
                    icon_share.setEnabled(true);

                    // toComment asks the page, once, to scroll to its reply section through
                    // client_view_reply.
                    if (toComment){
                        toComment = false;
                        FunctionCallback.loadJavaScript(view, "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                    }
                    // The stored offset is applied only on the first finished load after creation,
                    // because restoreScroll starts true and is cleared here. Later reloads keep
                    // the WebView's own position.
                    int scrollY = getSavedScroll();
                    LogUtils.logMessage("webview scrollY:" + scrollY);
                    if (restoreScroll) {
                        view.getView().scrollBy(0, scrollY);
                        restoreScroll = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebChromeClient(new CustomChromeClient());
        //处理长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                LogUtils.logMessage("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    imageActionDialog.showForImage(hitTestResult.getExtra());
                }
                return false;
            }
        });
        loadSettingsThenPost();
    }

    /**
     * Handles full-screen video, file choosers, progress and alerts. customView and originalView
     * remember the swap made by onShowCustomView so that onHideCustomView can undo it.
     */
    public class CustomChromeClient extends WebChromeClient {
        View customView;
        View originalView;
        IX5WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
            LogUtils.logDebug("onCreateWindow", "执行了onCreateWindow");
            ((WebView.WebViewTransport) message.obj).setWebView(webView);
            message.sendToTarget();
            return super.onCreateWindow(webView, isDialog, isUserGesture, message);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Full screen works by replacing the WebView in its parent with the supplied view;
            // onHideCustomView later puts originalView back into that same parent.
            WebView root = (WebView) findViewById(R.id.webview);
            ViewGroup parent = (ViewGroup) root.getParent();
            parent.removeView(root);
            parent.addView(view);
            customView = view;
            originalView = root;
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            // The engine's callback is told first, then the custom view is removed from its parent
            // and the WebView is added back.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            if (customView != null) {
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(originalView);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Older chooser entry point: the system picker is opened for any openable file type,
            // and the result is handled in onActivityResult under request code 0.
            Log.i("ChromeClient", "openFileChooser enter");
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            X5PostActivity.this.startActivityForResult(
                    Intent.createChooser(intent, "choose files"), 0);
            legacyFileCallback = valueCallback;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            try {
                // Bar values are snapped to 80, 90 or 100, so the bar advances in three steps: a
                // reported 45 shows 80, 85 shows 90 and 95 shows 100. skipProgress, which the
                // in-page comment jump sets, suppresses all of this.
                if (!skipProgress){
                    if (progressbar!=null){
                        if (newProgress<=80){
                            progressbar.setProgress(80);
                        }else if (newProgress<=90){
                            progressbar.setProgress(90);
                        }else {
                            progressbar.setProgress(100);
                        }
                    }

                    // At 100 the bar hides, the bottom bar appears and any pull-to-refresh in
                    // progress closes; below 100 the bar stays visible.
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                        linBottom.setVisibility(View.VISIBLE);
                        rotate_header_web_view_frame.refreshComplete();
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            LogUtils.logDebug("onShowFileChooser==>", "执行了");
            // A chooser still pending from an earlier request is answered with null before it is
            // replaced, so it is not left waiting.
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
            }
            fileChooserCallback = valueCallback;
            isNeedToSetNull = true;
            if (photoDialog == null) {
                initPhotoDialog();
            }
            photoDialog.show();
            isNeedToSetNull = true;
            // The shared selection list is cleared so that the album result in onActivityResult
            // reads only the picture chosen now. Returning true tells the WebView the app is
            // handling the chooser.
            MyApplication.getmSeletedImg().clear();
            return true;
        }


        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsBeforeUnload(webView, url, message, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsConfirm(webView, url, message, jsResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // Alerts become a native dialog that cannot be cancelled, so the only way out is OK,
            // which confirms the JsResult. Returning true stops the WebView from showing its own
            // dialog.
            LogUtils.logDebug("onJsAlert", "onJsAlert");
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(X5PostActivity.this)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jsResult.confirm();
                        }
                    });
            alertDialog.setCancelable(false);
            alertDialog.create();
            alertDialog.show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }
    }

    /**
     * Entry point for every load and reload. When both cached base-setting values and the
     * allowed-domain list are present, the post loads at once. Otherwise settings are fetched and
     * saved first, and then the post loads. A failure shows the loading view's failed state with a
     * retry that runs this method again.
     */
    private void loadSettingsThenPost() {
        if (!TextUtils.isEmpty(BaseSettingUtils.getInstance().getPrimaryValue())
                && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getSecondaryValue())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadPostContent();
        } else {
            // The settings request object is created once and reused by later retries.
            if (settingApi == null) {
                settingApi = new ApiRequest<>();
            }
            settingApi.getBaseSetting(new ResponseCallback<BaseSettingEntity>() {

                @Override
                public void onSuccess(BaseSettingEntity baseSettingEntity) {
                    handleSetting(baseSettingEntity);
                }

                @Override
                public void onError(Request request, Exception e, int errorCode) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadSettingsThenPost();
                            }
                        });

                    }
                }

                public void handleSetting(BaseSettingEntity baseSettingEntity) {
                    super.onSuccess(baseSettingEntity);
                    // Only ret 0 counts as success; any other value is shown as the failure code
                    // with the same retry. An exception while saving is only printed, and the post
                    // is not loaded.
                    if (baseSettingEntity.getRet() == 0) {

                        try {
                            BaseSettingUtils.getInstance().saveBaseSetting(baseSettingEntity.getData());
                            loadPostContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                            mLoadingView.showFailed(baseSettingEntity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadSettingsThenPost();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests the page for the current thread, page, sort, order, filter and reply id. On success
     * the HTML goes into the WebView, and the params object fills the fields used by the toolbar,
     * the bottom bar and the share dialog.
     */
    private void loadPostContent() {
        try {
            // Anonymous users send an empty auth code, and logged-in users send their session
            // token.
            String user_authcode = "";
            if (UserSession.getInstance().isLogin()) {
                user_authcode = UserSession.getInstance().getToken();
            }
            if (postApi == null) {
                postApi = new PostApi<>();
            }
            // The full-screen loading view is shown only on the first request; later reloads rely
            // on the progress bar and the pull-to-refresh header.
            if (isFirstLoad) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isFirstLoad = false;
            }
            // Administrators send "1" for the layout flag, and everyone else sends "0".
            String isShowLayout = MyApplication.getInstance().getIsAdmin() ? "1" : "0";
            postApi.getPostDetail("" + threadId,
                    UserSession.getInstance().getUid() + "",
                    user_authcode,
                    MyApplication.getDeviceIdString(),
                    "2",
                    "" + AppUtils.getConfigValue(mContext, AppConfig.META_KEY),
                    AppConfig.USER_AGENT,
                    "" + MyApplication.getNetworkType(),
                    "310",
                    AppConfig.CLIENT_KEY,
                    "" + sortType,
                    "" + orderType,
                    "" + filterType,
                    "" + replyId,
                    "" + currentPage,
                    pointValue + "",
                    "" + isShowLayout,
                    new ResponseCallback<PostStringEntity>() {

                        @Override
                        public void onSuccess(PostStringEntity postStringEntity) {
                            handlePostEntity(postStringEntity);
                        }

                        public void handlePostEntity(PostStringEntity postEntity) {
                            // Nothing is loaded when ret is non-zero or the HTML is empty, but the
                            // loading view is still dismissed at the end.
                            if (postEntity.getRet() == 0) {
                                if (TextUtils.isEmpty(postEntity.getData().getData()) == false) {
                                    // The HTML is loaded with BASE_URL as its base, so relative
                                    // links resolve against the site and the host check in
                                    // shouldOverrideUrlLoading treats them as internal.
                                    webView.loadDataWithBaseURL("" + UrlConfig.BASE_URL,
                                            "" + postEntity.getData().getData(),
                                            "text/html", "utf-8", null);
                                    PostStringEntity.Data.Params params = postEntity.getData().getParams();
                                    // A deleted thread (is_delete 1) hides the share icon, the
                                    // favorite button and the bottom bar; any other value shows
                                    // all three.
                                    if (params.getIs_delete() == 1) {
                                        icon_share.setVisibility(View.GONE);
                                        rlCollect.setVisibility(View.GONE);
                                        ll_bottom.setVisibility(View.GONE);
                                    } else {
                                        icon_share.setVisibility(View.VISIBLE);
                                        rlCollect.setVisibility(View.VISIBLE);
                                        ll_bottom.setVisibility(View.VISIBLE);
                                    }
                                    // Fields are filled only when the tid returned by the server,
                                    // as text, equals the requested thread id.
                                    if (threadId.equals("" + params.getTid())) {
                                        threadId = params.getTid() + "";
                                        forumFid = params.getFid();
                                        authorId = params.getTouid();
                                        threadTitle = params.getThreadTitle();
                                        isLiked = params.getIsping();
                                        isFavored = params.getIsfavor();
                                        shareLink = params.getSharelink();
                                        shareImage = params.getShareimg();
                                        shareContent = params.getSharecontent();
                                        // replyCount is kept as text. An empty value or "0" hides
                                        // the badge, and any other value shows it and repositions
                                        // it; when toComment is set, the flag is cleared and the
                                        // badge is left untouched.
                                        replyCount = params.getReplies() + "";
                                        canDelete = params.getIs_can_del();
                                        saveViewHistory(params);
                                        if (toComment){
                                            toComment = false;

                                        }else {
                                            if (!TextUtils.isEmpty(replyCount) && !replyCount.equals("0")){
                                                tv_reply_num.setVisibility(View.VISIBLE);
                                                tv_reply_num.setText("" + replyCount);
                                                alignCounters();
                                            }else {
                                                tv_reply_num.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                        // The page count comes from the reply count at ten per
                                        // page, so 25 replies give 3 pages.
                                        totalPages = calcPageCount(Integer.parseInt(replyCount));
                                        LogUtils.logDebug("Client_get_paramsEvent", "totalPages==>" + totalPages);

                                        // isping 1 shows the tinted liked icon and disables the
                                        // like button so it cannot be sent twice; 0 shows the
                                        // plain icon and enables the button.
                                        if (isLiked == 1) {
                                            rl_forum_detail_like.setEnabled(false);
                                            likeImage.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                                        } else if (isLiked == 0) {
                                            rl_forum_detail_like.setEnabled(true);
                                            likeImage.setImageResource(R.mipmap.ic_forum_like_unselected);
                                        }
                                        showPageIndicator(totalPages, currentPage);
                                        rlCollect.setVisibility(View.VISIBLE);
                                        // isfavor 1 tints the favorite icon with the highlight
                                        // color; any other value shows the unselected icon in
                                        // grey.
                                        if (isFavored == 1) {
                                            imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                                        } else {
                                            imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                                        }
                                    }
                                }
                                LogUtils.logDebug("onResponse", "" + postEntity.getData().getData());
                            }
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e, int errorCode) {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                                mLoadingView.showFailed(errorCode);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadPostContent();
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both are created in initListeners. The album adapter is refreshed by onActivityResult and
     * cleared after a reply is published.
     */
    private StaggeredGridLayoutManager layoutManager;
    private PostAlbumAdapter albumAdapter;

    /**
     * Builds the toolbar, the pull-to-refresh header, the page selector, the jump dialog and the
     * click handlers, and registers on the bus. bindClickListeners uses pageJumpDialog, which is
     * created here, so the dialogs must be built before the listener helpers at the end are
     * called.
     */
    private void initToolbarAndHeader() {
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        likeImage = (ImageView) findViewById(R.id.imv_like);
        pageSelectDialog = new PageSelectDialog(mContext);
        pageJumpDialog = new ShareDialog2(mContext);
        // The pull-to-refresh header draws the post_string text with 20 dp of padding above and
        // below and closes in 500 ms.
        StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, AppUtils.dp2px(this, 20.0F), 0, AppUtils.dp2px(this, 20.0F));
        header.initWithString(AppUtils.getResString(R.string.post_string));
        rotate_header_web_view_frame.setDurationToCloseHeader(500);
        rotate_header_web_view_frame.setHeaderView(header);
        rotate_header_web_view_frame.addPtrUIHandler(header);
        rotate_header_web_view_frame.setLastUpdateTimeRelateObject(this);
        rotate_header_web_view_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the page is scrolled at most 1 pixel from the top,
                // so pulling down in the middle of a thread scrolls the page instead.
                return webView.getView().getScrollY() > 1 ? false : true;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh first stores the current scroll offset, then resets paging and sort to
                // their defaults and reloads from page 1.
                ll_bottom.setVisibility(View.VISIBLE);
                saveViewState();
                resetPaging();
                loadSettingsThenPost();
            }
        });
        // The page label opens the page selector, anchored to the toolbar, with the current
        // totals.
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageSelectDialog.showPages(totalPages, currentPage, toolbar);
            }
        });
        pageSelectDialog.setListener(new PageSelectDialog.Listener() {
            @Override
            public void onHide() {
                // Hiding animates the cover out and turns the arrow back down, and showing does
                // the reverse. The drawable gets explicit bounds because setCompoundDrawables
                // draws it at its bounds.
                cover.startAnimation(pageSelectDialog.getHideAnimation(mContext));
                cover.setVisibility(View.GONE);
                Drawable originalImage = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_down);
                originalImage.setBounds(0, 0, originalImage.getMinimumWidth(), originalImage.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, originalImage, null);
            }

            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(pageSelectDialog.getShowAnimation(mContext));
                Drawable originalImage = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_up);
                originalImage.setBounds(0, 0, originalImage.getMinimumWidth(), originalImage.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, originalImage, null);
            }

            @Override
            public void onPageSelected(int page) {
                // Choosing a page resets replyId to "0", so the server returns that page instead
                // of opening at a specific reply.
                currentPage = page;
                replyId = "0";
                loadSettingsThenPost();
            }
        });
        // 收藏
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is created before toggleFavorite runs; its onBefore shows
                // the dialog and its onAfter dismisses it. threadId is parsed as an int here, so
                // it must be numeric.
                if (isFavored == 1) {
                    // 取消收藏
                    progressDialog = ProgressDialog.show(mContext, null, "正在取消收藏...");
                    toggleFavorite(Integer.parseInt(threadId), 0);
                } else {
                    progressDialog = ProgressDialog.show(mContext, null, "正在收藏...");
                    toggleFavorite(Integer.parseInt(threadId), 1);
                }
            }
        });

        pagerAdapter = new PostPagerAdapter(getSupportFragmentManager());
        // Registration happens here, which is why the activity receives no bus events when the
        // thread id is empty.
        MyApplication.getBus().register(this);
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        initListeners();
        bindClickListeners();
    }

    /**
     * Refuses while forumFid is still 0, meaning the post parameters have not arrived yet. The
     * first call creates the share entity and dialog from the values loaded so far and a
     * drawing-cache screenshot; later calls show the same dialog again.
     */
    public void showShareDialog() {
        if (forumFid == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
        } else if (shareEntity == null) {
            shareEntity = new ForumShareEntity(threadId, threadTitle + "", shareLink + "", shareContent + "", shareImage + "", 0, canDelete, forumFid);
            LogUtils.logDebug("PostActivity", "" + shareEntity);
            shareEntity.setBitmap(webView.getDrawingCache());
            shareEntity.setIsCollect(isFavored);
            shareEntity.setAuthorId(authorId);
            shareDialog = new ShareDialog(mContext, shareEntity);
            shareDialog.setListener(new ShareDialog.Listener() {
                // Same sequence as pull-to-refresh: reset paging, store the scroll offset, reload.
                @Override
                public void onRefresh() {
                    // 刷新
                    // 重置分页
                    resetPaging();
                    saveViewState();
                    loadSettingsThenPost();
                }

                @Override
                public void onSortChanged(int sort) {
                    // 排序
                    sortType = sort;
                    // A new sort goes back to page 1 and keeps the current filter.
                    currentPage = 1;
                    loadSettingsThenPost();
                }

                @Override
                public void onFilterChanged(int filter) {
                    // Filter 1 also forces order type 2, and, as with sorting, the view returns to
                    // page 1.
                    filterType = filter;
                    // 过滤
                    if (filterType == 1) {
                        orderType = 2;
                    }
                    currentPage = 1;
                    loadSettingsThenPost();
                }

                @Override
                public void onJumpPage() {
                    // 跳页
                    pageJumpDialog.getPageInput().setText(null);

                    String tipText = "当前" + currentPage + "/" + totalPages + "页";
                    pageJumpDialog.getPageTip().setText(tipText);
                    pageJumpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    pageJumpDialog.show();
                }

                @Override
                public void onCollectChanged(int isFavor) {
                    // Keeps the favorite flag, the share entity and the bottom-bar icon in step
                    // when the dialog changes the favorite state.
                    isFavored = isFavor;
                    if (shareEntity != null) {
                        shareEntity.setIsCollect(isFavored);
                    }
                    // 收藏
                    if (isFavored == 1) {
                        imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                    } else {
                        imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                    }
                }

                @Override
                public void onDelete() {
                    // 删除
                    finish();
                }
            });
            shareDialog.show();
        } else {
            shareDialog.show();
        }
    }

    /**
     * Creates the album layout manager and adapter, and wires the bottom share and comment
     * buttons.
     */
    private void initListeners() {
        layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        albumAdapter = new PostAlbumAdapter(this);
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reply targeted, the comment button scrolls this page to its replies
                // through client_view_reply and sets skipProgress. When the page was opened at a
                // specific reply, it starts a fresh instance of this activity for the whole thread
                // with toComment set.
                if (TextUtils.isEmpty(replyId)||replyId.equals("0")){
                    if (webView != null) {
                        toComment = true;
                        skipProgress = true;
                        webView.loadUrl("javascript:client_view_reply();");
                    }
                }else {
                    if (webView != null) {
                        Intent intent = new Intent(X5PostActivity.this, X5PostActivity.class);
                        intent.putExtra("tid", threadId + "");//帖子ID
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Wires the write-comment, like and jump-dialog buttons; it needs pageJumpDialog, which
     * initToolbarAndHeader created.
     */
    private void bindClickListeners() {
        // 写评论
        imgWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within one second of the previous one is ignored. A user who is not logged
                // in is sent to login, forumFid 0 means the post is still loading, and
                // checkAccess(mContext, 3) must pass before the editor opens.
                if (!isFastDoubleClick()) {
                    if (UserSession.getInstance().isLogin()) {
                        if (forumFid == 0) {
                            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        } else {
                            // Writing to the thread itself clears isReplyingToUser, so the next
                            // ForumPublishedEvent reports pid "0" to the page.
                            isReplyingToUser = false;
                            if (AppUtils.checkAccess(mContext, 3)) {
                                Intent intent = new Intent(X5PostActivity.this, PostPublicActivity.class);
                                intent.putExtra("t_id", threadId);
                                intent.putExtra("p_id", "0");
                                intent.putExtra("fid", forumFid + "");
                                // The editor receives the author id as both replyId and r_Id, and
                                // 楼主 (the thread starter) as the reply name.
                                intent.putExtra("replyId", authorId + "");
                                intent.putExtra("r_Id", authorId + "");
                                intent.putExtra("r_Name", "楼主");
                                intent.putExtra("threadtitle", threadTitle + "");
                                startActivity(intent);
                            }
                        }
                    } else {
                        startActivity(new Intent(X5PostActivity.this, LoginActivity.class));
                    }
                }
            }
        });

        rl_forum_detail_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Native taps clear isLikeAction, so requestLike reports success through
                // client_ping_thread instead of a named page callback.
                isLikeAction = false;
                if (UserSession.getInstance().isLogin()) {
                    if (forumFid == 0) {
                        Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                    } else {
                        // The button is disabled while the click animation plays. When the
                        // animation ends, the liked icon is shown and the request is sent, so the
                        // icon changes before the server answers, and requestLike restores it on a
                        // non-zero ret.
                        final AnimatorSet fabClick = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                        fabClick.setTarget(likeImage);
                        fabClick.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                rl_forum_detail_like.setEnabled(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                try {
                                    rl_forum_detail_like.setEnabled(true);
                                    likeImage.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                                    requestLike(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        fabClick.start();
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        pageJumpDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input gets a prompt. Anything else is parsed, and text that is not a
                // number leaves page at 0, which fails the range check; with 7 pages, both "abc"
                // and "9" show the error toast.
                String jumpPage = pageJumpDialog.getPageInput().getText().toString();
                if (StringUtils.isEmpty(jumpPage.trim())) {
                    Toast.makeText(X5PostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                } else {
                    int page = 0;
                    try {
                        page = Integer.valueOf(jumpPage);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // A valid page becomes currentPage; the keyboard and dialog close before the
                    // reload so the input does not stay focused over the new page.
                    if (page >= 1 && page <= totalPages) {
                        // 关闭键盘
                        currentPage = page;
                        hideKeyboard();
                        pageJumpDialog.dismiss();
                        loadSettingsThenPost();
                    } else {
                        Toast.makeText(X5PostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        pageJumpDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                pageJumpDialog.dismiss();
            }
        });
    }

    /**
     * Sent for this page after a login attempt. If the user is now logged in, the post reloads so
     * the page sees the new session; otherwise the named page function, if any, is called with 0
     * and an error object.
     */
    public void onEvent(WebviewLoginEvent event) {
        if (event.getTag().equals(pageTag)) {
            LogUtils.logDebug("onEvent", "收到WebviewLoginEvent");
            if (webView != null) {
                if (UserSession.getInstance().isLogin()) {
                    loadSettingsThenPost();
                    LogUtils.logDebug("onEvent", "执行完了刷新reload");
                } else {
                    if (!TextUtils.isEmpty(event.getFunctionName())) {
                        JSONObject result = new JSONObject();
                        result.put("error", "登录失败");
                        String url = "javascript:" + event.getFunctionName() + "(0," + result.toString() + ");";
                        webView.loadUrl(url);
                    }
                }
            }
        }
    }

    /**
     * Set false when a page starts loading and true when it finishes.
     */
    private boolean isPageLoaded = false;
    /**
     * Cleared by the first loadPostContent call, so only that request shows the full-screen
     * loading view.
     */
    private boolean isFirstLoad = true;
    /**
     * Stays true until the first finished load applies the stored scroll offset.
     */
    private boolean restoreScroll = true;
    /**
     * Asks for a jump to the reply section after loading; it is set from the toComment extra or by
     * the comment button.
     */
    private boolean toComment = false;
    /**
     * The thread id as text. Several paths parse it as an int, so it has to be numeric once
     * loading starts.
     */
    private String threadId = null;
    private String threadTitle;
    private String shareLink;
    private String shareImage;
    private String shareContent;
    /**
     * The reply count as text from the last load, raised by one when a reply is published and
     * parsed back to an int for paging.
     */
    private String replyCount;
    /**
     * The forum id from the post params. It stays 0 until the first successful load, and actions
     * that need the post check it first.
     */
    private int forumFid;
    private int canDelete;
    private int authorId;
    private int isLiked;
    private int isFavored;
    /**
     * Set by the in-page comment jump so that onProgressChanged leaves the progress bar and bottom
     * bar alone.
     */
    private boolean skipProgress = false;

    /**
     * Positions the reply and like badges over their icons after the next layout pass, when widths
     * are known; each listener removes itself, so it runs once per call. The reply badge's x is
     * the comment icon's right edge minus the badge width divided by 2.2, so a right edge of 100
     * px and a width of 22 px give x = 90. The like badge follows the same rule over the like icon
     * and copies the reply badge's y.
     */
    private void alignCounters() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2f);
                // The lift is integer division of the negated height, so a 30 px tall badge moves
                // up 7 px.
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }
        });

        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2f);
                LogUtils.logMessage("post_zan_num_x===>" + post_zan_num.getX()
                        + "post_zan_num_trans===>" + post_zan_num.getTranslationX()
                        + "width===>" + post_zan_num.getWidth());
                post_zan_num.setY(tv_reply_num.getY());
            }
        });
    }

    /**
     * Shared by requestLike and the follow handler; while either request is in flight, new like or
     * follow requests are dropped.
     */
    private boolean isRequesting = false;

    /**
     * followApi sends follow changes, and pingApi sends both like and favorite requests.
     */
    private FollowApi<SimpleReplyEntity> followApi = new FollowApi<>();

    private ForumPublishClient<SimpleReplyEntity> pingApi = new ForumPublishClient<>();

    /**
     * True when the last editor opened was a quote of a reply; ForumPublishedEvent then sends
     * replyPid to the page instead of "0".
     */
    private boolean isReplyingToUser = true;

    /**
     * "0" means no specific reply. Any other value asks the server to open at that reply and
     * changes what the comment button does.
     */
    private String replyId = "0";

    /**
     * Restores page 1, the default sort, order and filter, and a single total page, and pushes
     * sort and filter to the share dialog so its options match.
     */
    private void resetPaging() {
        currentPage = 1;
        sortType = 0;
        orderType = 2;
        filterType = 0;
        currentPage = 1;
        totalPages = 1;
        if (shareDialog != null) {
            shareDialog.setSortAndFilter(sortType, filterType);
        }
    }

    /**
     * Returns true when this call comes within 1000 ms of the previous call. lastClickTime is
     * updated on every call, including rejected ones, so taps at 0, 600 and 1200 ms return false,
     * true, true. The first tap is compared against 0 and is always accepted.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 1000;
    }

    /**
     * Routes activity results. Codes 520 and 720 refresh the album from the shared selection, and
     * code 0 answers the older chooser callback. Otherwise, when a chooser is pending, codes 3
     * (camera) and 2 (album) become a one-element content URI array; a cancel or missing data
     * answers null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                albumAdapter.setImages(MyApplication.getmSeletedImg());
                break;
            case 720:
                albumAdapter.setImages(MyApplication.getmSeletedImg());
                break;
            default:
                break;
        }

        // A cancelled result or a missing intent is answered with null.
        if (requestCode == 0 && legacyFileCallback != null) {
            legacyFileCallback.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
            legacyFileCallback = null;
            return;
        }
        // Without a pending chooser, the result belongs to some other request and nothing more is
        // done here.
        if (fileChooserCallback == null) {
            super.onActivityResult(requestCode, resultCode,
                    intent);
            return;
        }
        Uri results[] = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3){
                if (intent != null) {
                    // The camera screen returns the file path in the photo extra; an empty path
                    // leaves results null.
                    String dataString = intent.getStringExtra("photo");
                    if (!dataString.equals("")) {
                        results = new Uri[]{getImageContentUri(mContext,new File(dataString))};
                    }
                }
            }else if (requestCode == 2){
                // The album screen leaves its choice in the shared list; the first entry is
                // normalised by PathUtils before the media lookup.
                if (MyApplication.getmSeletedImg().size() > 0) {
                    String dataString = (String) MyApplication.getmSeletedImg().get(0);
                    if (!dataString.equals("")) {
                        String dataString2 = PathUtils.getValidPath(dataString);
                        results = new Uri[]{getImageContentUri(mContext,new File(dataString2))};
                    }
                }
            }
        }
        // The pending chooser is answered exactly once here, with an array or null, and then
        // cleared so the next request starts fresh.
        fileChooserCallback.onReceiveValue(results);
        fileChooserCallback = null;
    }

    /**
     * 查询图片在媒体库中的Uri，不存在时插入
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        Uri contentUri = null;
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            contentUri = Uri.withAppendedPath(baseUri, "" + id);
        } else if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            contentUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return contentUri;
    }

    private boolean isLikeAction = false;

    /**
     * Sends one like for the thread unless another like or follow request is running. callbackName
     * is used only when the like came from the page, that is, when isLikeAction is set.
     */
    private void requestLike(final String callbackName) {
        if (isRequesting == false) {
            pingApi.pingThread("" + authorId,
                    "" + threadId,
                    threadTitle, 3, new ResponseCallback<SimpleReplyEntity>() {
                        @Override
                        public void onSuccess(SimpleReplyEntity replyEntity) {
                            handleReply(replyEntity);
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            try {
                                // Blocks further like and follow requests and the like button
                                // until onAfter runs.
                                isRequesting = true;
                                rl_forum_detail_like.setEnabled(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                            try {
                                // Cleared after both success and failure so the next request can
                                // go out.
                                isRequesting = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e, int errorCode) {
                            try {
                                if (rl_forum_detail_like != null) {
                                    // On error the button is enabled again so the user can retry;
                                    // the icon set before the request is left as it is.
                                    rl_forum_detail_like.setEnabled(true);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        public void handleReply(SimpleReplyEntity replyEntity) {
                            super.onSuccess(replyEntity);
                            try {
                                if (replyEntity.getRet() == 0) {
                                    // On success the button stays disabled. The count is read from
                                    // the badge text, with empty text counting as 0, and raised by
                                    // one, so "12" becomes 13.
                                    rl_forum_detail_like.setEnabled(false);
                                    String userId = UserSession.getInstance().getUid() + "";
                                    String name = UserSession.getInstance().getUserName() + "";
                                    String avatar = UserSession.getInstance().getAvatar() + "";
                                    int zanNumber = StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                                    zanNumber = zanNumber + 1;
                                    post_zan_num.setVisibility(View.VISIBLE);
                                    post_zan_num.setText(String.valueOf(zanNumber));
                                    alignCounters();
                                    // A page-started like calls the page's named callback with
                                    // uid, name and avatar; a native tap calls client_ping_thread
                                    // with the same three values.
                                    if (isLikeAction) {
                                        likeImage.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                                        FunctionCallback.loadJavaScript(webView, callbackName + "(" + userId + ",\"" + name + "\",\"" + avatar + "\");");
                                    } else {
                                        webView.loadUrl("javascript:client_ping_thread(" + userId + ",\"" + name + "\",\"" + avatar + "\")");
                                    }
                                } else {
                                    // A non-zero ret reverts the icon to unliked and enables the
                                    // button again.
                                    likeImage.setImageResource(R.mipmap.ic_forum_like_unselected);
                                    rl_forum_detail_like.setEnabled(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.logDebug("requestPingForum", "点赞：" + e.toString());
                            }
                        }
                    });
        }
    }

    /**
     * A like requested by the page. isLikeAction makes requestLike send the success report to the
     * callback name carried by the event.
     */
    public void onEvent(JsCallbackEvent likeRequestEvent) {
        if (likeRequestEvent.getTag().equals(pageTag)) {
            isLikeAction = true;
            requestLike(likeRequestEvent.getJsCallbackName() + "");
        }
    }

    /**
     * The event carries the current follow state. State 1 (following) sends an unfollow (0), and
     * any other value sends a follow (1). The chosen value picks the progress text, is passed to
     * the page's function on success, and picks the toast.
     */
    public void onEvent(final FollowEvent followUserEvent) {
        int followType = 1;
        if (followUserEvent.getTag().equals(pageTag)) {
            if (followUserEvent.getFollowState() == 1) {
                followType = 0;
            }
            if (!isRequesting) {
                final int followState = followType;
                followApi.followUser("" + authorId, followType, new ResponseCallback<SimpleReplyEntity>() {
                    @Override
                    public void onSuccess(SimpleReplyEntity replyEntity) {
                        handleReply(replyEntity);
                    }

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        try {
                            isRequesting = true;
                            if (followState == 1) {
                                progressDialog = ProgressDialog.show(mContext, null, "正在关注用户...");
                            } else if (followState == 0) {
                                progressDialog = ProgressDialog.show(mContext, null, "正在取消关注用户...");
                            }
                            progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Dismissal runs on the UI thread and is skipped once the activity is
                        // finishing; the flag is cleared first so the next request is allowed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    isRequesting = false;
                                    if (!isFinishing() && progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    public void handleReply(SimpleReplyEntity replyEntity) {
                        super.onSuccess(replyEntity);
                        if (replyEntity.getRet() == 0) {
                            FunctionCallback.loadJavaScript(webView, followUserEvent.getFunctionName() + "(" + followState + ");");
                            if (followState == 1) {
                                Toast.makeText(X5PostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(X5PostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Hides the soft keyboard from the focused view when there is one, otherwise from the jump
     * dialog's input. It does nothing when the input method is not active.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(pageJumpDialog.getPageInput().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    long lastClickTime = 0L;

    /**
     * The result of a scan started by this page. Normal content goes back with status 1 as
     * {content: ...}; the fixed marker string compared here is reported with status 2 and an error
     * message instead.
     */
    public void onEvent(CaptureEvent event) {
        LogUtils.logDebug("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (pageTag.equals(event.getTag())) {
            if (!event.getContent().equals("qianfan##1024")) {
                JSONObject result = new JSONObject();
                result.put("content", event.getContent());
                FunctionCallback.callBack(webView, 1, result.toString(), event.getFunctionName());
            } else {
                JSONObject result = new JSONObject();
                result.put("error", "取消了扫一扫");
                FunctionCallback.callBack(webView, 2, result.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * The toolbar back button goes through onBackPressed so that isGoToMain is honoured.
     */
    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                // 点击标题栏的返回按钮
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * True when the activity was opened as a task root from a link, or when the launcher passed
     * isGoToMain; back then calls backToMain instead of finish.
     */
    private boolean isGoToMain = false;

    private boolean isLoaded = false;

    /**
     * A page request to reply to the thread starter. It applies the same login, loading and access
     * checks and passes the same extras as the write-comment button, but without the double-click
     * guard.
     */
    public void onEvent(ReplyEvent replyRequestEvent) {
        if (replyRequestEvent.getTag().equals(pageTag)) {
            if (UserSession.getInstance().isLogin()) {
                isReplyingToUser = false;
                if (forumFid == 0) {
                    Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                } else {
                    if (AppUtils.checkAccess(mContext, 3)) {
                        Intent intent = new Intent(this, PostPublicActivity.class);
                        intent.putExtra("t_id", threadId);
                        intent.putExtra("p_id", "0");
                        intent.putExtra("fid", forumFid + "");
                        intent.putExtra("replyId", authorId + "");
                        intent.putExtra("r_Id", authorId + "");
                        intent.putExtra("r_Name", "楼主");
                        intent.putExtra("threadtitle", threadTitle + "");
                        startActivity(intent);
                    }
                }
            } else {
                startActivity(new Intent(X5PostActivity.this, LoginActivity.class));
            }
        }
    }

    /**
     * Ceiling of replyCount / 10, with a minimum of 1: 0 gives 1, 20 gives 2, and 25 gives 3
     * because the remainder of 5 adds a page.
     */
    private int calcPageCount(int replyCount) {
        int totalPage = 1;
        if (replyCount != 0) {
            int remain = replyCount % 10;
            totalPage = remain > 0 ? replyCount / 10 + 1 : replyCount / 10;
        }
        return totalPage;
    }

    /**
     * 显示页码指示
     *
     * @param currentPage
     */
    private void showPageIndicator(int totalPage, int currentPage) {
        // Shows the label as current/total, for example "2/5".
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(currentPage + "/" + totalPage);
        tvPage.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the id carried by the event to the page as {id: n} with status 1; the id text must
     * parse as an integer.
     */
    public void onEvent(ForumIdEvent forumIdEvent) {
        if (pageTag.equals(forumIdEvent.getTag())) {
            JSONObject result = new JSONObject();
            result.put("id", Integer.valueOf(forumIdEvent.getId()));
            FunctionCallback.callBack(webView, 1, result.toString(), forumIdEvent.getCallbackName());
        }
    }

    /**
     * The page reports its own total pages and like count. The total replaces the locally computed
     * one; a like count of 0 hides the like badge, and any other value shows the badge and
     * realigns it.
     */
    public void onEvent(TotalPageEvent totalPageEvent) {
        try {
            if (totalPageEvent.getTag().equals(pageTag)) {
                totalPages = totalPageEvent.getTotalPage();
                LogUtils.logMessage("Client_get_totalpageEvent========>totalPages:" + totalPageEvent.getTotalPage());
                if (totalPageEvent.getLikeNum()==0){
                    post_zan_num.setVisibility(View.GONE);
                }else {
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText("" + totalPageEvent.getLikeNum());
                    alignCounters();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ShareStatusEvent shareStatusEvent) {
        if (!shareStatusEvent.getTag().equals(pageTag)) {

        }
    }

    /**
     * Asks the page to run its client_reward_jump function.
     */
    private void jumpToReward() {
        webView.loadUrl("javascript:client_reward_jump()");
    }

    /**
     * Saves a history row for the current user with type 1, the thread id, the title and the reply
     * count, and stores -1 as the like count.
     */
    private void saveViewHistory(PostStringEntity.Data.Params params) {
        ViewHistoryItemEntity viewHistoryItemEntity;
        viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserSession.getInstance().getUid());
        viewHistoryItemEntity.setSide_id(params.getTid());
        viewHistoryItemEntity.setContent(params.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(params.getReplies());
        viewHistoryItemEntity.setType(1);
        viewHistoryItemEntity.setNum_like(-1);
        viewHistoryItemEntity.save();
    }


    /**
     * 执行网页中的打赏跳转
     * @param rewardJumpEvent
     */
    public void onEvent(RewardJumpEvent rewardJumpEvent) {
        // Runs for every RewardJumpEvent, without a tag check.
        jumpToReward();
    }

    /**
     * A user who is not logged in goes to login. Otherwise the report screen opens for this thread
     * with belong_type 1 and type 2, with the reported user id and extend id passed as integers.
     */
    public void onEvent(ReportEvent reportEvent) {
        if (reportEvent.getTag().equals(pageTag)) {
            if (!UserSession.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("user_id", Integer.valueOf(reportEvent.getUserId()));
                intent.putExtra("belong_type", 1);
                intent.putExtra("type", 2);
                intent.putExtra("belong_id", Integer.valueOf(threadId));
                intent.putExtra("extend_id", Integer.valueOf(reportEvent.getExtendId()));
                startActivity(intent);
            }
        }
    }

    /**
     * 当页码变化时
     *
     * @param pageChangeEvent
     */
    public void onEvent(PageChangeEvent pageChangeEvent) {
        // A page number above totalPages is ignored, but the label is rewritten either way; with 5
        // pages, a change to 7 keeps the old page.
        if (pageChangeEvent.getTag().equals(pageTag)) {
            if (pageChangeEvent.getPage() <= totalPages) {
                currentPage = pageChangeEvent.getPage();
            }
            tvPage.setText(currentPage + "/" + totalPages);
        }
    }

    private String commentContent;

    /**
     * Runs after a reply is published, with no tag check. The content is inserted into the page
     * through client_comment_user, the reply badge and page count go up, and the shared image
     * selection and album are cleared.
     */
    public void onEvent(ForumPublishedEvent forumPublishedEvent) {
        try{
            // A quoted reply sends its pid, and a reply to the thread sends "0".
            String replyPidDone = isReplyingToUser ? replyPid : "0";
            // Single quotes are escaped before the text is placed inside the script call.
            commentContent = ("" + forumPublishedEvent.getContent()).replace("'", "\\'");

            // 把表情标记替换成base64图片
            Pattern p = Pattern.compile("\\[s:[0-9]+\\]");
            // Each [s:N] emoji token that has a known image is replaced everywhere by an inline
            // 24x24 base64 PNG img tag, and line breaks are removed whenever such a replacement
            // happens; unknown tokens stay as text. The matcher scans the text as it was before
            // any replacement.
            Matcher m = p.matcher(commentContent);
            while (m.find()) {
                String emojiResName = m.group();
                Emojicon rule = DisplayRules.getEmojiFromName(emojiResName);
                if (rule != null) {
                    int resId = rule.getResId();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
                    String base64Text = Base64Helper.bitmapToBase64(bitmap);
                    String emojiImgProps = "<img src='data:image/png;base64," + base64Text + "' width='24' height='24' />";
                    commentContent = commentContent.replace(emojiResName, emojiImgProps).replace("\n", "").replace("\r", "");
                }
            }
            String executeUrl = "javascript:client_comment_user(\"" + replyPidDone + "\",\"" + UserSession.getInstance().getAvatar() + "\",\"" + UserSession.getInstance().getUserName() + "\"," + commentContent + ")";
            LogUtils.logDebug("ForumReplySuccessEvent", "url: " + executeUrl);

            // The reply count goes up by one and the page count is recomputed, so 20 replies
            // become 21 and 3 pages; the current page does not change.
            int curReplyCount = Integer.parseInt(replyCount);
            curReplyCount++;
            replyCount = curReplyCount + "";
            tv_reply_num.setText(String.valueOf(curReplyCount));
            tv_reply_num.setVisibility(View.VISIBLE);
            alignCounters();
            totalPages = calcPageCount(curReplyCount);
            showPageIndicator(totalPages, currentPage);
            // The script result is only logged.
            webView.evaluateJavascript(executeUrl, new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    logResult((String) o);
                }

                public void logResult(String s) {
                    LogUtils.logDebug("onReceiveValue", "s==>" + s);
                }
            });
            // Status 0 shows the success toast; other statuses still update the page silently.
            if (forumPublishedEvent.getStatus() == 0) {
                Toast.makeText(mContext, "回帖成功", Toast.LENGTH_LONG).show();
            }
            MyApplication.getmSeletedImg().clear();
            albumAdapter.clearImages();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Opens the editor to quote a reply, with the pid, the replied user's id, name and tag taken
     * from the event. isReplyingToUser and replyPid are set after the editor starts, so the
     * following ForumPublishedEvent reports this pid.
     */
    public void onEvent(QuoteEvent commentUserEvent) {
        if (commentUserEvent.getTag().equals(pageTag)) {
            if (forumFid == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            } else {
                if (AppUtils.checkAccess(mContext, 3)) {
                    Intent intent = new Intent(this, PostPublicActivity.class);
                    intent.putExtra("t_id", threadId);
                    intent.putExtra("p_id", commentUserEvent.getPid() + "");
                    intent.putExtra("fid", forumFid + "");
                    intent.putExtra("replyId", authorId + "");
                    intent.putExtra("r_Id", commentUserEvent.getUid());
                    intent.putExtra("r_Name", commentUserEvent.getUserName());
                    intent.putExtra("r_hint_Name", commentUserEvent.getUserTag());
                    intent.putExtra("threadtitle", threadTitle);
                    startActivity(intent);
                    isReplyingToUser = true;
                    replyPid = commentUserEvent.getPid();
                }
            }
        }
    }

    private String replyPid = "";

    /**
     * Opens the reward ranking list for this thread with type 1 and the header text from the
     * event; an empty thread id is sent as 0.
     */
    public void onEvent(RewardListEvent rewardListEvent) {
        if (rewardListEvent.getTag().equals(pageTag)) {
            LogUtils.logInfo("xiaoming", "postActivity rewardlist");
            rewardListEvent.getUid();
            rewardListEvent.getRewardUid();
            String headerTxt = rewardListEvent.getTypeHeader();
            Intent intent = new Intent(this, RankListActivity.class);
            intent.putExtra("tid", StringUtils.isEmpty(threadId) ? 0 : Integer.valueOf(threadId));
            intent.putExtra("type", 1);
            intent.putExtra("type_header", headerTxt);
            startActivity(intent);

        }
    }

    /**
     * A page-requested refresh resets paging and sort to their defaults and reloads from page 1.
     */
    public void onEvent(QfH5_RefreshEvent refreshEvent) {
        if (pageTag.equals(refreshEvent.getTag())) {
            resetPaging();
            loadSettingsThenPost();
        }
    }

    /**
     * Shares directly to one platform without the dialog, using the current share fields and a
     * page screenshot. Platform codes 1 to 5 each select one ShareHelper method; any other code
     * reports an error to the registered share callback, if there is one.
     */
    public void onEvent(QfH5_OpenShareEvent openShareEvent) {
        if (openShareEvent.getTag().equals(pageTag)) {
            LogUtils.logDebug("PostActivity", "QfH5_OpenShareEvent===>platform: " + openShareEvent.getPlatform());
            ShareHelper helper = new ShareHelper(mContext, getSupportFragmentManager(), threadId + "", threadTitle + "", shareLink + "", shareContent + "", shareImage + "", 3, 0, null, "");
            helper.setScreenShot(webView.getDrawingCache());
            switch (openShareEvent.getPlatform()) {
                case 1:
                    helper.shareQQ();
                    break;
                case 2:
                    helper.shareQzone();
                    break;
                case 3:
                    helper.shareWechat();
                    break;
                case 4:
                    helper.shareWeibo();
                    break;
                case 5:
                    helper.shareWechatMoments();
                    break;
                default:
                    if (!StringUtils.isEmpty(shareCallbackId)) {
                        JSONObject result = new JSONObject();
                        result.put("error", "" + "分享平台错误，platforum:0不存在");
                        FunctionCallback.callBack(webView, 0, result.toString(), shareCallbackId);
                    }
                    break;
            }
        }
    }

    /**
     * Set from isFromNewJS in the share-info event; share success and failure reach the page only
     * while it is true.
     */
    private boolean isShareReady = false;

    /**
     * Overwrites title, link, image and description with values supplied by the page and records
     * the callback name that later share results go to.
     */
    public void onEvent(QfH5_SetShareInfoEvent shareInfoEvent) {
        if (shareInfoEvent.getTag().equals(pageTag)) {
            threadTitle = shareInfoEvent.getTitle() + "";
            shareLink = shareInfoEvent.getUrl() + "";
            shareImage = shareInfoEvent.getImage() + "";
            shareContent = shareInfoEvent.getDescription() + "";
            isShareReady = shareInfoEvent.isFromNewJS();
            shareCallbackId = shareInfoEvent.getFunctionName();
            LogUtils.logDebug("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + threadTitle + "; shareLink : " + shareLink + ": sahreimg: " + shareImage + "; sharecontent: " + shareContent);
        }
    }

    /**
     * With no tag check, success is reported after a 500 ms delay with status 1 and the platform
     * type, and only when a share callback is known and isShareReady is set.
     */
    public void onEvent(final QfH5_ShareSuccessEvent shareSuccessEvent) {
        if (!StringUtils.isEmpty(shareCallbackId) && webView != null) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.logDebug("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + shareSuccessEvent.getPlatType());
                        JSONObject result = new JSONObject();
                        result.put("type", Integer.valueOf(shareSuccessEvent.getPlatType()));
                        if (isShareReady) {
                            FunctionCallback.callBack(webView, 1, result.toString(), shareCallbackId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    /**
     * Failure follows the same rules as success: a 500 ms delay and a known callback and
     * isShareReady are required, and the reason is sent with status 0.
     */
    public void onEvent(final QfH5_ShareFailedEvent shareFailedEvent) {
        if (!StringUtils.isEmpty(shareCallbackId) && webView != null) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.logDebug("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + shareFailedEvent.getFailedReason());
                    JSONObject result = new JSONObject();
                    result.put("error", shareFailedEvent.getFailedReason() + "");
                    if (isShareReady) {
                        FunctionCallback.callBack(webView, 0, result.toString(), shareCallbackId);
                    }
                }
            }, 500);

        }
    }

    /**
     * Only type 2 is handled: hide state 1 hides the share icon and the favorite button, and any
     * other value shows them.
     */
    public void onEvent(ShareVisibilityEvent visibilityEvent) {
        if (visibilityEvent.getTag().equals(pageTag)) {
            if (visibilityEvent.getType() == 2) {
                if (visibilityEvent.getHideState() == 1) {
                    icon_share.setVisibility(View.GONE);
                    rlCollect.setVisibility(View.GONE);
                } else {
                    icon_share.setVisibility(View.VISIBLE);
                    rlCollect.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Ignored until the share dialog exists, that is, until it has been opened once; hide 1 hides
     * the dialog's sharing options, and any other value shows them.
     */
    public void onEvent(QfH5_SetSharableEvent sharableEvent) {
        if (sharableEvent.getTag().equals(pageTag)) {
            LogUtils.logDebug("webviewActivity", "QfH5_SetSharableEvent===>hide:" + sharableEvent.getHide());
            if (shareDialog == null) {
                return;
            }
            if (sharableEvent.getHide() == 1) {
                LogUtils.logDebug("webviewActivity", "QfH5_SetSharableEvent===>hide");
                shareDialog.hideShare();
            } else {
                LogUtils.logDebug("webviewActivity", "QfH5_SetSharableEvent===>show");
                shareDialog.showShare();
            }
        }
    }

    /**
     * Same rule for the dialog's open-outside option: ignored until the dialog exists, then hidden
     * on 1 and shown otherwise.
     */
    public void onEvent(QfH5_SetOutOpenEvent outOpenEvent) {
        if (outOpenEvent.getTag().equals(pageTag)) {
            LogUtils.logDebug("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + outOpenEvent.getHideOut());
            if (shareDialog == null) {
                return;
            }
            if (outOpenEvent.getHideOut() == 1) {
                LogUtils.logDebug("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
                shareDialog.hideOutOpen();
            } else {
                LogUtils.logDebug("webviewActivity", "QfH5_SetOutOpenEvent===>show");
                shareDialog.showOutOpen();
            }
        }
    }

    /**
     * 已经不用使用了
     *
     * @param legacyEvent
     */
    @Deprecated
    public void onEvent(LegacyPostEvent legacyEvent) {
    }

    /**
     * Finishes this page; with backToMain 1 it first starts the main tab screen in a new task.
     */
    public void onEvent(CloseEvent closeEvent) {
        if (closeEvent.getTag().equals(pageTag)) {
            if (closeEvent.getBackToMain() == 1) {
                Intent intent = new Intent(this, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Handles payments started from this page (source 1). Status 1 with pay type 4 reports success
     * with order_id 0, cash 0, the gold amount, and a description taken from the pay info, else
     * the event's desc, else empty. Pay type 3 only stores reward id, gold and description for
     * RewardSuccessEvent. Status 2 reports the error message with status 2.
     */
    public void onEvent(PaymentEvent paymentEvent) {
        if (paymentEvent.getTag().equals(pageTag) && paymentEvent.getSource() == 1) {
            if (paymentEvent.getPayStatus() == 1) {
                if (paymentEvent.getPayType() == 4) {
                    try {
                        String desc = paymentEvent.getPayInfo().getContent();
                        if (StringUtils.isEmpty(desc)) {
                            desc = paymentEvent.getDesc();
                            if (StringUtils.isEmpty(desc)) {
                                desc = "";
                            }
                        }
                        JSONObject result = new JSONObject();
                        result.put("order_id", 0);
                        result.put("cash", 0);
                        result.put("gold", paymentEvent.getGold());
                        result.put("desc", desc);
                        FunctionCallback.callBack(webView, 1, result.toString(), paymentEvent.getCallbackName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (paymentEvent.getPayType() == 3) {
                    rewardId = paymentEvent.getRewardId();
                    rewardGold = paymentEvent.getGold();
                    rewardDesc = paymentEvent.getDesc();
                }
            } else if (paymentEvent.getPayStatus() == 2) {
                JSONObject result = new JSONObject();
                result.put("error", paymentEvent.getErrorMessage() + "");
                FunctionCallback.callBack(webView, 2, result.toString(), paymentEvent.getCallbackName());
            }
        }
    }

    /**
     * Runs without a tag check. Each packet gets a scheme link back to this thread, so for thread
     * 123 the link ends in ://thread/?tid=123, and the list goes back to the page as a JSON array
     * with status 0.
     */
    public void onEvent(RedPacketEvent redPacketEvent) {
        try {
            List<RedPacketJsEntity> redPackets = redPacketEvent.getRedPackets();
            for (RedPacketJsEntity packet : redPackets) {
                packet.setScheme(AppUtils.getResString(R.string.app_name_pinyin) + "://thread/?tid=" + threadId);
            }
            FunctionCallback.callBack(webView, 0, JSONArray.toJSON(redPackets).toString(), redPacketEvent.getCallbackName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Links that opened this page as the task root go back to the main screen; otherwise the
     * activity just finishes.
     */
    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            backToMain();
        } else {
            finish();
        }
    }

    /**
     * The page's share button opens the same dialog as the toolbar icon, subject to the same
     * forumFid check.
     */
    public void onEvent(QfH5_OpenShareDialogEvent shareButtonEvent) {
        if (shareButtonEvent.getTag().equals(pageTag)) {
            try {
                showShareDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reported only after the page has registered a callback through PaiCallbackEvent; it sends
     * the new sid and the current uid with status 1.
     */
    public void onEvent(PaiSuccessEvent paiSuccessEvent) {
        if (!TextUtils.isEmpty(paiCallbackId)) {
            String sid = "" + paiSuccessEvent.getSid();
            String uid = "" + UserSession.getInstance().getUid();
            JSONObject result = new JSONObject();
            result.put("sid", sid);
            result.put("uid", uid);
            FunctionCallback.callBack(webView, 1, result.toString(), paiCallbackId);
            LogUtils.logDebug("UploadPaiSuccessEvent", "webview本地圈发布成功");
        }
    }

    /**
     * Failure goes to the same registered callback with status 0 and an error text built from the
     * pai_name string.
     */
    public void onEvent(PaiFailedEvent paiFailedEvent) {
        if (!TextUtils.isEmpty(paiCallbackId)) {
            JSONObject result = new JSONObject();
            String error = mContext.getString(R.string.pai_name) + "发布失败";
            result.put("error", "" + error);
            FunctionCallback.callBack(webView, 0, result.toJSONString(), paiCallbackId);
            LogUtils.logDebug("UploadPaiFailedEvent", "本地圈发布失败");
        }
    }

    /**
     * Records the page's callback name for later PaiSuccessEvent and PaiFailedEvent results.
     */
    public void onEvent(PaiCallbackEvent paiCallbackEvent) {
        if (pageTag.equals(paiCallbackEvent.getTag())) {
            paiCallbackId = paiCallbackEvent.getCallbackName();
        }
    }

    /**
     * Thread publish failure goes to the callback registered through ForumCallbackEvent, with
     * status 2.
     */
    public void onEvent(ForumPublishFailedEvent forumPublishFailedEvent) {
        if (!TextUtils.isEmpty(forumCallbackId)) {
            JSONObject result = new JSONObject();
            result.put("error", "帖子发布失败");
            FunctionCallback.callBack(webView, 2, result.toString(), forumCallbackId);
            LogUtils.logDebug("UploadForumFailedlEvent", "帖子发布失败");
        }
    }

    /**
     * Thread publish success sends tid, fid, title and the current uid, all as strings, with
     * status 1.
     */
    public void onEvent(ForumPublishSuccessEvent forumPublishSuccessEvent) {
        if (!TextUtils.isEmpty(forumCallbackId)) {
            String tid = "" + forumPublishSuccessEvent.getTid();
            String fid = "" + forumPublishSuccessEvent.getFid();
            String title = "" + forumPublishSuccessEvent.getTitle();
            String uid = "" + UserSession.getInstance().getUid();
            JSONObject result = new JSONObject();
            result.put("tid", tid);
            result.put("fid", fid);
            result.put("title", title);
            result.put("uid", uid);
            FunctionCallback.callBack(webView, 1, result.toString(), forumCallbackId);
            LogUtils.logDebug("UploadPublishForumSuccessEvent", "webview帖子发布成功");
        }
    }

    /**
     * Records the page's callback name for later thread publish results.
     */
    public void onEvent(ForumCallbackEvent forumCallbackEvent) {
        if (pageTag.equals(forumCallbackEvent.getTag())) {
            forumCallbackId = forumCallbackEvent.getCallbackName();
        }
    }

    private String forumPostJson = "";

    /**
     * Sends favored 1 to add a favorite or 0 to remove one. On ret 0 the local flag is flipped
     * from its current value, so 0 becomes 1 and anything else becomes 0, and the share entity,
     * the dialog and the icon follow.
     */
    private void toggleFavorite(int threadId, int favored) {
        pingApi.collectThread(threadId, favored, new ResponseCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity replyEntity) {
                handleReply(replyEntity);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Dismissal runs on the UI thread and is skipped once the activity is finishing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            public void handleReply(SimpleReplyEntity replyEntity) {
                super.onSuccess(replyEntity);
                if (replyEntity.getRet() == 0) {
                    if (isFavored == 0) {
                        isFavored = 1;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(1);
                        }
                        if (shareDialog != null) {
                            shareDialog.refreshCollectState();
                        }
                        // 收藏
                        imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
                        Toast.makeText(X5PostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        isFavored = 0;
                        if (shareEntity != null) {
                            shareEntity.setIsCollect(0);
                        }
                        if (shareDialog != null) {
                            shareDialog.refreshCollectState();
                        }
                        // 取消收藏
                        imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                        Toast.makeText(X5PostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Resumes the WebView's timers and turns JavaScript back on, undoing onPause and onStop,
     * before the base class resumes.
     */
    @Override
    protected void onResume() {

        if (webView != null) {
            webView.resumeTimers();
            webView.getX5Settings().setJavaScriptEnabled(true);
            webView.getX5Settings().setJavaScriptCanOpenWindowsAutomatically(true);
        }
        super.onResume();
    }

    /**
     * Turns JavaScript off while the activity is not visible; onResume turns it on again.
     */
    @Override
    protected void onStop() {
        if (webView != null) {
            webView.getX5Settings().setJavaScriptEnabled(false);
            webView.getX5Settings().setJavaScriptCanOpenWindowsAutomatically(false);
        }
        super.onStop();
    }

    /**
     * Pauses the WebView's timers after the base class has paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
        }
    }


    /**
     * Tears down in this order: store the scroll offset, drop the shared selection, leave the bus,
     * detach all window views, remove the JavaScript interfaces, destroy the WebView and remove it
     * from the root. An exception at any step skips the steps after it, but super.onDestroy still
     * runs.
     */
    @Override
    protected void onDestroy() {
        try {
            saveViewState();
            MyApplication.removemSeletedImg();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (webView != null) {
                webView.removeJavascriptInterface("QFNew");
                webView.removeJavascriptInterface("QFH5");
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
            }
            if (webView != null) {
                webView.destroy();
            }
            if (webView != null) {
                rel_root.removeView(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Stores the WebView's current scroll offset under the numeric thread id. It inserts a row,
     * with 1 as the last argument, when none exists, and updates the existing row otherwise.
     */
    private void saveViewState() {
        ForumViewStateEntity entity = ForumViewStateDao.getViewState(Integer.parseInt(threadId));
        if (entity == null) {
            ForumViewStateDao.insertViewState(Integer.parseInt(threadId), webView.getWebScrollY(), 1);
        } else {
            entity.setScrollY(webView.getWebScrollY());
            entity.save();
        }
    }

    /**
     * Returns the offset stored for this thread, or 0 when no row exists yet.
     */
    private int getSavedScroll() {
        ForumViewStateEntity entity = ForumViewStateDao.getViewState(Integer.parseInt(threadId));
        return (entity == null ? 0 : entity.getScrollY());
    }

    /**
     * Reports a finished reward to the page through client_reward_success, but only when the
     * result code is 9000 and the reward id matches the one stored from the PaymentEvent. The call
     * passes uid, name, avatar, 2, the gold and the description.
     */
    public void onEvent(RewardSuccessEvent rewardSuccessEvent) {
        if (rewardSuccessEvent.getResultCode() == 9000
                && rewardId == rewardSuccessEvent.getRewardId()) {
            String userId = UserSession.getInstance().getUid() + "";
            String userName = UserSession.getInstance().getUserName() + "";
            String userAvatar = UserSession.getInstance().getAvatar() + "";
            String directive = "javascript:client_reward_success(" + userId + ",\"" + userName + "\",\"" + userAvatar + "\",2," + rewardGold + ",\"" + rewardDesc + "\")";
            if (webView != null) {
                webView.loadUrl(directive);
            }
        }

    }

    /**
     * Takes the sort, order and filter chosen inside the page and syncs the share dialog. Nothing
     * reloads here; the next load sends the new values.
     */
    public void onEvent(SortEvent sortEvent) {
        if (sortEvent.getTag().equals(pageTag)) {
            sortType = sortEvent.getSortType();
            orderType = sortEvent.getOrderType();
            filterType = sortEvent.getFilterType();
            if (shareDialog != null) {
                shareDialog.setSortAndFilter(sortType, filterType);
            }
        }
    }
}
