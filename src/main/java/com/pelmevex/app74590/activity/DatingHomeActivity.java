/*
 * Loads one user's dating home through FollowApi.getDatingHome with the user_id extra and hands
 * the returned data to DatingHomeAdapter, which lays it out on a VirtualLayoutManager. A response
 * sent to onOtherRet shows its text in a toast, a failed request shows a fixed failure toast, and
 * a response without data leaves the list empty.
 */
package com.pelmevex.app74590.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.adapter.DatingHomeAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import api.FollowApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A user's dating home (the extra user_id): DatingHomeAdapter shows the page the server gives (meet/home),
 * its header module, then the viewer's relation to the user.
 */
public class DatingHomeActivity extends BaseActivity {
    private DatingHomeAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_home);
        RecyclerView recyclerView = findViewById(R.id.rv_dating_home);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        // The pool and layout manager passed to the adapter are the same objects set on the
        // RecyclerView.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRecycledViewPool(viewPool);
        adapter = new DatingHomeAdapter(this, viewPool, layoutManager);
        recyclerView.setAdapter(adapter);
        // A missing user_id extra is passed on as null, and the request is queued in init before
        // the list holds any data.
        ApiClient.getInstance().create(FollowApi.class).getDatingHome(getIntent().getStringExtra("user_id"))
                .enqueue(new HttpCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> response) {
                        // Null data leaves the adapter unbound, so the screen stays blank with no
                        // message.
                        if (response.getData() != null) {
                            adapter.bindData(response.getData());
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> response, int ret) {
                        Toast.makeText(DatingHomeActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable e, int code) {
                        Toast.makeText(DatingHomeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
