/*
 * Searches threads by the text in et_keyword. A search runs on each tv_search tap, and once at
 * start when the keyword extra is non-empty. Each search clears the HomeHotAdapter, requests page
 * 1 through ApiRequest.searchThreads, then adds the threads found and sets the footer state from
 * the result.
 */
package com.pelmevex.app74590.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.ApiRequest;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.home.HomeHotEntity;
import com.pelmevex.app74590.fragment.adapter.HomeHotAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.squareup.okhttp.Request;

/**
 * Searching the threads (the search link of search style 1): the threads found by the keyword typed
 * (search/threads), a row opening its thread; a keyword given by the caller (extra keyword) is searched at
 * once.
 */
public class ForumSearchActivity extends BaseActivity {
    private EditText etKeyword;
    private HomeHotAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_search);
        etKeyword = findViewById(R.id.et_keyword);
        RecyclerView list = findViewById(R.id.rv_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeHotAdapter(this, null, null);
        // Footer state is 2 before any search; search sets it to 1 before the request goes out.
        adapter.setFooterState(2);
        list.setAdapter(adapter);
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            etKeyword.setText(keyword);
            search();
        }
    }

    private void search() {
        // Old results are cleared before the new request is sent.
        adapter.clear();
        adapter.setFooterState(1);
        new ApiRequest<HomeHotEntity>().searchThreads(etKeyword.getText().toString(), 1, new ResponseCallback<HomeHotEntity>() {
            @Override
            public void onSuccess(HomeHotEntity entity) {
                if (entity.getRet() != 0) {
                    adapter.setFooterState(2);
                    showToast(entity.getText());
                    return;
                }
                adapter.addData(entity.getData());
                // Ten or more threads give footer state 4, fewer give 2; for example, 10 results
                // give 4 and 7 give 2. A non-zero ret resets the footer to 2 and only shows a
                // toast.
                adapter.setFooterState(entity.getData().size() >= 10 ? 4 : 2);
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                adapter.setFooterState(3);
            }
        });
    }
}
