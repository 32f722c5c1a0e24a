/*
 * Drives the forum home tab: a collapsing header holds a paged grid of hot forum plates and a
 * search bar, and below it sits a tabbed pager of thread lists, each using a different sort key.
 * initViews reads the saved sort type and wires the toolbar, listeners and refresh. It then
 * requests the plate list and builds the tabs so that the saved sort comes first. Each load goes
 * through loadForumData, whose success callback rebuilds forums, splices in the all-forums entry
 * and fills the plate pager. Pull-to-refresh and double tap also post a ReloadEvent that carries
 * currentSortKey for the thread lists. sortKeys and currentSortKey are shared between tab building
 * and the page listener.
 */
package com.pelmevex.app74590.fragment;

import android.content.Intent;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.ForumPublishClient;
import com.pelmevex.app74590.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app74590.activity.Forum.ForumSearchActivity;
import com.pelmevex.app74590.activity.Forum.SelectTypeActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.base.BaseFragment2;
import com.pelmevex.app74590.event.forum.ReloadEvent;
import com.pelmevex.app74590.event.ForumRefreshEvent;
import com.pelmevex.app74590.event.IconUpdateEvent;
import com.pelmevex.app74590.entity.forum.ResultForumHotPlatEntity;
import com.pelmevex.app74590.entity.forum.ThemeTypeEntity;
import com.pelmevex.app74590.fragment.adapter.ForumPagerAdapter;
import com.pelmevex.app74590.fragment.adapter.ForumPlateAdapter;
import com.pelmevex.app74590.util.StringUtils;
import id.UserSession;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.AppConfig;
import imageloader.ImageLoader;
import com.pelmevex.app74590.util.LogUtils;
import com.pelmevex.app74590.wedgit.CircleIndicator;
import com.pelmevex.app74590.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app74590.wedgit.PaiViewPager;
import com.pelmevex.app74590.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app74590.wedgit.QfRelativeLayout;
import com.pelmevex.app74590.wedgit.WrapContentHeightViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.ScrollableLayout;

public class ForumFragment extends BaseFragment2 {
	@BindView(R.id.tool_bar)
	Toolbar tool_bar;
	@BindView(R.id.sdv_icon)
	SimpleDraweeView sdv_icon;
	@BindView(R.id.imv_publish)
	SimpleDraweeView imv_publish;
	@BindView(R.id.swiperefreshlayout)
	QFSwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.rl_search_forum)
	RelativeLayout rl_search_forum;
	@BindView(R.id.rl_content)
	QfRelativeLayout rl_content;
	@BindView(R.id.viewpager)
	WrapContentHeightViewPager viewPager;
	@BindView(R.id.circleIndicator)
	CircleIndicator circleIndicator;
	@BindView(R.id.vp_content)
	PaiViewPager vp_content;
	@BindView(R.id.tabLayout)
	PagerSlidingTabStrip tabLayout;
	@BindView(R.id.sl_root)
	ScrollableLayout sl_root;
	@BindView(R.id.ll_header)
	AutoLinearLayout ll_header;
	@BindView(R.id.rl_top)
	DoubleTapRelativeLayout rl_top;

	/**
	 * Plates shown in the header pager, including the all-forums entries that addAllForumEntity
	 * splices in, so its size is larger than the server list whenever allforum is present.
	 */
	private List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity> forums = new ArrayList<>();
	/**
	 * Scratch list of insertion indexes, cleared and rebuilt on every addAllForumEntity call.
	 */
	private List<Integer> insertPositions = new ArrayList<>();
	private ForumPagerAdapter pagerAdapter;
	private ForumPlateAdapter plateAdapter;
	private String sortType;
	/**
	 * Sort keys in the same order as the tab titles, so that tab index n maps to sortKeys.get(n).
	 */
	private List<String> sortKeys = new ArrayList<>();
	/**
	 * Sort key of the visible tab, sent in each ReloadEvent; it starts as sortType, which initTabs
	 * puts at index 0 for the three known keys.
	 */
	private String currentSortKey;
	/**
	 * True until the first successful load scrolls the header to show the search bar;
	 * ForumRefreshEvent sets it back to true.
	 */
	private boolean needScrollAdjust = true;

	private ForumPublishClient<ResultForumHotPlatEntity> hotPlatCache;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_forum;
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(getActivity());

		hotPlatCache = new ForumPublishClient<>();

		if (stateLayout != null) {
			stateLayout.setPaddingTop(AppUtils.dp2px(activity, 50.0F));
			stateLayout.showLoading(false);
		}

		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// A missing saved sort falls back to "hits", so sortType is non-empty from here on.
		sortType = AppConfig.getInstance().getForumSortType();
		if (StringUtils.isEmpty(sortType)) {
			sortType = "hits";
		}
		currentSortKey = sortType;
		updateIcon();
		initToolbar();
		setListeners();
		// The plate request is sent before the tabs are built; initTabs does not depend on its
		// result.
		loadForumData();
		initTabs();
	}

	private void initToolbar() {
		tool_bar.setContentInsetsAbsolute(0, 0);
		stateLayout.setPaddingTop(AppUtils.dp2px(activity, 50.0F));

		swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						loadForumData();
					}
				});
		// Any non-zero value from setIsHasSearch shows the search bar; adjustSearchScroll checks
		// the same value.
		if (MyApplication.getInstance().setIsHasSearch() == 0) {
			rl_search_forum.setVisibility(View.GONE);
		} else {
			rl_search_forum.setVisibility(View.VISIBLE);
		}
		plateAdapter = new ForumPlateAdapter(activity);
	}

	private void updateIcon() {

		// When logged in, the user's face URL is loaded and the tint is cleared; when logged out,
		// a bundled resource icon is loaded and tinted, so both states set both the image and the
		// filter.
		if (UserSession.getInstance().isLogin()) {
			if (sdv_icon == null) {
				LogUtils.d("ForumFragment_setIcon", "setIcon is null");
			} else {
				if (UserSession.getInstance().isLogin()) {
					LogUtils.d("ForumFragment_setIcon", "setIcon not null");
					try {
						ImageLoader.load(sdv_icon, Uri.parse(UserSession.getInstance().getFaceurl() + ""));
						sdv_icon.setColorFilter(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		} else {
			if (sdv_icon != null) {
				// default icon by resource id
				String uriStr = "res://" + getActivity().getPackageName() + "/2131493231";
				ImageLoader.load(sdv_icon, Uri.parse(uriStr));

				sdv_icon.setColorFilter(ContextCompat.getColor(activity, R.color.color_top_icon_tint));
			}
		}
	}

	private void setListeners() {
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						loadForumData();
						
						// Besides reloading the plates, tells the thread-list pages to reload,
						// using the sort of the visible tab.
						ReloadEvent event = new ReloadEvent(currentSortKey);
						MyApplication.getBus().post(event);
					}
				});

		sl_root.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
			@Override
			public boolean canScrollVertically(int direction) {
				boolean scroll = false;
				try {
					// pagerAdapter is null until initTabs runs, and any failure is swallowed, so
					// in both cases the result is false, which ScrollableLayout reads as the child
					// cannot scroll up.
					if (pagerAdapter != null) {
						scroll = pagerAdapter.canScrollVertically(vp_content.getCurrentItem());
					}
				} catch (Exception e) {

				}
				return scroll;
			}
		});

		imv_publish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logged-out users go to login; logged-in users must pass checkAccess. Publish
				// mode 0 opens the editor directly with the default fid; any other mode opens type
				// selection first.
				if (UserSession.getInstance().isLogin()) {
					if (AppUtils.checkAccess(activity, 1)) {
						if (AppConfig.getInstance().getPublishMode() == 0) {
							NewForumPublishActivity.navToActivityWithFid(activity, config.AppSettings.getInstance().getDefaultFid());
						} else {
							activity.startActivity(new Intent(activity, SelectTypeActivity.class));
						}
					}
				} else {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
			}
		});
		vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps currentSortKey in step with the tab, using the parallel sortKeys list.
				currentSortKey = sortKeys.get(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		rl_search_forum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ForumSearchActivity.class);
				activity.startActivity(intent);
			}
		});
		rl_top.setOnDoubleTapCallback(new DoubleTapRelativeLayout.DoubleTapCallback() {
			@Override
			public void onDoubleTap2(View v) {
				// If the header is not fully collapsed, it jumps back to the top; a fully
				// collapsed header keeps its position, so the refresh below is skipped.
				if (sl_root.getScrollY() < sl_root.getMaxScrollY()) {
					sl_root.stopScroll();
					sl_root.setScrollY(0);
				}

				if (sl_root.getScrollY() == 0) {
					// The spinner shows at once, and the reload starts 300 ms later.
					swipeRefreshLayout.setRefreshing(true);
					swipeRefreshLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							loadForumData();
						}
					}, 300);
					
				}
				// Posted on every double tap, even when the header was not refreshed, with the
				// doubleTap flag set so receivers can tell it apart from a pull.
				ReloadEvent event = new ReloadEvent(currentSortKey);
				event.setDoubleTap(true);
				MyApplication.getBus().post(event);
			}
		});
		sdv_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MainTabActivity) getActivity()).showshawdon();
			}
		});
		sdv_icon.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Long press opens account management only when logged in, but it always consumes
				// the event.
				if (UserSession.getInstance().isLogin()) {
					Intent intent = new Intent(activity, ManagerAccountActivity.class);
					activity.startActivity(intent);
				}
				return true;
			}
		});
	}

	private void loadForumData() {
		hotPlatCache.requestForumHotPlat(new ResponseCallback<ResultForumHotPlatEntity>() {
			@Override
			public void onBefore(Request request) {
				super.onBefore(request);
			}

			@Override
			public void onAfter() {
				super.onAfter();
			}

			@Override
			public void onError(Request request, Exception e, int status) {
				// A network failure stops the spinner and shows the error state; tapping it
				// retries the same request.
				try {
					swipeRefreshLayout.setRefreshing(false);
					stateLayout.showError(status);
					stateLayout.setOnFailedClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadForumData();
						}
					});
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onSuccess(ResultForumHotPlatEntity entity) {
				super.onSuccess(entity);
				try {
					swipeRefreshLayout.setRefreshing(false);
					// ret 0 means success; any other code shows the failed state with that code
					// and a retry.
					if (entity.getRet() == 0) {
						// Runs before the data is applied, and only on the first success after
						// needScrollAdjust was set.
						adjustSearchScroll();
						// The list is replaced rather than appended, so repeated refreshes do not
						// duplicate plates.
						forums.clear();
						forums.addAll(entity.getData().getForums());
						ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity allforum = entity.getData().getAllforum();
						if (allforum != null) {
							addAllForumEntity(allforum);
						}
						if (forums.size() == 0) {
							rl_content.setVisibility(View.GONE);
						} else {
							rl_content.setVisibility(View.VISIBLE);
							viewPager.setAdapter(plateAdapter);
							plateAdapter.setData(forums);
							// The indicator counts entries after the all-forums insertion. For
							// example, 3 plates plus 1 all-forums entry gives 4 entries, so the
							// indicator is hidden.
							if (forums.size() <= 4) {
								circleIndicator.setVisibility(View.GONE);
							} else {
								circleIndicator.setVisibility(View.VISIBLE);
								circleIndicator.setViewPager(viewPager);
							}
						}
						stateLayout.dismissLoading();
					} else {
						stateLayout.showFailed(false, entity.getRet());
						stateLayout.setOnFailedClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadForumData();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initTabs() {
		List<String> titles = new ArrayList<String>();
		// 1 = hits first, 2 = postdate first, 3 = lastpost first, 0 = unknown sort
		int pos = 1;
		// sortType is set in initViews before this runs. Each known key puts its own title and key
		// first and keeps the other two in hits, postdate, lastpost order.
		if (StringUtils.isEmpty(sortType)) {
			sortKeys.clear();
			sortKeys.add("hits");
			sortKeys.add("postdate");
			sortKeys.add("lastpost");
			titles.add(activity.getString(R.string.plate_24_hot));
			titles.add(activity.getString(R.string.plate_latest_publish));
			titles.add(activity.getString(R.string.plate_last_reply));
		} else {
			switch (sortType) {
			case "hits":
				titles.clear();
				titles.add(activity.getString(R.string.plate_24_hot));
				titles.add(activity.getString(R.string.plate_latest_publish));
				titles.add(activity.getString(R.string.plate_last_reply));
				sortKeys.clear();
				sortKeys.add("hits");
				sortKeys.add("postdate");
				sortKeys.add("lastpost");
				break;
			case "postdate":
				pos = 2;
				titles.clear();
				titles.add(activity.getString(R.string.plate_latest_publish));
				titles.add(activity.getString(R.string.plate_24_hot));
				titles.add(activity.getString(R.string.plate_last_reply));
				sortKeys.clear();
				sortKeys.add("postdate");
				sortKeys.add("hits");
				sortKeys.add("lastpost");
				break;
			case "lastpost":
				pos = 3;
				titles.clear();
				titles.add(activity.getString(R.string.plate_last_reply));
				titles.add(activity.getString(R.string.plate_24_hot));
				titles.add(activity.getString(R.string.plate_latest_publish));
				sortKeys.clear();
				sortKeys.add("lastpost");
				sortKeys.add("hits");
				sortKeys.add("postdate");
				break;
			default:
				// For an unknown sort, titles and sortKeys are left empty and pos is 0.
				pos = 0;
				break;
			}
		}
		// The adapter gets the titles and pos; the tab strip then reads its pages from vp_content.
		pagerAdapter = new ForumPagerAdapter(getChildFragmentManager(), titles, pos);
		vp_content.setAdapter(pagerAdapter);
		tabLayout.setViewPager(vp_content);
	}

	// Inserts the "all forums" entry after every seven plates and after a trailing partial group.
	private void addAllForumEntity(ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity allforum) {
		// count is the number of entries inserted so far, so each later index is shifted by the
		// earlier insertions.
		int count = 0;
		insertPositions.clear();
		int size = forums.size();
		if (size != 0) {
			for (int i = 0; i < size; i++) {
				int currentPos = i + 1;
				// For example, with size 10, i = 6 gives index 7. Since 10 % 7 = 3, a trailing
				// index of 10 + 1 = 11 is added. Inserting in ascending order gives 7 plates, all,
				// 3 plates, all. With size 14, the indexes are 7 and 15, and no trailing entry is
				// added.
				if (currentPos % 7 == 0) {
					count = count + 1;
					insertPositions.add(i + count);
				}
			}
			if (size % 7 != 0) {
				insertPositions.add(size + count);
			}
			for (int position : insertPositions) {
				forums.add(position, allforum);
			}
		} else {
			// With no plates, the all-forums entry becomes the only item.
			forums.add(allforum);
		}
	}

	private void adjustSearchScroll() {
		try {
			if (needScrollAdjust && MyApplication.getInstance().setIsHasSearch() != 0) {
				// UNSPECIFIED specs let the search bar report its natural height even before it is
				// laid out.
				int w = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int h = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				rl_search_forum.measure(w, h);
				int searchHeight = rl_search_forum.getMeasuredHeight();
				// Scrolls the header almost to its maximum while keeping the search bar and a 16
				// px margin visible. For example, with maxScrollY 400 and a bar height of 120, it
				// scrolls to 264.
				sl_root.scrollTo(0, sl_root.getMaxScrollY() - searchHeight - 16);
				// Cleared only after a successful scroll; if an exception is thrown, the
				// adjustment is tried again on the next load.
				needScrollAdjust = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * A ForumRefreshEvent re-arms the search-bar scroll and reloads the plates.
	 */
	public void onEvent(ForumRefreshEvent event) {
		needScrollAdjust = true;
		loadForumData();
	}
	@Override
	public void onLazyLoad() {

	}

	@Override
	public void onFragmentPause() {

	}

	@Override
	public void onRetry() {

	}

	@Override
	public void onDataEmpty() {

	}

	/**
	 * Sets the same bundled resource icon as the logged-out branch of updateIcon, but without
	 * changing the tint.
	 */
	public void onEventMainThread(IconUpdateEvent event) {
		String uriStr = "res://" + getActivity().getPackageName() + "/2131493231";
		sdv_icon.setImageURI(Uri.parse(uriStr));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Login state can change while the fragment is away, so the icon is refreshed each time it
		// becomes visible.
		updateIcon();
	}
}
