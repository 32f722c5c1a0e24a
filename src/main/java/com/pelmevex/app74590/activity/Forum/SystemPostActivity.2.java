package com.pelmevex.app74590.activity.Forum;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.js.WapAppInterface;
import com.pelmevex.app74590.wedgit.dialog.ActionDialog;
import com.pelmevex.app74590.wedgit.dialog.MenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.share.ShareActionListener;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.utilslibrary.EventLogUtils;

import sharemenu.PostShareEntityHolder;

import account.UserSession;

import loading.LoadingHelper;

import appconfig.AppSettings;

/**
 * 系统正文相关
 */
public class SystemPostActivity extends BaseActivity {

    public int rewardOrderId;
    public String shareImage;
    public String shareTitle;
    public String shareLink;
    public String pageUrl;
    public String lastUrl;
    public PostShareEntityHolder postPresenter;
    public String forumId2;
    public MenuDialog actionDialog;
    public ImageView collectIcon;
    public FrameLayout commentContainer;
    public WapAppInterface wapAppInterface;
    public ActionDialog pageDialog;
    public String forumId;
    public String inspireVideoCallbackName;
    public View fullVideoView;
    public int fromType;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public int pageLimit;
    public String authorName;
    public int pageCount;
    public int currentPage2;
    public int authorId;
    public String authorNickname;
    public int collectState;
    public int shareCount;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public String avatarUrl;
    public String forumName;
    public JsReplyView replyView;
    public String authorLabelName;
    public String shareContent;
    public int collectState2;
    public WxParams wxParams;
    public LoadingHelper fullVideoHelper;
    /**
     * The default is the string "0", not null.
     */
    public String targetId = "0";
    public boolean isReadOnly = false;
    public int currentPage = 0;
    public int currentPosition = 0;
    public boolean isHidden = false;
    public String placeholder = "";
    public boolean isLoaded = false;
    public boolean isFirstResume = true;
    public boolean isPlaying = false;
    public long lastClickTime = 0L;
    public boolean isFirstLoad = false;
    public boolean isFullScreen = false;


    /**
     * Reads collectState2, not collectState.
     */
    public static int getCollectState(SystemPostActivity activity) {
        return activity.collectState2;
    }

    public static boolean shouldOverrideUrl(SystemPostActivity systemPostActivity, android.webkit.WebResourceRequest webResourceRequest) {
        return systemPostActivity.afterShouldOverrideUrlLoading(webResourceRequest);
    }

    public static Context getPageContext(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mContext;
    }

    /**
     * Builds the share menu for this post, picks normal or read-only entries, and wires its
     * callbacks back to this activity.
     */
    private void setupShareDialog() {

        // Forward shows for any nonzero switch, but the poster only when shareCount is exactly 1.
        PostShareEntityHolder.ShareMenuBuilder shareMenuBuilder = new PostShareEntityHolder.ShareMenuBuilder(mContext, 0)
                .showForward(AppSettings.getInstance().getForwardSwitch() != 0)

                .showPoster(shareCount == 1)
                .showTitle(!TextUtils.isEmpty(shareTitle))
        ;
        if (!isReadOnly) {
            // The manage entry needs all five checks to pass: no current page, the signed-in uid
            // equal to authorId, the manage switch exactly 1, isFirstLoad set and currentPage2 at
            // 0.
            shareMenuBuilder.showManage(currentPage <= 0 && UserSession.getInstance().getUid() == authorId && AppSettings.getInstance().getManageSwitch() == 1 && isFirstLoad && currentPage2 == 0)
                    .showPage(currentPage > 0)
                    .showReward(fromType == 0)
            ;
            postPresenter = shareMenuBuilder.create();

        } else {
            // read-only mode: every optional menu entry is hidden
            shareMenuBuilder
                    .showManage(false).showPage(false).showReward(false).showEdit(false)
                    .showCopyLink(false).showRefresh(false).showFontSize(false).showReport(false)
                    .showDelete(false).showBrowser(false).showNightMode(false)
            ;
            // Read-only menus come from createReadOnly(true) rather than create().
            postPresenter = shareMenuBuilder.createReadOnly(true);
        }

        // Runs after both branches, so read-only and normal menus both get the web view.
        postPresenter.setWebView(getIWebview());
        postPresenter.setShareActionListener(new ShareActionListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                SystemPostActivity.refreshPageState(SystemPostActivity.this);
                SystemPostActivity.refreshMenuState(SystemPostActivity.this);
                SystemPostActivity.refreshActionBar(SystemPostActivity.this);
            }

            @Override
            public void onLikeToggle() {
                super.onLikeToggle();
                // Only a load state of 0 turns into 1; any other value, not just 1, resets to 0.
                if (SystemPostActivity.getLoadState(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setLikeState(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setLikeState(SystemPostActivity.this, 0);
                }
                // Same refresh order as onRefresh: page state, then menu, then action bar.
                SystemPostActivity.refreshPageState(SystemPostActivity.this);
                SystemPostActivity.refreshMenuState(SystemPostActivity.this);
                SystemPostActivity.refreshActionBar(SystemPostActivity.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The input is cleared before the hint is written, so each opening starts empty.
                // With current page 2 of 5 the hint reads "当前2/5页".
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputView().setText(null);
                String text = "当前" + SystemPostActivity.getCurrentPageIndex(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getTotalPageCount(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getHintView().setText(text);
                // Asks for the soft keyboard as the jump dialog opens, so a page number can be
                // typed at once.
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
                SystemPostActivity.setPageIndex(SystemPostActivity.this, page);
                SystemPostActivity.updateLoadState(SystemPostActivity.this, 1);
                SystemPostActivity.refreshActionBar(SystemPostActivity.this);
            }

            @Override
            public void onPageLoad() {
                super.onPageLoad();
                // Logs the current time in milliseconds as the load timing mark.
                EventLogUtils.e("cost_time_load", "" + System.currentTimeMillis());
                // While paused, a fixed share URL is loaded instead of the page helper title.
                if (SystemPostActivity.isPaused(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://app.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity.this.loadShareWeb(SystemPostActivity.getPageHelperTitle(SystemPostActivity.this));
                }
            }

            @Override
            public void onWebLoadProgress(int progress) {
                super.onWebLoadProgress(progress);

                SystemPostActivity.setWebLoadProgress(SystemPostActivity.this, progress);

                // Content type becomes 2 only when the zan count is exactly 1, but the load state
                // is set to 1 on every progress callback.
                if (SystemPostActivity.getZanCount(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setContentType(SystemPostActivity.this, 2);
                }
                SystemPostActivity.updateLoadState(SystemPostActivity.this, 1);

                SystemPostActivity.refreshActionBar(SystemPostActivity.this);
            }

            @Override
            public void onCollectChanged(int collectState) {
                super.onCollectChanged(collectState);
                SystemPostActivity.setCollectState(SystemPostActivity.this, collectState);
                // The new state is stored first and the icon follows it. Only status 1 shows the
                // selected icon in the theme color; any other value shows the unselected icon in
                // 666666.
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getSelectedIconContext(SystemPostActivity.this),
                            R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getThemeContext(SystemPostActivity.this))));
                } else {
                    imvCollect.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(SystemPostActivity.getUnselectedIconContext(SystemPostActivity.this),
                            R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getUnselectedColorContext(SystemPostActivity.this), R.color.color_666666)));
                }
            }
        });
    }
}
