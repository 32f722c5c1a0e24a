package device;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id, sent with sign-in and registration ("black_box").
 */
public class DeviceIdUtil {
    /** The partner token of the device-id (Tongdun) service; empty while none is configured. */
    public static String partnerToken = "";
    private static String token;

    /** Starts the device-id service with the partner token (a fraud-check service, not rebuilt). */
    public static void init(Context context, String partnerToken) {
        token = partnerToken;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
