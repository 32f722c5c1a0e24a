/*
 * Shows one user's published articles in a pull-to-refresh list with paged loading and a title bar
 * that fades in on scroll. init binds the views and wires the listeners, then loads page 1 for the
 * uid passed in the intent, but only when an intent is present. Each request sends page and
 * cursor. onSuc stores the returned cursor and either replaces the list and header (page 1) or
 * appends rows. It then sets hasMore and the footer state, which together gate the next load.
 * Scrolling to the last item while idle, pulling to refresh, tapping the failure footer or tapping
 * the failed view each call getData again.
 */
package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.adapter.PersonArticleAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.wangjing.utilslibrary.ColorUtil;

import imageloader.ImageLoaderConfig;
import imageloader.ImageLoader;

import callback.HttpCallback;

import api.FollowApi;

import retrofit2.Call;

import network.ApiClient;

public class PersonArticleActivity extends BaseActivity {


    @BindView(R.id.back_article)
    ImageView backIv;
    @BindView(R.id.sw_article)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rl_title_article)
    RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    ImageView avatarIv;
    @BindView(R.id.username_article)
    TextView nameTv;

    /**
     * page starts at 1 and is reset to 1 on refresh, cursor to 0. cursor comes from the last
     * successful response and is sent with each request.
     */
    private int page=1;
    /**
     * Read from the "uid" extra and sent with every request; it stays "" only if init skips its
     * body.
     */
    private String uid="";
    private PersonArticleAdapter adapter;
    /**
     * Guards load-more: it is cleared when a load starts and set again only by a response whose
     * data has module data, so one scroll can't start two requests.
     */
    private boolean hasMore=false;
    private int cursor;
    private VirtualLayoutManager layoutManager;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_article);
        setSlideBack();
        ButterKnife.bind(this);
        // All setup and the first load happen only inside this check; with no intent, nothing is
        // wired and nothing loads.
        if(getIntent()!=null) {
            mLoadingView.showLoading(false);
            uid = getIntent().getStringExtra("uid");
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            layoutManager = new VirtualLayoutManager(this);
            adapter = new PersonArticleAdapter(this, rv.getRecycledViewPool(), layoutManager);
            rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

                // Written in onScrolled and read when scrolling stops, since the idle callback
                // itself gets no position.
                private int lastVisiblePosition;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Loads more only when the last adapter item is visible as scrolling
                        // stops.
                        if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                            if (hasMore) {
                                hasMore = false;
                                adapter.setFooterState(1103);
                                // page is raised before the request and is not lowered on failure,
                                // so a footer retry asks for that same page again.
                                page++;
                                getData();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Title bar fade over the first 350 px of estimated scroll: at or below 0 it
                    // is transparent, above 350 it is opaque white and the user info row appears.
                    if (getScollYDistance() <= 0) {
                        rl_title.setBackgroundColor(0x00000000);
                        ll_info.setVisibility(View.GONE);
                    } else if (getScollYDistance() > 0 && getScollYDistance() <= 350) {
                        // Example: a distance of 175 gives f = 0.5, a half-transparent white bar.
                        float f = (float) getScollYDistance() / 350;
                        rl_title.setBackgroundColor(ColorUtil.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), f));
                        ll_info.setVisibility(View.GONE);
                    } else {
                        rl_title.setBackgroundColor(0xffffffff);
                        ll_info.setVisibility(View.VISIBLE);

                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int currentState) {
                    // Only the state that showFail sets triggers a retry, and page is left
                    // unchanged.
                    if (currentState == 1106) {
                        getData();
                    }
                }
            });
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts from page 1 with cursor 0, so the next page-1 response
                    // replaces the list and header.
                    hasMore=true;
                    page = 1;
                    cursor = 0;
                    getData();
                }
            });
                getData();
        }
    }
    /**
     * Estimates the scroll offset by assuming every item above is as tall as the first visible
     * one; it returns 0 when that view isn't laid out.
     */
    public int getScollYDistance() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            // Example: first visible position 2 with height 200 and top -50 gives 2*200 + 50 =
            // 450.
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }
        return 0;
    }
    private void getData(){
        ApiClient.getInstance().create(FollowApi.class).getPersonArticles(uid,page,cursor).enqueue(new HttpCallback<BaseEntity<PayListEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable t, int code) {
                showFail(code);
            }

            @Override
            public void onSuc(BaseEntity<PayListEntity.DataEntity> baseEntity) {
                if (baseEntity.getData() != null) {
                    // The cursor is stored from every non-null response before the page branch, so
                    // the next request continues from it.
                    cursor = baseEntity.getData().getCursor();
                    // Page 1 always replaces the rows shown and fills the header from ext, which is used
                    // without a null check. Later pages add data only when the feed is non-empty.
                    if(page==1){
                        adapter.cleanDataWithNotify();
                        adapter.addData(baseEntity.getData());
                        PayListEntity.DataEntity.UserEntity ext= baseEntity.getData().getExt();
                        ImageLoader.INSTANCE.load(
                                avatarIv,
                                "" + ext.getIcon(),
                                ImageLoaderConfig.Companion.builder()
                                        .placeholder(R.mipmap.icon_default_avatar)
                                        .error(R.mipmap.icon_default_avatar)
                                        .build()
                        );
                        nameTv.setText(ext.getUsername()+"的内容作品");
                    }else {
                        // On later pages a null or empty feed adds nothing, and the rows already
                        // shown stay in place.
                        if(baseEntity.getData().getFeed()!=null) {
                            if (baseEntity.getData().getFeed().size() > 0) {
                                adapter.addData(baseEntity.getData());
                            }
                        }
                    }
                    // The loading view is dismissed only when data is non-null; otherwise page 1
                    // shows the empty view instead.
                    mLoadingView.dismissLoadingView();
                } else {
                    if (page == 1) {
                        mLoadingView.showEmpty(true);
                    }
                }
                // hasModuleData alone decides whether load-more stays enabled; null data always
                // sets hasMore false.
                if (baseEntity.getData() != null && baseEntity.getData().hasModuleData()) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PayListEntity.DataEntity> baseEntity, int code) {
                showFail(code);
            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so the refresh spinner stops whether the request
                // succeeded or failed.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Every failure sets footer state 1106. Only page 1 replaces the screen with the failed view,
     * whose retry reloads the same page.
     */
    private void showFail(int code) {
        // The footer state is set even on page 1, where the failed view then covers the list.
        adapter.setFooterState(1106);
        if (page == 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        }
    }
}
