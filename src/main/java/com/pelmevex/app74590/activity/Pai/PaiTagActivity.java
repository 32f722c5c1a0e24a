package com.pelmevex.app74590.activity.Pai;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.pai.PaiRecommendEntity;
import com.pelmevex.app74590.fragment.pai.adapter.PaiFriendAdapter;
import com.qianfanyun.base.base.BaseActivity;

/** A topic's page (a topic chip's extra tag_id): "#name#" and the topic's items, newest first; a row opens the item. */
public class PaiTagActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        RecyclerView list = showList(this, 0);
        TextView title = findViewById(R.id.tv_title);
        int tagId = Integer.parseInt(getIntent().getStringExtra("tag_id"));
        list.setAdapter(new PaiFriendAdapter(this, R.string.pai_newest_empty, callback ->
                new HttpRequest<PaiRecommendEntity>().getTopicItems(tagId, 1, new ResponseCallback<PaiRecommendEntity>() {
                    @Override
                    public void onSuccess(PaiRecommendEntity reply) {
                        if (reply.getData() != null) {
                            title.setText("#" + reply.getData().name + "#");
                        }
                        callback.onSuccess(reply);
                    }
                })));
    }

    /** A feed screen with a title (a string resource, 0 for none yet) above a list: the list, laid out top to bottom. */
    static RecyclerView showList(Activity screen, int title) {
        screen.setContentView(R.layout.activity_pai_list);
        if (title != 0) {
            ((TextView) screen.findViewById(R.id.tv_title)).setText(title);
        }
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(screen));
        return list;
    }
}
