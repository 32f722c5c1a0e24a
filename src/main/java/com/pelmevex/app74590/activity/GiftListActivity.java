/*
 * init builds the screen: a RecyclerView whose anonymous adapter reads givers, and a bottom bar
 * bound from rr_main. A single request, built by request(), fills givers and the bottom bar on
 * success; any other outcome leaves the screen as laid out. title, request, amount and support are
 * protected so a subclass can change the heading, the endpoint, the gold text and the 去支持 action
 * while reusing the rest, and getBottom gives it the bar.
 */
package com.pelmevex.app74590.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.databinding.ItemGiftListBottomBinding;
import com.pelmevex.app74590.entity.UserSend;
import com.pelmevex.app74590.fragment.DatingGiftPopularityFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import id.UserSession;
import imageloader.ImageLoader;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The gift list (礼物榜) of a thread or feed item, opened from the short-video page's reward row (extras
 * target_id, author_id, from_type: 1 a thread, 2 an item): the givers of gifts to it by their gold, and at
 * the bottom the viewer's own place. 去支持 hands RESULT_OK back (with the extras), for the caller to open its
 * gift dialog; a guest is sent to sign in.
 */
public class GiftListActivity extends BaseActivity {

    /**
     * GET gift/target-list with type and target_id as query parameters, answered in the Popularity
     * shape that DatingGiftPopularityFragment also uses.
     */
    interface GiftListApi {
        @GET("gift/target-list")
        Call<BaseEntity<DatingGiftPopularityFragment.Popularity>> getGiftList(@Query("type") int type, @Query("target_id") int targetId);
    }

    /**
     * Shared by the adapter and the callback; its whole contents are replaced on success.
     */
    private final List<UserSend> givers = new ArrayList<>();
    /**
     * Set in init before the request is sent, so showMine always finds it.
     */
    private ItemGiftListBottomBinding bottom;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_list);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is anonymous, so the callback reaches it again only through
        // list.getAdapter().
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_dating_gift_popularity, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                UserSend giver = givers.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_rank)).setText(giver.getRank());
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(giver.getUsername());
                ((TextView) holder.itemView.findViewById(R.id.tv_gold)).setText(amount(giver.getGold()));
                // Each avatar is loaded into the row's iv_avatar on every bind.
                ImageLoader.loadImage(holder.itemView.findViewById(R.id.iv_avatar), giver.getAvatar());
            }

            @Override
            public int getItemCount() {
                return givers.size();
            }
        });
        // bind attaches to the views already under rr_main instead of inflating new ones.
        bottom = ItemGiftListBottomBinding.bind(findViewById(R.id.rr_main));
        bottom.tvGo.setOnClickListener(v -> {
            // A guest is sent to LoginActivity and this screen stays open; support runs only on a
            // later tap once signed in.
            if (!UserSession.getInstance().isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            support();
        });
        // The request is sent once per init; nothing retries it.
        request().enqueue(new HttpCallback<BaseEntity<DatingGiftPopularityFragment.Popularity>>() {
                    @Override
                    public void onSuc(BaseEntity<DatingGiftPopularityFragment.Popularity> response) {
                        givers.clear();
                        // A null list leaves givers empty, and the list is still notified.
                        if (response.getData().getList() != null) {
                            givers.addAll(response.getData().getList());
                        }
                        list.getAdapter().notifyDataSetChanged();
                        // A null mine shows the sign-in note in place of the viewer's row.
                        showMine(response.getData().getMine());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<DatingGiftPopularityFragment.Popularity> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<DatingGiftPopularityFragment.Popularity>> call, Throwable e, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    protected CharSequence title() {
        return getString(R.string.gift_list_title);
    }

    protected Call<BaseEntity<DatingGiftPopularityFragment.Popularity>> request() {
        // from_type defaults to 2 (an item) and target_id to 0 when the extras are missing.
        return ApiClient.getInstance().create(GiftListApi.class)
                .getGiftList(getIntent().getIntExtra("from_type", 2), getIntent().getIntExtra("target_id", 0));
    }

    protected String amount(int gold) {
        // The gold value fills the placeholder of the gift_list_gold string.
        return getString(R.string.gift_list_gold, gold);
    }

    /** 去支持, signed in. */
    protected void support() {
        // The incoming intent itself becomes the result data, so the caller gets target_id,
        // author_id and from_type back.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    protected ItemGiftListBottomBinding getBottom() {
        return bottom;
    }

    /** The viewer's own place (rank "0": no gift yet); a guest sees the sign-in note instead. */
    private void showMine(UserSend mine) {
        // The note shows exactly when mine is null.
        bottom.tvNologinText.setVisibility(mine == null ? View.VISIBLE : View.GONE);
        if (mine != null) {
            // Rank "0" shows as "-", while rank "5" shows as "5".
            bottom.tvNum.setText("0".equals(mine.getRank()) ? "-" : mine.getRank());
            bottom.tvName.setText(mine.getUsername());
            bottom.tvContent.setText(amount(mine.getGold()));
            ImageLoader.loadImage(bottom.imgHead, mine.getAvatar());
        }
    }
}
