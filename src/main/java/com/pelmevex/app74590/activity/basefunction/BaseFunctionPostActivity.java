package com.pelmevex.app74590.activity.basefunction;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.PostData;

import java.util.HashMap;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;
import service.PostService;

/**
 * A thread in the basic-function mode (ThreadHandler opens it with the extra "tid" while
 * DebugConfig.useBaseFunctionPost is on): the thread's page (forum/thread-detail) as plain text, without the
 * web view and its bridge.
 */
public class BaseFunctionPostActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function_post);
        findViewById(R.id.tv_base_function_back).setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.tv_base_function_post);
        ApiClient.getInstance().create(PostService.class).getPostDetail(new HashMap<>(), getIntent().getStringExtra("tid"), 1, 0, 0, 0, 1, "0", 0)
                .enqueue(new HttpCallback<BaseEntity<PostData>>() {
                    @Override
                    public void onSuc(BaseEntity<PostData> response) {
                        // the page's head (its title again), scripts, buttons, like count and pager are the web view's;
                        // their text is no part of the thread: the title, the text and the replies are
                        content.setText(Html.fromHtml(response.getData().getData().replaceAll(
                                "(?s)<head>.*?</head>|<script.*?</script>|<button.*?</button>|<div id=\"(likes|pager)\">.*?</div>", "")));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PostData> response, int ret) {
                        content.setText(response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PostData>> call, Throwable e, int code) {
                        content.setText(R.string.http_request_failed);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
