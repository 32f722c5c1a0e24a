/*
 * naveToActivity opens the screen, and init then sets up a two-column grid and requests the
 * paid-video module once. The grid gets its adapter only when a successful reply arrives: a
 * PayVideoListAdapter over the module's items, wrapping an InfoFlowPayVideoAdapter built from the
 * whole module. A non-success ret shows the server's text and a network failure shows a fixed
 * message, both as toasts, and the grid stays empty.
 */
package com.pelmevex.app74590.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowPayVideoAdapter;
import com.pelmevex.app74590.activity.infoflowmodule.PayVideoListAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;

import api.VideoApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The paid-content videos (the videoList link): a two-column grid through PayVideoListAdapter, a paid
 * video tagged 付费; a tap opens its page, where a paid one stays locked until bought.
 */
public class PayVideoListActivity extends BaseActivity {
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, PayVideoListActivity.class);
        // A context that is not an Activity, such as the application, has no task to start into,
        // and Android requires FLAG_ACTIVITY_NEW_TASK for it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private RecyclerView recyclerView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_video_list);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        // A span count of 2 places two videos on each row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ApiClient.getInstance().create(VideoApi.class).getPayVideoList().enqueue(new HttpCallback<BaseEntity<InfoFlowVideoEntity>>() {
            @Override
            public void onSuc(BaseEntity<InfoFlowVideoEntity> response) {
                InfoFlowVideoEntity module = response.getData();
                // The adapter is created here, from the reply, so until the reply arrives the grid
                // has no adapter and shows nothing.
                recyclerView.setAdapter(new PayVideoListAdapter(new InfoFlowPayVideoAdapter(mContext, module),
                        R.layout.infoflow_video_list_item_small, module.getItems()));
            }

            @Override
            public void onOtherRet(BaseEntity<InfoFlowVideoEntity> response, int ret) {
                Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<InfoFlowVideoEntity>> call, Throwable e, int code) {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            // No loading state is set before the request, so there is nothing to clear after
            // either outcome.
            @Override
            public void onAfter() {
            }
        });
    }
}
