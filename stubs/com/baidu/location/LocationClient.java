package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for the Baidu location SDK's LocationClient (a location service, not served): instead of
 * the SDK it reads the platform LocationManager's last known fix, GPS first then network.
 */
public class LocationClient {
    private final Context context;
    private boolean stopped;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** The last known fix, with its kind (BDLocation.TypeGpsLocation or TypeNetWorkLocation); null when there is none or the client stopped. */
    @SuppressLint("MissingPermission")
    public Object[] lastFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (stopped || manager == null) {
            return null;
        }
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (gps != null) {
            return new Object[]{BDLocation.TypeGpsLocation, gps};
        }
        Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return network == null ? null : new Object[]{BDLocation.TypeNetWorkLocation, network};
    }

    public void stop() {
        stopped = true;
    }
}
