package com.pelmevex.app74590.activity.Forum;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app74590.wedgit.dialog.ActionDialog;
import com.pelmevex.app74590.wedgit.dialog.MenuDialog;
import com.pelmevex.app74590.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.StatisticsUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.ReplyInputBar;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.EventLogUtils;

import account.UserSession;
import api.AnonymousApi;
import db.AccountDbManager;
import callback.HttpCallback;
import java.util.HashMap;
import java.util.Map;

import jssdk.JsCallbackHelper;

import longshot.LoadingHelper;

import longshotlistener.PosterMergeListener;

import network.ApiClient;

import retrofit2.Call;

import screenshot.ChooserHolder;

import setting.AppSettings;
import setting.BaseSettingCallback;

import stat.PostStatistics;

import urlconfig.UrlConfig;

public class SystemPostActivity extends BaseActivity {
    public int lastPage = 0;
    public int currentPage = 0;
    public int pageCount;
    public String authorName2;
    public PaiPublishZhuanFaEntity paiPublishEntity;
    public String shareTitle;
    public String wapUrl;
    public ReplyInputBar shareDialog;
    public ProgressDialog progressDialog;
    public String shareUrl;
    public MenuDialog menuDialog;
    public ImageView imageView;
    public WapAppInterface wapAppInterface;
    public ActionDialog pageDialog;
    public String pageTitle;
    public String pageDescription;
    public int posterType;
    public int screenWidth;
    public float screenDensity;
    public String coverUrl;
    public int pageLimit;
    public String postSessionKey;
    public int replyCount;
    public int authorId;
    public String forumId;
    public int likeCount;
    public long lastTouchTime;
    public int favoriteCount;
    public String contentType;
    public String fromUrl;
    public JsReplyView replyView;
    public String forumId2;
    public ReplyConfig replyConfig;
    public int shareCount;
    public WxParams wxParams;
    public LoadingHelper fullVideoHelper;
    public String postId = null;
    public String replyId = "0";
    public boolean isFirstLoad = true;
    public String shareImageUrl = "";
    public String shareContentText = "";
    public boolean collectRequesting = false;
    public boolean commentsLoaded = false;
    public boolean isLoadFinished = false;
    public int targetPage = 1;
    public int pointCount = 0;
    public long lastRefreshTime = 0L;

    @BindView(R.id.tv_page)
    TextView tvPage;

    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public int savedPaddingTop;
    public boolean savedFitsSystemWindows;
    public WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * The order matters here. The WebView is told its custom view is hidden before that view is
     * removed from the container. The callback is then cleared so a repeated call does not notify
     * it twice. The saved padding and fitsSystemWindows values are restored before the window
     * flags are switched back.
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
        rel_root.setPadding(0, 0, 0, savedPaddingTop);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 取消强制横屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    public final void saveReadHistory(Params params) {
        // When the user has turned on not_save_read_history, nothing is written. The default is to
        // save.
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
        // The like count is always stored as -1 for these history entries, and the type is always
        // 1.
        viewHistoryItemEntity.setNum_like(-1);
        AccountDbManager.getInstance().saveViewHistory(viewHistoryItemEntity);
    }

    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public FrameLayout commentContainer;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;

    public final void initReplyViewPositions() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs only once. Otherwise the setX and
                // translation changes below would trigger new layout passes that call it again.
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // This centres the badge on the icon's right edge. For example, with an icon right
                // edge of 100 px and a badge 22 px wide, x = 100 - 22 / 2.2 = 90. The Y shift uses
                // integer division, so a height of 42 gives -10.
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

    public final void setPageText(int allCount, int pageIndex) {
        tvPage.setVisibility(View.VISIBLE);
        // The text has the form current/total. For example, page 2 of 5 shows "2/5".
        tvPage.setText(pageIndex + "/" + allCount);
        tvPage.setVisibility(View.VISIBLE);
    }


    public final void setRefreshEnabled(boolean isEnabled) {
        // The layout may not be bound yet when this is called, so a null view is ignored.
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setEnabled(isEnabled);
        }
    }

    public final void loadReplyConfig(String authorNickname, String page_title_pre, String page_title_after, String forum_name, String extra, int id, Map<String, String> share) {
        if (replyView == null) {
            replyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        AnonymousApi anonymousApi = ApiClient.getInstance().create(AnonymousApi.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The fid sent for the anonymity check is the pageLimit field.
        hashMap.put("fid", pageLimit);
        hashMap.put("tid", postId);
        anonymousApi.checkAnonymous(hashMap)
                .enqueue(new HttpCallback<BaseEntity<CheckAnonymous>>() {
                    @Override
                    public void onAfter() {
                        // hideUser is set by onSuc, onFail or onOtherRet. The reply panel is shown
                        // only from onAfter, with every other config field filled in here.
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
                        // Without extra settings, emoticons and @-mentions are on and attach is 3.
                        // With extra, the keys emoji, at and section each map to 1 or 0.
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
                            // A non-empty textPlaceholder overrides the titles passed in, and "回复"
                            // is stripped from it. For example, "回复楼主" becomes "楼主".
                            if (!TextUtils.isEmpty(textPlaceholder)) {
                                getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                                getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                            }
                        }
                        getReplyConfig(SystemPostActivity.this).filter_type = 0;
                        getReplyConfig(SystemPostActivity.this).callBackName = "";
                        // The attachment options are fixed: up to 9 uploads and a 1280 maximum
                        // picture size, with the camera shown.
                        getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                        getReplyConfig(SystemPostActivity.this).position = 1;
                        // The anonymity check is asynchronous, so the activity may already be gone
                        // when it returns. Showing a dialog on a destroyed fragment manager would
                        // throw.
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
                        // Anonymous posting allowed with the anonymous button preselected gives 2.
                        // Allowed without preselection gives 1. Not allowed gives 0, as do both
                        // failure callbacks.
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



    public View fullVideoView;

    @Override
    public void init(Bundle savedInstanceState) {
        // This is the start time for the stay durations reported by reportContentDetail.
        lastTouchTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        pageDialog = new ActionDialog(mContext);
        String postStr = "";
        // A deep link carries tid and replyid as query parameters. A missing parameter comes back
        // as null, and appending "" turns it into the text "null".
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // Back navigation goes to the main screen only when this activity is the task
                    // root or the only activity, so leaving it does not close the app outright.
                    if (isTaskRoot()) {
                        collectRequesting = true;
                    } else {
                        boolean justcheck = AppUtils.isOnlyActivity();
                        if (justcheck) {
                            collectRequesting = true;
                        } else {
                            collectRequesting = false;
                        }
                    }
                    postStr = uri.getQueryParameter("tid");
                    postId = postStr + "";
                    replyId = uri.getQueryParameter("replyid") + "";
                } catch (Exception e) {
                    e.printStackTrace();
                    postId = "";
                }
            }
        } else {
            try {
                // When the intent has no extras, getExtras() returns null and the exception is
                // caught. In that case postId stays null and the page is not loaded.
                postId = getIntent().getExtras().getString("tid", "") + "";
                replyId = getIntent().getExtras().getString("reply_id", "0") + "";
                //帖子当前的页数
                targetPage = getIntent().getExtras().getInt("target_page", 1);
                pointCount = getIntent().getExtras().getInt("point", 0);
                commentsLoaded = getIntent().getExtras().getBoolean("toComment", false);
                EventLogUtils.logWithTag("reply_id", replyId + "");
                EventLogUtils.logWithTag("reply_id", "reply_id==>" + replyId);

                collectRequesting = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        commentContainer = findViewById(R.id.web_layout);



        if (!StringUtil.isEmpty(postId)) {
            // This key is the current time in milliseconds followed by the post id. For example,
            // 1000 and "42" give "100042".
            postSessionKey = System.currentTimeMillis() + postId;
            initView();
            if (null != mLoadingView) {
                mLoadingView.showLoading(true);
            }
            // Page data is loaded only after base settings have been requested, and it is loaded
            // whether or not that request succeeded.
            AppSettings.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    loadPageData(SystemPostActivity.this);
                }
            });
        }
        PostStatistics.recordView(Integer.parseInt(postId));
    }



    /**
     * Each call records its own time, so a steady series of taps 0.9 s apart all count as fast.
     * The first call compares against 0 and returns false.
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

    public final void shareContent() {
        // pageLimit stays 0 until the post has loaded, so sharing is refused with a toast before
        // then.
        if (pageLimit == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The share dialog is created once and reused for later shares.
            if (shareDialog == null) {
                shareDialog = new ReplyInputBar(mContext, 1);
            }
            // The entity built here is kept in the shareEntity field, and loadShareWeb reads that
            // field, so the poster view only has data after a share has been opened at least once.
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

        // The helper is built once with the first WebView it receives. Later calls reuse it and
        // ignore the webView argument.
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
                    // Auto-scroll moves the page while capturing, so it is scrolled back to the
                    // top once the merged bitmap is ready.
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

    public ChooserHolder posterMerger;
    public boolean isScreenShotListening = false;

    public final void showCropShare() {
        // A new ChooserHolder is created on every call, but the callback is attached and listening
        // started only on the first call, guarded by isScreenShotListening.
        posterMerger = ChooserHolder.create(mContext);
        //先去判断开关开没开启
        if (!isScreenShotListening) {
            if (null != posterMerger) {
                posterMerger.setCallback(new ChooserHolder.ChooserCallback() {

                    @Override
                    public void onCapture(String path) {
                        int loadState = getLoadState(SystemPostActivity.this);
                        // A load state of 0 means the post is not ready yet, so the capture is not
                        // shared.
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
                        // arrives, which may not be this one.
                        new CropScreenShareDialog().showShareDialog(((BaseActivity) AppUtils.getTopActivity()), path, shareEntity);
                    }
                });
                posterMerger.startListen();//开启查看器
                isScreenShotListening = true;
            }
        }


    }

    public ShareEntity shareEntity;

    public void loadShareWeb(String imagePreviewPath) {


        NewSharePosterView newSharePosterView = new NewSharePosterView();
        // Only posterType 1 turns the last flag on.
        newSharePosterView.setData(imagePreviewPath, shareEntity, posterType == 1);
        newSharePosterView.show(this);
    }


    public final void reportContentDetail() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        umengContentDetailEntity.setUM_Key_Content_id(postId);
        UserSession userSession = UserSession.getInstance();
        if (userSession.isLogin()) {
            //已登录
            umengContentDetailEntity.setUM_Key_User_ID(userSession.getUid());
            // A logged-in user is always reported with level "0".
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
        // callback.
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
            if (data != null) {
                String poi_name = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                // The key "lontitude" is spelled this way both in the incoming extras and in the
                // JSON sent to the page, so both sides must keep it.
                String longitude = data.getExtras().getString("lontitude", "");
                String mCallbackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(mCallbackName)) {
                    // A poi_name of "显示位置" is treated as no place chosen and reported with status
                    // 2. A real place is reported with status 1.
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
        }
    }

    @Override
    public void onBackPressed() {
        // An open full-screen video is closed first, and the back press stops there without
        // leaving the page.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (null != customViewCallback) {
                customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        }

        // When opened from a deep link as the only activity, or with isGoToMain, going back leads
        // to the main screen instead of just finishing.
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

}
