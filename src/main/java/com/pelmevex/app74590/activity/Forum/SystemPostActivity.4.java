package com.pelmevex.app74590.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.wedgit.dialog.ActionDialog;
import com.pelmevex.app74590.wedgit.dialog.MenuDialog;
import com.pelmevex.app74590.wedgit.dialog.PhotoDialog;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog2;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.ThemeUtil;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;

import account.UserSession;

import config.AppSettings;

import debug.DebugItem;

import editor.PostEditorHelper;

import preference.PreferenceHelper;

import webview.WebViewContainer;
import webview.WebViewHolder;

public class SystemPostActivity extends BaseActivity {

    public String forumName;
    public String shareTitle;
    public String avatarUrl;
    public ShareEntity shareEntity;
    public String authorLabelName;
    public ShareDialog2 shareDialog2;
    public WebViewContainer pageHelper;
    public MenuDialog actionDialog;
    public ImageView collectIcon;
    public FrameLayout commentContainer;
    public WapAppInterface wapAppInterface;
    @BindView(R.id.cover)
    View cover;
    public ActionDialog pageDialog;
    public String wapTag;
    public String fromUrl;
    public View fullVideoView;
    public int fromType;
    public int replyPosition;
    public int rewardOrderId;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    public int pageLimit;
    public PhotoDialog fileChooseDialog;
    public String authorName;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    public int shareCount;
    public String pageUrl;
    public int forumId;
    public String targetUrl;
    public int loadingStateCode;
    public boolean isDoubleTap;
    public int collectState;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int authorId;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    public String authorNickname;
    public String lastUrl;
    public String likeUsersUrl;
    public PostEditorHelper likeButtonHelper;
    public int likeState;
    public WxParams wxParams;
    public String orderType = "0";
    public int lastPage = 0;
    public String inspireVideoCallbackName = "";
    public boolean isLoggedIn = false;
    public boolean isPaused = false;
    public boolean isScreenShotListening = true;
    // 页码
    public int sortType = 0;
    public int pageSize = 2;
    public int pageNumber = 0;
    public int targetPage = 1;
    public int totalPageCount = 1;
    public int listIndex = 0;
    public boolean commentMode = false;
    public int pointCount = 0;
    public boolean needRefreshOnResume = false;
    public boolean isEmptyContent = false;
    public boolean isCommentMode = false;

    /**
     * Static pass-throughs like this one take the activity as their first argument and forward to
     * its private members or its mContext, so the anonymous listeners below reach it through
     * SystemPostActivity.this.
     */
    public static void callCheckSettingsAndLoad(SystemPostActivity activity) {
        activity.checkSettingsAndLoad();
    }

    public static Context getAdapterContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Returns true when this method handled the URL itself. Checks run in order: "tel:" opens the
     * dialer, the app's own scheme goes to AppUtils, and any other non-http URL is offered to an
     * external app.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        EventLogUtils.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        }
        // the app's own scheme
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            AppUtils.openSchemeUrl(mContext, url, false);
            return true;
        }
        // A non-http URL goes out only when some installed activity resolves it. If none does, or
        // parsing throws, the method falls through to the SDK check below.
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
        return Build.VERSION.SDK_INT < 26;
    }

    public static void setShareTitle(SystemPostActivity activity, String m1) {
        activity.shareTitle = m1;
    }

    public static void callShowLoadingDialog(SystemPostActivity activity, String m1) {
        activity.showLoadingDialog(m1);
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Keep these values equal to the field initializers above, so that a pull-to-refresh starts
     * from the same state as a fresh launch. orderType and listIndex are not touched here.
     */
    private void resetPaging() {
        sortType = 0;
        pageSize = 2;
        pageNumber = 0;
        targetPage = 1;
        totalPageCount = 1;
    }

    public static void setAvatarUrl(SystemPostActivity activity, String m1) {
        activity.avatarUrl = m1;
    }

    public static void callEnterFullScreenVideo(SystemPostActivity activity, View m1) {
        activity.enterFullScreenVideo(m1);
    }

    public static Context getPostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setForumId(SystemPostActivity activity, int m1) {
        activity.forumId = m1;
    }

    public static String callFormatCountText(SystemPostActivity activity, String m1) {
        return activity.formatCountText(m1);
    }

    public static Context getSettingsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setAuthorId(SystemPostActivity activity, int m1) {
        activity.authorId = m1;
    }

    public static WebViewHolder getWebViewHolderOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static Context getWebContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setPointCount(SystemPostActivity activity, int m1) {
        activity.pointCount = m1;
    }

    public static String callGetDisplayTitle(SystemPostActivity activity) {
        return activity.getDisplayTitle();
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCommentMode(SystemPostActivity activity, boolean m1) {
        activity.commentMode = m1;
    }

    public static void callOpenReplyDialog(SystemPostActivity activity) {
        activity.openReplyDialog();
    }

    public static Context getAnimatorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private WebViewHolder getIWebview() {
        return getWebviewStrategy().getHolder();
    }

    /**
     * The web view is created lazily and created again whenever the container or its holder is
     * null. AppSettings decides between the X5 core and the system WebView.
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

    public static void setForumName(SystemPostActivity activity, String m1) {
        activity.forumName = m1;
    }

    public static void callHideKeyboard(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context getDrawableContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * When nothing has focus, the window token comes from shareDialog2's page input. shareDialog2
     * must therefore be created before this runs.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(shareDialog2.getPageInput().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void setShareCount(SystemPostActivity activity, int m1) {
        activity.shareCount = m1;
    }

    public static void callSetupShareDialog(SystemPostActivity activity) {
        activity.setupShareDialog();
    }

    public static Context getColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private void initFileChooseDialog() {
        fileChooseDialog = new PhotoDialog(mContext);
    }

    /**
     * Must run after initView has created shareDialog2 and found collectIcon, because both are
     * used here without a null check.
     */
    private void initListener() {

        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOpenReplyDialog(SystemPostActivity.this);
            }
        });

        likeButtonHelper = new PostEditorHelper();
        likeButtonHelper.bindLikeView(rl_forum_detail_like, new PostEditorHelper.LikeClickListener() {
            @Override
            public void onClick() {
                setScreenShotListening(SystemPostActivity.this, false);
                // A load state of 0 blocks the tap with a toast, so no like request is sent before
                // the post has loaded.
                if (UserSession.getInstance().isLogin()) {
                    if (getLoadState(SystemPostActivity.this) == 0) {
                        Toast.makeText(getToastContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Like state 0 maps to updateLikeState(2) and any other value to 3.
                    if (getLikeState(SystemPostActivity.this) == 0) {
                        getLikeButtonHelper(SystemPostActivity.this).updateLikeState(2);
                    } else {
                        getLikeButtonHelper(SystemPostActivity.this).updateLikeState(3);
                    }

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
                            // The icon swap and requestLikeUpdate run only after the click
                            // animation ends. Any exception here is printed rather than allowed to
                            // crash the listener.
                            try {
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
                    // Guards against a quick double tap opening the login screen twice.
                    if (isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(getLoginContext(SystemPostActivity.this), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        shareDialog2.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = getMoreDialog(SystemPostActivity.this).getPageInput().getText().toString();
                // Whitespace-only input is rejected with a toast before any parsing is attempted.
                if (StringUtil.isEmpty(inputText.trim())) {
                    Toast.makeText(SystemPostActivity.this, "\u8bf7\u8f93\u5165\u9700\u8981\u8df3\u8f6c\u7684\u9875\u6570", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A parse failure leaves page at 0, and the range check below then rejects it. For
                // example, "abc" or " 3" (Integer.valueOf does not trim) both end up as 0. With 5
                // pages, "6" is rejected too.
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
                // The target page is set before the keyboard is hidden and the dialog dismissed,
                // so the reload requests the chosen page.
                setTargetPage(SystemPostActivity.this, page);
                callHideKeyboard(SystemPostActivity.this);

                getMoreDialog(SystemPostActivity.this).dismiss();
                callCheckSettingsAndLoad(SystemPostActivity.this);
            }
        });
        shareDialog2.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHideKeyboard(SystemPostActivity.this);
                getMoreDialog(SystemPostActivity.this).dismiss();
            }
        });
    }

    private void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        // 设置无内容边距
        toolbar.setContentInsetsAbsolute(0, 0);
        collectIcon = (ImageView) findViewById(R.id.imv_like);
        actionDialog = new MenuDialog(mContext);
        shareDialog2 = new ShareDialog2(mContext);
        if (ThemeUtil.isNightMode()) {
            // -1 is the colour int 0xFFFFFFFF, which is opaque white. This tints the comment icon
            // for night mode.
            imvComment.setImageTintList(ColorStateList.valueOf(-1));
        }
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh shows the bottom bar again and resets paging before loading, so the
                // post reloads from the first page.
                ll_bottom.setVisibility(View.VISIBLE);
                callResetPaging(SystemPostActivity.this);
                loadPostData(SystemPostActivity.this);
                callCheckSettingsAndLoad(SystemPostActivity.this);
            }
        });

        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRewardDialog(SystemPostActivity.this).show(getPageCountValue(SystemPostActivity.this), getListIndex(SystemPostActivity.this), toolbar);
            }
        });
        actionDialog.setOnMenuListener(new MenuDialog.MenuListener() {
            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(getRewardDialog(SystemPostActivity.this).getShowAnimation(getShowAnimContext(SystemPostActivity.this)));

                // setCompoundDrawables draws nothing unless the drawable has bounds, so setBounds
                // must come first. The arrow switches to "up" while the menu is open.
                Drawable dropUp = ContextCompat.getDrawable(getDropUpContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                dropUp.setBounds(0, 0, dropUp.getMinimumWidth(), dropUp.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, dropUp, null);
            }

            @Override
            public void onDismiss() {
                // The cover is hidden right after its hide animation starts. The arrow switches
                // back to "down".
                cover.startAnimation(getRewardDialog(SystemPostActivity.this).getHideAnimation(getDismissAnimContext(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);

                Drawable dropDown = ContextCompat.getDrawable(getPageContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                dropDown.setBounds(0, 0, dropDown.getMinimumWidth(), dropDown.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, dropDown, null);
            }

            @Override
            public void onPageSelected(int position) {
                // Picking a page from the menu also resets the sort order to "0" before loading.
                setTargetPage(SystemPostActivity.this, position);
                setSortOrder(SystemPostActivity.this, "0");
                callCheckSettingsAndLoad(SystemPostActivity.this);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect state 1 sends 0 and any other state sends 1. The post id must parse as
                // an int, or Integer.parseInt throws inside this click handler.
                if (getCollectState2(SystemPostActivity.this) == 1) {
                    callShowLoadingDialog(SystemPostActivity.this, "正在取消收藏...");
                    requestCollectChange(SystemPostActivity.this, Integer.parseInt(getPostId(SystemPostActivity.this)), 0);
                } else {
                    callShowLoadingDialog(SystemPostActivity.this, "正在收藏...");
                    requestCollectChange(SystemPostActivity.this, Integer.parseInt(getPostId(SystemPostActivity.this)), 1);
                }
            }
        });

        MyApplication.getBus().register(this);
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // The flag is persisted so the red dot stays hidden on later visits.
                PreferenceHelper.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });

        bindActionListeners();

        // Called after bindActionListeners and at the end of the dialog setup above, once
        // shareDialog2 exists.
        initListener();

        // a second tap on the toolbar within 200 ms scrolls the page back to the top
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLiked(SystemPostActivity.this)) {
                    // A last tap time of 0 means no first tap is pending. For example, taps at
                    // 1000 and 1150 ms (a 150 ms gap) scroll to the top, while taps at 1000 and
                    // 1300 ms count as a new first tap.
                    if (getLastTapTime(SystemPostActivity.this) > 0L) {
                        setNowTime(SystemPostActivity.this, System.currentTimeMillis());
                        if (getNowTime(SystemPostActivity.this) - getLastTapTime(SystemPostActivity.this) < 200L) {
                            getWebViewHolderOf(SystemPostActivity.this).scrollTo(0, 0);
                            // Cleared to 0 after a scroll, so a third quick tap starts a new pair
                            // instead of scrolling again.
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
        addDebugFunction(new DebugItem("\u6d77\u62a5\u56fa\u5b9a\u5730\u5740") {

            @Override
            public String call() throws Exception {
                // Each call flips the fixed-address flag and returns the label for its new value.
                setFixedAddress(SystemPostActivity.this, !isFixedAddress(SystemPostActivity.this));
                return isFixedAddress(SystemPostActivity.this) ? "\u56fa\u5b9a\u5730\u5740" : "\u6b63\u5e38\u5730\u5740";
            }
        });

        adjustBottomBarWidths();
    }
}
