/*
 * Shows a paged list of hot home entries in a pull-to-refresh RecyclerView. initData builds the
 * views and requests page 1. A pull resets page to 1 and reloads, while a scroll that comes to
 * rest on the last adapter item advances page and requests the next one. Every request goes
 * through loadData, whose callback clears the adapter on page 1, appends the items, sets the
 * footer from the page size and updates loadingMore, which gates further load-more requests.
 */
package com.pelmevex.app74590.fragment.home;

import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.ApiRequest;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.qianfanyun.base.BaseFragment;
import com.pelmevex.app74590.entity.home.HomeHotEntity;
import com.pelmevex.app74590.fragment.adapter.HomeHotAdapter;
import com.pelmevex.app74590.util.LogUtils;
import com.squareup.okhttp.Request;

import java.util.List;

public class HomeHotFragment extends BaseFragment {

  @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout swiperefreshlayout;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  /**
   * Starts at 1, so the first load from initData requests page 1. Pull-to-refresh resets it to 1,
   * and each load-more adds one.
   */
  private int page = 1;
  private Handler handler;
  private List<HomeHotEntity.DataEntity> dataList;
  private HomeHotAdapter adapter;
  private LinearLayoutManager layoutManager;
  /**
   * Set before a load-more request and cleared when a page returns five or more items or a later
   * page fails to load, so a short page blocks further loads.
   */
  private boolean loadingMore;
  private ApiRequest<HomeHotEntity> dataRequest;

  @Override public int getLayoutId() {
    return R.layout.fragment_homehot;
  }

  @Override protected void initData() {
    initViews();
    loadData(page);
  }

  private void initViews() {
    // Must exist before loadData runs, which is why initData calls initViews first.
    dataRequest = new ApiRequest<>();
    swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
    swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        loadData(page);
      }
    });

    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    layoutManager.setSmoothScrollbarEnabled(true);
    layoutManager.setRecycleChildrenOnDetach(true);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      // Cached from onScrolled because onScrollStateChanged receives no position.
      private int lastVisiblePosition;

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        super.onScrolled(recyclerView, dx, dy);
      }

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // For example, with lastVisiblePosition 19 and getItemCount 20, stopping the scroll here
        // requests the next page.
        if ((newState == RecyclerView.SCROLL_STATE_IDLE)
            && (lastVisiblePosition + 1 == adapter.getItemCount())) {
          // Stops repeated idle events at the end from sending duplicate requests while one is
          // pending or after a short page.
          if (!loadingMore) {
            loadingMore = true;
            page++;
            loadData(page);
            LogUtils.d("onScrollStateChanged==》", "到底啦");
          }
        }
        super.onScrollStateChanged(recyclerView, newState);
      }
    });
    // The adapter is read by the scroll listener only when a scroll happens, so assigning it after
    // the listener is registered is fine.
    adapter = new HomeHotAdapter(getActivity(), dataList, handler);
    recyclerView.setAdapter(adapter);
  }

  /**
   * type is the page number requested, captured so the callbacks can tell a first-page load from a
   * load-more.
   */
  private void loadData(final int type) {
    dataRequest.getHomeHotData(type, new ResponseCallback() {
      @Override public void onBefore(Request request) {
        super.onBefore(request);

      }

      @Override public void onAfter() {
        super.onAfter();
        // The null check covers a response that arrives after the binding has set the view fields
        // to null.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
          swiperefreshlayout.setRefreshing(false);
        }
      }

      @Override public void onError(Request request, Exception e, int reson) {
        if (type == 1) {
          stateLayout.showFailed(reson);
          stateLayout.setOnFailedClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              loadData(page);
            }
          });
        } else {
          // Rolls back only if page was not changed meanwhile: if page 3 fails while page is still
          // 3, page becomes 2 and the next scroll retries page 3; if a refresh reset page to 1, it
          // is left alone.
          if (page == type) {
            page--;
          }
          loadingMore = false;
        }
      }

      @Override public void onSuccess(Object response) {
        handleEntity((HomeHotEntity) response);
      }

      public void handleEntity(HomeHotEntity entity) {
        super.onSuccess(entity);
        try {
          stateLayout.dismissLoadingView();
          // A non-zero ret is treated as failure and handed to showFailed as the reason.
          if (entity.getRet() == 0) {
            int size = entity.getData().size();
            if (type == 1) {
              adapter.clear();
              if (size == 0) {
                stateLayout.showEmpty();
              }
            }
            // Inserting at the current item count appends after the existing rows.
            adapter.addData(entity.getData(), adapter.getItemCount());
            updateLoadMoreState(entity.getData().size());
            // A page of, say, 3 items sets footer state 2 and leaves loadingMore true, so reaching
            // the end no longer loads; only a later page-1 result of five or more clears it.
            if (size < 5) {
              loadingMore = true;
            } else {
              loadingMore = false;
            }
          } else {
            adapter.setFooterState(3);
            stateLayout.showFailed(entity.getRet());
            stateLayout.setOnFailedClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                loadData(page);
              }
            });
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Five or more items select footer state 1 and 0 to 4 select state 2; a negative size would
   * leave the footer unchanged.
   */
  private void updateLoadMoreState(int size) {
    if (size >= 5) {
      adapter.setFooterState(1);
    } else if (size >= 0 && size < 5) {
      adapter.setFooterState(2);
    }
  }

  @Override public void scrollToTop() {
    if (recyclerView != null) {
      // Jumps to position 5 first, so the smooth scroll to the top covers at most a few items.
      if (layoutManager.findFirstVisibleItemPosition() > 5) {
        recyclerView.scrollToPosition(5);
      }
      recyclerView.smoothScrollToPosition(0);
    }
  }
}
