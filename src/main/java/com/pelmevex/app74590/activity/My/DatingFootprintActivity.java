/*
 * Pages through meet/visitors for one direction, chosen by the type extra, and appends each page
 * to DatingFootprintAdapter. load() runs once from init and afterwards whenever the adapter sends
 * any message to the main-thread Handler it was given. The page counter advances only after a
 * successful reply, so a failed request repeated through the footer asks again for the same page.
 */
package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.MeetRecordListEntity;
import com.pelmevex.app74590.fragment.adapter.DatingFootprintAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.MeetService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The dating footprints (the meet_visitor link; extra type: "2" whom the user visited, else who visited
 * the user's dating home): DatingFootprintAdapter's rows from meet/visitors, ten a page, its footer asking
 * for the next.
 */
public class DatingFootprintActivity extends BaseActivity {
    private DatingFootprintAdapter adapter;
    private int type;
    /**
     * Next page to request, starting at 1; it also decides whether an empty reply means the whole
     * list is empty.
     */
    private int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_footprint);
        type = "2".equals(getIntent().getStringExtra("type")) ? 2 : 1;
        ((TextView) findViewById(R.id.tv_title)).setText(type == 2 ? R.string.dating_footprint_mine : R.string.dating_footprint_visitors);
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            load();
            return true;
        });
        // The adapter gets 1 for the visitors list and 0 for the user's own visits, the reverse of
        // how type is numbered here.
        adapter = new DatingFootprintAdapter(this, type == 1 ? 1 : 0, handler);
        adapter.setData(new ArrayList<>());
        RecyclerView list = findViewById(R.id.rv_dating_footprint);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        load();
    }

    private void load() {
        ApiClient.getInstance().create(MeetService.class).getVisitors(type, page).enqueue(new HttpCallback<BaseEntity<List<MeetRecordListEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<MeetRecordListEntity>> response) {
                // A null data field is treated as an empty page.
                List<MeetRecordListEntity> rows = response.getData() == null ? new ArrayList<>() : response.getData();
                // Checked before page++, so the empty notice shows only when page 1 comes back
                // with no rows; an empty later page keeps it hidden.
                findViewById(R.id.tv_footprint_empty).setVisibility(page == 1 && rows.isEmpty() ? View.VISIBLE : View.GONE);
                page++;
                adapter.addData(rows);
                // A short page of, say, 7 rows sets 1105, a full page of ten sets 1104; a last
                // page holding exactly ten rows therefore gets 1104, and the next request returns
                // 0 rows and sets 1105.
                adapter.setFooterState(rows.size() < 10 ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> response, int ret) {
                // Errors leave page unchanged, so the next load asks for the same page again.
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable e, int code) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
