package com.pelmevex.app74590.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.js.system.SystemCookieUtil;
import com.pelmevex.app74590.webviewlibrary.WebViewUtils;
import com.pelmevex.app74590.wedgit.PostBottomRedPacket;
import com.pelmevex.app74590.wedgit.dialog.ActionDialog;
import com.pelmevex.app74590.wedgit.dialog.MenuDialog;
import com.pelmevex.app74590.wedgit.dialog.PhotoDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.util.ActionCheckUtil;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtil;

import account.UserSession;
import api.PostApiService;
import callback.HttpCallback;
import common.LoadingDialogFactory;
import common.PostShareEntityHolder;
import dao.ForumViewStateDao;
import database.AccountDbManager;
import editor.PostEditorHelper;
import jsbridge.JsCallbackHelper;
import loading.LoadingHelper;
import network.ApiClient;
import retrofit2.Call;
import settings.AppSettings;
import settings.BaseSettingCallback;
import statistics.PostStatistics;

import java.net.MalformedURLException;
import java.net.URL;

public class SystemPostActivity extends BaseActivity {

    public static final int FACE_AUTH_TYPE = 3;

    public PaiPublishZhuanFaEntity forwardEntity;
    public String authorLabelName;
    public int savedPaddingTop;
    public boolean savedFitsSystemWindows;
    public String webTitle;
    public PostShareEntityHolder shareEntityHolder;
    public ProgressDialog loadingDialog;
    public MenuDialog menuDialog;
    public ImageView collectIcon; // 喜欢状态
    public FrameLayout commentContainer;
    public WapAppInterface wapAppInterface;
    public ActionDialog actionDialog;
    public String shareLink;
    public String fromUrl;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View fullVideoView;
    public int scrollHeight;
    public int bottomBarHeight;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    public PhotoDialog fileChooseDialog;
    public String shareTitle;
    public int pageLimit;
    public int totalPage;
    public int authorId;
    public String forumId;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    public int likeState;
    public int collectState;
    public long lastTouchTime;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int sortType;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String threadTitle;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    public String threadContent;
    public String pageUrl;
    public JsReplyView jsReplyView;
    public String shareImage;
    public ReplyConfig replyConfig;
    public PostEditorHelper postPresenter;
    public String replyContent;
    public int shareCount;
    public WxParams wxParams;
    public LoadingHelper fullVideoHelper;
    public String postId = null; // 帖子id
    public String forumIdText = "0";
    public int currentPage = 0;
    public int currentPage2 = 0;
    public boolean isLoading = false;
    public boolean replyEnabled = true;
    public String replyHint = "";
    public boolean collectRequesting = false;
    public boolean commentsLoaded = false;
    public boolean liked = true;
    public boolean isFavorite = false;
    public int lastPage = 0;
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

    public static void doReplyPageChanged(SystemPostActivity activity, int i1, int i2) {
        activity.onReplyPageChanged(i1, i2);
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

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getTotalPage(SystemPostActivity activity) {
        return activity.totalPage;
    }

    public static void setCurrentPage(SystemPostActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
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

    public static Context getWebContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getLikeState(SystemPostActivity activity) {
        return activity.likeState;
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
        return activity.postPresenter;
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

    public final boolean showNativeFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (fileChooseDialog == null) {
            initFileChooseDialog();
        }
        fileChooseDialog.setFilePathCallback(filePathCallback, fileChooserParams);
        fileChooseDialog.show();
        return true;
    }

    public final boolean showX5FileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (fileChooseDialog == null) {
            initFileChooseDialog();
        }
        fileChooseDialog.setX5FilePathCallback(filePathCallback, fileChooserParams);
        fileChooseDialog.show();
        return true;
    }

    public final int calcPageCount(int commentCount) {
        if (commentCount == 0) { // 0条评论时按1页计算
            return 1;
        } else if (commentCount % 10 > 0) {
            return commentCount / 10 + 1;
        } else {
            return commentCount / 10;
        }
    }

    public final void jumpToRewardPage() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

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

    public final void showLoadingDialog(String message) {
        if (LoadingDialogFactory.useCustomDialog()) {
            loadingDialog = ProgressDialog.show(mContext, null, message);
        } else {
            loadingDialog = ProgressDialog.show(mContext, null, message);
        }
    }

    // ==================== 全屏视频 ====================

    public final void enterFullScreenVideo(View v) {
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
        fullVideoView.setVisibility(View.GONE);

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

    public final String getAuthorLabel() {
        if (!TextUtils.isEmpty(authorLabelName)) {
            return "楼主(" + authorLabelName + ")";
        } else {
            return "楼主";
        }
    }

    public final String getDisplayTitle() {
        return TextUtils.isEmpty(pageUrl) ? forumId : pageUrl;
    }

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

    public final void requestThumbsUp(final String callback) {
        if (isLoading) {
            return;
        }
        final int finalLikeState = likeState == 1 ? 0 : 1;
        final int isLike = finalLikeState;
        isLoading = true;
        ApiClient.getInstance().create(PostApiService.class).likeThread(finalLikeState, authorId + "", postId + "", forumId, 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> response) {
                String uid = UserSession.getInstance().getUid() + "";
                String token = UserSession.getInstance().getToken() + "";
                String regCode = UserSession.getInstance().getRegCode() + "";
                PaiPostLikeEvent likeEvent = new PaiPostLikeEvent();
                likeEvent.setFid(Integer.valueOf(getPostId(SystemPostActivity.this)));
                likeEvent.setLike(getLikeState(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(likeEvent);
                int count = 0;
                if (getLikeState(SystemPostActivity.this) == 0) {
                    if (!StringUtil.isEmpty(post_zan_num.getText().toString())) {
                        count = Integer.parseInt(post_zan_num.getText().toString());
                    } else {
                        count = 0;
                    }
                    count++;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(formatZanCount(SystemPostActivity.this, String.valueOf(count)));
                } else {
                    count = Integer.parseInt(post_zan_num.getText().toString()) - 1;
                    if (count <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(formatZanCount(SystemPostActivity.this, String.valueOf(count)));
                    }
                }

                doRefreshLikeState(SystemPostActivity.this);

                if (isLiked(SystemPostActivity.this)) {
                    collectIcon.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(getShareContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getPostContext(SystemPostActivity.this))));
                    JsCallbackHelper.callJs(getWebViewHolder(SystemPostActivity.this), callback + "(" + uid + "," + token + "," + regCode + ");");
                } else {
                    String ping = "javascript:client_ping_thread(" + uid + ",\"" + token + "\",\"" + regCode + "\")";
                    getWebViewHolder(SystemPostActivity.this).loadUrl(ping);
                }

                if (getLikeState(SystemPostActivity.this) == 0) {
                    setLikeState(SystemPostActivity.this, 1);
                } else {
                    setLikeState(SystemPostActivity.this, 0);
                }

                getEditorHelper(SystemPostActivity.this).setLikeState(getLikeState(SystemPostActivity.this));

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
                setLikeLoading(SystemPostActivity.this, false);
            }

        });
    }
}
