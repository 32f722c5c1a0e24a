/*
 * Builds the Pai home screen: a collapsible header (ad banner, entry blocks, recommended topics,
 * hot bar) above a two-tab pager of feeds, with pull-to-refresh, a publish button and an upload
 * badge. initViews wires the listeners and views, then loadRecommend fetches the first page; on
 * success handleRecommend fills the header sections and recomputes the header height that the
 * ScrollableLayout uses. Pull-to-refresh, bus events and tab reselection all go back through
 * refreshListener, which resets paging and reloads. The fragment registers with the application
 * bus when it sets up its listeners and unregisters in onDestroy. onResume, onPause and
 * onHiddenChanged keep the banner's auto-scroll and the upload badge in step with visibility.
 */
package com.pelmevex.app74590.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.RadarActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.Pai.PaiFriendActivity;
import com.pelmevex.app74590.activity.Pai.PaiFriendMeetActivity;
import com.pelmevex.app74590.activity.Pai.PaiNearActivity;
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.pelmevex.app74590.activity.Pai.PaiSubscribeActivity;
import com.pelmevex.app74590.activity.Pai.PaiTopicActivity;
import com.pelmevex.app74590.activity.Pai.Pai_WeekorMonthHotWithChooseActivity;
import com.pelmevex.app74590.activity.Pai.UploadVideoActivity;
import com.pelmevex.app74590.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app74590.activity.video.RecordVideoActivity;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.common.AppConstants;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.base.BaseFragment2;
import com.pelmevex.app74590.event.pai.PaiFailedEvent;
import com.pelmevex.app74590.event.pai.PaiSuccessEvent;
import com.pelmevex.app74590.event.DynamicEvent;
import com.pelmevex.app74590.event.ForumRefreshEvent;
import com.pelmevex.app74590.event.IconUpdateEvent;
import com.pelmevex.app74590.entity.pai.PaiRecommendEntity;
import com.pelmevex.app74590.entity.pai.Pai_PublishEntity;
import com.pelmevex.app74590.fragment.adapter.TopAdPagerAdapter;
import com.pelmevex.app74590.fragment.adapter.BarAdapter;
import com.pelmevex.app74590.fragment.adapter.TopicAdapter;
import com.pelmevex.app74590.fragment.pai.adapter.PaiPagerAdapter;
import com.pelmevex.app74590.service.UpLoadService;
import com.pelmevex.app74590.util.RedPointStore;
import com.pelmevex.app74590.util.StringUtils;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.AppConfig;
import com.pelmevex.app74590.util.UrlUtil;
import com.pelmevex.app74590.util.AtInsertHelper;
import com.pelmevex.app74590.util.LogUtils;
import com.pelmevex.app74590.wedgit.CircleIndicator;
import com.pelmevex.app74590.wedgit.CyclePaiViewPager;
import com.pelmevex.app74590.wedgit.DoubleTapTextView;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app74590.wedgit.PaiViewPager;
import com.pelmevex.app74590.wedgit.PublishChoiceDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;

import id.UserSession;
import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.ScrollableLayout;

/**
 * The host activity must be a MainTabActivity, because the avatar click casts getActivity() to it.
 * Header section views are bound by id, and their visibility drives calcHeaderHeight.
 */
public class PaiFragment extends BaseFragment2 {

  @BindView(R.id.slRoot) ScrollableLayout slRoot;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.llHeaderContainer) LinearLayout llHeaderContainer;
  @BindView(R.id.llHeader) LinearLayout llHeader;
  @BindView(R.id.tablayout) PagerSlidingTabStrip tabLayout;
  @BindView(R.id.viewPager) PaiViewPager viewPager;

  @BindView(R.id.imv_pai) SimpleDraweeView imv_pai;
  @BindView(R.id.sdv_icon_pai) SimpleDraweeView sdv_icon_pai;
  @BindView(R.id.paifragment_tool_bar) Toolbar paifragment_tool_bar;
  @BindView(R.id.tv_pai) DoubleTapTextView tvPai;

  // block entries
  @BindView(R.id.llBlock) LinearLayout llBlock;
  @BindView(R.id.rlBlockFriend) RelativeLayout rlBlockFriend;
  @BindView(R.id.rlBlockTopic) RelativeLayout rlBlockTopic;
  @BindView(R.id.rlBlockNearby) RelativeLayout rlBlockNearby;
  @BindView(R.id.rlBlockTalent) RelativeLayout rlBlockTalent;
  @BindView(R.id.rl_block_meet) RelativeLayout rl_block_meet;
  @BindView(R.id.imv_red_point) ImageView imvRedPoint;

  @BindView(R.id.divider_block) View dividerBlock;
  @BindView(R.id.divider_recommend) View dividerRecommend;

  @BindView(R.id.rlAd) RelativeLayout rlAd;
  @BindView(R.id.cycleViewPager) CyclePaiViewPager cycleViewPager;
  @BindView(R.id.indicator) CircleIndicator indicator;

  /**
   * Created on the first non-empty ad list and reused by later refreshes.
   */
  TopAdPagerAdapter topAdAdapter;
  // recommend topic module
  @BindView(R.id.llRecommendTopic) LinearLayout llRecommendTopic;
  @BindView(R.id.rlRecommendTopicTop) RelativeLayout rlRecommendTopicTop;
  @BindView(R.id.rvTopic) RecyclerView rvTopic;

  private TopicAdapter topicAdapter;
  // recommend hot bar module
  @BindView(R.id.llRecommendHot) LinearLayout llRecommendHot;
  @BindView(R.id.rlDayHotTop) RelativeLayout rlDayHotTop;
  @BindView(R.id.rv_hot) RecyclerView rvHot;

  @BindView(R.id.tab_hold) View tabHold;
  @BindView(R.id.divider_tab) View dividerTab;

  // 视频上传
  @BindView(R.id.rl_upload) RelativeLayout rlUpload;
  @BindView(R.id.tv_upload_size) TextView tvUploadSize;

  private BarAdapter barAdapter;

  private PaiPagerAdapter pagerAdapter;
  /**
   * Holds exactly two titles, so the pager indices are 0 and 1; the reselect handlers rely on
   * this.
   */
  private List<String> tabTitles = new ArrayList<>();
  /**
   * Paging state used by the failure retry listeners; refresh resets it to 1 and 0. Only a
   * response for page 1 updates the header.
   */
  private int pageNo = 1;
  private int offset = 0;
  /**
   * Kept as a field so bus events and tab reselection can trigger the same reload as a pull-down.
   */
  private SwipeRefreshLayout.OnRefreshListener refreshListener;
  private HttpRequest<PaiRecommendEntity> recommendRequest;

  @Override public int getLayoutId() {
    return R.layout.fragment_pai;
  }

  /**
   * The order matters: listeners and the bus come first, and the request object must exist before
   * loadRecommend. The pager adapter is created after initSlideLayout, which is fine only because
   * the scroll delegate reads it lazily, on scroll.
   */
  @Override protected void initViews() {
    ButterKnife.bind(getActivity());

    initClickListeners();

    refreshAvatar();
    recommendRequest = new HttpRequest<>();
    if (loadingLayout != null) {
      // Pushes the loading indicator 50dp down, below the toolbar area; the indicator stays until
      // page 1 succeeds or a failure is shown.
      loadingLayout.setPaddingTop(AppUtils.dp2px(context, 50.0F));
      loadingLayout.showLoading(false);
    }
    initSlideLayout();
    initRefresh();
    initCycleViewSize();
    initBlockEntries();
    initRecommendTopic();
    initHotBar();
    initTabTitles();
    initViewPager();
    loadRecommend(pageNo, offset);
  }

  //=================================  点击事件注册  ===================================

  private void initClickListeners() {

    // Registers this fragment for the onEvent and onEventMainThread handlers below; it is matched
    // by unregister in onDestroy.
    MyApplication.getBus().register(this);

    paifragment_tool_bar.setContentInsetsAbsolute(0, 0);
    imv_pai.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A logged-out tap goes to login. A logged-in tap opens the choice dialog only when
        // AppUtils.canPublish allows it; otherwise nothing happens.
        if (UserSession.getInstance()
            .isLogin()) {
          if (AppUtils.canPublish(context, 2)) {
            final PublishChoiceDialog dialog = new PublishChoiceDialog(context);
            dialog.setOnChoiceClickListener(new View.OnClickListener() {
                       @Override public void onClick(View v) {
                         // 启动自定义录像机
                         checkRecordPermissions();
                         dialog.dismiss();
                       }
                     }, new View.OnClickListener() {
                       @Override public void onClick(View v) {
                         Intent publishIntent = new Intent(context, PaiPublishActivity.class);
                         startActivity(publishIntent);
                         dialog.dismiss();
                       }
                     }
            );
            dialog.show();
          }
        } else {
          Intent intent = new Intent(context, LoginActivity.class);
          startActivity(intent);
        }
      }
    });
    tvPai.setText(R.string.pai_name);
    tvPai.setOnDoubleTapListener(new DoubleTapTextView.OnDoubleTapListener() {
      @Override public void onDoubleTap() {
        // A double tap on the title behaves like reselecting the tab: it scrolls to the top or
        // refreshes.
        onTabReselected();
      }
    });
    imv_pai.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        if (UserSession.getInstance()
            .isLogin()) {
          if (AppUtils.canPublish(context, 2)) {
            Intent intent = new Intent(context, PaiPublishActivity.class);
            // These extras open the publish screen in text mode without first launching photo
            // selection.
            intent.putExtra("long_click_publish_text", true);
            intent.putExtra("need_start_photo_select_activity", false);
            LogUtils.d("onLongClick_Pai", "longClick pai publish text...");
            startActivity(intent);
          }
        } else {
          Intent intent = new Intent(context, LoginActivity.class);
          startActivity(intent);
        }
        // Returning true consumes the long press, so the tap's choice dialog does not also open.
        return true;
      }
    });
    sdv_icon_pai.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        MainTabActivity ac = (MainTabActivity) getActivity();
        // Casts the host activity, so this fragment must be hosted by MainTabActivity.
        ac.showshawdon();
      }
    });
    sdv_icon_pai.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        // Long press opens account management only when logged in; it still returns true, so a
        // logged-out long press does nothing.
        if (UserSession.getInstance()
            .isLogin()) {
          Intent manageIntent = new Intent(context, ManagerAccountActivity.class);
          context.startActivity(manageIntent);
        }
        return true;
      }
    });
    rlUpload.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(context, UploadVideoActivity.class));
      }
    });
  }

  //=================================  处理头像  ===================================

  private void refreshAvatar() {
    // Called on creation and on every onResume, so the icon follows login state changes made
    // elsewhere.
    if (UserSession.getInstance()
        .isLogin()) {
      if (sdv_icon_pai == null) {
        LogUtils.d("PaiFragment_setIcon", "setIcon is null");
      } else {
        LogUtils.d("PaiFragment_setIcon", "setIcon not null");
        try {
          // Appending "" turns the avatar value into a String before parsing. Any load failure is
          // caught and only logged, so the previous image stays.
          ImageLoader.load(sdv_icon_pai, Uri.parse(UserSession.getInstance()
              .getAvatar() + ""));
          // Clears the tint applied to the logged-out placeholder so the real avatar shows in its
          // own colours.
          sdv_icon_pai.setColorFilter(null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else if (sdv_icon_pai != null) {
      ImageLoader.load(sdv_icon_pai, Uri.parse("res:///" + R.drawable.ic_person_black_24dp));
      sdv_icon_pai.setColorFilter(ContextCompat.getColor(context, R.color.color_top_icon_tint));
    }
  }

  private void initSlideLayout() {

    // Sets an initial header height before any data arrives. It is recomputed after page 1 loads,
    // because sections may become visible or hidden.
    updateHeaderHeight();
    slRoot.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
      @Override public boolean canScrollVertically(int direction) {

        // ScrollableLayout asks this before scrolling the header. The answer comes from the
        // current page's list (the direction argument is ignored), so the header expands only once
        // that list is back at its top.
        return pagerAdapter.canChildScrollUp(viewPager.getCurrentItem());
      }
    });
  }

  private void initRefresh() {
    if (swipeRefreshLayout == null) {
      if (loadingLayout != null) {
        loadingLayout.showLoading(false);
      }
    }
    // The spinner cycles through these four system colours while a refresh runs.
    swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
    refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // A refresh always restarts from the first page, so the header sections are rebuilt.
        pageNo = 1;
        offset = 0;
        loadRecommend(pageNo, offset);

        // After starting the reload, posts a type 2 DynamicEvent for other bus subscribers; the
        // success path posts type 1 with the data.
        DynamicEvent event = new DynamicEvent();
        event.setType(2);
        MyApplication.getBus()
            .post(event);
      }
    };
    swipeRefreshLayout.setOnRefreshListener(refreshListener);
  }

  private void initCycleViewSize() {
    // The banner height is derived from screen width to keep a fixed aspect ratio. For example,
    // 1080 / 3.3023 ≈ 327.04 is truncated to 327px. Both the container and the pager get this
    // height, and calcHeaderHeight reads it back.
    rlAd.getLayoutParams().height =
        (int) (AppConstants.screenWidth / 3.3023);
    cycleViewPager.getLayoutParams().height =
        (int) (AppConstants.screenWidth / 3.3023);
    // Horizontal swipes on the banner would otherwise start a pull-to-refresh.
    setTouchRefreshSwitch(cycleViewPager);
  }

  private void initBlockEntries() {
    // A remote config flag: 1 hides the whole block row; any other value shows it.
    if (AppConfig.getInstance()
        .getHidePaiBlock() == 1) {
      llBlock.setVisibility(View.GONE);
    } else {
      llBlock.setVisibility(View.VISIBLE);
    }

    // Read once at setup and captured by the click listeners, so every later tap in this view
    // instance still sees the startup value and repeats the store write.
    final boolean redPointRead = RedPointStore.getInstance()
        .isFriendRedPointRead();
    if (!redPointRead) {
      imvRedPoint.setVisibility(View.VISIBLE);
    } else {
      imvRedPoint.setVisibility(View.GONE);
    }
    // Type 0 uses the native friend and meet screens. Any other type either hides both entries
    // when no URL is configured, or sends the friend entry to the configured URL with the meet
    // entry hidden.
    if (AppConfig.getInstance()
        .getFriendBlockType() == 0) {
      rlBlockFriend.setVisibility(View.VISIBLE);
      rlBlockFriend.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          // The first tap marks the friend red point as read in persistent storage and hides the
          // dot before navigating.
          if (!redPointRead) {
            RedPointStore.getInstance()
                .setFriendRedPointRead(true);
            imvRedPoint.setVisibility(View.GONE);
          }

          Intent intent = new Intent(context, PaiFriendActivity.class);
          intent.putExtra("IsFromPaiFragment", true);
          startActivity(intent);
        }
      });
      rl_block_meet.setVisibility(View.VISIBLE);
      rl_block_meet.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent = new Intent(context, PaiFriendMeetActivity.class);
          startActivity(intent);
        }
      });
    } else {
      if (StringUtils.isEmpty(
          AppConfig.getInstance()
              .getFriendBlockUrl())) {
        rlBlockFriend.setVisibility(View.GONE);
        rl_block_meet.setVisibility(View.GONE);
      } else {
        rl_block_meet.setVisibility(View.GONE);
        rlBlockFriend.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (!redPointRead) {
              RedPointStore.getInstance()
                  .setFriendRedPointRead(true);
              imvRedPoint.setVisibility(View.GONE);
            }
            // Opens the configured friend-block URL through AtInsertHelper instead of a native
            // screen.
            AtInsertHelper.jump(context,
                AppConfig.getInstance()
                    .getFriendBlockUrl(), null);
          }
        });
        rl_block_meet.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(context, PaiFriendMeetActivity.class);
            startActivity(intent);
          }
        });
      }
    }

    rlBlockTopic.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(context, PaiTopicActivity.class);
        startActivity(intent);
      }
    });

    rlBlockNearby.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Nearby needs login. When radar is enabled in the app config it opens RadarActivity;
        // otherwise it opens PaiNearActivity.
        if (UserSession.getInstance()
            .isLogin()) {
          if (AppConfig.getInstance()
              .isRadarEnabled()) {
            Intent intent = new Intent(context, RadarActivity.class);
            startActivity(intent);
          } else {
            Intent intent = new Intent(context, PaiNearActivity.class);
            startActivity(intent);
          }
        } else {
          Intent intent = new Intent(context, LoginActivity.class);
          startActivity(intent);
        }
      }
    });

    rlBlockTalent.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(context, PaiSubscribeActivity.class);
        startActivity(intent);
      }
    });
  }

  //=================================  推荐话题  ===================================

  private void initRecommendTopic() {
    rlRecommendTopicTop.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(context, PaiTopicActivity.class);
        startActivity(intent);
      }
    });
    // Stops horizontal topic scrolling from being read as a pull-down refresh.
    setTouchRefreshSwitch(rvTopic);
  }

  private void initHotBar() {
    rlDayHotTop.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(context, Pai_WeekorMonthHotWithChooseActivity.class);
        startActivity(intent);
      }
    });
    setTouchRefreshSwitch(rvHot);
  }

  //=================================  PagerSlidingTabStrip + ViewPager   ===================================

  private void initTabTitles() {
    // The tab order sets pager indices: 0 is the latest feed and 1 is the friends feed.
    tabTitles.add("最新动态");
    tabTitles.add("好友动态");
  }

  private void initViewPager() {
    // Child fragment manager, so the page fragments are owned by this fragment and follow its
    // lifecycle.
    pagerAdapter = new PaiPagerAdapter(getChildFragmentManager(), tabTitles);
    viewPager.setAdapter(pagerAdapter);
    // The tab strip must get the pager after the adapter is set, so it can read the titles.
    tabLayout.setViewPager(viewPager);
  }

  private void updateHeaderHeight() {
    // The header container is given an explicit pixel height built from its visible sections, not
    // wrap_content, so the ScrollableLayout knows how far it can collapse.
    llHeaderContainer.setLayoutParams(
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calcHeaderHeight()));
  }

  //======================================  请求接口  ========================================

  private void loadRecommend(int pageNo, int offset) {
    // The response is cast to PaiRecommendEntity; the callback only stops the spinner and shows a
    // failure when the request fails or ret is non-zero.
    recommendRequest.requestPaiRecommend(pageNo, offset, new ResponseCallback() {
      @Override public void onSuccess(Object result) {

        handleRecommend((PaiRecommendEntity) result);
      }

      @Override public void onError(Request request, Exception e, int ret) {
        swipeRefreshLayout.setRefreshing(false);
        loadingLayout.showFailed(ret);

        loadingLayout.setOnFailedClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Retry reads the fragment's fields rather than this call's arguments, so it reloads
            // whatever paging state is current when tapped.
            loadRecommend(PaiFragment.this.pageNo, PaiFragment.this.offset);
          }
        });
      }

      // Here pageNo is the parameter of loadRecommend, not the field. A success for any page other
      // than 1 only stops the spinner and leaves the header unchanged.
      public void handleRecommend(PaiRecommendEntity result) {

        super.onSuccess(result);
        swipeRefreshLayout.setRefreshing(false);
        // ret 0 means success; any other code is passed to the loading layout as a failure and
        // gets the same retry listener as a network error.
        if (result.getRet() == 0) {

          if (pageNo == 1) {

            DynamicEvent event = new DynamicEvent();
            event.setType(1);
            event.setData(result);
            MyApplication.getBus()
                .post(event);

            // 广告
            List<PaiRecommendEntity.DataEntity.TopAdEntity> topAd = result.getData()
                .getTop_ad();
            // A null section leaves the current view state as it was; an empty list hides that
            // section in the show methods.
            if (topAd != null) {
              showTopAd(topAd);
            }

            // 推荐话题列表
            List<PaiRecommendEntity.DataEntity.TopicsEntity> topics = result.getData()
                .getTopics();
            if (topics != null) {
              showTopics(topics, result.getData()
                  .isClose_topics_cover());
            }

            // 热门排行
            List<PaiRecommendEntity.DataEntity.BarEntity> bar = result.getData()
                .getBar();
            if (bar != null) {
              showHotBar(bar);
            }

            // Recomputed after the three sections have set their visibility, because
            // calcHeaderHeight sums only visible views.
            updateHeaderHeight();

            // The loading overlay is removed only on a successful first page.
            loadingLayout.dismissLoading();
          }
        } else {
          loadingLayout.showFailed(result.getRet());

          loadingLayout.setOnFailedClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              loadRecommend(PaiFragment.this.pageNo, PaiFragment.this.offset);
            }
          });
        }
      }
    });
  }

  //=================================  设置数据源，显示视图  ==================================

  private void showTopAd(List<PaiRecommendEntity.DataEntity.TopAdEntity> topAd) {
    if (topAd.size() == 0) {
      rlAd.setVisibility(View.GONE);
    } else {
      rlAd.setVisibility(View.VISIBLE);
      // The adapter is created once and reused across refreshes; the pager is given it again after
      // each new data set.
      if (topAdAdapter == null) {
        topAdAdapter = new TopAdPagerAdapter(context);
      }
      topAdAdapter.setData(topAd);
      cycleViewPager.setAdapter(topAdAdapter);
      // Tells the cycling pager the real item count. With 3 ads, for example, it is 3, pager type
      // 1 and a visible indicator; with 1 ad it is type 0 and the indicator is hidden.
      cycleViewPager.setItemCount(topAd.size());
      indicator.setViewPager(cycleViewPager);
      if (topAd.size() > 1) {
        cycleViewPager.setPagerType(1);
        indicator.setVisibility(View.VISIBLE);
        indicator.setViewPager1(cycleViewPager);
      } else {
        cycleViewPager.setPagerType(0);
        indicator.setVisibility(View.GONE);
      }
      // Auto-scroll starts for any non-empty list, including a single ad.
      cycleViewPager.startAutoScroll();
    }
  }

  private void showTopics(List<PaiRecommendEntity.DataEntity.TopicsEntity> topics,
      boolean closeTopicsCover) {
    // An empty topic list hides the module and its divider, which also removes their height from
    // calcHeaderHeight.
    if (topics.size() == 0) {
      llRecommendTopic.setVisibility(View.GONE);
      dividerRecommend.setVisibility(View.GONE);
    } else {
      llRecommendTopic.setVisibility(View.VISIBLE);
      dividerRecommend.setVisibility(View.VISIBLE);
      // The horizontal layout manager and adapter are attached only once; later loads only replace
      // the data and the cover flag.
      if (topicAdapter == null) {
        topicAdapter = new TopicAdapter(context);
        rvTopic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvTopic.setAdapter(topicAdapter);
      }
      topicAdapter.setData(topics);
      topicAdapter.setCloseTopicsCover(closeTopicsCover);
    }
  }

  private void showHotBar(List<PaiRecommendEntity.DataEntity.BarEntity> hotBar) {

    // tabHold follows the hot bar's visibility, so both add to or leave out the header height
    // together.
    if (hotBar.size() == 0) {
      llRecommendHot.setVisibility(View.GONE);
      tabHold.setVisibility(View.GONE);
    } else {
      llRecommendHot.setVisibility(View.VISIBLE);
      tabHold.setVisibility(View.VISIBLE);
    }

    // The adapter is created and given data even when the list is empty, so it holds the latest
    // result either way.
    if (barAdapter == null) {
      barAdapter = new BarAdapter(context);
      rvHot.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      rvHot.setAdapter(barAdapter);
    }
    barAdapter.setData(hotBar);
  }

  private void setTouchRefreshSwitch(ViewGroup view) {
    // Swipe refresh is disabled on the first move inside the child and re-enabled on up or cancel,
    // so a horizontal drag cannot trigger a refresh. Returning false lets the child still handle
    // the touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            break;
          case MotionEvent.ACTION_MOVE:
            if (swipeRefreshLayout.isEnabled()) {
              swipeRefreshLayout.setEnabled(false);
            }
            break;
          case MotionEvent.ACTION_UP:
            swipeRefreshLayout.setEnabled(true);
            break;
          case MotionEvent.ACTION_CANCEL:
            swipeRefreshLayout.setEnabled(true);
            break;
        }
        return false;
      }
    });
  }

  //=================================  计算视图高度相关   ===================================

  private int calcHeaderHeight() {

    // Uses the heights stored in each visible view's layout params, not measured sizes, so it
    // works before a layout pass. For example, a visible 327px banner plus a 48px tab strip, with
    // all else hidden, gives 375.
    int height = 0;
    if (rlAd.getVisibility() == View.VISIBLE) {
      height += rlAd.getLayoutParams().height;
    }
    if (llBlock.getVisibility() == View.VISIBLE) {
      height += llBlock.getLayoutParams().height;
    }
    if (dividerBlock.getVisibility() == View.VISIBLE) {
      height += dividerBlock.getLayoutParams().height;
    }
    if (llRecommendTopic.getVisibility() == View.VISIBLE) {
      height += llRecommendTopic.getLayoutParams().height;
    }
    if (dividerRecommend.getVisibility() == View.VISIBLE) {
      height += dividerRecommend.getLayoutParams().height;
    }
    if (llRecommendHot.getVisibility() == View.VISIBLE) {
      height += llRecommendHot.getLayoutParams().height;
    }
    if (tabLayout.getVisibility() == View.VISIBLE) {
      height += tabLayout.getLayoutParams().height;
    }
    if (tabHold.getVisibility() == View.VISIBLE) {
      height += tabHold.getLayoutParams().height;
    }
    if (dividerTab.getVisibility() == View.VISIBLE) {
      height += dividerTab.getLayoutParams().height;
    }

    return height;
  }

  @Override public void onResume() {
    super.onResume();
    // Rechecked on every return, because uploads may have finished or stopped while another screen
    // was shown.
    refreshUploadBadge();
    startCycle();
    refreshAvatar();
  }

  //==============================  视频上传   ================================

  /**
   * 上传成功
   *
   * @param event 成功事件
   */
  public void onEvent(PaiSuccessEvent event) {
    // Upload success and failure both recount the pending uploads, so the badge drops or hides.
    refreshUploadBadge();
  }

  /**
   * 上传失败
   *
   * @param event 失败事件
   */
  public void onEvent(PaiFailedEvent event) {
    refreshUploadBadge();
  }

  private void refreshUploadBadge() {
    // While the upload service runs, the badge counts this user's records that have a video, are
    // in state 1 or 2, and whose video URL is still a local path. For example, two such records
    // plus one in state 3 give "2".
    if (AppUtils.isServiceRunning(context, UpLoadService.class.getName())) {
      int size = 0;
      List<Pai_PublishEntity> list =
          new com.activeandroid.query.Select().from(Pai_PublishEntity.class)
              .where(" uid = ? ",
                  UserSession.getInstance()
                      .getUid())
              .orderBy(" id desc")
              .execute();
      for (Pai_PublishEntity entity : list) {
        if (entity.getVideo() != null && (entity.getState() == 1 || entity.getState() == 2) &&
            UrlUtil.isLocalPath(entity.getVideo()
                .getUrl())) {
          size++;
        }
      }
      // A count of zero hides the badge; otherwise it shows the number.
      if (size <= 0) {
        if (rlUpload != null) {
          rlUpload.setVisibility(View.GONE);
        }
      } else {
        if (rlUpload != null) {
          rlUpload.setVisibility(View.VISIBLE);
        }
        if (tvUploadSize != null) {
          tvUploadSize.setText(size + "");
        }
      }
    } else {
      // With no service running, the badge is hidden and every state 1 or 2 record for this user
      // is saved as state 4, so none of them is counted as in progress later.
      if (rlUpload != null) {
        rlUpload.setVisibility(View.GONE);
      }
      List<Pai_PublishEntity> list =
          new com.activeandroid.query.Select().from(Pai_PublishEntity.class)
              .where(" uid = ? ",
                  UserSession.getInstance()
                      .getUid())
              .orderBy(" id desc")
              .execute();
      for (Pai_PublishEntity entity : list) {
        if (entity.getState() == 1 || entity.getState() == 2) {
          entity.setState(4);
          entity.save();
        }
      }
    }
  }

  //==========================  接收退出事件,更换default头像  ===============================

  public void onEventMainThread(IconUpdateEvent iconUpdateEvent) {
    // Resets the avatar to the bundled placeholder using a package-qualified res URI, then reloads
    // the page as a pull-down would.
    String url = "res://" + getActivity().getPackageName() + "/" + R.drawable.ic_person_black_24dp;
    ImageLoader.load(sdv_icon_pai, Uri.parse(url));

    if (refreshListener != null) {
      refreshListener.onRefresh();
    }
  }

  //========================  接收刷新事件,刷新页面  =============================

  public void onEventMainThread(ForumRefreshEvent event) {
    // Runs only after initRefresh has created the listener.
    if (refreshListener != null) {
      refreshListener.onRefresh();
    }
  }

  //=========================================  END  ====================================

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initClickListeners, so no bus handler runs on a destroyed
    // fragment.
    MyApplication.getBus()
        .unregister(this);
  }

  @Override public void onFirstVisible() {

  }

  /**
   * Both are needed before the custom recorder can start.
   */
  private String[] permissions = new String[] {
      Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
  };
  private List<String> deniedPermissions = new ArrayList<>();

  /**
   * The denied list is rebuilt on each call. Below API 23 permissions are granted at install, so
   * the recorder opens directly. Otherwise only the missing ones are requested with code 0, and
   * the result arrives in onRequestPermissionsResult.
   */
  private void checkRecordPermissions() {
    deniedPermissions.clear();
    if (Build.VERSION.SDK_INT >= 23) {
      for (int i = 0; i < permissions.length; i++) {
        if (ActivityCompat.checkSelfPermission(context,
            permissions[i]) != PackageManager.PERMISSION_GRANTED) {
          deniedPermissions.add(permissions[i]);
        }
      }
      if (deniedPermissions.size() != 0) {
        // Uses the fragment's requestPermissions, so the result comes back to this fragment rather
        // than only to the activity.
        requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 0);
      } else {
        startActivity(new Intent(context, RecordVideoActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
      }
    } else {
      startActivity(new Intent(context, RecordVideoActivity.class));
      getActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == 0) {
      // Every result must be granted. [GRANTED, DENIED] breaks with false; an empty result array
      // also leaves false, so the toast is shown.
      boolean granted = false;
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          granted = false;
          break;
        } else {
          granted = true;
        }
      }
      if (granted) {
        startActivity(new Intent(context, RecordVideoActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
      } else {
        Toast.makeText(context, R.string.camera_author_failure, Toast.LENGTH_SHORT)
            .show();
      }
    } else {
      // Other request codes go to the default handling.
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override public void onMainTabReselected() {
    // Returns early when the view is not bound, because the main tab can be reselected before or
    // after the views exist.
    if (slRoot == null || swipeRefreshLayout == null) {
      return;
    }
    // A header that is not fully collapsed is snapped back to the top. After that, scrollY is 0
    // and a refresh runs; only a fully collapsed header passes the reselect on to the current
    // page.
    if (slRoot.getScrollY() < slRoot.getMaxScrollY()) {
      slRoot.stopScroll();
      slRoot.setScrollY(0);
    }
    LogUtils.log("sl root scrollY===>" + slRoot.getScrollY());
    if (slRoot.getScrollY() == 0) {
      swipeRefreshLayout.setRefreshing(true);
      // The spinner shows at once, and the reload runs 300ms later, after the scroll reset.
      swipeRefreshLayout.postDelayed(new Runnable() {
        @Override public void run() {
          refreshListener.onRefresh();
        }
      }, 300);
    } else {
      if (viewPager == null) {
        return;
      }
      // Any index other than 0 maps to page 1; this matches the two tabs created in initTabTitles.
      if (viewPager.getCurrentItem() == 0) {
        pagerAdapter.onMainTabReselected(0);
      } else {
        pagerAdapter.onMainTabReselected(1);
      }
    }
  }

  @Override public void onTabReselected() {
    // Same flow as onMainTabReselected, but forwarded to the adapter's onTabReselected and without
    // the null checks on slRoot and swipeRefreshLayout.
    if (slRoot.getScrollY() < slRoot.getMaxScrollY()) {
      slRoot.stopScroll();
      slRoot.setScrollY(0);
    }
    LogUtils.log("sl root scrollY===>" + slRoot.getScrollY());
    if (slRoot.getScrollY() == 0) {
      swipeRefreshLayout.setRefreshing(true);
      swipeRefreshLayout.postDelayed(new Runnable() {
        @Override public void run() {
          refreshListener.onRefresh();
        }
      }, 300);
    } else {
      if (viewPager == null) {
        return;
      }
      if (viewPager.getCurrentItem() == 0) {
        pagerAdapter.onTabReselected(0);
      } else {
        pagerAdapter.onTabReselected(1);
      }
    }
  }

  @Override public void onLazyHide() {

  }

  private void startCycle() {
    // Starts only when the banner is visible, so a hidden banner (no ads) is never auto-scrolled.
    if (cycleViewPager != null && cycleViewPager.getVisibility() == View.VISIBLE) {
      cycleViewPager.startAutoScroll();
    }
  }

  private void stopCycle() {
    if (cycleViewPager != null && cycleViewPager.getVisibility() == View.VISIBLE) {
      cycleViewPager.stopAutoScroll();
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Stops the banner while paused; onResume restarts it.
    stopCycle();
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // The fragment can be hidden without being paused, so auto-scroll is also switched here when
    // the host shows or hides it.
    if (hidden) {
      stopCycle();
    } else {
      startCycle();
    }
  }
}
