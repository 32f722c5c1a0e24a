package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * Stand-in for the app's wrapper of the Baidu location SDK: instead of the SDK, it answers with the
 * platform LocationManager's last known fix (GPS, then network), with no address; an error when
 * there is none.
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** The SDK's key and cache switch: the platform needs neither. */
    public void init(Context context, String apiKey, boolean poiCache) {
    }

    @SuppressLint("MissingPermission")
    public void startLocation(Context context, LocationListener listener, boolean once) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (fix == null && manager != null) {
                fix = manager.getLastKnownLocation(provider);
            }
        }
        if (fix == null) {
            listener.locationError("定位失败");
            return;
        }
        LocationResultEntity result = new LocationResultEntity();
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        result.setAddress("");
        listener.locationSuccess(result);
    }
}
