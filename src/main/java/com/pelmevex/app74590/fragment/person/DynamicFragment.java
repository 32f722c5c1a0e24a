/*
 * Shows one user's dynamics feed in a paged ListView: it fetches pages through FollowApi and
 * appends them to a list shared with DynamicAdapter. initView reads the uid and visibility
 * settings from the arguments, builds the list and registers on the app bus. loadData checks
 * viewing rights for other users, derives per-source tid cursors from the rows already shown, and
 * requests the page number held in page. Reaching the end of the list while idle, the adapter's
 * load-more callback, updateParams and the two bus events all lead to loadData. The loading and
 * hasMore flags stop the scroll trigger while a page is in flight or after a short page.
 */
package com.pelmevex.app74590.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.FollowApi;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.qianfanyun.base.BaseFragment;
import com.pelmevex.app74590.event.DynamicFilterEvent;
import com.pelmevex.app74590.event.PaiUpdateEvent;
import com.pelmevex.app74590.entity.my.ResultUserDynamicEntity;
import com.pelmevex.app74590.fragment.adapter.DynamicAdapter;
import id.UserSession;
import com.pelmevex.app74590.util.LogUtils;
import com.pelmevex.app74590.util.StringUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment implements ru.noties.scrollable.CanScrollVerticallyDelegate {
    @BindView(R.id.lv_dynamics)
    ListView lv_dynamics;
    @BindView(R.id.ll_dynamics)
    LinearLayout ll_dynamics;

    private FollowApi<ResultUserDynamicEntity> followApi = new FollowApi<>();
    /**
     * Handed to DynamicAdapter in initView; later pages are added here and then the adapter is
     * notified, and a filter change clears it.
     */
    private List<ResultUserDynamicEntity.UserDynamicEntity> dynamics;
    private DynamicAdapter adapter;
    private int position;
    private String uid;
    /**
     * 1-based page number sent with each request; page 1 also resets the cursors below to 0 and
     * the empty year.
     */
    private int page = 1;
    /**
     * Paging cursor sent with the request: the year of the oldest row visited by the backward scan
     * in loadData.
     */
    private String dateYear;
    /**
     * Tid cursors per entity source (1 and 0), taken from the last rows of that source already in
     * the adapter.
     */
    private long sourceOneTid = 0;
    private long sourceZeroTid = 0;
    /**
     * Date of the last row on the previous page that had both day and month; used to blank a
     * repeated date on the next page's first row.
     */
    private String lastDay;
    private String lastMonth;
    private String lastYear;

    /**
     * Filter values from the arguments or the bus events; -1 stands for not supplied, and
     * checkPermissionHint and the empty-page messages branch on them.
     */
    private int who = -1;
    private int howLong = -1;
    private int isFollow;
    private int isFan;
    /**
     * loading blocks the end-of-list trigger while a request is pending; hasMore turns false once
     * a page returns fewer than 20 rows.
     */
    private boolean loading = false;
    private boolean hasMore = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setupBaseView();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamics;
    }

    @Override
    protected void initView() {
        // The guard keeps a repeated initView from registering this fragment with the bus twice;
        // onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        ll_dynamics.setBackgroundColor(getResources().getColor(R.color.color_bg_dynamic));
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            uid = getArguments().getString("uid");
            LogUtils.log("uid====>" + uid);
            // Missing keys fall back to -1, the same "not supplied" value the fields start with.
            who = getArguments().getInt("user_list_who", -1);
            howLong = getArguments().getInt("user_list_how_long", -1);
            isFollow = getArguments().getInt("user_list_is_follow", -1);
            isFan = getArguments().getInt("user_list_is_fan", -1);
        } else {
            LogUtils.log("getArguments为空");
        }
        // Placeholder header at list position 0. With it there, the last list position equals
        // adapter.getCount(), which ScrollListener compares against to detect the end.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_placeholder, lv_dynamics, false);
        lv_dynamics.addHeaderView(header);
        lv_dynamics.setOnScrollListener(new ScrollListener());
        dynamics = new ArrayList<>();
        adapter = new DynamicAdapter(context, dynamics);
        lv_dynamics.setAdapter(adapter);
        if (loadingView != null) loadingView.showLoading(false);
        registerLoadMoreListener();
    }

    private void registerLoadMoreListener() {
        adapter.setOnLoadMoreListener(new DynamicAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
    }

    /**
     * Replaces uid and filters, then loads straight away; page, cursors and rows already shown are
     * kept, so the request continues from the current page.
     */
    public void updateParams(String uid, int who, int howLong, int isFollow, int isFan) {
        this.uid = uid;
        this.who = who;
        this.howLong = howLong;
        this.isFollow = isFollow;
        this.isFan = isFan;
        loadData();
    }

    public void loadData() {
        // An empty uid counts as user 0. Integer.valueOf throws NumberFormatException for a
        // non-numeric uid.
        int userId = StringUtils.isEmpty(uid) ? 0 : Integer.valueOf(uid);
        try {
            // Only another user's feed goes through the permission check; a non-null hint is shown
            // in place of the list, and no request is sent.
            if (userId != UserSession.getInstance().getUid()) {
                //加载别人帖子的处理，显示相关提示
                String cannotReadHint = checkPermissionHint();
                if (!StringUtils.isEmpty(cannotReadHint)) {
                    //提示信息非空
                    loadingView.showMessage(cannotReadHint);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //uid 需要根据实体中去取 <= 哪个帖子id
        if (page != 1) {
            List<ResultUserDynamicEntity.UserDynamicEntity> data = adapter.getData();
            boolean isDetectZero = false;
            boolean isDetectOne = false;
            for (int index = data.size() - 1; index > -1; index--) {
                ResultUserDynamicEntity.UserDynamicEntity entity = data.get(index);
                dateYear = entity.getDate_year();
                if (entity.getSource() == 0 && isDetectZero == false) {
                    sourceZeroTid = entity.getTid();
                    isDetectZero = true;
                }
                if (entity.getSource() == 1 && isDetectOne == false) {
                    sourceOneTid = entity.getTid();
                    isDetectOne = true;
                }
                if (isDetectZero && isDetectOne) {
                    break;
                }
            }
        } else {
            dateYear = "";
            sourceZeroTid = 0;
            sourceOneTid = 0;
        }
        LogUtils.logWithTag("requestUserDynamicData", "uid===>" + uid);
        followApi.requestUserDynamic(uid, page + "", sourceZeroTid, sourceOneTid, dateYear, new ResponseCallback<ResultUserDynamicEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // As a refusal: the footer offers this page again, and the scroll may ask once more.
                if (loadingView != null) loadingView.dismissLoading();
                adapter.setFooterState(3);
                loading = false;
            }

            @Override
            public void onSuccess(ResultUserDynamicEntity response) {
                super.onSuccess(response);
                if (loadingView != null) loadingView.dismissLoading();
                try {
                    // ret 0 is the success path. Any other value toasts the server text and sets
                    // footer state 3.
                    if (response.getRet() == 0) {
                        if (response.getData() != null) {
                            String hint = null;
                            int dataSize = response.getData().size();
                            int userId = StringUtils.isEmpty(uid) ? 0 : Integer.valueOf(uid);
                            // Empty first page, another user: logged out with who 0 shows the
                            // no-login hint. Logged in, howLong 3, 2 and 1 show the time-limit
                            // hint for ten days, one month and half a year, while howLong 0 or -1
                            // shows the empty view. One's own empty feed always gets the empty
                            // view.
                            if (dataSize == 0 && page == 1) {
                                if (userId != UserSession.getInstance().getUid()) {
                                    if (!UserSession.getInstance().isLogin()) {
                                        if (who == 0) {
                                            hint = context.getResources().getString(R.string.check_no_login_dynamic);
                                            loadingView.showMessage(hint);
                                        }
                                    } else {
                                        String resetPaiText = null;
                                        if (howLong == 3) {
                                            resetPaiText = context.getResources().getString(R.string.check_time_daynamic, "十天");
                                        } else if (howLong == 2) {
                                            resetPaiText = context.getResources().getString(R.string.check_time_daynamic, "一个月");
                                        } else if (howLong == 1) {
                                            resetPaiText = context.getResources().getString(R.string.check_time_daynamic, "半年");
                                        }
                                        if (howLong == 0 || howLong == -1) {
                                            loadingView.showEmpty(R.mipmap.draft_empty, "并没有发表过动态哦");
                                        } else {
                                            loadingView.showMessage(resetPaiText);
                                        }
                                    }
                                } else {
                                    loadingView.showEmpty(R.mipmap.draft_empty, "并没有发表过动态哦");
                                    //加载自己的帖子的处理，比如说空页面和错误
                                }
                            } else {
                                String date_year;
                                String date_day;
                                String date_month;
                                // If the first new row has the same year, month and day as the
                                // last dated row of the previous page, its day and month are
                                // blanked so the date is not shown twice across the page boundary.
                                if (dataSize > 0) {
                                    ResultUserDynamicEntity.UserDynamicEntity entity = response.getData().get(0);
                                    date_year = entity.getDate_year();
                                    date_day = entity.getDate_day();
                                    date_month = entity.getDate_month();
                                    if (date_year.equals(lastYear)
                                            && date_day.equals(lastDay) && date_month.equals(lastMonth)) {
                                        entity.setDate_day("");
                                        entity.setDate_month("");
                                    }
                                    // Scans this page backward for its last row with both day and
                                    // month set and remembers that date for the next page's check.
                                    for (int index = dataSize - 1; index > -1; index--) {
                                        ResultUserDynamicEntity.UserDynamicEntity entity1 = response.getData().get(index);
                                        String date_year1 = entity1.getDate_year();
                                        String date_day1 = entity1.getDate_day();
                                        String date_month1 = entity1.getDate_month();
                                        if (!StringUtils.isEmpty(date_day1) && !StringUtils.isEmpty(date_month1)) {
                                            lastDay = date_day1;
                                            lastMonth = date_month1;
                                            lastYear = date_year1;
                                            break;
                                        }
                                    }
                                }

                                // Same howLong and who mapping as the empty-page case, but the
                                // text goes into the adapter's hint and is only set when
                                // non-empty.
                                String resetPaiText = null;
                                if (userId != UserSession.getInstance().getUid()) {
                                    if (!UserSession.getInstance().isLogin()) {
                                        if (who == 0) {
                                            resetPaiText = context.getResources().getString(R.string.check_no_login_dynamic);
                                        }
                                    } else {
                                        //查看别人
                                        if (howLong == 3) {
                                            resetPaiText = context.getResources().getString(R.string.check_time_daynamic, "十天");
                                        } else if (howLong == 2) {
                                            resetPaiText = context.getResources().getString(R.string.check_time_daynamic, "一个月");
                                        } else if (howLong == 1) {
                                            resetPaiText = context.getResources().getString(R.string.check_time_daynamic, "半年");
                                        }
                                    }
                                }
                                dynamics.addAll(response.getData());
                                if (!StringUtils.isEmpty(resetPaiText)) {
                                    adapter.setHintText(resetPaiText);
                                }
                                adapter.notifyDataSetChanged();

                                // Only pages with rows, or pages after the first, reach this; a
                                // later page with 0 rows sets hasMore to false.
                                updateLoadMoreState(dataSize);
                            }
                        } else {
                            adapter.setFooterState(3);
                        }

                    } else {
                        try {
                            String text = "" + response.getText();
                            Toast.makeText(getActivity(), "" + text, Toast.LENGTH_SHORT).show();
                            adapter.setFooterState(3);
                        } catch (Exception e) {

                        }
                    }

                    loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null when the feed may be read. Logged out: who 1 gives no-login, who 3 or 4 gives
     * no-permission, and who 2 gives no-follow. Logged in: who 4 gives no-permission; who 2 gives
     * no-follow unless isFollow or isFan is 1; who 3 gives no-permission unless isFan is 1.
     * Example: logged in, who 2, isFollow 0, isFan 1 returns null.
     */
    private String checkPermissionHint() {
        String countHint = null;
        if (!UserSession.getInstance().isLogin()) {
            if (who == 1) {
                countHint = context.getResources().getString(R.string.check_no_login);
            } else if (who == 3 || who == 4) {
                countHint = context.getResources().getString(R.string.check_no_permission);
            } else if (who == 2)
                countHint = context.getResources().getString(R.string.check_no_follow);
        } else {
            if (who == 4) {
                countHint = context.getResources().getString(R.string.check_no_permission);
            } else if (who == 2) {
                if (isFollow != 1 && isFan != 1) {
                    countHint = context.getResources().getString(R.string.check_no_follow);
                }
            } else if (who == 3) {
                if (isFan != 1) {
                    countHint = context.getResources().getString(R.string.check_no_permission);
                }
            }
        }
        return countHint;
    }

    /**
     * Lets an enclosing scrollable container ask the list whether it can still scroll in the given
     * direction.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return lv_dynamics.canScrollVertically(direction);
    }

    public class ScrollListener implements AbsListView.OnScrollListener {

        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            int count = adapter.getCount();
            // Fires when scrolling stops with the last list position equal to the adapter count.
            // loading is set before hasMore is checked, so once hasMore is false later idles at
            // the end do nothing further.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && lastVisibleItem == count && !loading) {
                loading = true;
                if (hasMore) {
                    page++;
                    adapter.setFooterState(1);
                    loadData();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // getLastVisiblePosition counts the header row, so it matches adapter.getCount()
            // exactly at the last adapter item.
            lastVisibleItem = view.getLastVisiblePosition();
        }
    }

    /**
     * 20 rows or more means another page may exist. Example: 20 keeps hasMore true with footer 1,
     * while 7 sets it false with footer 2.
     */
    private void updateLoadMoreState(int dataSize) {
        try {
            if (dataSize >= 20) {
                hasMore = true;
                adapter.setFooterState(1);
            } else if (dataSize >= 0 && dataSize < 20) {
                LogUtils.logInfo("没有更多。。。");
                //加载完成并且没有更多数据
                hasMore = false;
                adapter.setFooterState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A changed filter restarts from page 1: it clears the remembered date and the rows, and
     * loadData then resets the cursors because page is 1.
     */
    public void onEvent(DynamicFilterEvent event) {
        if (event.isChanged()) {
            isFan = event.getIsFan();
            isFollow = event.getIsFollow();
            howLong = event.getHowLong();
            who = event.getWho();
            page = 1;
            hasMore = true;
            lastDay = null;
            lastMonth = null;
            lastYear = null;
            dynamics.clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    /**
     * Updates the filters and reloads without resetting page, rows or the remembered date.
     */
    public void onEvent(PaiUpdateEvent event) {
        if (event.isChanged()) {
            isFan = event.getIsFan();
            isFollow = event.getIsFollow();
            howLong = event.getHowLong();
            who = event.getWho();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        MyApplication.getBus().unregister(this);
    }
}
