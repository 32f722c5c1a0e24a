/*
 * Lists the user's rewards in pages of ten. init builds the list and runs the first load. Later
 * loads come either from the scroll listener, when the last row shows, or from the adapter posting
 * message 1103 to the handler. Every path goes through load, which shares the page cursor and the
 * loading flag with both callers, so only one request runs at a time.
 */
package com.pelmevex.app74590.activity.My.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app74590.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.base.BaseActivity;

import api.WalletApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The rewards the user was given (a tap opens what was rewarded), ten a page, the next page when the
 * list is scrolled to its footer; the footer's retry asks again (message 1103).
 */
public class MyRewardDetailActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    /**
     * The next page to ask for. Page 1's answer replaces the list and later pages append to it; -1
     * means a short page came back, and then load does nothing more.
     */
    private int page = 1;
    /**
     * Set when a request starts and cleared in onAfter, so a burst of scroll events or a retry
     * during a request sends nothing twice.
     */
    private boolean loading;
    private MyRewardBalanceAdapter adapter;
    /**
     * Built on the main looper and handed to the adapter at construction, so the adapter's
     * messages reach load on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1103) {
                load();
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_records);
        ((TextView) findViewById(R.id.tv_title)).setText("任务奖励");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new MyRewardBalanceAdapter(this, handler, 0);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The page > 1 test keeps scrolling from loading before the first full page has
                // arrived, and it stops scroll loads once page is -1.
                if (page > 1 && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        if (loading || page < 0) {
            return;
        }
        loading = true;
        // The footer shows state 1103 while a request is in flight; each outcome below replaces
        // it.
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(WalletApi.class).getRewardList(page).enqueue(new HttpCallback<MyRewardBalanceEntity>() {
            @Override
            public void onSuc(MyRewardBalanceEntity response) {
                // Example: 10 rows on page 1 replace the list and move page to 2 with footer 1104;
                // 4 rows on page 2 are appended and set page to -1 with footer 1105.
                if (page == 1) {
                    adapter.setData(response.getData());
                } else {
                    adapter.addData(response.getData());
                }
                // -1: every page is here.
                page = response.getData().size() < PAGE_SIZE ? -1 : page + 1;
                adapter.setFooterState(page < 0 ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(MyRewardBalanceEntity response, int ret) {
                // page is left as it was, so the next load asks for the same page again.
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<MyRewardBalanceEntity> call, Throwable e, int code) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }
}
