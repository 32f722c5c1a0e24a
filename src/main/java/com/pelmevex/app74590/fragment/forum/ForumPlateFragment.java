/*
 * Shows one forum board: a header list of modules, a tab pager of thread lists, a type picker in
 * the title, a sort filter popup, a share action and a publish button. init reads the board id
 * (fid), type id and sort id from the fragment arguments or the host activity's intent, then
 * builds views and listeners and calls loadData. The success callback of loadData fills the
 * header, builds the pager on its first run, and updates filter options, type list, publish mode,
 * share data and title. Bus events change the selected type, toggle the publish button and stop
 * the refresh spinner. Callbacks reach state through the static accessor pairs instead of reading
 * fields directly.
 */
package com.pelmevex.app74590.fragment.forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.SelectTypeActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app74590.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app74590.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.wedgit.AlphaMaskLayout;
import com.pelmevex.app74590.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app74590.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog;
import com.pelmevex.app74590.wedgit.FilterPopup;
import com.pelmevex.app74590.wedgit.TypePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.pelmevex.app74590.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app74590.entity.forum.ThemeTypeEntity;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.AccessUtils;
import com.qianfanyun.base.util.AdUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LinkBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.HttpCallback;

import api.ForumApi;

import config.AppSettings;

import retrofit2.Call;

import network.ApiClient;

import event.RefreshStopEvent;
import event.TabReloadEvent;
import event.FabVisibilityEvent;
import event.TypeChangeEvent;

import id.UserSession;

import listener.DoubleClickListener;

public class ForumPlateFragment extends BaseHomeFragment {
    /**
     * Board details from the last successful load. showShareDialog reads the favourite flag from
     * it and passes it into the local share entity.
     */
    public InfoFlowForumExtEntity forumDetail;

    /**
     * Built on the first share and reused after that.
     */
    public ShareDialog shareDialog;
    /**
     * Share data from the last successful load. showShareDialog does nothing while this is null.
     */
    public ForumPlateShareEntity shareInfo;
    /**
     * Boolean intent extra that init reads into fromAllPlat.
     */
    public static final String FROM_SOURCE_BY_ALLPLAT_KEY = "from_source_by_allplat";
    /**
     * Int intent extra that init reads into childPlatIndex, with -1 as its default.
     */
    public static final String CHILD_PLAT_INDEX_KEY = "f_child_plat_index";
    /**
     * Used both as the argument key in newInstance and as the intent extra key that init reads.
     */
    public static final String FID_KEY = "fid";
    /**
     * Read by init only when the intent is not a VIEW deep link.
     */
    public static final String FNAME_KEY = "FNAME";
    public static final String ACTIVITY_TAG = "ForumPlateActivity";

    /**
     * fromAllPlat and childPlatIndex are read from the host intent at the end of init, and only
     * the share entity uses them.
     */
    public boolean fromAllPlat = false;
    public int childPlatIndex = -1;

    /**
     * Set only when the fragment is opened by a VIEW intent that carries a URI.
     */
    public boolean isTaskRoot = false;
    public String[] extraArgs = new String[3];

    /**
     * Board id, kept as a string. The publish path runs it through Integer.valueOf, so it must be
     * numeric there.
     */
    public String fid = null;
    /**
     * When true, init skips the intent parsing and the pager uses the child fragment manager.
     */
    public boolean fromModule;
    /**
     * Board name. It starts from the intent and is replaced by updateTitle on each load. The title
     * shows it while the "all" type is selected.
     */
    public String forumName = null;
    /**
     * Id of the tab on screen. It stays -1 until the first load picks a tab, and it is posted with
     * TabReloadEvent on pull-to-refresh.
     */
    public int tabId = -1;
    /**
     * Set to true by pull-to-refresh. Nothing in this class sets it back, so loads after the first
     * refresh leave the filter popup's data as it was.
     */
    public boolean refreshing = false;
    public InfoFlowForumExtEntity forumExt;
    public VirtualLayoutManager layoutManager;
    /**
     * Created in initViews. loadData replaces its content with the header modules of each
     * response.
     */
    public ForumPlateHeadDelegateAdapter headAdapter;
    /**
     * Sort options of the board. A non-empty list is what shows the filter icon.
     */
    public List<ForumPlateFilterEntity> filterList;
    /**
     * Replaced on every load. The pager adapter only receives the list that was present when it
     * was built.
     */
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    public ForumPlatePagerAdapter pagerAdapter;
    public ThemeTypeEntity themeType;
    /**
     * Guards the pager setup in loadData so it runs only once per fragment.
     */
    public boolean tabsReady = false;
    /**
     * True while the filter popup is open. The icon click flips it, and the popup's dismiss
     * listener clears it.
     */
    public boolean filterShowing;
    /**
     * Publish mode from the board's is_sort value. The value 1 sends the publish button to the
     * type selection screen.
     */
    public int publishType;
    /**
     * Selected thread type, where 0 means all types. It comes from a deep link or a
     * TypeChangeEvent and is sent with each board request.
     */
    public int typeId = 0;
    /**
     * Sort option id from a deep link. It is sent with each request and to the pager adapter.
     */
    public int sortId = 0;
    public FilterPopup filterPopup;
    public TypePopup typePopup;
    /**
     * True from the start of loadData until its onAfter callback runs. Sharing is refused while it
     * is set.
     */
    public boolean initializing;
    /**
     * Created once in initTypePopup and refilled in place by every load. The TypeChangeEvent
     * handler walks this same instance.
     */
    public List<TypesBean> typeList;
    public String pageTitle = "";
    /**
     * The publish button shows only while this is "1". initViews overwrites it from a string
     * resource.
     */
    public String publishEnabled = "1";

    /**
     * The keys "isFromModule" and "pagettitle" must match the keys init reads back. Nothing in
     * this method sets the type id or the sort id.
     */
    public static ForumPlateFragment newInstance(String fid, boolean fromModule, String pageTitle) {
        ForumPlateFragment fragment = new ForumPlateFragment();

        Bundle bundle = new Bundle();
        bundle.putString(FID_KEY, fid);
        bundle.putBoolean("isFromModule", fromModule);
        bundle.putString("pagettitle", pageTitle);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    /**
     * Filter icon in its closed and open states. Each is tinted when swapped in by
     * initFilterPopup.
     */
    private static final int ICON_FILTER = R.mipmap.ic_filtrer_normal;
    private static final int ICON_FILTER_SELECT = R.mipmap.ic_filtrer_select;

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    /**
     * Views injected from the layout that getLayoutId returns.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    /**
     * Static get and set pairs over the public fields. The anonymous callbacks in this class call
     * them with ForumPlateFragment.this.
     */
    public static void setPagerAdapter(ForumPlateFragment fragment, ForumPlatePagerAdapter adapter) {
        fragment.pagerAdapter = adapter;
    }

    public static ForumPlatePagerAdapter getPagerAdapter(ForumPlateFragment fragment) {
        return fragment.pagerAdapter;
    }

    public static ForumPlateHeadDelegateAdapter getHeadAdapter(ForumPlateFragment fragment) {
        return fragment.headAdapter;
    }

    public static boolean isRefreshing(ForumPlateFragment fragment) {
        return fragment.refreshing;
    }

    public static void setRefreshing(ForumPlateFragment fragment, boolean refreshing) {
        fragment.refreshing = refreshing;
    }

    /**
     * Runs loadData again. The retry click on the failed state and pull-to-refresh both use it.
     */
    public static void reloadData(ForumPlateFragment fragment) {
        fragment.loadData();
    }

    public static boolean isFromModule(ForumPlateFragment fragment) {
        return fragment.fromModule;
    }

    public static boolean isFilterShowing(ForumPlateFragment fragment) {
        return fragment.filterShowing;
    }

    public static void setFilterShowing(ForumPlateFragment fragment, boolean showing) {
        fragment.filterShowing = showing;
    }

    public static List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> getTabs(ForumPlateFragment fragment) {
        return fragment.tabs;
    }

    public static String getFid(ForumPlateFragment fragment) {
        return fragment.fid;
    }

    public static int getTypeId(ForumPlateFragment fragment) {
        return fragment.typeId;
    }

    public static boolean isTabsReady(ForumPlateFragment fragment) {
        return fragment.tabsReady;
    }

    public static void setTabsReady(ForumPlateFragment fragment, boolean ready) {
        fragment.tabsReady = ready;
    }

    public static void setTabs(ForumPlateFragment fragment, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        fragment.tabs = tabs;
    }

    public static void setTabId(ForumPlateFragment fragment, int tabId) {
        fragment.tabId = tabId;
    }

    public static int getTabId(ForumPlateFragment fragment) {
        return fragment.tabId;
    }

    public static void setForumExt(ForumPlateFragment fragment, InfoFlowForumExtEntity forumExt) {
        fragment.forumExt = forumExt;
    }

    public static InfoFlowForumExtEntity getForumExt(ForumPlateFragment fragment) {
        return fragment.forumExt;
    }

    public static FilterPopup getFilterPopup(ForumPlateFragment fragment) {
        return fragment.filterPopup;
    }

    public static List<ForumPlateFilterEntity> getFilterList(ForumPlateFragment fragment) {
        return fragment.filterList;
    }

    public static void setFilterList(ForumPlateFragment fragment, List<ForumPlateFilterEntity> list) {
        fragment.filterList = list;
    }

    public static int getPublishType(ForumPlateFragment fragment) {
        return fragment.publishType;
    }

    public static void setPublishType(ForumPlateFragment fragment, int type) {
        fragment.publishType = type;
    }

    public static List<TypesBean> getTypeList(ForumPlateFragment fragment) {
        return fragment.typeList;
    }

    public static TypePopup getTypePopup(ForumPlateFragment fragment) {
        return fragment.typePopup;
    }

    public static ThemeTypeEntity getThemeType(ForumPlateFragment fragment) {
        return fragment.themeType;
    }

    public static void setThemeType(ForumPlateFragment fragment, ThemeTypeEntity entity) {
        fragment.themeType = entity;
    }

    public static void setForumDetail(ForumPlateFragment fragment, InfoFlowForumExtEntity detail) {
        fragment.forumDetail = detail;
    }

    public static int getSortId(ForumPlateFragment fragment) {
        return fragment.sortId;
    }

    public static void setShareInfo(ForumPlateFragment fragment, ForumPlateShareEntity shareInfo) {
        fragment.shareInfo = shareInfo;
    }

    public static String getForumName(ForumPlateFragment fragment) {
        return fragment.forumName;
    }

    public static void setInitializing(ForumPlateFragment fragment, boolean initializing) {
        fragment.initializing = initializing;
    }

    public static void share(ForumPlateFragment fragment) {
        fragment.showShareDialog();
    }

    /**
     * Returns early with a toast while a load is in flight. Without share data it does nothing.
     * Otherwise it builds a new share entity from the latest shareInfo on each call and shows the
     * one dialog kept in shareDialog.
     */
    private void showShareDialog() {
        if (initializing) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareInfo != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog.Builder(context, 6)
                        .build();
            }
            ShareEntity infoData = new ShareEntity(fid, shareInfo.getTitle(), shareInfo.getUrl(), shareInfo.getDesc(), shareInfo.getImage(), 6, 0, 0, 1, shareInfo.getDirect());
            // forumDetail is expected to be set here, because the success callback stores it
            // alongside shareInfo.
            LocalShareEntity localShareEntity = new LocalShareEntity(fid, shareInfo.getUrl(), 6, forumDetail.getIsfavor(), fromAllPlat, childPlatIndex, forumDetail);
            shareDialog.show(infoData, localShareEntity, null);
        }
    }

    /**
     * Created when the fragment is constructed, from the shared API client.
     */
    public ForumApi forumApi = ApiClient.getInstance().create(ForumApi.class);

    /**
     * Queues one request for the board with the current typeId, fid and sortId. It sets
     * initializing before the request goes out, and the callback's onAfter clears it.
     */
    private void loadData() {
        initializing = true;
        forumApi.getForumPlate(1, typeId, fid, 0, sortId, null).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // The loading view is dismissed even when the response carries no data.
                loadingContainer.dismissLoading();
                if (entity.getData() != null) {
                    // Cleared first so that a reload replaces the header modules instead of adding
                    // to them.
                    headAdapter.cleanData();
                    headAdapter.setData(entity.getData().getHead());
                    // The top ad loads only when ads are enabled app-wide.
                    if(AdUtils.adEnabled) {
                        AdUtils.loadTopAd(getActivity(), entity.getData().getTop(), flAd, "8_3");
                    }

                    ModuleDataEntity.DataEntity.ExtEntity ext = entity.getData().getExt();
                    if (ext != null) {
                        int tabId = ext.getTab_id();

                        new StringBuilder().append("getTab_id: ").append(tabId);
                        // The tab list is stored on every load, even after the pager already
                        // exists.
                        setTabs(ForumPlateFragment.this, ext.getTabs());

                        for (int i = 0; i < getTabs(ForumPlateFragment.this).size(); i++) {
                            new StringBuilder().append("getTab_name: ").append(getTabs(ForumPlateFragment.this).get(i).getTab_name());
                            new StringBuilder().append("getTab_id: ").append(getTabs(ForumPlateFragment.this).get(i).getTab_id());
                        }
                        // Built only once. On a refresh, tabsReady is already true, so the
                        // existing adapter and pages stay, along with the page the user is on.
                        if (!isTabsReady(ForumPlateFragment.this)) {
                            viewpager.removeAllViews();

                            // Pages inside a module screen are nested under the child fragment
                            // manager. Otherwise the fragment's own manager is used, with the
                            // activity's support manager as a fallback. Returning here with no
                            // activity leaves tabsReady false, so the next load tries again.
                            FragmentManager fragmentManager = null;
                            if (isFromModule(ForumPlateFragment.this)) {
                                fragmentManager = getChildFragmentManager();
                            } else {
                                fragmentManager = getFragmentManager();
                                if (fragmentManager == null && isAdded()) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    fragmentManager = getActivity().getSupportFragmentManager();
                                }
                            }
                            // The adapter captures the fid, typeId, tab list and sortId values as
                            // they are at this moment.
                            setPagerAdapter(ForumPlateFragment.this, new ForumPlatePagerAdapter(fragmentManager, getFid(ForumPlateFragment.this), getTypeId(ForumPlateFragment.this), getTabs(ForumPlateFragment.this), sortId));
                            viewpager.setAdapter(getPagerAdapter(ForumPlateFragment.this));
                            tabLayout.setViewPager(viewpager);
                            // Keeps up to three pages on each side of the current one alive.
                            viewpager.setOffscreenPageLimit(3);

                            // Picks the tab whose id matches the tab id in the response, and if
                            // several match the last one wins. For tab ids [5, 7, 9] and a
                            // response id of 7, currentItem becomes 1. With no match it stays 0.
                            int currentItem = 0;
                            for (int i = 0; i < getTabs(ForumPlateFragment.this).size(); i++) {
                                if (ext.getTabid() == getTabs(ForumPlateFragment.this).get(i).getTab_id()) {
                                    currentItem = i;
                                }
                            }
                            viewpager.setCurrentItem(currentItem);
                            // Covers an empty tab list: with size 0 and currentItem 0 the block is
                            // skipped and tabId keeps its old value.
                            if (getTabs(ForumPlateFragment.this).size() > currentItem) {
                                setTabId(ForumPlateFragment.this, getTabs(ForumPlateFragment.this).get(currentItem).getTab_id());
                            }
                            setTabsReady(ForumPlateFragment.this, true);
                        }

                        setForumExt(ForumPlateFragment.this, ext.getForum());
                        if (getForumExt(ForumPlateFragment.this) != null) {
                            setFilterList(ForumPlateFragment.this, getForumExt(ForumPlateFragment.this).getSort());
                            // The filter icon appears only when sort options exist. The popup
                            // receives the options and the current sortId, except after a
                            // pull-to-refresh.
                            if (getFilterList(ForumPlateFragment.this) != null && getFilterList(ForumPlateFragment.this).size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if (!isRefreshing(ForumPlateFragment.this)) {
                                    getFilterPopup(ForumPlateFragment.this).setData(getFilterList(ForumPlateFragment.this), getSortId(ForumPlateFragment.this));
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }

                            setThemeType(ForumPlateFragment.this, getForumExt(ForumPlateFragment.this).getType());
                            if (getThemeType(ForumPlateFragment.this) != null) {
                                // The server's type list is changed in place. When typeId > 0, the
                                // matching type is marked selected and its name becomes the title.
                                // An "all" entry with id 0 is then put in front and is selected
                                // only if nothing matched. For typeId 12 and types [10, 12], the
                                // list becomes [0, 10, 12] with 12 selected. With typeId 0, the
                                // "all" entry is put in front already selected.
                                List<TypesBean> typesList = getThemeType(ForumPlateFragment.this).getTypes();
                                if (typesList != null && typesList.size() > 0) {
                                    if (getTypeId(ForumPlateFragment.this) > 0) {
                                        boolean find = false;
                                        for (TypesBean bean : typesList) {
                                            if (bean.getTypeid() == getTypeId(ForumPlateFragment.this)) {
                                                bean.setSelect(true);
                                                tv_forum_name.setText(bean.getTypename() + "");
                                                find = true;
                                                break;
                                            }
                                        }
                                        TypesBean typesBean = new TypesBean();
                                        typesBean.setTypeid(0);
                                        typesBean.setTypename("全部");
                                        typesBean.setSelect(!find);
                                        typesList.add(0, typesBean);
                                        if (!find)
                                            tv_forum_name.setText(ext.getForum().getName() + "");
                                    } else {
                                        TypesBean typesBean = new TypesBean();
                                        typesBean.setTypeid(0);
                                        typesBean.setTypename("全部");
                                        typesBean.setSelect(true);
                                        typesList.add(0, typesBean);
                                    }
                                    // Cleared and refilled rather than replaced, so the list
                                    // instance that the TypeChangeEvent handler walks stays
                                    // current.
                                    getTypeList(ForumPlateFragment.this).clear();
                                    getTypeList(ForumPlateFragment.this).addAll(typesList);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    getTypePopup(ForumPlateFragment.this).setData(getTypeList(ForumPlateFragment.this));
                                } else {
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }

                            setPublishType(ForumPlateFragment.this, getForumExt(ForumPlateFragment.this).getIs_sort());
                        }

                        // Stored on each load. If the response has no share data this sets null,
                        // and sharing then does nothing.
                        setShareInfo(ForumPlateFragment.this, ext.getShare());

                        if (ext.getForum() != null) {
                            updateTitle(ext.getForum());
                        }
                        setForumDetail(ForumPlateFragment.this, ext.getForum());
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // Shows the failed state for the error code, and a tap on it runs loadData again.
                loadingContainer.showFailed(code);
                loadingContainer.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadData(ForumPlateFragment.this);
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                // Shows the failed state with the server's ret value. Unlike onFail, it sets no
                // retry click here.
                loadingContainer.showFailed(entity.getRet());
            }

            @Override
            public void onAfter() {
                // Clears the flag set at the start of loadData, so the share action works again.
                setInitializing(ForumPlateFragment.this, false);
            }
        });
    }

    /**
     * Sets up the toolbar, search icon, header list and app bar listener. init calls it only when
     * fid is non-empty.
     */
    private void initViews() {
        refreshMainTabBar();
        publishEnabled = ResourceUtils.getString(R.string.bbs_publish);
        if ("1".equals(publishEnabled)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        srf_refresh.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Removes the toolbar's default content insets so its custom layout can start at the edge.
        toolbar.setContentInsetsAbsolute(0, 0);

        // Shows the name from the intent until the first load supplies the real one. The title
        // stays unclickable and the filter icon hidden until data arrives.
        tv_forum_name.setText(forumName + "");
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);

        // With search style 2, the search icon opens a link built from the app's pinyin name, with
        // type "thread" and the board id as category_id.
        if (AppSettings.getInstance().getSearchStyle() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(v -> {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "thread");
                params.put("category_id", getFid(this));
                String url = LinkBuilder.INSTANCE.buildUrl(ResourceUtils.getString(R.string.app_name_pinyin), "powerfulsearch", params);
                AppUtils.openUrl(context, url, false);
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }

        // The header adapter shares the list's recycled view pool and the layout manager.
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        RecyclerView.ItemAnimator itemAnimator = rv_content.getItemAnimator();
        // A change duration of 0 turns off the cross-fade when the header items are rebound.
        if (itemAnimator != null) itemAnimator.setChangeDuration(0);
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));

        rv_content.setAdapter(headAdapter);

        // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0. A
        // negative offset means the bar is partly collapsed, and a downward drag should expand it
        // instead.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });

        setPageTitle(tv_forum_name, pageTitle);
    }

    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in go to the login screen. Logged-in users must pass
                // the access check first. With publish type 1, the type selection screen opens
                // with the board name and id. Any other publish type goes by the app's publish
                // style.
                if (UserSession.getInstance().isLogin()) {
                    if (!AccessUtils.checkAccess(context, 1)) {
                        return;
                    }
                    if (getPublishType(ForumPlateFragment.this) == 1) {
                        Intent intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", getForumName(ForumPlateFragment.this) + "");
                        intent.putExtra("fid", getFid(ForumPlateFragment.this) + "");
                        context.startActivity(intent);
                    } else {
                        // Publish style 0 opens the editor by forum id with the open thread type,
                        // style 1 by forum id. Any other value does nothing.
                        if (AppSettings.getInstance().getPublishStyle() == 0) {
                            // Stops here when the face-auth limit check returns true.
                            if (FaceAuthLimitUtil.INSTANCE.checkLimit(0)) {
                                return;
                            }

                            // Drop the "all" entry (type id 0) before handing the types to the publish screen
                            List<TypesBean> themeTypes = null;
                            if (getThemeType(ForumPlateFragment.this) != null) {
                                themeTypes = getThemeType(ForumPlateFragment.this).getTypes();
                                if (themeTypes != null && themeTypes.size() > 0) {
                                    TypesBean typesBean = null;
                                    for (int i = 0; i < themeTypes.size(); i++) {
                                        if (themeTypes.get(i).getTypeid() == 0) {
                                            typesBean = themeTypes.get(i);
                                            break;
                                        }
                                    }
                                    if (typesBean != null) {
                                        themeTypes.remove(typesBean);
                                    }
                                }
                            }
                            // Integer.valueOf throws if fid is not numeric.
                            NewForumPublishActivity.navToActivityWithFid(context, Integer.valueOf(ForumPlateFragment.getFid(ForumPlateFragment.this)), getTypeId(ForumPlateFragment.this));
                        } else if (AppSettings.getInstance().getPublishStyle() == 1) {
                            NewForumPublishActivity.navToActivityWithFid(context, Integer.valueOf(ForumPlateFragment.getFid(ForumPlateFragment.this)));
                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // A double tap on the toolbar scrolls the current page back to the top, once the pager
        // adapter exists.
        rl_toolbar.setOnDoubleTapListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick() {
                if(getPagerAdapter(ForumPlateFragment.this) != null) {
                    getPagerAdapter(ForumPlateFragment.this).scrollToTop(viewpager.getCurrentItem());
                }
            }
        });
        // Reloads the header data and posts a TabReloadEvent carrying the current tab id for
        // subscribers. The spinner stops when a RefreshStopEvent arrives.
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setRefreshing(ForumPlateFragment.this, true);
                reloadData(ForumPlateFragment.this);
                TabReloadEvent event = new TabReloadEvent();
                event.setTabId(getTabId(ForumPlateFragment.this));
                MyApplication.getBus().post(event);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // At page index 2 the filter icon is hidden. On any other page it comes back if
                // sort options exist, and the popup is told which tab is selected.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (getFilterList(ForumPlateFragment.this) != null && getFilterList(ForumPlateFragment.this).size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (getFilterPopup(ForumPlateFragment.this) != null) {
                        getFilterPopup(ForumPlateFragment.this).selectTab(position);
                    }
                }

                if (getTabs(ForumPlateFragment.this) != null) {
                    // Keeps tabId in step with the selected page. The position is used as an index
                    // into the latest tabs list.
                    setTabId(ForumPlateFragment.this, getTabs(ForumPlateFragment.this).get(position).getTab_id());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //分享
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(ForumPlateFragment.this);
            }
        });
    }

    @Override
    public void loadLazyData() {

    }

    private void refreshMainTabBar() {
        if (mainTabBar != null)
            mainTabBar.refresh();
    }

    @Override
    public void initModule(Module module) {
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.setModule(module);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if(getPagerAdapter(ForumPlateFragment.this) != null) {
                        getPagerAdapter(ForumPlateFragment.this).scrollToTop(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad view that was placed as the first child of the ad container.
        if (flAd != null && flAd.getChildCount() > 0) {
            AdUtils.destroyAd(flAd.getChildAt(0));
        }
        // Balances the bus registration made in init.
        MyApplication.getBus().unregister(this);
        if(filterPopup != null) {
            filterPopup.close();
            filterPopup = null;
        }
    }

    /**
     * Type 0 hides the publish button. Type 1 shows it only while publishing is enabled. Other
     * values are ignored.
     */
    public void onEvent(FabVisibilityEvent event) {
        if (event.getType() == 0) {
            if (iv_publish != null)
                iv_publish.hide();
        } else if (event.getType() == 1) {
            if (iv_publish != null && "1".equals(publishEnabled))
                iv_publish.show();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        refreshMainTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMainTabBar();
    }

    /**
     * The title changes only while all types are selected, so a chosen type's name stays on
     * screen. forumName is always updated, so choosing "all" later shows the current board name.
     */
    public void updateTitle(InfoFlowForumExtEntity entity) {
        if(typeId == 0) {
            tv_forum_name.setText(entity.getName());
        }
        forumName = "" + entity.getName();
    }

    @Override
    public void refreshPage() {
    }

    public void onEvent(UpdateUserInfoEvent event) {
        refreshMainTabBar();
    }

    /**
     * Registers on the bus only if not yet registered, then reads the arguments. Outside a module,
     * the host intent overrides fid. A VIEW deep link supplies fid, typeid and sortid as query
     * parameters. Any other intent supplies fid and the name as extras. Errors in this parsing are
     * caught and printed, so the remaining fields keep their defaults.
     */
    @Override
    public void init() {
        if (!MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().register(this);

        if (getArguments() != null) {
            fromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString(FID_KEY);
            pageTitle = getArguments().getString("pagettitle");
        }

        if (!fromModule) {
            try {
                if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                    Uri uri = getActivity().getIntent().getData();
                    if (uri != null) {
                        fid = uri.getQueryParameter("fid");
                        String typeId = uri.getQueryParameter("typeid");
                        String sortId = uri.getQueryParameter("sortid");

                        try {
                            // A typeid that cannot be parsed leaves typeId unchanged. A bad sortid
                            // below resets sortId to 0. For example, typeid=abc keeps 0 and
                            // sortid=5 gives 5.
                            if (!TextUtils.isEmpty(typeId)) {
                                this.typeId = Integer.parseInt(typeId);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!TextUtils.isEmpty(sortId)) {
                                this.sortId = Integer.parseInt(sortId);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            this.sortId = 0;
                        }
                        forumName = "";

                        if (getActivity().isTaskRoot()) {
                            isTaskRoot = true;
                        } else {
                            isTaskRoot = false;
                        }
                    }
                } else {
                    fid = getActivity().getIntent().getStringExtra(FID_KEY);
                    forumName = getActivity().getIntent().getExtras().getString(FNAME_KEY, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without a board id the empty state is shown, and no views, listeners or request are set
        // up.
        if (!StringUtil.isEmpty(fid)) {
            this.loadingContainer.showLoading(true);
            initViews();
            initListeners();
            loadData();
        } else {
            this.loadingContainer.showEmpty(true);
        }

        // These reads and the popup setup run after loadData has queued its request. The success
        // callback uses typeList, typePopup and filterPopup, all of which are created here.
        fromAllPlat = getActivity().getIntent().getBooleanExtra(FROM_SOURCE_BY_ALLPLAT_KEY, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(CHILD_PLAT_INDEX_KEY, -1);
        initTypePopup();
        initFilterPopup();
        filterPopup.selectTab(0);
    }

    /**
     * Each tap on the icon flips the popup. On opening, the icon is tinted with the main colour
     * and the popup shows below the toolbar. On closing, the icon goes back to grey and the popup
     * closes. Either way the mask is toggled. The dismiss listener repeats the closed state for
     * dismissals that come from outside the icon.
     */
    public final void initFilterPopup() {
        filterPopup = new FilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFilterShowing(ForumPlateFragment.this)) {
                    Drawable drawable = DrawableTintUtils.tint(ContextCompat.getDrawable(context, ICON_FILTER_SELECT), ConfigHelper.getColorMainInt(context));
                    imv_filter.setImageDrawable(drawable);
                    setFilterShowing(ForumPlateFragment.this, true);
                    getFilterPopup(ForumPlateFragment.this).showBelow(toolbar);
                } else {
                    setFilterShowing(ForumPlateFragment.this, false);
                    Drawable drawable = DrawableTintUtils.tint(ContextCompat.getDrawable(context, ICON_FILTER), ContextCompat.getColor(context, R.color.color_666666));
                    imv_filter.setImageDrawable(drawable);
                    if (getFilterPopup(ForumPlateFragment.this) != null) {
                        getFilterPopup(ForumPlateFragment.this).close();
                    }
                }
                aml_layout.toggleMask();
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                setFilterShowing(ForumPlateFragment.this, false);
                Drawable drawable = DrawableTintUtils.tint(ContextCompat.getDrawable(context, ICON_FILTER), ContextCompat.getColor(context, R.color.color_666666));
                imv_filter.setImageDrawable(drawable);
            }
        });
    }

    /**
     * Creates the list and popup used for type selection. Tapping either the title or the arrow
     * opens the popup below the title, unless it is already showing.
     */
    public final void initTypePopup() {
        typeList = new ArrayList<>();
        typePopup = new TypePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getTypePopup(ForumPlateFragment.this).isShowing()) {
                    getTypePopup(ForumPlateFragment.this).showBelow(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getTypePopup(ForumPlateFragment.this).isShowing()) {
                    getTypePopup(ForumPlateFragment.this).showBelow(tv_forum_name);
                }
            }
        });
    }

    /**
     * Closes the type popup and marks the entry with the event's id selected, clearing all others.
     * Type 0 shows forumName as the title, and any other type shows its name. typeId changes only
     * when a matching entry exists. For id 10 in [0, 10, 12], entry 10 becomes selected and typeId
     * becomes 10. Nothing here reloads data, and exceptions are ignored.
     */
    public void onEvent(TypeChangeEvent event) {
        typePopup.close();
        try {
            for (int i = 0; i < typeList.size(); i++) {
                TypesBean typesBean = typeList.get(i);
                if (typesBean.getTypeid() == event.getTypeId()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                    typeId = event.getTypeId();
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Ends the pull-to-refresh spinner that onRefresh started.
     */
    public void onEvent(RefreshStopEvent event) {
        srf_refresh.setRefreshing(false);
    }
}
