package com.pelmevex.app74590.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.GiftListActivity;
import com.pelmevex.app74590.activity.Pai.RewardActivity;
import com.pelmevex.app74590.fragment.DatingGiftPopularityFragment;
import com.qianfanyun.base.entity.BaseEntity;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The reward ranking (打赏榜) of a thread (type 1; the thread pages, with its header type_header) or a feed
 * item (type 2; the short-video page's reward row, with the reward's data): the rewarders of "tid" by the sum
 * they gave, and the viewer's own place; with the reward's data, 我要打赏 opens the reward page for it.
 */
public class RankListActivity extends GiftListActivity {

    interface RankListApi {
        @GET("reward/rank-list")
        Call<BaseEntity<DatingGiftPopularityFragment.Popularity>> getRankList(@Query("type") int type, @Query("tid") int tid);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getBottom().tvGo.setText(R.string.rank_list_reward);
        getBottom().llGoSupport.setVisibility(getIntent().hasExtra("data") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected CharSequence title() {
        String header = getIntent().getStringExtra("type_header");
        return TextUtils.isEmpty(header) ? getString(R.string.rank_list_title) : header;
    }

    @Override
    protected Call<BaseEntity<DatingGiftPopularityFragment.Popularity>> request() {
        return ApiClient.getInstance().create(RankListApi.class)
                .getRankList(getIntent().getIntExtra("type", 1), getIntent().getIntExtra("tid", 0));
    }

    /** The sum given, in cents. */
    @Override
    protected String amount(int cents) {
        return getString(R.string.rank_list_amount, cents / 100.0);
    }

    @Override
    protected void support() {
        startActivity(new Intent(this, RewardActivity.class).putExtra("data", getIntent().getSerializableExtra("data")));
    }
}
