package com.pelmevex.app74590.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.adapter.GroupsAdapter;
import com.pelmevex.app74590.entity.chat.GroupsEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.ChatGlobalService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The chat groups (the chatgrouplist link): GroupsAdapter's rows, a page at a time (chatgroup/list) as the list
 * reaches its footer; a row's join button joins the group and opens its chat, a row opens the join confirmation
 * (JoinGroupConfirmActivity), a full group is shown full. The footer's retry (handler message 1103) loads again.
 */
public class MyGroupActivity extends BaseActivity {
    /** As many rows as the server's page holds: a shorter page is the last. */
    private static final int PAGE_SIZE = 10;
    private GroupsAdapter adapter;
    private int page = 1;
    private boolean loading;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
        ((TextView) findViewById(R.id.tv_screen_title)).setText("群组");
        findViewById(R.id.tv_screen_back).setOnClickListener(v -> finish());
        adapter = new GroupsAdapter(this, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1103) {
                load();
            }
            return true;
        }));
        RecyclerView list = findViewById(R.id.rv_groups);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (adapter.footerState == 1104 && !recyclerView.canScrollVertically(1)) {
                    load();
                }
            }
        });
        load();
    }

    /** Loads the next page into the list. */
    private void load() {
        if (loading) {
            return;
        }
        loading = true;
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(ChatGlobalService.class).getGroups(page)
                .enqueue(new HttpCallback<BaseEntity<GroupsEntity.GroupsList>>() {
                    @Override
                    public void onSuc(BaseEntity<GroupsEntity.GroupsList> response) {
                        java.util.List<GroupsEntity.GroupsList.GroupsData> groups = response.getData().getList();
                        if (page == 1) {
                            adapter.setData(groups);
                        } else {
                            adapter.addData(groups);
                        }
                        page++;
                        adapter.setFooterState(groups.size() < PAGE_SIZE ? 1105 : 1104);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> response, int ret) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable e, int code) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }
}
