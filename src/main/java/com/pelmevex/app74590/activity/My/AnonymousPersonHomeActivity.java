/*
 * Shows another user's profile page, built from a JSON response embedded in the code and parsed
 * with fastjson rather than fetched over the network. init(Bundle) inflates and binds the views,
 * reads the intent extras, sets up the header RecyclerView, then getData fills the header adapter,
 * the title bar, and either a tab pager or a notice panel. getData and bindUserInfo set shared
 * fields such as userId, userType, userName, remarkName, shareBean and tabs, which the share
 * dialog, chat, gift and tab-building methods read later. A scroll listener fades the title bar as
 * the header collapses. Bus events update the name, remark, header or data, and blacklist changes
 * go through BlacklistApi behind a loading dialog and a result toast.
 */
package com.pelmevex.app74590.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.pelmevex.app74590.fragment.person.AlbumFragment;
import com.pelmevex.app74590.fragment.person.BlendFragment;
import com.pelmevex.app74590.fragment.person.DataListFragment;
import com.pelmevex.app74590.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app74590.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.pelmevex.app74590.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.ResultHolder;
import com.pelmevex.app74590.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.base.wedgit.share.ShareActionListener;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;

import dialog.ConfirmDialog;
import dialog.LoadingDialogFactory;

import java.util.ArrayList;
import java.util.List;

import chat.ChatSender;

import com.qianfanyun.base.util.StatusBarUtils;

import api.PaiApi;

import callback.HttpCallback;

import api.BlacklistApi;

import event.DataRefreshEvent;
import event.HeaderRefreshEvent;
import event.NameChangeEvent;

import retrofit2.Call;

import network.ApiClient;

import id.UserSession;

import androidx.annotation.NonNull;

import remark.RemarkEvent;

/**
 * 他人主页
 *
 */

public class AnonymousPersonHomeActivity extends BaseActivity {

    public static final String TAG = PersonHomeActivity.class.getSimpleName();

    /**
     * The only request code onActivityResult acts on; a RESULT_OK reply with it reloads the
     * profile with needRefresh set.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    public static final String USER_ID = "uid";
    public static final String BLACK_LIST = "BLACK_LIST";

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    public PopupWindow popupWindow;
    public CompanyActivityPagerAdapter pagerAdapter;
    /**
     * Tab descriptors copied from ext by bindUserInfo. showContent picks the pager or the notice
     * panel by whether this list is empty, and setupTabs builds fragments from it.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;

    /**
     * Profile owner's id, read from ext.user when that object is present and left at 0 otherwise.
     * It is passed to the fragments, share entities, chat intent, gift request and blacklist call.
     */
    public int userId;
    public int isFollow;
    public int loginUid;
    public int isBeFollowed;
    public int isServiceAccount;
    public int isJoinMeet;
    public String enterFrom;
    /**
     * Copy of ext.is_user. A value of 1 selects the personal layout (black root, transparent
     * fading title bar); any other value selects the white title bar with a divider.
     */
    public int userType;
    public int gender;
    public String userName;
    public String remarkName;
    public String hxId;
    public String avatarUrl;
    /**
     * Avatar from the intent extra. The header adapter shows it whatever avatarUrl later holds.
     */
    public String intentAvatar = "";
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    public int activePosition = -1;
    /**
     * Both privacy values stay -1 until bindUserInfo copies home_page_privacy; AlbumFragment
     * receives them as they are at setupTabs time.
     */
    public int listWho = -1;
    public int listHowLong = -1;
    /**
     * Copy of ext.in_blacklist; showShareDialog passes it to LocalShareEntity as a boolean (value
     * 1 means true).
     */
    public int inBlacklist;
    public int inHerBlacklist = 0;
    public ShareDialog shareDialog;
    public ProgressDialog loadingDialog;

    /**
     * Pager index of the type-3 tab, set while setupTabs builds fragments, so the pager can jump
     * to it for the matching enterFrom value.
     */
    public int dataTabIndex = -1;

    public ProgressDialog pendingDialog;
    public ProgressDialog tempDialog;

    public String blacklistAction = "";
    public String toastMessage = "";
    public String uidKey = "";

    public BlacklistApi blacklistModel;
    public ConfirmDialog confirmDialog;

    public boolean hasLoaded = false;
    public ResultHolder<ResultUserCheckRelationEntity> relationResult;

    public CompanyActivityEntity.DataEntity dataEntity;
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;

    public PaiHiDialog greetDialog;

    public View dialogView;
    public GiftDialog giftDialog;

    /**
     * When true, showContent stops after scanning the header modules, so a reload after the album
     * result does not rebuild tabs or the notice panel.
     */
    public boolean needRefresh = false;
    public boolean isFromNotification = false;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind so the @BindView fields resolve.
        // init() must run before getData because getData uses headerAdapter, which init() creates.
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        // The share button stays hidden here, so showShareDialog is reached only by code that
        // calls it directly.
        rl_share.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Non-OK results are dropped before the request code is checked, so a cancelled album
            // screen causes no reload.
            if (resultCode != RESULT_OK) {
                return;
            }
            switch (requestCode) {
                case REQUEST_ALBUM_CODE:
                    {
                        try {
                            needRefresh = true;
                            getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Back button finishes through onBackPressed; the share button opens the share dialog. Any
     * other id does nothing.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId != R.id.rl_finish) {
            if (viewId == R.id.rl_share) {
                showShareDialog();
            }
        } else {
            onBackPressed();
        }
    }

    private void setListener() {
        // The reaction depends on userType, which bindUserInfo sets before scrolling starts.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (userType == 1) {
                    // Fraction of the collapse range covered. For example, currentY 150 with maxY
                    // 300 gives 0.5, a half-opaque white bar and title.
                    float alpha = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), alpha));
                    updateTitleAlpha(alpha);
                    // Only a fully collapsed header (alpha exactly 1) shows the divider and
                    // switches the icons to the grey tint; any partial scroll keeps the white
                    // icons.
                    if (alpha == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        applyIconColor(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        applyIconColor(1);
                    }
                } else {
                    // Non-personal pages fade the title in over the first 200 px (currentY 100
                    // gives 0.5). Beyond 200 no update is made, so the last value set stays.
                    if (currentY <= 200) {
                        updateTitleAlpha(currentY / 200f);
                    }
                }
            }
        });
    }

    /**
     * Parses the embedded JSON into CompanyActivityEntity and keeps its data part. In that JSON,
     * ext.user is null, is_user is 1, tabs is empty, share is null, and head holds one type-140
     * module. So userId stays 0, the personal layout is applied, and showContent takes the
     * notice-panel path.
     */
    private void getData() {
        // Fixed placeholder profile: the page only shows a privacy notice
        dataEntity = JSON.parseObject("{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"\u7528\u6237\u5934\u50cf\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"\u7528\u6237\u540d\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP\u5f52\u5c5e\u5730\uff1a\u672a\u77e5\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"\u5bf9\u65b9\u8bbe\u7f6e\u4e86\u9690\u79c1\u4fdd\u62a4\uff0c\\n\u60a8\u65e0\u6cd5\u67e5\u770b\u4ed6\u7684\u4fe1\u606f\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}",
                CompanyActivityEntity.class).getData();
        CompanyActivityEntity.ExtItemEntity ext = dataEntity.getExt();
        try {
            // A null user leaves userId and hxId unchanged; the try/catch keeps a failing getter
            // from stopping the rest of the binding.
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                userId = user.getUser_id();
                hxId = user.getHx_id() == null ? "" : user.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters here: bindUserInfo sets tabs and userType before showContent and
        // applyHeaderMode read them.
        if (dataEntity.getExt().getIs_user() == 1) {
            headerAdapter.bindEntity(dataEntity);
            bindUserInfo(ext);
            showContent(dataEntity);
            applyHeaderMode(userType);
        } else {
            // Non-user pages hide the native content and load the share URL into a web view
            // fragment in the shop container.
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(dataEntity.getExt().getShare().getUrl(),
                    "", true));
        }

        try {
            // Logged-off accounts keep the greeting view hidden even if other code made it
            // visible.
            if (dataEntity.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //头部信息绑定
        headerAdapter.setUserName(userName);
        // Runs after either branch. The adapter gets the current userName (the intent extra unless
        // ext.user replaced it) and the intent avatar, and the title starts fully transparent.
        headerAdapter.setAvatar(intentAvatar);
        headerAdapter.refresh();
        updateTitleAlpha(0);

    }

    /**
     * Converts a module's untyped data by serialising the fastjson JSONObject back to text and
     * parsing it as clazz. If obj is not a JSONObject, the cast fails and null is returned.
     */
    private <T> T getInfoFlowEntity(Object obj, Class<T> clazz) {
        try {
            return JSON.parseObject(((JSONObject) obj).toJSONString(), clazz);
        } catch (ClassCastException cce) {
            return null;
        }
    }


    private void init() {
        // Registers on the application bus so the onEvent handlers below receive events; the check
        // avoids registering twice, and onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        userName = getIntent().getStringExtra("username");
        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // reference.
        intentAvatar = "" + getIntent().getStringExtra("avatar");
        gender = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);

        loginUid = UserSession.getInstance().getUid();
        String uid = null;
        if (StringUtil.isEmpty(uid)) {
            uid = "0";
        }
        // Sets the spacer's height to the status bar height so the header content starts below the
        // status bar area.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);
        // Receives the uid string resolved just above, which falls back to "0" when empty.
        uidKey = uid;
        layoutManager = new VirtualLayoutManager(this);
        // The adapter takes the same VirtualLayoutManager that is set on rv_header below and
        // shares the RecyclerView's view pool. Both must match for the delegate sub-adapters to
        // lay out.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, true);
        if (rv_header.getItemAnimator() != null) {
            // A zero change duration makes the refresh() calls update header items without a
            // change animation.
            rv_header.getItemAnimator().setChangeDuration(0);
        }

        // The divider decoration is built from the adapter's sub-adapter list, so the adapter must
        // exist first.
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        // Greeting view starts hidden; nothing shown in this class makes it visible again.
        ll_sayhi.setVisibility(View.GONE);

        // Shared progress dialog for blacklist requests; outside taps cannot dismiss it while a
        // request runs.
        loadingDialog = LoadingDialogFactory.create(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);

        setUniversalTitle(tv_title_username);
    }

    /**
     * Copies ext flags into the activity fields and applies root colours. A null info leaves every
     * field unchanged. home_page_privacy is read without a null check, so it must be present in
     * the response.
     */
    public final void bindUserInfo(CompanyActivityEntity.ExtItemEntity info) {
        if (info != null) {
            inHerBlacklist = info.getIn_her_blacklist();

            tabs = info.getTabs();
            isFollow = info.getIs_follow();
            isBeFollowed = info.getIs_be_followed();
            isServiceAccount = info.getIs_service_account();
            userType = info.getIs_user();
            // Name, avatar and remark update only when ext.user exists; otherwise userName keeps
            // the intent extra.
            if (info.getUser() != null) {
                userName = info.getUser().getUsername();
                avatarUrl = info.getUser().getAvatar();
                remarkName = info.getRemark_name();
                tv_title_username.setText(userName);
                updateTitleAlpha(0);
            }
            isJoinMeet = info.getIs_join_meet();
            PrivacyEntity home_page_privacy = info.getHome_page_privacy();
            listHowLong = home_page_privacy.getUser_list_how_long();
            listWho = home_page_privacy.getUser_list_who();
            shareBean = info.getShare();
            inBlacklist = info.getIn_blacklist();
            // Personal pages get a black root with light status-bar icons; other pages get a white
            // root with dark icons.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.setLightIcons(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtils.setDarkIcons(this);
            }
        }
    }

    /**
     * Refreshes the remark and name texts, then applies alpha to their shared text colour: 0 hides
     * them, 1 makes them fully opaque. The remark is wrapped in full-width parentheses and hidden
     * when empty.
     */
    public final void updateTitleAlpha(float alpha) {
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * Called with userType. The value 1 gives the overlay style; anything else gives the white bar
     * with a divider and grey icons.
     */
    public final void applyHeaderMode(int isExpand) {
        if (isExpand == 1) {
            applyIconColor(isExpand);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            // Collapse stops at the title bar height (43 dp) plus the status bar height, so
            // scrolled content ends under the bar instead of behind it.
            scrollableLayout.setToolbarHeight(AbiUtils.dp2px(this, 43) + StatusBarUtils.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            applyIconColor(isExpand);
        }
    }

    /**
     * Tints the back and share icons white when the argument is 1 and grey otherwise; the scroll
     * listener passes 0 or 1 depending on the collapse state.
     */
    public final void applyIconColor(int isExpand) {
        if (isExpand == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * Finds the no-data module among the head items, then chooses between the tab pager and the
     * notice panel. Tabs win whenever the list is non-empty, even if a notice module exists.
     */
    public final void showContent(CompanyActivityEntity.DataEntity entity) {
        List<ModuleItemEntity> head = entity.getHead();
        NoDataEntity noDataEntity = null;
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity moduleItemEntity = head.get(i);
                // Only the first type-140 module is used; its data carries the notice's type and
                // text.
                if (moduleItemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // Placed after the scan, so a refresh reload returns here without touching the views
        // below.
        if (needRefresh) {
            return;
        }
        if (tabs != null && tabs.size() > 0) {
            mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            ll_blacklist.setVisibility(View.GONE);
            setupTabs();
            resetPager();
        } else {
            mPagerSlidingTabStrip.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            ll_blacklist.setVisibility(View.VISIBLE);
            // The notice image comes from the module's type and the text from the module's own
            // text; without a module, the panel stays visible with its default contents.
            if (noDataEntity != null) {
                resetPager();
                iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                tv_black_msg.setText(noDataEntity.getText());

            } else {
                ll_sayhi.setVisibility(View.GONE);
            }
            // With no tabs there is nothing to scroll, so the header is locked open.
            scrollableLayout.setCanScroll(false);
        }
    }

    public final void resetPager() {
    }

    /**
     * Reads the say-hi value from the skin config's global icon chat section. Returns 0 when any
     * level is null or the lookup throws.
     */
    public int getSayHi(Context context) {
        try {
            Global_icon iconConfig = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (iconConfig != null) {
                Chat chatConfig = iconConfig.getChat();
                if (chatConfig != null) {
                    return chatConfig.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Opens login with the PERSON_HOME extra set to 1.
     */
    private void gotoLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    public final void showShareDialog() {
        // shareBean is null until bindUserInfo copies a non-null share. With the embedded response
        // it stays null, so this only shows the loading toast.
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shareBean.getTitle();
        // An empty share title falls back to a personal-page or company-page sentence built from
        // userName.
        if (StringUtil.isEmpty(title)) {
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        String content = shareBean.getContent();
        if (StringUtil.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareBean.getUrl();
        String pic = shareBean.getPic();
        // Built once and cached. The report, unfollow and blacklist flags are fixed by the ids and
        // isFollow at first build, so later changes to them do not update the dialog.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setShowReport(UserSession.getInstance().getUid() != userId ? true : false)
                    .setShowUnfollow(UserSession.getInstance().getUid() != userId && isFollow==1? true : false)
                    .setShowBlacklist(userId != loginUid ? true : false)
                    .build();
        }

        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, pic, 2, 0, 0, 1, shareBean.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(userType);
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, userName, null);
        localShareEntity.setReportBelongId(userId);
        // Report type follows the page kind: 1 for user pages, 2 otherwise.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        shareDialog.show(shareEntity, localShareEntity, null);
        // The listener is replaced on every show. Adding to the blacklist needs login and
        // confirmation; removing needs only login.
        shareDialog.setShareActionListener(new ShareActionListener() {
            @Override
            public void onAddBlacklistClick() {
                super.onAddBlacklistClick();
                if (!(UserSession.getInstance().isLogin())) {
                    gotoLogin();
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext);
                }
                // The confirm dialog is reused, so the OK and cancel listeners are set again on
                // each show, replacing the previous ones.
                confirmDialog.showInfo(userName, "确定", "取消");
                confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In updateBlacklist, 0 means add; the user id is sent as the note
                        // argument.
                        updateBlacklist(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklistClick() {
                super.onRemoveBlacklistClick();
                if (!(UserSession.getInstance().isLogin())) {
                    gotoLogin();
                    return;
                }
                updateBlacklist(1, String.valueOf(userId));
            }
        });

    }

    /**
     * Starts a chat with the page owner, passing uid as a string plus the name and avatar. Without
     * login, it goes to the login screen instead.
     */
    public final void openChat() {
        if (UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    public final void openPersonInfo() {
        if (UserSession.getInstance().isLogin()) {
            // Users who joined meet edit their info on EditPersonInfoActivity with type 3; others
            // see PersonDetailActivity.
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                startActivity(intent);
            }
        } else {
            gotoLogin();
        }
    }

    public final void sendGift() {
        if (UserSession.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            // Gift source type 4, with the page owner as both recipient and target.
            GiftSourceEntity giftEntity = new GiftSourceEntity();
            giftEntity.setType(4);
            giftEntity.setToUid(userId);
            giftEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), giftEntity);
            // Clearing the reference after show means the next call creates a fresh dialog.
            giftDialog = null;
        } else {
            gotoLogin();
        }
    }

    /**
     * Builds one fragment per tab in tab order. An unknown type adds no fragment, which makes the
     * fragment list shorter than tabs. Each fragment must implement ScrollableHelper.Scrollable
     * because of the casts below.
     */
    public final void setupTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // Types 1, 4 and 5 share BlendFragment, which receives the type; 2 is the album with
            // the privacy and follow state; 3 is the data list; 6 is a web view of the tab's URL.
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, listWho, listHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    dataTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false,true));
                    break;
                default:
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so most tab sets keep
        // their fragments while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The header's scroll coordination follows the visible fragment: the first at start, then
        // whichever page is selected.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.Scrollable) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.Scrollable) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the data tab only when one was built; otherwise the pager stays on the first
        // page.
        if ("enter_jiayou".equals(enterFrom)) {
            if (dataTabIndex != -1) {
                mViewPager.setCurrentItem(dataTabIndex);
            }
        }
    }

    /**
     * Sends a greeting through PaiApi. If the reply carries a non-empty message, it is forwarded
     * to the chat sender. A success toast shows on every successful reply, and the other outcomes
     * are ignored.
     */
    public final void sendGreet(int uid, int notifytextId) {
        PaiApi paiChatApi = ApiClient.getInstance().create(PaiApi.class);
        paiChatApi.sayHi(uid, notifytextId, 0).enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData dataEntity = data.getData();
                if (dataEntity != null) {
                    if (dataEntity.getMessage() != null && dataEntity.getMessage().length() > 0) {
                        ChatSender.instance.sendChatData(dataEntity, new ImCore.Listener() {
                            @Override
                            public void onSendSuccess(@NonNull QfMessage qfMessage) {

                            }

                            @Override
                            public void onSendFail(@NonNull QfMessage qfMessage, int i, @NonNull String s) {

                            }
                        });
                    }
                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Dismisses the greeting dialog on every such event, but sends only for events tagged with
     * this class's TAG, so greetings started from other screens are not sent twice.
     */
    public void onEvent(PaiGreetEvent event) {
        if (greetDialog != null) {
            if (greetDialog.isShowing()) {
                greetDialog.dismiss();
            }
        }
        EventLogUtils.error(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendGreet(event.getUid(), event.getNotifytext_id());
        }

    }

    /**
     * Keeps the title and header name in step with a rename without reloading the page.
     */
    public void onEvent(NameChangeEvent event) {
        tv_title_username.setText(event.getName());
        headerAdapter.setUserName(event.getName());
    }

    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }

    /**
     * Same remark display rule as updateTitleAlpha, but the text colour and alpha are left
     * unchanged; the header gets the new remark too.
     */
    public void onEvent(RemarkEvent event) {
        remarkName = event.getRemark();
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    /**
     * Rebuilds tabs before reloading; with needRefresh false, showContent inside getData rebuilds
     * them again.
     */
    public void onEvent(DataRefreshEvent event) {
        setupTabs();
        getData();
    }

    /**
     * Tabs are rebuilt for any result, but the data is reloaded only when the gift succeeded
     * (isSuccess 1).
     */
    public void onEvent(GiftResultEvent event) {
        setupTabs();
        if (event.getIsSuccess() == 1) {
            getData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in init(), so a destroyed activity receives no
        // further bus events.
        MyApplication.getBus().unregister(this);
    }


    /**
     * isAdd 1 removes and 0 adds; other values leave the dialog message and action label as
     * before. The share button is disabled while the request runs, and onAfter restores it.
     */
    public final void updateBlacklist(final int isAdd, String note) {
        if (blacklistModel == null) {
            blacklistModel = new BlacklistApi();
        }
        String msg = "";
        if (isAdd == 1) {
            msg = "移出黑名单";
            loadingDialog.setMessage("正在" + msg + "...");
            blacklistAction = "移出黑名单";
        } else if (isAdd == 0) {
            blacklistAction = "拉进黑名单";
            msg = "加入黑名单";
            loadingDialog.setMessage("正在" + msg + "...");
        }
        rl_share.setClickable(false);
        loadingDialog.show();

        // The success and failure callbacks only store toastMessage; onAfter shows it, so the
        // toast reflects whichever outcome callback ran before it.
        blacklistModel.setBlacklist(String.valueOf(isAdd), note, new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    if (isAdd == 1) {

                    } else if (isAdd == 0) {
                        // After a successful add, the share dialog's blacklist option is turned
                        // off; a removal changes nothing in the dialog.
                        if (shareDialog != null) {
                            shareDialog.setBlacklistEnabled(false);
                        }
                    }
                    toastMessage = blacklistAction + "成功";
                } catch (Exception e1) {
                    toastMessage = blacklistAction + "失败";
                    e1.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                // For a non-success code, the server's own text is shown.
                toastMessage = "" + data.getText();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onAfter() {
                // Null checks guard against the views or dialog having been cleared by the time
                // the reply arrives.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
