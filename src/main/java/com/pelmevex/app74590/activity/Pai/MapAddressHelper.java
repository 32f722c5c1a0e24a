package com.pelmevex.app74590.activity.Pai;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.activity.Chat.BaiduMapActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import callback.ResultCallback;

/**
 * Picks a place on the map for the base library: opens the map screen with the current place; the
 * callback is kept here for the place it would hand back (the map screen, BaiduMapActivity, is the map SDK's
 * stand-in: it shows the place it was given and picks none).
 */
public class MapAddressHelper {
    private static ResultCallback<MapAddressResultData> pending;

    public static void selectAddress(Context context, String first, String second, String third, boolean flag,
            String source, ResultCallback<MapAddressResultData> callback) {
        pending = callback;
        Intent intent = new Intent(context, BaiduMapActivity.class);
        intent.putExtra("poi_name", first);
        intent.putExtra("latitude", second);
        intent.putExtra("longitude", third);
        intent.putExtra("source", source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static ResultCallback<MapAddressResultData> getPending() { return pending; }
}
