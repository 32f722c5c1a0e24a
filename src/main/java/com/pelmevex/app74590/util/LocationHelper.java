package com.pelmevex.app74590.util;

import android.location.Location;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pelmevex.app74590.entity.BaiduEntity;

/** Locates the device once through the location client and answers with a BaiduEntity. */
public class LocationHelper {

    public interface LocationCallback {
        void response(BaiduEntity baiduEntity);
    }

    /** Without a fix the answer's code is BDLocation.TypeServerError and it has no place. */
    public void locate(LocationClient client, LocationCallback callback) {
        BaiduEntity entity = new BaiduEntity();
        Object[] fix = client.lastFix();
        if (fix == null) {
            entity.setErrorCode(BDLocation.TypeServerError);
        } else {
            Location location = (Location) fix[1];
            entity.setErrorCode((Integer) fix[0]);
            entity.setLatitude(location.getLatitude());
            entity.setLongitude(location.getLongitude());
        }
        callback.response(entity);
    }

    public void startLocation(LocationClient client, LocationCallback callback) {
        locate(client, callback);
    }
}
