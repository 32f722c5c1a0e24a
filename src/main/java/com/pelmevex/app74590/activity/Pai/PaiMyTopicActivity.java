package com.pelmevex.app74590.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.pai.PaiNewTopicEntity;
import com.pelmevex.app74590.fragment.pai.adapter.PaiTopicAdapter;
import com.qianfanyun.base.base.BaseActivity;

import java.util.ArrayList;

/** The paimytopic link's page (extra uid): the topics the user has posted in; a row opens the topic. */
public class PaiMyTopicActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        PaiTopicAdapter adapter = new PaiTopicAdapter(this, new ArrayList<>(), null);
        PaiTagActivity.showList(this, R.string.pai_my_topic_title).setAdapter(adapter);
        new HttpRequest<PaiNewTopicEntity>().getMyTopicList(getIntent().getIntExtra("uid", 0), fill(adapter));
    }

    /** Shows the topics answered, all at once (the footer says there are no more). */
    static ResponseCallback<PaiNewTopicEntity> fill(PaiTopicAdapter adapter) {
        return new ResponseCallback<PaiNewTopicEntity>() {
            @Override
            public void onSuccess(PaiNewTopicEntity reply) {
                if (reply.getData() != null) {
                    adapter.addData(reply.getData(), 0);
                }
                adapter.setFooterState(2);
            }
        };
    }
}
