package device;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id, sent with sign-in and registration ("black_box").
 */
public class DeviceIdUtil {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
