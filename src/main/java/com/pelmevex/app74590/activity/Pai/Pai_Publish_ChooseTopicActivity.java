package com.pelmevex.app74590.activity.Pai;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import callback.MapAddressCallback;

/**
 * Pai_Publish_ChooseTopicActivity in its plainest working form: it opens and shows its title and extras (picks a topic for a post); the caller's
 * callback is kept for the pick it would hand back.
 */
public class Pai_Publish_ChooseTopicActivity extends PlainScreenActivity {
    public static MapAddressCallback<InfoFlowTopicEntity> callback;

    public static void navToActivity(Activity activity, MapAddressCallback<InfoFlowTopicEntity> topicCallback) {
        callback = topicCallback;
        activity.startActivity(new Intent(activity, Pai_Publish_ChooseTopicActivity.class));
    }
}
