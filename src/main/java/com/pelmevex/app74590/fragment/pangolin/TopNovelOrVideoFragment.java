/*
 * Fetches a column's module settings from the server and, from the target and content type they
 * hold, embeds one child screen: a novel page, a full video player, a video grid, a page or feed
 * widget, or a web view. requestModuleData sets displayType, link and title, then calls
 * showContent, which hides all three containers and shows the one that matches displayType,
 * replacing its child fragment. The lifecycle callbacks for resume, pause, visibility, hidden,
 * refresh and destroy are passed to the video widget under the current tag only when displayType
 * is 2. onDestroy releases the widget for types 4 and 5. The fragment joins the app bus when it is
 * first shown, and reloads on login or logout while a web type is set.
 */
package com.pelmevex.app74590.fragment.pangolin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.pangolin.CloudGameActivity;
import com.pelmevex.app74590.activity.pangolin.NovelActivity;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.util.ValueUtils;
import com.pelmevex.app74590.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.EventLogUtils;

import novel.NovelManager;

import contentsdk.VideoWidgetListener;
import video.VideoWidgetFactory;

import id.UserSession;

import java.util.List;
import java.util.Map;

import callback.HttpCallback;

import api.InfoFlowApi;

import retrofit2.Call;

import network.ApiClient;

import preference.PreferenceHelper;

/**
 * The layout has three FrameLayouts, but fragment_container is shared by the novel, page, feed and
 * web children, so those replace one another there instead of each having its own frame.
 */
public class TopNovelOrVideoFragment extends BaseColumnFragment {

    /**
     * Bound to fragment_container, which hosts the novel page (type 1) and also the page, feed and
     * web children (types 4, 5 and 6-8).
     */
    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;

    /**
     * Hosts only the full video player, for type 2.
     */
    @BindView(R.id.fl_container)
    FrameLayout fl_video;

    /**
     * Hosts only the grid video fragment, for type 3.
     */
    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;

    /**
     * Null until a web type with a non-empty link is shown. After that it keeps the last web
     * child, even if a later response picks another type.
     */
    public Fragment webFragment;

    /**
     * The key passed to VideoWidgetFactory to create, drive and release this fragment's widgets.
     * The lifecycle methods pass it exactly as it stands at the time of the call.
     */
    public String tag = "TopNovelOrVideoFragment";
    /**
     * Holds the last value from setUserVisibleHint, so that a player created after the response
     * arrives can be told the current visibility.
     */
    public boolean isUserVisible = false;

    /**
     * page and cursor are sent with every request and never changed here, so each request asks for
     * page 1 from cursor "0".
     */
    public int page = 1;
    public String cursor = "0";

    public String link;
    public String title;
    /**
     * Stays at 1 until the first successful response. Until then the lifecycle methods treat the
     * fragment as a novel and skip all video calls.
     */
    public int displayType = 1; // 1 novel, 2 video, 3 grid video, 4-5 content feeds, 6-8 web page

    public Fragment getWebFragment() {
        return webFragment;
    }

    /**
     * Stores the arguments under fixed keys, and showContent later reads "tab_id" back for the web
     * view. The originPosition value is stored under the "channel_id" key.
     */
    public static TopNovelOrVideoFragment newInstance(int tabId, int originPosition, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        TopNovelOrVideoFragment fragment = new TopNovelOrVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", originPosition);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentHeight() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }


    /**
     * The guard stops a repeated call from registering twice on the bus. Registration must come
     * before the request so that login and logout events can trigger a reload; onDestroy
     * unregisters.
     */
    @Override
    public void onFirstUserVisible() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        requestModuleData();
    }

    /**
     * Shows the loading view, then asks InfoFlowApi for module data. The request uses tabId and
     * channelId from the base class, the stored "select_name" preference (empty if unset) and the
     * extra parameters. A success leads to showContent. A failure or a non-success result leads to
     * showLoadError, whose retry listener calls this method again.
     */
    private void requestModuleData() {
        loadingContainer.showLoading(false);
        String select_name = PreferenceHelper.getInstance().getString("select_name", "");
        ApiClient.getInstance().create(InfoFlowApi.class)
                .getModuleData(tabId, channelId, this.page, this.cursor, select_name, ValueUtils.Companion.getExtraParam())
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        TopNovelOrVideoFragment.this.onLoadFinished();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        // Passes the code from the failure through, so the failed view shows it
                        // rather than the fixed text.
                        showLoadError(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int code) {
                        showLoadError(code);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                        // A missing data or ext object throws here. The exception is printed,
                        // and a load error is shown for it.
                        try {
                            // Mapping: target 1 always gives 1. Target 2 gives 2 for content 1,
                            // else 3. Target 3 gives 4 for content 1, else 5. Any other target
                            // gives 6, 7 or 8 for content 1, 2 or anything else. Example: target 3
                            // with content 0 gives 5, the feed; target 9 with content 2 gives 7, a
                            // web page.
                            int target_id = ret.getData().getExt().getTarget_id();
                            int content_type = ret.getData().getExt().getContent_type();
                            // link and title are kept in fields because showContent reads them for
                            // the web types.
                            link = ret.getData().getExt().getLink();
                            title = ret.getData().getExt().getTitle();
                            if (target_id == 1) { // 小说
                                displayType = 1;
                            } else if (target_id == 2) {
                                if (content_type == 1) {
                                    displayType = 2;
                                } else {
                                    displayType = 3;
                                }
                            } else if (target_id == 3) {
                                if (content_type == 1) {
                                    displayType = 4;
                                } else {
                                    displayType = 5;
                                }
                            } else { // 跳转web
                                if (content_type == 1) {
                                    displayType = 6;
                                } else if (content_type == 2) {
                                    displayType = 7;
                                } else {
                                    displayType = 8;
                                }
                            }
                            // Each successful response appends the display type to the tag.
                            // Starting from "TopNovelOrVideoFragment", a video load gives
                            // "TopNovelOrVideoFragment2", and a second load, say after a login
                            // event, gives "TopNovelOrVideoFragment22". All later VideoWidgetFactory
                            // calls use whatever the tag is at that moment.
                            tag += displayType;
                            // The loading view is dismissed before showContent runs, because a
                            // logged-out web type then replaces it with the go-to-login empty
                            // view.
                            loadingContainer.dismissLoadingView();
                            // 隐藏之前的内容，显示控件
                            showContent();
                            handleFirstPageData(ret.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // -1 tells showLoadError to show the fixed text message, since a local
                            // failure has no server code.
                            showLoadError(-1);
                        }

                    }
                });
    }

    @Override
    public void clearCache() {

    }

    @Override
    public void smoothScrollToTopAndRefresh() {

    }

    /**
     * Code -1 is used for local failures, such as a parse error or an empty link, and shows a text
     * message; any other code is passed to the failed view as it is. The click listener is set
     * again on every call and retries the whole module request, not just the child screen.
     */
    public final void showLoadError(int code) {
        if (code == -1) {
            this.loadingContainer.showFailed(false, "出错啦~");
        } else {
            this.loadingContainer.showFailed(false, code);
        }
        this.loadingContainer.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestModuleData();
            }
        });
    }

    /**
     * showContent calls this first, so only the container for the current type becomes visible.
     * Child fragments in the hidden containers are not removed.
     */
    public final void hideAllFrames() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    /**
     * NovelManager supplies the fragment. replace swaps out any page, feed or web child already in
     * fragment_container. commitAllowingStateLoss lets the commit run even if the response arrives
     * after the state was saved, but the change can then be lost on restore.
     */
    public final void showNovelPage() {
        Fragment fragment = NovelManager.getInstance().getNovelFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public final void showGridVideo() {
        // Of this listener's callbacks, only onVideoContinue, onRequestSuccess and onRequestFail
        // act; the rest are empty.
        Fragment fragment = VideoWidgetFactory.getInstance().getGridVideoFragment(tag, new VideoWidgetListener() {

            @Override
            public void onVideoContinue(@androidx.annotation.Nullable Map<String, Object> map) {
                EventLogUtils.log("===", String.valueOf(map));
            }

            @Override
            public void onPageChange(int position) {
            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {
                // Acts only while the loading view is still showing. A list with at least one item
                // dismisses it; a null or empty list shows the empty state.
                if (loadingContainer != null && loadingContainer.isShowing()) {
                    if (list != null && list.size() > 0) { // 加载到视频内容
                        loadingContainer.dismissLoadingView();
                    } else {
                        loadingContainer.showEmpty(false);
                    }
                }
            }

            @Override
            public void onRequestFail(int code, String message, @androidx.annotation.Nullable Map<String, Object> map) {
                // Shows the widget's failure code but, unlike showLoadError, sets no retry
                // listener.
                loadingContainer.showFailed(false, code);
            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onClickLike(boolean b, @androidx.annotation.Nullable Map<String, Object> map) {

            }

            @Override
            public void onVideoPlay(@androidx.annotation.Nullable Map<String, Object> map) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {

            }

            @Override
            public void onSeekTo(int position, @androidx.annotation.Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickComment(@androidx.annotation.Nullable Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {
            }

            @Override
            public void onReportResult(boolean b) {
            }

            @Override
            public void onClickAuthorName(@androidx.annotation.Nullable Map<String, Object> map) {
            }

            @Override
            public void onVideoPause(@androidx.annotation.Nullable Map<String, Object> map) {
            }

            @Override
            public void onVideoReplay(@androidx.annotation.Nullable Map<String, Object> map) {
            }

            @Override
            public void onClickShare(@androidx.annotation.Nullable Map<String, Object> map) {
            }

            @Override
            public void onDislike(@androidx.annotation.Nullable Map<String, Object> map) {
            }

            @Override
            public void onClickFollow(boolean b, @androidx.annotation.Nullable Map<String, Object> map) {
            }

            @Override
            public void onRequestStart(@androidx.annotation.Nullable Map<String, Object> map) {

            }
        });
        // The grid goes into grid_frame, which is the only frame made visible for type 3.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.grid_frame, fragment)
                .commitAllowingStateLoss();
    }

    public final void showFeedFragment() {
        // The feed widget for type 5, created under the current tag; onDestroy releases it under
        // the tag it holds then.
        Fragment fragment = VideoWidgetFactory.getInstance().getFeedFragment(tag);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public final void showPageFragment() {
        // The page widget for type 4, shown in the shared fragment_container and released in
        // onDestroy like the feed.
        Fragment fragment = VideoWidgetFactory.getInstance().getPageFragment(tag);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }


    public final void showVideoPlayer() {
        // Every callback of this listener is empty, so errors or results from the player never
        // change the loading container.
        Fragment fragment = VideoWidgetFactory.getInstance().getVideoFragment(tag, true, true, new VideoWidgetListener() {
            @Override
            public void onRefreshFinish() {
            }

            @Override
            public void onVideoPlay(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPause(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onVideoContinue(@Nullable Map<String, Object> map) {
            }

            @Override
            public void onVideoOver(Map<String, Object> map) {
            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {
            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {
            }

            @Override
            public void onClickAuthorName(@Nullable Map<String, Object> map) {
            }

            @Override
            public void onPageChange(int i) {

            }

            @Override
            public void onSeekTo(int i, @Nullable Map<String, Object> map) {
            }

            @Override
            public void onClickComment(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickLike(boolean b, @Nullable Map<String, Object> map) {

            }

            @Override
            public void onReportResult(boolean b) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {
            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickShare(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onRequestFail(int i, String s, @Nullable Map<String, Object> map) {

            }

            @Override
            public void onVideoReplay(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onDislike(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickFollow(boolean b, @Nullable Map<String, Object> map) {

            }

        });
        // Sends the visibility recorded so far to the new player right after creation.
        // setUserVisibleHint may have run before the response arrived, while displayType was still
        // 1 and nothing was forwarded.
        VideoWidgetFactory.getInstance().invokeVideoMethod(
                VideoMethodType.MethodType_UserVisibleHint,
                tag, isUserVisible);
        // The player goes into fl_container, the frame made visible for type 2.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Static, so all instances of this fragment share it, and the last showContent call of any
     * instance decides its value. It is reset to false at the start of each showContent and set to
     * true only once a web child is placed.
     */
    public static boolean isWebShown = false;

    public final void showContent() {
        isWebShown = false;
        hideAllFrames();
        switch (displayType) {
            case 1:
                // The novel disclaimer is shown before the novel page is attached.
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                showNovelPage();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                showVideoPlayer();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                showGridVideo();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                showPageFragment();
                break;
            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                showFeedFragment();
                break;
            case 6:
            case 7:
            case 8:
                // Web types need a logged-in user. Otherwise the loading container shows a
                // go-to-login empty view whose click opens the login screen, and no frame is
                // visible because hideAllFrames has already run. A later login event then runs the
                // request again.
                if (!UserSession.getInstance().isLogin()) {
                    loadingContainer.showEmpty(ConfigHelper.getGoLoginDrawable(context),
                            getResources().getString(R.string.pai_friend_dynamic_not_loading));
                    loadingContainer.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentHelper.startLogin(context);
                        }
                    });
                    return;
                }
                // A null or empty link counts as a failure and shows the text error with the retry
                // listener.
                if (!TextUtils.isEmpty(link)) {
                    isWebShown = true;
                    fl_novel.setVisibility(View.VISIBLE);
                    // Built with the "tab_id" argument stored by newInstance. The reference is
                    // kept in webFragment for callers of getWebFragment.
                    webFragment = SystemWebViewFragment.newInstance(link, title,
                            getArguments().getInt("tab_id"), false, false);
                    ((SystemWebViewFragment) webFragment).setEmbedded(true);
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, webFragment)
                            .commitAllowingStateLoss();
                    // The disclaimer is shown after the web child is committed, only for logged-in
                    // users with a link.
                    CloudGameActivity.showDisclaimer(context);
                } else {
                    showLoadError(-1);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the full player is told about resume; the grid, page and feed widgets get no
        // lifecycle calls from here.
        if (displayType == 2) {
            VideoWidgetFactory.getInstance().invokeVideoMethod(VideoMethodType.MethodType_Resume, tag, false);
        }
    }

    /**
     * Records visibility even before a player exists, so showVideoPlayer can pass it on later. The
     * direct call happens only once displayType is 2.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (displayType == 2) {
            VideoWidgetFactory.getInstance().invokeVideoMethod(VideoMethodType.MethodType_UserVisibleHint, tag, isUserVisible);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (displayType == 2) {
            VideoWidgetFactory.getInstance().invokeVideoMethod(VideoMethodType.MethodType_Pause, tag, false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (displayType == 2) {
            VideoWidgetFactory.getInstance().invokeVideoMethod(VideoMethodType.MethodType_HiddenChanged, tag, hidden);
        }
    }

    @Override
    public void applyModule(Module module) {

    }

    /**
     * Leaves the bus. The full player is destroyed through a method call, and page and feed
     * widgets are released by tag. Types 1, 3 and 6-8 get neither call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (displayType == 2) {
            VideoWidgetFactory.getInstance().invokeVideoMethod(VideoMethodType.MethodType_Destroy, tag, false);
        } else if (displayType == 4 || displayType == 5) {
            VideoWidgetFactory.getInstance().release(tag);
        }
    }

    /**
     * Only the full player refreshes; for every other type this does nothing.
     */
    @Override
    public void refresh() {
        if (displayType == 2) {
            VideoWidgetFactory.getInstance().invokeVideoMethod(VideoMethodType.MethodType_Refresh, tag, false);
        }
    }

    @Override
    public View getTopView() {
        return null;
    }

    @Override
    public String getReplyCountText() {
        return super.replyCountText;
    }


    @Override
    public FloatEntrance getFloatEntrance() {
        return super.shareDescription;
    }

    /**
     * Only web types depend on login state, so only they reload. The reload runs the full request
     * and showContent again, which puts the web child in place of the login prompt.
     */
    public void onEventMainThread(LoginEvent event) {
        if (displayType == 6 || displayType == 7 || displayType == 8)
            requestModuleData();
    }

    /**
     * The same rule holds on logout: a web type reloads and, now logged out, ends at the
     * go-to-login view.
     */
    public void onEventMainThread(LoginOutEvent event) {
        if (displayType == 6 || displayType == 7 || displayType == 8)
            requestModuleData();
    }
}
