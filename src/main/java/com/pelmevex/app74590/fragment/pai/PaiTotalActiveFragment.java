/*
 * Fills the talents' total-activity list from a single first-page request. The initial load in
 * onInit, a pull on the refresh layout, and any message on the adapter's handler all take the same
 * path. That path sets the footer to loading, replaces the rows on a zero return, and stops the
 * refresh spinner whatever the outcome.
 */
package com.pelmevex.app74590.fragment.pai;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.pai.Pai24hActiveEntity;
import com.pelmevex.app74590.fragment.pai.adapter.Pai24hActiveAdapter;
import com.qianfanyun.base.BaseFragment;

/** The talents' second tab: the users with the most items of all time (pai/total-active-users); pulling reloads it. */
public class PaiTotalActiveFragment extends BaseFragment {
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private Pai24hActiveAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    protected void onInit() {
        refresh = rootView.findViewById(R.id.swiperefreshlayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The callback ignores msg.what, so every message reloads. This includes the adapter's
        // 1204 sent from a failed footer.
        adapter = new Pai24hActiveAdapter(getContext(), new Handler(Looper.getMainLooper(), msg -> {
            load();
            return true;
        }));
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        // Setting state 5 first shows the loading footer for every load, including a retry from
        // the failed footer.
        adapter.setFooterState(5);
        new HttpRequest<Pai24hActiveEntity>().getTotalActiveList(1, new ResponseCallback<Pai24hActiveEntity>() {
            @Override
            public void onSuccess(Pai24hActiveEntity reply) {
                // Only a zero return replaces the list. The rows are cleared before the new ones
                // are added, so a reload never appends duplicates; any other return keeps the old
                // rows and shows the failed footer (8).
                if (reply.getRet() == 0) {
                    adapter.clearData();
                    adapter.addData(reply.getData());
                    adapter.setFooterState(7);
                } else {
                    adapter.setFooterState(8);
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e, int code) {
                adapter.setFooterState(8);
            }

            @Override
            public void onAfter() {
                // The refresh layout may be gone by the time the reply arrives; otherwise the
                // spinner stops after success and failure alike.
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
