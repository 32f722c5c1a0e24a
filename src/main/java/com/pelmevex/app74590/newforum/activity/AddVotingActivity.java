package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import callback.MapAddressCallback;

/**
 * AddVotingActivity in its plainest working form: it opens and shows its title and extras (sets up a vote in a post); the caller's
 * callback is kept for what it would hand back.
 */
public class AddVotingActivity extends PlainScreenActivity {
    public static final Companion Instance = new Companion();

    public static MapAddressCallback<ForumItemEntity> callback;

    public static class Companion {
        public void navToActivity(Context context, boolean edit, boolean published, ForumItemEntity item, MapAddressCallback<ForumItemEntity> itemCallback) {
            callback = itemCallback;
            Intent intent = new Intent(context, AddVotingActivity.class);
            intent.putExtra("edit", edit);
            intent.putExtra("published", published);
            intent.putExtra("type", item.getType());
            context.startActivity(intent);
        }
    }
}
