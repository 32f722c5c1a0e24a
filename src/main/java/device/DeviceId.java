package device;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/**
 * The device's identity as the debug pages show it.
 */
public class DeviceId {
    /** An id made on first use and kept (MMKV "device_id"), so it stays the same across starts. */
    public static String getDeviceId() {
        String id = MMKV.defaultMMKV().decodeString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            MMKV.defaultMMKV().encode("device_id", id);
        }
        return id;
    }
}
