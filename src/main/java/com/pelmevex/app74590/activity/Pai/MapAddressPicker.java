package com.pelmevex.app74590.activity.Pai;

import android.content.Context;

import com.qianfanyun.base.entity.MapAddressResultData;

import com.qianfanyun.base.entity.BaseEntity;

import callback.MapAddressCallback;
import callback.ResultCallback;

/** Picks a place for a post: hands on to the map screen (MapAddressHelper); the place picked goes to the callback. */
public class MapAddressPicker {

    public static void pickAddress(Context context, String latitude, String longitude, String source,
            MapAddressCallback<MapAddressResultData> callback) {
        MapAddressHelper.selectAddress(context, "", latitude, longitude, false, source, new ResultCallback<MapAddressResultData>() {
            @Override
            public void onSuc(BaseEntity<MapAddressResultData> entity) {
                callback.getData(entity.getData());
            }
        });
    }

    /** Shows a place (name at latitude, longitude) on the map screen. */
    public static void openMapAddress(Context context, String latitude, String longitude, String name, boolean flag, String source,
            MapAddressCallback<MapAddressResultData> callback) {
        MapAddressHelper.selectAddress(context, name, latitude, longitude, flag, source, new ResultCallback<MapAddressResultData>() {
            @Override
            public void onSuc(BaseEntity<MapAddressResultData> entity) {
                callback.getData(entity.getData());
            }
        });
    }
}
