package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import callback.MapAddressCallback;

/**
 * AccessorySelectActivity in its plainest working form: it opens and shows its title and extras (picks a file to attach to a post); the caller's
 * callback is kept for what it would hand back.
 */
public class AccessorySelectActivity extends PlainScreenActivity {
    public static MapAddressCallback<ForumItemEntity> callback;

    public static void navToActivity(Context context, boolean edit, ForumItemEntity item, MapAddressCallback<ForumItemEntity> itemCallback) {
        callback = itemCallback;
        Intent intent = new Intent(context, AccessorySelectActivity.class);
        intent.putExtra("edit", edit);
        intent.putExtra("type", item.getType());
        context.startActivity(intent);
    }
}
