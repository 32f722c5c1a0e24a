package com.pelmevex.app74590.activity.Forum;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app74590.wedgit.AlphaMaskLayout;
import com.pelmevex.app74590.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app74590.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app74590.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.ForumApi;
import butterknife.ButterKnife;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;
import ru.noties.scrollable.ScrollableLayout;

/**
 * One board ("fid"): its name, and its threads as the feed's modules (a thread opens its page); pulled
 * down, it loads again.
 */
public class ForumPlateActivity extends BaseActivity {
    TextView tv_forum_name;
    Toolbar toolbar;
    RelativeLayout rl_finish;
    ImageView imv_filter;
    ImageView imv_collect;
    DoubleTapRelativeLayout rl_toolbar;
    FloatingActionButton iv_publish;
    AlphaMaskLayout aml_layout;
    ImageView iv_forward;
    RecyclerView rv_content;
    PagerSlidingTabStrip tabLayout;
    NoHScrollFixedViewPager viewpager;
    ScrollableLayout scrollable_layout;
    QFSwipeRefreshLayout srf_refresh;
    LinearLayout icon_share;

    private String fid;
    private InfoFlowDelegateAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        ButterKnife.bind(this);
        fid = getIntent().getStringExtra("fid");
        rl_finish.setOnClickListener(v -> finish());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        adapter = new InfoFlowDelegateAdapter(this, rv_content.getRecycledViewPool(), layoutManager);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        srf_refresh.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        ApiClient.getInstance().create(ForumApi.class).getForumPlate(1, 0, fid, 0, 0, "0")
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        ModuleDataEntity.DataEntity data = response.getData();
                        if (data.getExt() != null && data.getExt().getForum() != null) {
                            tv_forum_name.setText(data.getExt().getForum().getName());
                        }
                        adapter.setData(data);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        mLoadingView.showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                        mLoadingView.showFailed(code);
                    }

                    @Override
                    public void onAfter() {
                        srf_refresh.setRefreshing(false);
                    }
                });
    }
}
