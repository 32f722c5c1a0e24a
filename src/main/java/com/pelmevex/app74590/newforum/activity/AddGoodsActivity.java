package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

import callback.MapAddressCallback;

/**
 * AddGoodsActivity in its plainest working form: it opens and shows its title and extras (adds goods to a post); the caller's
 * callback is kept for what it would hand back.
 */
public class AddGoodsActivity extends PlainScreenActivity {
    public static final Companion Instance = new Companion();

    public static MapAddressCallback<List<ForumItemEntity>> callback;

    public static class Companion {
        public void navToActivity(Context context, ForumItemEntity item, MapAddressCallback<List<ForumItemEntity>> goodsCallback) {
            callback = goodsCallback;
            Intent intent = new Intent(context, AddGoodsActivity.class);
            intent.putExtra("edit", item != null);
            context.startActivity(intent);
        }
    }
}
