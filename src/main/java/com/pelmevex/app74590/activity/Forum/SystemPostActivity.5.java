package com.pelmevex.app74590.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.js.WebAppInterface;
import com.pelmevex.app74590.js.system.SystemCookieUtil;
import com.pelmevex.app74590.util.TbsInitHelper;
import com.pelmevex.app74590.webviewlibrary.PermissionHelper;
import com.pelmevex.app74590.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app74590.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app74590.wedgit.dialog.PhotoDialog;
import com.pelmevex.app74590.wedgit.dialog.ActionDialog;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog2;
import com.pelmevex.app74590.wedgit.dialog.MenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.util.ThemeUtil;
import com.qianfanyun.base.util.WebCacheUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.ResourceUtils;

import config.AppConfig;
import config.DebugConfig;

import holder.PostShareEntityHolder;

import intercept.WebResourceInterceptor;

import manager.CircleTaskManager;

import sysweb.FileChooserCallback;
import sysweb.RequestInterceptor;
import sysweb.UrlLoadingCallback;
import sysweb.WebChromeCallback;

import webtype.WebViewTypeChecker;

import webview.OnScrollChangeListener;
import webview.WebviewBuilder;

import x5.X5ChromeCallback;
import x5.X5FileChooserCallback;
import x5.X5RequestInterceptor;
import x5.X5UrlLoadingCallback;

/**
 * Post detail screen built on a web view that can be either the X5 engine or the system engine.
 * Much of its state is public and is reached through the static accessors below.
 */
public class SystemPostActivity extends BaseActivity {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int FACE_AUTH_TYPE = 3;
    /**
     * Stays null until it is assigned. The bridges built in initWebview receive whatever value it
     * holds at that moment.
     */
    public String postId = null;
    /**
     * Defaults to "0" rather than null, so it is never null before assignment.
     */
    public String forumId = "0";
    public int fromType;
    public int authorId;
    public String forumName;
    public String avatarUrl;
    public String authorNickname;
    public String shareImage;
    public float scrollRatio;
    public boolean isReadOnly = false;
    public boolean isLoading = false;
    public boolean replyEnabled = true;
    public int currentPage;
    public int pageLimit;
    public int replyCount;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    public boolean isLoggedIn = false;
    public int likeState;
    public int collectState;
    public boolean collectRequesting = false;
    public boolean commentsLoaded = false;
    public boolean isVisible = true;
    /**
     * Starts as true, unlike the other flags in this class, which start false.
     */
    public boolean liked = true;
    public int sortType = 0;
    public ImageView collectIcon;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    public int pointCount = 0;
    public WapAppInterface wapAppInterface;
    public boolean commentMode = false;
    public PostShareEntityHolder postPresenter;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    public ReplyConfig replyConfig;
    public JsReplyView replyView;
    public String wapTag;
    public FrameLayout commentContainer;
    public ProgressDialog loadingDialog;
    public String pageTitle = "";
    public String contentType = "";
    public MenuDialog actionDialog;
    public ActionDialog pageDialog;
    public ShareDialog2 shareDialog2;
    public PhotoDialog fileChooseDialog;
    public String lastUrl;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper.
     */
    public Handler handler = new Handler();
    public long lastClickTime = 0L;
    public long loadStartTime = 0L;
    public boolean hasPendingLoad;
    /**
     * Starts at 0 and stays 0 until it is assigned.
     */
    public int pendingLikeState = 0;
    public boolean isPaused = false;
    public boolean isFirstLoad = true;
    public String shareTitle;
    public String forumCallbackName;
    public String shareUrl;
    public String shareContent;
    public String replyHint;

    /**
     * Attaches the engine's view to the comment container and configures it for whichever engine
     * getIWebview() reports. Both branches register the same three JavaScript bridges and the same
     * kinds of callbacks. Only the X5 branch adds video parameters.
     */
    private void initWebview() {
        View iView = getIWebview().getIView();
        ViewGroup.LayoutParams layouoParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        commentContainer.addView(iView, layouoParams);
        commentContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        // The leading dot on the site domain lets the synced cookie apply to the bare domain and
        // all of its subdomains.
        SystemCookieUtil.syncBBSCookie(this, "." + ResourceUtils.getString(R.string.site_domain));
        // The app suffix is appended to the engine's default user agent after a "; " separator, so
        // the default string is kept in front.
        String userAgent = getIWebview().getUserAgentString() + "; " + AppConfig.UA_SUFFIX;
        wapAppInterface = new WapAppInterface(this, getIWebview(), wapTag);
        if (WebViewTypeChecker.isX5(getIWebview())) {
            ThemeUtil.setupX5WebView(getIWebview().getX5WebView());
            // The video parameters are set only when an extension object is returned; without one
            // the whole block is skipped and the engine keeps its own video defaults.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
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
                            // A vertical offset of 0 or 1 counts as the top of the page and passes
                            // true; any offset further down passes false. Every scroll event is
                            // also reported to the task manager, whichever branch runs.
                            if (t <= 1) {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, false);
                            }
                            CircleTaskManager.getInstance().onPageScroll();
                        }
                    })
                    .setX5FileChooser(new X5FileChooserCallback() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return callFileChooserX5(SystemPostActivity.this, filePathCallback, fileChooserParams);
                        }
                    })
                    .setX5UrlLoading(new X5UrlLoadingCallback() {
                            @Override
                            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                                return shouldOverrideUrlString(SystemPostActivity.this, url);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                                return shouldOverrideUrlX5(SystemPostActivity.this, webResourceRequest);
                            }
                        }
                    )
                    .setX5ChromeCallback(new X5ChromeCallback() {

                        // Notifies the stored X5 callback once, then clears it, so a repeated hide
                        // does not call onCustomViewHidden a second time. The normal layout is
                        // shown again before the full-screen container is emptied and hidden.
                        @Override
                        public void onHideCustomView() {
                            EventLogUtils.e("Debug", "onHideCustomView");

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
                            // The dialog cannot be dismissed with back or an outside tap, so the
                            // page's alert is always ended through confirm() or cancel().
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            // Runs after the engine's own finish handling, once per finished page.
                            callLoadPostPage(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            // Runs at the start of every page load. It marks video as not playing
                            // and disables the share icon. Exceptions are printed and swallowed,
                            // so a failure here never breaks the load callback.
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
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            // The engine-specific request is wrapped so PermissionHelper handles
                            // X5 and system requests through one common type.
                            PermissionHelper.handle(getX5PermissionContext(SystemPostActivity.this), new X5PermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            // Progress goes to the activity after the engine's own handling.
                            callUpdateProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onReceivedSslError(final SslErrorHandler handler, final SslError error) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getReplyContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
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
                            setX5Callback(SystemPostActivity.this, customViewCallback);
                            // The container is emptied first so it holds at most one full-screen
                            // view; the new view goes in at index 0. The callback is stored before
                            // showing so the matching hide can reach it.
                            frameFullVideoContent.removeAllViews();
                            frameFullVideoContent.addView(paramAnonymousView, 0);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }
                    })
                    .setX5RequestInterceptor(new X5RequestInterceptor() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, final WebResourceRequest webResourceRequest) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EventLogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    // shouldInterceptRequest is called off the main thread, so the
                                    // cookie sync is only queued here and runs on the main thread
                                    // some time after this method has already returned its
                                    // response. The empty prefix turns a null URL into the text
                                    // "null" rather than passing null on.
                                    String url = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);

                                }
                            });
                            // The response returned here comes from the interceptor alone; it does
                            // not wait for the queued cookie sync.
                            return WebResourceInterceptor.INSTANCE.interceptX5(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            return null;
                        }
                    }));
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    EventLogUtils.log(
                            "download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    // Prefixing with an empty string turns a null URL into the text "null" rather
                    // than handing null to Uri.parse. The ACTION_VIEW intent is started only when
                    // some activity can resolve it, which avoids ActivityNotFoundException.
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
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
                            // Same top-of-page rule as the X5 listener: offsets 0 and 1 pass true,
                            // anything larger passes false.
                            if (t <= 1) {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, false);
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
                            // Full-screen teardown for the system engine goes through
                            // exitFullScreen rather than being done inline as in the X5 branch.
                            super.onHideCustomView();
                            EventLogUtils.e("Debug", "onHideCustomView");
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
                            // Non-cancelable for the same reason as the X5 alert: the JsResult
                            // must be resolved by one of the two buttons.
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
                            // Same per-load reset as the X5 branch, with exceptions swallowed.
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
                            // Wrapped the same way as the X5 request so PermissionHelper gets one
                            // common type.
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
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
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
                            // The base implementation runs first. The callback is then stored
                            // before the view is shown, so exitFullScreen can reach it later.
                            super.onShowCustomView(paramAnonymousView, customViewCallback);
                            EventLogUtils.e("Debug", "onShowCustomView");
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

                                    // Same pattern as the X5 branch: the sync is posted to the
                                    // main thread and may run after this request has been answered
                                    // by the interceptor below.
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
                    // Same null-to-"null" conversion and resolve check as the X5 download
                    // listener; with no matching app the download is silently dropped.
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);

                    }
                }

            });
        }
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The engine is checked again at long-press time, so the matching HitTestResult
                // type is read for the engine in use.
                if (WebViewTypeChecker.isX5(getWebViewHolder(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result = getWebViewHolder(SystemPostActivity.this).getHitTestResult2X5();
                    EventLogUtils.log("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra() + "");
                    // The X5 result is checked against the same two type values as the system
                    // branch.
                    if (result.getType() == 5 || result.getType() == 8) {
                        // Appending "" turns a null post id or callback name into the text "null"
                        // instead of passing null.
                        forumTitle(SystemPostActivity.this).setData(getPostId(SystemPostActivity.this) + "", getForumCallbackName(SystemPostActivity.this) + "", 0);
                        forumTitle(SystemPostActivity.this).showImage(result.getExtra());
                    }
                } else {
                    WebView.HitTestResult result = getWebViewHolder(SystemPostActivity.this).getHitTestResult2();
                    EventLogUtils.log("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra() + "");
                    // On the system WebView, types 5 and 8 are IMAGE_TYPE and
                    // SRC_IMAGE_ANCHOR_TYPE, i.e. a plain image or an image inside a link. The
                    // extra then holds the image URL.
                    if (result.getType() == 5 || result.getType() == 8) {
                        forumTitle(SystemPostActivity.this).setData(getPostId(SystemPostActivity.this) + "", getForumCallbackName(SystemPostActivity.this) + "", 0);
                        forumTitle(SystemPostActivity.this).showImage(result.getExtra());
                    }
                }


                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling still runs after the image check.
                return false;

            }
        });
        // Enables the drawing cache on the engine's view once setup is done and before loading
        // begins.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // Loading starts only after every bridge, callback and listener above is in place, so the
        // first page already sees the QFNew, QFH5 and QFNewPost objects.
        checkSettingsAndLoad();
    }

    // Static accessors used by the page's callbacks and helpers.
    public static void setLastClickTime(SystemPostActivity activity, long lastClickTime) {
        activity.lastClickTime = lastClickTime;
    }

    /**
     * Lets code outside this class trigger the private initWebview; each call adds the engine view
     * to the container again and redoes the setup.
     */
    public static void callInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    /**
     * Every Context accessor below returns the same mContext; they differ only in name.
     */
    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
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

    public static int getAuthorId(SystemPostActivity activity) {
        return activity.authorId;
    }

    public static void setCommentsLoaded(SystemPostActivity activity, boolean commentsLoaded) {
        activity.commentsLoaded = commentsLoaded;
    }

    public static void callSaveScrollPosition(SystemPostActivity activity) {
        activity.saveScrollPosition();
    }

    public static Context getPageContext(SystemPostActivity activity) {
        return activity.mContext;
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

    public static Context getWebContext(SystemPostActivity activity) {
        return activity.mContext;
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
        // Writes the replyPosition field through the activity reference.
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

    /**
     * Entry point used by the system engine's hide callback to leave full screen.
     */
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
}
