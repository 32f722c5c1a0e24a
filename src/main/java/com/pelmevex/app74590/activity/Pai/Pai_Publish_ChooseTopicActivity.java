/*
 * navToActivity parks the caller's callback in a static field and then starts this screen. init
 * builds the topic list and fills it from the first page of the newest-topic request. A tapped
 * topic is turned into an InfoFlowTopicEntity that carries only its id and name, handed to the
 * parked callback, and the screen closes.
 */
package com.pelmevex.app74590.activity.Pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.entity.pai.PaiNewTopicEntity;
import com.pelmevex.app74590.fragment.pai.adapter.PaiTopicAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;

import callback.MapAddressCallback;

/** Picks a topic for a post (the post editors): the topics, newest first; the one tapped goes to the caller's callback. */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    /**
     * This state is shared across instances: navToActivity sets it, and the first pick clears it,
     * so each callback serves at most one pick.
     */
    public static MapAddressCallback<InfoFlowTopicEntity> callback;

    public static void navToActivity(Activity activity, MapAddressCallback<InfoFlowTopicEntity> topicCallback) {
        callback = topicCallback;
        activity.startActivity(new Intent(activity, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        PaiTopicAdapter adapter = new PaiTopicAdapter(this, new ArrayList<>(), null);
        adapter.setOnPickListener(topic -> {
            InfoFlowTopicEntity picked = new InfoFlowTopicEntity();
            picked.setId(topic.id);
            picked.setName(topic.name);
            // The callback is read and the field cleared before the call, so a second tap while
            // finishing finds null and does nothing, and the static field stops holding the
            // caller.
            MapAddressCallback<InfoFlowTopicEntity> waiting = callback;
            callback = null;
            if (waiting != null) {
                waiting.getData(picked);
            }
            finish();
        });
        // showList sets the content view and layout manager, so it must run before any request
        // fills the adapter.
        PaiTagActivity.showList(this, R.string.pai_choose_topic_title).setAdapter(adapter);
        new HttpRequest<PaiNewTopicEntity>().getNewTopicList(1, PaiMyTopicActivity.fill(adapter));
    }
}
