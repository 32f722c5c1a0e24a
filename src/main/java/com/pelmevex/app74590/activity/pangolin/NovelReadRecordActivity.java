/*
 * Shows the user's novel reading records in a three-column grid under a toolbar whose back area
 * closes the screen. init inflates the layout, binds the views through ButterKnife and then asks
 * NovelRecordManager for the records. Its callback either hands the list to NovelReadRecordAdapter
 * or switches the inherited loading view to its empty state.
 */
package com.pelmevex.app74590.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.adapter.NovelReadRecordAdapter;
import com.qianfanyun.base.base.BaseActivity;

import novel.NovelRecord;
import novel.NovelRecordCallback;
import novel.NovelRecordManager;

import java.util.List;

public class NovelReadRecordActivity extends BaseActivity {

    @BindView(R.id.tool_bar_novel_record)
    Toolbar toolbar;

    @BindView(R.id.finish_novel_record)
    RelativeLayout rl_finish;

    @BindView(R.id.title_novel_record)
    TextView titleTv;

    @BindView(R.id.rv_novel_record)
    RecyclerView rv;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the toolbar,
        // back area, title and list inside it.
        setContentView(R.layout.activity_novel_readrecord);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        // setSupportActionBar has to come first; only after it does getSupportActionBar return
        // this toolbar's action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Each row holds three records. setHasFixedSize tells RecyclerView that its own size does
        // not change when the adapter contents change.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);

        NovelRecordManager.getInstance().getReadRecords(new NovelRecordCallback<List<NovelRecord>>() {
            @Override
            public void onResult(List<NovelRecord> novelRecordList) {
                // The callback is not assumed to arrive on the main thread, so the adapter update
                // or empty state is posted there with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or zero-length result shows the empty state, and the adapter is
                        // left without data.
                        if (novelRecordList == null || novelRecordList.size() == 0) {
                            mLoadingView.showEmpty(true);
                        } else {
                            adapter.setData(novelRecordList);
                        }
                    }
                });
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
