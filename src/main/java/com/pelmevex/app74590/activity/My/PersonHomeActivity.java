/*
 * Shows one user's profile page, or a shop page in a web fragment. init reads the target uid from
 * a deep-link URI or from intent extras, builds the header RecyclerView, the loading dialogs and
 * the unfollow popup, and only then does getData request the profile from FollowApi. For a
 * personal profile, the success path fills headerAdapter, copies the response into fields through
 * applyInfo, and builds the tab ViewPager. The scroll listener and the follow, blacklist, gift and
 * say-hi actions all read those fields (isFollow, userType, userId, dataEntity). Bus events
 * registered in init and unregistered in onDestroy keep the header and follow state in step with
 * other pages.
 */
package com.pelmevex.app74590.activity.My;

import menu.MenuChangeEvent;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app74590.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app74590.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app74590.entity.pai.PaiHiEntity;
import com.pelmevex.app74590.fragment.person.AlbumFragment;
import com.pelmevex.app74590.fragment.person.BlendFragment;
import com.pelmevex.app74590.fragment.person.DataListFragment;
import com.pelmevex.app74590.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog;
import com.pelmevex.app74590.wedgit.dialog.PaiHiDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.pelmevex.app74590.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.ResultHolder;
import com.qianfanyun.base.util.TipUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.pelmevex.app74590.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareActionListener;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.pelmevex.app74590.util.StringUtils;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

import dialog.ConfirmDialog;
import dialog.LoadingDialogFactory;

import java.util.ArrayList;
import java.util.List;

import api.PaiApi;

import api.BlacklistApi;
import api.FollowApi;

import event.ActiveSwitchEvent;
import event.ActiveZanEvent;
import event.FollowCountEvent;
import postevent.FollowEvent;
import event.HeaderRefreshEvent;
import event.NameChangeEvent;
import com.pelmevex.app74590.event.forum.ReloadEvent;

import config.AppSettings;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

import callback.HttpCallback;
import chat.ChatSender;
import host.AppUrls;
import network.ApiClient;
import remark.RemarkEvent;
import id.UserSession;
import com.qianfanyun.base.util.StatusBarUtils;
import tabselect.OnTabSelectListener;
import theme.ThemeConfig;

/**
 * The unqualified members used below, such as mLoadingView, mContext, loadRootFragment and
 * setUniversalTitle, are not declared in this class, so they come from BaseActivity.
 */
public class PersonHomeActivity extends BaseActivity {
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    /**
     * When a result comes back with this request code and RESULT_OK, onActivityResult reloads the
     * profile with refresh set to true.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final String BLACK_LIST_KEY = "BLACK_LIST";
    public static final int REQUEST_CODE_LIST = 291;//列表的请求码为291

    /**
     * applyInfo sets its background to black for personal profiles (userType 1) and to white for
     * every other type.
     */
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    /**
     * The scroll listener fades this bar's background from transparent to white for personal
     * profiles.
     */
    @BindView(R.id.rl_title)
    LinearLayout rl_title;

    /**
     * updateHeaderIcons tints this icon and icon_more white or grey, depending on whether the
     * title bar is over the dark header or the white bar.
     */
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    /**
     * Its helper is pointed at the fragment of the selected tab, so scrolling hands over to that
     * list once the header is collapsed; updateHeadAndTabs turns scrolling off when there are no
     * tabs.
     */
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;

    /**
     * Hosts headerAdapter through a VirtualLayoutManager; init sets up both.
     */
    @BindView(R.id.rv_header)
    RecyclerView rv_header;

    /**
     * Holds the action button and its gift and say-hi buttons. It is hidden for the user's own
     * page, for logged-off accounts, and when both features are off.
     */
    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    /**
     * Shown in place of the tabs when the profile has no tabs; it shows the image and text of the
     * type-140 head item.
     */
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;

    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;

    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;

    /**
     * Tapping it shows or hides ivGift and ivSayhi. getData picks its image from the profile's
     * gender.
     */
    @BindView(R.id.iv_active_company)
    RImageView ivActive;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;

    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;

    /**
     * Made unclickable while a blacklist request is running, and made clickable again in that
     * request's onAfter.
     */
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /**
     * onClick chooses follow or chat by this button's current text, so the text set here and in
     * followAction doubles as its state.
     */
    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;

    @BindView(R.id.divider_bottom)
    View divider_bottom;
    /**
     * Loaded from headAvatar, and shown only when a personal header is fully collapsed.
     */
    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    /**
     * Made visible, and given a web fragment, only when the profile is not a personal one.
     */
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    /**
     * init sets its height to the status bar height, so the content starts below the status bar.
     */
    @BindView(R.id.space_company)
    View topSpace;

    //0 未关注，1 已关注
    private int isFollow;
    //1 个人，其他为企业
    private int userType;
    /**
     * Replaced with the server's tabs by applyInfo. setupViewPager builds one fragment for each
     * tab of a known type.
     */
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();

    /**
     * Starts at 0 and is filled from the server response. uidString is the id that was requested,
     * and the one used to load the page.
     */
    private int userId;
    private String username;
    private String avatar;
    /**
     * avatar comes from ext.user, while headAvatar comes from the first top module item and feeds
     * the collapsed title avatar.
     */
    private String headAvatar;
    /**
     * Set from the user's hx_id; a null value is stored as an empty string.
     */
    private String hxId;
    // 0 未拉黑，1 已拉黑
    private int inBlacklist, inHerBlacklist = 0;
    private CompanyActivityPagerAdapter pagerAdapter;
    private ProgressDialog followDialog;
    /**
     * A value of 1 shows the remove-fan option in the share dialog; it is also forwarded in follow
     * events and to AlbumFragment.
     */
    private int isBeFollowed;
    //备注名
    private String remarkName;
    //是否刷新列表
    private boolean needRefresh = false;
    /**
     * Set to true when a deep link opened this page as the root of its task, or taken from the
     * isGoToMain extra otherwise.
     */
    private boolean isGoToMain = false;
    //是否点赞切换页面动态列表
    private boolean enterFromZanActive = false;
    //是否综合切换页面动态列表
    private boolean enterFromTotalActive = false;
    //是否24小时切换页面动态列表
    private boolean enterFrom24Active = false;
    /**
     * Forwarded in ActiveZanEvent and ActiveSwitchEvent, so the list that opened this page can
     * update that row.
     */
    private int activePosition = -1;//进入页面的第几条数据
    //从列表进入是谁可见隐私
    private int listWhoPrivacy = -1;
    //从列表进入是动态显示隐私
    private int listHowLongPrivacy = -1;
    //进入类型
    private String enterType;
    private int isServiceAccount;
    /**
     * actionText and toastMessage are shared between changeBlacklist and its callback; the toast
     * appears in onAfter with whatever message the result handler left.
     */
    private String actionText = "";
    private String toastMessage = "";
    /**
     * Normalised in init to "0" when missing, and init(Bundle) shows the empty view instead of
     * loading for "0".
     */
    private String uidString = "";
    /**
     * Holds whether the header user's is_vip equals 1. It is passed as the last argument to
     * PaiHiDialog.show.
     */
    private boolean pendingFollowUpdate = false;
    /**
     * Holds the position of the type-3 tab, and stays -1 when there is none.
     */
    private int dataListTabIndex = -1; // 加油 Tab 的位置

    private ProgressDialog blacklistDialog;
    private BlacklistApi blacklistApi;
    private ConfirmDialog confirmDialog;
    private ResultHolder<ResultUserCheckRelationEntity> checkRelationResult;
    // 是否可以分享
    private boolean canShare = true;
    /**
     * Built once on the first share. Its report, unfollow, blacklist and remove-fan flags stay as
     * they were then; follow changes reach it only through setFollowed.
     */
    private ShareDialog shareDialog;
    private ProgressDialog hiDialog;
    private PaiHiDialog hiPopup;
    /**
     * Holds the last successful profile response. The follow handlers rewrite its first top item
     * to move the fan count.
     */
    private CompanyActivityEntity.DataEntity dataEntity;
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;
    private UserHeaderDelegateAdapter headerAdapter;
    private VirtualLayoutManager layoutManager;
    private PopupWindow unfollowPopup;
    private View unfollowView;
    /**
     * Reset to null after each show, so every gift tap builds a new GiftDialog.
     */
    private GiftDialog giftDialog;
    private int isJoinMeet;
    /**
     * The logged-in uid, read in init. When it equals userId the page is the user's own, and the
     * follow, chat and action buttons are hidden.
     */
    private int currentUserId;
    /**
     * Tracks whether the gift and say-hi buttons are expanded. The action button toggles it, and
     * the gift and say-hi buttons clear it.
     */
    private boolean moreActionsShown = false;
    /**
     * Set after a successful follow change, and cleared by the scroll listener once it has pushed
     * isFollow into the header near the top.
     */
    private boolean headerNeedsRefresh = false;


    /**
     * Overridden with an empty body. This page sets its colours and status bar icons in applyInfo
     * and in the scroll listener.
     */
    @Override
    public void setAppTheme() {
    }


    /**
     * The order matters: views must be bound before init() reads and sizes them, and init() must
     * build headerAdapter and the dialogs before getData can use them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);

        // init() has already turned a missing uid into "0", so this branch covers both cases. For
        // example, a deep link without a uid and no login sets uid to "0", shows the empty view
        // and sends no request.
        if (TextUtils.isEmpty(uidString) || uidString.equals(String.valueOf(0))) {
            mLoadingView.showEmpty(false);
        } else {
            mLoadingView.showLoading(false);
            getData(false);
        }
        setListener();
    }

    /**
     * Registers the listener that drives the title bar from the scroll offset y, out of the
     * maximum offset h.
     */
    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int h) {
                // The header's follow state is refreshed only once the user is back within 300
                // pixels of the top, after a follow change set the flag; the flag is cleared so
                // this runs once.
                if (y < 300 && headerNeedsRefresh) {
                    headerNeedsRefresh = false; // 标记为已刷新
                    headerAdapter.updateFollowState(isFollow);
                }

                // For personal profiles, the bar's fade follows y/h. For example, y 150 and h 300
                // give scale 0.5: a half-opaque white bar and half-opaque title text.
                if (userType == 1) {
                    float scale = (float) y / h;
                    //设置标题栏背景色渐变
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), scale));
                    updateTitleColor(scale);
                    // The fully collapsed state is reached only when y equals h. Then the icons
                    // turn dark, the small avatar shows, and a follow or chat button appears.
                    if (scale == 1) {
                        StatusBarUtils.setDarkIcons(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // dataEntity is null until the first successful load; the catch then
                            // leaves the button as it was. The button is hidden on the user's own
                            // page and on a logged-off account.
                            if (currentUserId != userId && dataEntity.getExt().getIs_logoff() == 0) {
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateHeaderIcons(0);
                    } else {
                        // Any state short of fully collapsed restores light status icons, white
                        // header icons, and no avatar, button or divider.
                        StatusBarUtils.setLightIcons(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateHeaderIcons(1);
                    }
                } else {
                    // Other profile types fade only the title text, over the first 200 pixels. For
                    // example, y 100 gives 0.5, and past 200 the text keeps the last value set.
                    if (y <= 200) {
                        //退色处理
                        float scale = (float) y / 200;
                        updateTitleColor(scale);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so only a confirmed album change leads to a
        // reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    // The refresh value true makes updateHeadAndTabs leave the existing tabs and
                    // pager alone while the header and fields are updated.
                    needRefresh = true;
                    getData(true);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Single click handler for the buttons bound by ButterKnife; each case is chosen by the view
     * id.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share, R.id.bt_care_top, R.id.iv_active_company, R.id.iv_gift_company, R.id.iv_sayhi_company})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                shareUser();
                break;
            case R.id.bt_care_top:
                // The text comparisons must match the exact strings set in the scroll listener and
                // in followAction, or the tap does nothing.
                if ("关注".equals(btTopFollow.getText())) {
                    onFollowClick();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
                break;
            case R.id.iv_active_company:
                // When collapsing, both extra buttons are hidden. When expanding, say-hi shows
                // only if the config's say_hi is 1, and gift shows unless giftHidden is 1.
                if (moreActionsShown) {
                    moreActionsShown = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    moreActionsShown = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (AppSettings.getInstance().getGiftHidden() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_gift_company:
                // The extra buttons collapse before the gift dialog opens, so they are closed when
                // the user comes back.
                moreActionsShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGift();
                break;
            case R.id.iv_sayhi_company:
                moreActionsShown = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            default:
                break;
        }
    }


    /**
     * Needs shareBean, which applyInfo sets, or the private-user share path sets. Before either
     * runs, it only shows a loading toast.
     */
    private void shareUser() {
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no username, the share name becomes "uid:" followed by the requested id, for
        // example "uid:123".
        String userName = TextUtils.isEmpty(username) ? "uid:" + uidString : username;
        String title = shareBean.getTitle();
        if (StringUtils.isEmpty(title)) {
            // An empty server title is replaced with a personal-page or company-page invitation,
            // chosen by userType.
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        String content = shareBean.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareBean.getUrl();
        String pic = shareBean.getPic();

        // The flags are computed from the state at the first share: report and unfollow need
        // another user's page, unfollow also needs isFollow 1, and manage needs the admin flag.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setShowReport(UserSession.getInstance().getUid() != userId)
                    .setShowUnfollow(UserSession.getInstance().getUid() != userId && isFollow == 1)
                    .setShowBlacklist(userId != currentUserId)
                    .setShowManage(AppSettings.getInstance().getAdminFlag() == 1)
                    .setShowRemoveFan(isBeFollowed == 1)
                    .setShareEnabled(canShare)
                    .build();
        }
        // The share entity carries the profile id, the title and content after fallbacks, url, pic
        // and the server's direct link.
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, pic, 2, 0, 0, 1, shareBean.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(userType);

        // The local entity passes whether this user is currently blacklisted (inBlacklist 1),
        // along with the remark name and display name.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, userName, null);
        localShareEntity.setReportBelongId(userId);
        // The report type is 1 for personal profiles and 2 for all other types; both the report
        // target and the report uid are the profile's userId.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        if (AppSettings.getInstance().getAdminFlag() == 1) {
            localShareEntity.setAuthorId(userId);
        }

        // The listener is set again on every share, so its callbacks always use the current field
        // values.
        shareDialog.show(shareEntity, localShareEntity, null);
        shareDialog.setShareActionListener(new ShareActionListener() {
            @Override
            public void onAddBlacklistClick() {
                super.onAddBlacklistClick();
                if (UserSession.getInstance().isLogin()) {
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.showInfo(username == null ? uidString : username, "确定", "取消");
                    confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeBlacklist(0, String.valueOf(userId));
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    openLoginPage();
                }

            }

            @Override
            public void onRemoveBlacklistClick() {
                super.onRemoveBlacklistClick();
                if (UserSession.getInstance().isLogin()) {
                    changeBlacklist(1, String.valueOf(userId));
                } else {
                    openLoginPage();
                }
            }

            @Override
            public void onRemoveFanClick() {
                super.onRemoveFanClick();
                removeFan();
            }
        });
    }

    /**
     * 拉黑、移除黑名单
     *
     * @param type 0 拉黑，1 移出黑名单
     * @param uid  目标用户id
     */
    private void changeBlacklist(final int type, String uid) {
        // Relies on blacklistDialog, which init creates. The API object is made on first use and
        // then reused.
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApi();
        }
        // type 1 removes from the blacklist and type 0 adds. The label is kept in actionText so
        // the callback can build its toast.
        if (type == 1) {
            actionText = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            actionText = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        blacklistDialog.show();
        blacklistApi.setBlacklist(String.valueOf(type), uid, new HttpCallback<BaseEntity<Void>>() {

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    // After a successful block, the share dialog shows the user as not followed.
                    // inBlacklist then mirrors the new state for the next share.
                    if (type == 0 && shareDialog != null) {
                        shareDialog.setFollowed(false);
                    }
                    toastMessage = actionText + "成功";
                    if (type == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }
                } catch (Exception e) {
                    toastMessage = actionText + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                // Any non-zero server return is reported with the server's own text.
                toastMessage = entity.getText() + "";
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errno) {
                toastMessage = getString(R.string.http_request_failed) + "";
            }

            @Override
            public void onAfter() {
                if (blacklistDialog != null && blacklistDialog.isShowing()) {
                    blacklistDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Walks the skin config down to other_setting.global_icon.chat.say_hi. A missing level or any
     * exception leaves the default 0, which means say-hi is off.
     */
    public int getSayHi(Context mContext) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }

    /**
     * Opens the chat with the profile's uid, name and avatar as extras; without a login it opens
     * the login page instead.
     */
    private void openChat() {
        if (UserSession.getInstance().isLogin()) {
            Intent intent4Chat = new Intent(mContext, ChatActivity.class);
            intent4Chat.putExtra("uid", userId + "");
            intent4Chat.putExtra("nickname", username);
            intent4Chat.putExtra("headimagename", avatar);
            startActivity(intent4Chat);
        } else {
            openLoginPage();
        }
    }


    /**
     * Sends the gift request with type 4, and with the profile's userId as both recipient and
     * target.
     */
    private void openGift() {
        if (UserSession.getInstance().isLogin()) {
            if (null == giftDialog) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity entity = new GiftSourceEntity();
            entity.setType(4);
            entity.setToUid(userId);
            entity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), entity);
            giftDialog = null;
        } else {
            openLoginPage();
        }
    }

    /**
     * Builds one fragment for each tab of a known type, in tab order; a tab of any other type adds
     * no fragment. The adapter gets both lists.
     */
    private void setupViewPager() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    mFragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    mFragments.add(AlbumFragment.newInstance(userId, listWhoPrivacy, listHowLongPrivacy, isFollow, isBeFollowed));
                    break;
                case 3:
                    // 记录加油 Tab 位置
                    mFragments.add(DataListFragment.newInstance(userId));
                    // Records where the type-3 tab sits, so an "enter_jiayou" entry can open on it
                    // after the pager is set.
                    dataListTabIndex = i;
                    break;
                case 4:
                    mFragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    mFragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    mFragments.add(SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    break;
            }
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, mFragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive, so switching tabs does not rebuild their
        // lists.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Each fragment is cast to ScrollableHelper.Scrollable, so every fragment type built above
        // has to implement it for the pager's lists to scroll with the header.
        if (mFragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.Scrollable) mFragments.get(0));
        }
        // Theme tab style 3 uses a bold title with a title-width rounded indicator, and style 2 a
        // half-width indicator; any other style keeps the tab strip's defaults.
        if (ThemeConfig.tabStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3);
            mPagerSlidingTabStrip.setIndicatorHeight(5);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        if (ThemeConfig.tabStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }

        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Makes ScrollableLayout follow the list of the selected tab, so collapsing and
                // expanding track the visible page.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.Scrollable) mFragments.get(position));
            }

            @Override
            public void onTabUnselect(int position) {
            }

            @Override
            public void onTabClick(int position) {
            }
        });
        // Runs after setCurrentItem(0), so this jump wins, but only when a type-3 tab exists.
        if ("enter_jiayou".equals(enterType) && dataListTabIndex != -1) {
            mViewPager.setCurrentItem(dataListTabIndex);
        }
    }


    /**
     * The PERSON_HOME extra lets the login page know it was opened from here.
     */
    private void openLoginPage() {
        Intent intent4Login = new Intent(mContext, LoginActivity.class);
        intent4Login.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent4Login);
    }


    /**
     * 请求网络数据
     */
    private void getData(final boolean refresh) {
        mLoadingView.startLoading();
        ApiClient.getInstance().create(FollowApi.class).getUserHome(uidString + "").enqueue(new HttpCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int errno) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, errno);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> data) {
                // The response is used only when both data and ext are present; otherwise the
                // no-data view is shown.
                if (data.getData() != null && data.getData().getExt() != null) {
                    dataEntity = data.getData();
                    CompanyActivityEntity.ExtItemEntity ext = data.getData().getExt();
                    try {
                        // userId is taken from the server here, which can differ from the
                        // requested uidString when the uid came from elsewhere.
                        if (ext.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                            userId = user.getUser_id();
                            hxId = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // For personal profiles the order matters: applyInfo sets userType and tabs,
                    // which updateHeadAndTabs and updateTitleBar then read.
                    if (data.getData().getExt().getIs_user() == 1) {
                        headerAdapter.setData(data.getData());
                        applyInfo(ext);
                        updateHeadAndTabs(data.getData(), refresh);
                        updateTitleBar(userType);
                        // The first top module item is parsed as the header entity. It supplies
                        // the collapsed avatar, the VIP flag and the gender.
                        PersonHeadItemEntity headItemEntity = getInfoFlowEntity(dataEntity.getTop().get(0).getData(), PersonHeadItemEntity.class);
                        headAvatar = headItemEntity.getUser().getAvatar();
                        pendingFollowUpdate = headItemEntity.getUser().getIs_vip() == 1;
                        try {
                            ImageLoader.INSTANCE.load(ivTopAvatar, headAvatar, ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The action buttons show only for another user whose gender is set:
                        // gender 1 gets the boy icon and any other non-zero value the girl icon.
                        if (headItemEntity.getUser().getGender() != 0 && currentUserId != userId) {
                            activeView.setVisibility(View.VISIBLE);
                            if (headItemEntity.getUser().getGender() == 1) {
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        } else {
                            activeView.setVisibility(View.GONE);
                        }
                    } else {
                        //店铺
                        flShopContainer.setVisibility(View.VISIBLE);
                        // A non-personal profile shows its share URL in a web fragment inside the
                        // shop container.
                        SystemWebViewFragment mSystemWebViewFragment = SystemWebViewFragment.newInstance(data.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, mSystemWebViewFragment);
                    }
                    try {
                        // A logged-off account never shows the action buttons, whichever branch
                        // ran above.
                        if (data.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    mLoadingView.showNoData();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> data, int ret) {
                if (mLoadingView != null) {
                    // Return code 10006 with data shows the private-user view. The follow state,
                    // blacklist flag, id, name and the be-followed flag are stored from the
                    // response, and userType is set to 1.
                    if (10006 == ret && data.getData() != null) {
                        userType = 1;
                        int is_follow = data.getData().getIs_follow();
                        inBlacklist = data.getData().getIn_blacklist();
                        userId = data.getData().getUser_id();
                        username = data.getData().getUsername();
                        isBeFollowed = data.getData().getIs_be_followed();

                        CharSequence userIdStr = userId + "";
                        mLoadingView.showPrivateUser(String.valueOf(userIdStr), is_follow == 1, false, true, data.getText());

                        mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                        ImageView mShareIv = mLoadingView.getShareIv();
                        mShareIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareBean = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                // userId can still be 0 here, so it falls back to the requested
                                // uid. For example, uid 123 gives AppUrls.baseUrl plus
                                // "wap-view/homepage/profile/123".
                                if (userId == 0) {
                                    userId = Integer.parseInt(uidString);
                                }
                                String shareUrl = AppUrls.baseUrl + "wap-view/homepage/profile/" + userId;
                                shareBean.setDirect(shareUrl);
                                shareBean.setUrl(shareUrl);
                                // Sharing is marked off before shareUser runs, so the first build
                                // of the dialog picks it up.
                                canShare = false;
                                shareUser();
                            }
                        });
                    } else {

                        // Any other non-zero return shows the server's text, and the failed view's
                        // click closes the page.
                        mLoadingView.showFailedWithText(false, data.getText());
                    }
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onAfter() {

            }

        });
    }

    /**
     * Copies the profile fields into this activity's state. Any one can change the page's
     * behaviour: inHerBlacklist blocks following, tabs drive the pager, userType picks the layout
     * and colours.
     */
    private void applyInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            tabs = extItemEntity.getTabs();
            isFollow = extItemEntity.getIs_follow();
            isBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            userType = extItemEntity.getIs_user();
            if (extItemEntity.getUser() != null) {
                username = extItemEntity.getUser().getUsername();
                avatar = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                // The remark and name reach both the header and the title bar;
                // updateTitleColor(0f) starts the title transparent.
                headerAdapter.setRemarkName(remarkName);
                tv_title_username.setText(username);
                updateTitleColor(0f);
            }
            isJoinMeet = extItemEntity.getIs_join_meet();
            PrivacyEntity privacyEntity = extItemEntity.getHome_page_privacy();
            // Dereferenced without a null check, so the response is expected to carry
            // home_page_privacy.
            listHowLongPrivacy = privacyEntity.getUser_list_how_long();
            listWhoPrivacy = privacyEntity.getUser_list_who();

            shareBean = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();
            // Personal pages get a black root with light status icons, and every other type a
            // white root with dark ones.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.setLightIcons(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtils.setDarkIcons(this);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so this page stops getting bus events once destroyed.
        MyApplication.getBus().unregister(this);
    }


    public void onEvent(FollowEvent event) {
        // Only changes made on other pages are handled here. followAction posts its own
        // FollowEvent with false as its third argument.
        if (event.isFromOtherPage()) {
            int action = event.getFollowState();
            if (shareDialog != null) {
                shareDialog.setFollowed(action == 1);
            }
            isFollow = action;
            // Passes the change back to the list this page was opened from: the like-activity
            // list, or the 24-hour or overall activity list.
            if (enterFromZanActive) {
                ActiveZanEvent activeZanEvent = new ActiveZanEvent();
                activeZanEvent.setPosition(activePosition);
                activeZanEvent.setFollowState(action);
                activeZanEvent.setFromZanActive(enterFromZanActive);
                activeZanEvent.setBeFollowed(isBeFollowed);
                activeZanEvent.setHowLongPrivacy(listHowLongPrivacy);
                activeZanEvent.setWhoPrivacy(listWhoPrivacy);
                MyApplication.getBus().post(activeZanEvent);
            } else if (enterFrom24Active || enterFromTotalActive) {
                ActiveSwitchEvent activeSwitchEvent = new ActiveSwitchEvent();
                activeSwitchEvent.setPosition(activePosition);
                activeSwitchEvent.setFrom24Active(enterFrom24Active);
                activeSwitchEvent.setFromTotalActive(enterFromTotalActive);
                activeSwitchEvent.setFollowState(action);
                activeSwitchEvent.setBeFollowed(isBeFollowed);
                activeSwitchEvent.setHowLongPrivacy(listHowLongPrivacy);
                activeSwitchEvent.setWhoPrivacy(listWhoPrivacy);
                MyApplication.getBus().post(activeSwitchEvent);
            }
            // A follow hides the top button and completes TipUtil task 2.
            if (action == 1) {
                btTopFollow.setVisibility(View.GONE);
                TipUtil.instance.completeTask(mContext, 2);
            }
            MyApplication.getBus().post(new FollowCountEvent(userId, action));


            // Rewrites the header's fan count. For example, "10" with action 1 becomes "11", and
            // with action 0 "9". The item is written back through JSON.parse so it stays a
            // JSONObject that getInfoFlowEntity can read; parse or lookup errors are only printed.
            try {
                List<ModuleItemEntity> top = dataEntity.getTop();
                ModuleItemEntity itemEntity = dataEntity.getTop().get(0);
                PersonHeadItemEntity headItem = getInfoFlowEntity(itemEntity.getData(), PersonHeadItemEntity.class);
                int fans = Integer.parseInt(headItem.getFans());
                headItem.setFans(action == 0 ? fans - 1 + "" : fans + 1 + "");
                headItem.getUser().setIs_followed(action);
                itemEntity.setData(JSON.parse(JSON.toJSONString(headItem)));
                top.set(0, itemEntity);
                dataEntity.setTop(top);
                headerAdapter.setData(dataEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEvent(HeaderRefreshEvent headerRefreshEvent) {
        // Passes the event's data to the header adapter, which refreshes itself.
        headerAdapter.refreshHeader(headerRefreshEvent.getData());
    }


    /**
     * A successful gift reloads with refresh set to true, updating the header while keeping the
     * tabs.
     */
    public void onEvent(GiftResultEvent event) {
        if (event.getIsSuccess() == 1) {
            getData(true);
        }
    }

    public void onEvent(NameChangeEvent nameChangeEvent) {
        // Updates the name in both the title bar and the header, but not the username field used
        // by chat and share.
        tv_title_username.setText(nameChangeEvent.getName());
        headerAdapter.updateUserName(nameChangeEvent.getName());
    }

    public void onEvent(PaiGreetEvent event) {
        EventLogUtils.e(TAG, "PaiGreetEvent");
        // hiPopup is created with this class's TAG, so only greetings started from this page send
        // a greeting here.
        if (event.getTag().equals(TAG)) {
            sendGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Asks the server for the greeting, then sends the returned message over IM only if it is
     * non-empty. The success toast shows either way.
     */
    private void sendGreet(int uid, int notifytextId) {
        ApiClient.getInstance().create(PaiApi.class).sayHi(uid, notifytextId, 0).enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errno) {

            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData chatData = data.getData();
                if (chatData != null && chatData.getMessage() != null && chatData.getMessage().length() > 0) {
                    ChatSender.instance.sendChatData(chatData, new ImCore.Listener() {
                        @Override
                        public void onSendSuccess(@NotNull QfMessage message) {

                        }

                        @Override
                        public void onSendFail(@NotNull QfMessage message, int retCode, @NotNull String msg) {

                        }
                    });
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * The loading dialog is made once and reused. It is closed in onAfter, whatever the result.
     */
    private void getHiData() {
        if (hiDialog == null) {
            hiDialog = LoadingDialogFactory.create(this);
            hiDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiDialog.setMessage("正在加载中...");
        }
        if (hiDialog != null) {
            hiDialog.show();
        }
        ApiClient.getInstance().create(PaiApi.class).getHiList(userId).enqueue(new HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                // A non-empty list of greeting options opens the say-hi popup. An empty or missing
                // list shows the server's text instead.
                if (data.getData() != null && data.getData().size() > 0) {
                    if (hiPopup == null) {
                        hiPopup = new PaiHiDialog(mContext, TAG);
                    }
                    hiPopup.show(userId, data.getData(), avatar, username, pendingFollowUpdate);
                } else {
                    Toast.makeText(mContext, data.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int ret) {
                // Return codes 1560 and 1561 have their own cases, but, like every other code,
                // they do nothing.
                switch (ret) {
                    case 1560:
                    case 1561:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int errno) {

            }

            @Override
            public void onAfter() {
                if (hiDialog != null && hiDialog.isShowing()) {
                    hiDialog.dismiss();
                }
            }

        });
    }

    /**
     * Converts a module item's data to the given class by way of its JSON text. The data must be a
     * fastjson JSONObject, and any other type returns null.
     */
    private <T> T getInfoFlowEntity(Object data, Class<T> classOfT) {
        try {
            T t = JSON.parseObject(((JSONObject) data).toJSONString(), classOfT);
            return t;
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Following needs a login. When the viewer is in this user's blacklist (inHerBlacklist 1),
     * only a refusal toast shows; otherwise follow action 1 runs.
     */
    public final void onFollowClick() {
        if (UserSession.getInstance().isLogin()) {
            if (inHerBlacklist == 1) { // 在对方黑名单中，不可关注
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followDialog.setMessage("正在关注...");
                followAction(1);
            }
        } else {
            openLoginPage();
        }
    }


    public final void followAction(int follow) {
        // The top button stays disabled until onAfter, so a second tap cannot start another
        // request.
        btTopFollow.setEnabled(false);
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        ApiClient.getInstance().create(FollowApi.class).followUser(userId + "", follow).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errno) {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only return code 0 changes the local state. Other codes and failures leave
                // isFollow as it was.
                if (data.getRet() == 0) {
                    if (shareDialog != null) {
                        shareDialog.setFollowed(follow == 1);
                    }
                    isFollow = follow;
                    // Marks the header for the scroll listener, which pushes the new follow state
                    // once the user scrolls back near the top.
                    headerNeedsRefresh = true;
                    // Tells other pages about the change. The false third argument keeps this
                    // page's own FollowEvent handler from acting on it again.
                    MyApplication.getBus().post(new FollowEvent(String.valueOf(userId), follow, false));
                    if (enterFromZanActive) {
                        ActiveZanEvent activeZanEvent = new ActiveZanEvent();
                        activeZanEvent.setPosition(activePosition);
                        activeZanEvent.setFollowState(follow);
                        activeZanEvent.setFromZanActive(enterFromZanActive);
                        activeZanEvent.setBeFollowed(isBeFollowed);
                        activeZanEvent.setHowLongPrivacy(listHowLongPrivacy);
                        activeZanEvent.setWhoPrivacy(listWhoPrivacy);
                        MyApplication.getBus().post(activeZanEvent);
                    } else if (enterFrom24Active || enterFromTotalActive) {
                        ActiveSwitchEvent activeSwitchEvent = new ActiveSwitchEvent();
                        activeSwitchEvent.setPosition(activePosition);
                        activeSwitchEvent.setFrom24Active(enterFrom24Active);
                        activeSwitchEvent.setFromTotalActive(enterFromTotalActive);
                        activeSwitchEvent.setFollowState(follow);
                        activeSwitchEvent.setBeFollowed(isBeFollowed);
                        activeSwitchEvent.setHowLongPrivacy(listHowLongPrivacy);
                        activeSwitchEvent.setWhoPrivacy(listWhoPrivacy);
                        MyApplication.getBus().post(activeSwitchEvent);
                    }
                    // A new follow turns the top button into the chat button and completes TipUtil
                    // task 2. An unfollow leaves the button text alone.
                    if (follow == 1) {
                        btTopFollow.setText("聊天");
                        btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                        TipUtil.instance.completeTask(mContext, 2);
                    }
                    MyApplication.getBus().post(new FollowCountEvent(userId, follow));
                }
            }

            @Override
            public void onAfter() {
                btTopFollow.setEnabled(true);
                if (followDialog != null && followDialog.isShowing()) {
                    followDialog.dismiss();
                }
                try {
                    List<ModuleItemEntity> top = dataEntity.getTop();
                    ModuleItemEntity itemEntity = dataEntity.getTop().get(0);
                    // Same header rewrite as in the FollowEvent handler, once the server took the
                    // change: the count is parsed from the string, moved by one in the direction
                    // of follow, the button's state follows, then both are written back as JSON
                    // so the header stays castable.
                    PersonHeadItemEntity headItem = getInfoFlowEntity(itemEntity.getData(), PersonHeadItemEntity.class);
                    // When the header already matches isFollow, nothing changes. For example, a
                    // failed follow keeps isFollow 0, the header shows 0, and the fan count stays
                    // as it was.
                    if (headItem.getUser().getIs_followed() == isFollow) {
                        return;
                    }
                    int fans = Integer.parseInt(headItem.getFans());
                    headItem.setFans(follow == 0 ? fans - 1 + "" : fans + 1 + "");
                    headItem.getUser().setIs_followed(isFollow);
                    itemEntity.setData(JSON.parse(JSON.toJSONString(headItem)));
                    top.set(0, itemEntity);
                    dataEntity.setTop(top);
                    headerAdapter.setData(dataEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the remark in full-width brackets when there is one. Both labels take color_333333 at
     * the scale's alpha: 0 is transparent and 1 fully opaque.
     */
    private void updateTitleColor(float scale) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), scale));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), scale));
    }

    /**
     * Creates followDialog, which onFollowClick and removeFan need; init calls this before any
     * follow action can run.
     */
    public final void initPopup() {
        if (followDialog == null) {
            followDialog = LoadingDialogFactory.create(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }

        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        unfollowPopup = new PopupWindow(unfollowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(cd);
        // Tapping the popup's view unfollows (action 0) when logged in, after closing the popup;
        // otherwise it opens the login page.
        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    followAction(0);
                } else {
                    openLoginPage();
                }
            }
        });
    }


    /**
     * Sends the removal with the logged-in uid, the fixed type 2 and this profile's userId. On
     * success it tells the follow lists to refresh.
     */
    public final void removeFan() {
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.setMessage("正在移除粉丝...");
            followDialog.show();
        }
        ApiClient.getInstance().create(FollowApi.class).removeFans(UserSession.getInstance().getUid() + "", 2, userId).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errno) {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new UpdateMyFollowEvent());
            }

            @Override
            public void onAfter() {
                if (followDialog.isShowing()) {
                    followDialog.dismiss();
                }
            }
        });
    }

    public void onEvent(MenuChangeEvent change) {
        // Passes the menu key and value to the header adapter.
        headerAdapter.updateMenu(change.getKey(), change.getValue());
    }

    public void onEvent(ReloadEvent reloadEvent) {
        // A reload event reloads only the header adapter; the profile request is not repeated.
        headerAdapter.reload();
    }

    /**
     * Finds the first head item of type 140 and parses it as the no-data message. Tab handling
     * runs only on the first load, not when refresh is true.
     */
    public final void updateHeadAndTabs(CompanyActivityEntity.DataEntity data, boolean refresh) {
        NoDataEntity noDataEntity = null;
        List<ModuleItemEntity> head = data.getHead();
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity item = head.get(i);
                if (item.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(item.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        if (!refresh) {
            // With tabs: the pager shows and the blacklist message hides. The action buttons
            // follow the feature flags unless the page is the user's own.
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (currentUserId == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                setupViewPager();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    public final void updateActiveVisibility() {
        // The buttons show when either feature is on: say-hi set to 1, or gifts not hidden. They
        // hide only when both are off.
        if (getSayHi(mContext) == 1 || AppSettings.getInstance().getGiftHidden() != 1) { // 后台开启打招呼
            activeView.setVisibility(View.VISIBLE);
        } else {
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * For personal pages the bar starts transparent with white icons. The collapse stops at 43dp
     * plus the status bar height, leaving room for the bar.
     */
    private void updateTitleBar(int userType) {
        if (userType == 1) {
            updateHeaderIcons(1);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(AbiUtils.dp2px(this, 43) + StatusBarUtils.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            // Other types keep a white bar. updateHeaderIcons only gives white for 1, so these get
            // grey icons.
            updateHeaderIcons(userType);
        }
    }

    private void init() {
        // Registration is checked first, so a second call does not register this page twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        String uid = null;
        // For a deep link, the uid comes from the "uid" query parameter. Without it, the logged-in
        // user's own page opens; with no login, the login page opens and this page finishes.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    uid = uri.getQueryParameter("uid");
                    if (uid == null) {
                        if (UserSession.getInstance().isLogin()) { // 用户已登录
                            uid = "" + UserSession.getInstance().getUid();
                        } else {
                            // 跳转到登陆
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }
                    enterType = uri.getQueryParameter("enter_type");
                    // A deep link that started a fresh task is marked as the task root.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading the deep link falls back to uid "0", which leads to
                // the empty view.
                uid = "0";
            }

        } else {
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    uid = getIntent().getStringExtra("uid");
                }
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
                enterType = getIntent().getStringExtra("enter_type");
            }
        }
        // These list-origin extras are read whatever the entry path; missing ones fall back to
        // false or -1.
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        currentUserId = UserSession.getInstance().getUid();


        uid = !StringUtils.isEmpty(uid) ? uid : "0";
        // The cast expects topSpace's parent to be a LinearLayout. Its height is set to the status
        // bar height.
        LinearLayout.LayoutParams topSpaceLayoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        topSpaceLayoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(topSpaceLayoutParams);
        uidString = uid;
        layoutManager = new VirtualLayoutManager(this);
        // The header adapter uses the RecyclerView's recycled view pool and the same layout
        // manager set below.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, false);
        // A change duration of 0 makes header item updates swap in place, with no cross-fade.
        if (this.rv_header.getItemAnimator() != null) {
            this.rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        // userId is still 0 at this point, so this check compares currentUserId with 0; getData
        // sets the visibility again once the real id is known.
        if (currentUserId == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }
        // Created here because changeBlacklist calls setMessage on it with no null check; tapping
        // outside does not close it.
        blacklistDialog = LoadingDialogFactory.create(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);

        initPopup();
        setUniversalTitle(tv_title_username);
    }

    /**
     * scaleType 1 tints the back and share icons white for the dark expanded header; any other
     * value tints them color_666666.
     */
    private void updateHeaderIcons(int scaleType) {
        if (scaleType == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    public void onEvent(RemarkEvent event) {
        // Stores the new remark for the title and passes it to the header, clearing the bracket
        // text when it is empty.
        remarkName = event.getRemark();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }
}
