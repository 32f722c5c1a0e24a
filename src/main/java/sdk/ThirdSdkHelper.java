package sdk;

import android.app.Application;

/** Starts the third-party SDKs that wait for privacy consent (share, push, one-click login: stand-ins here). */
public class ThirdSdkHelper {
    private static boolean initialized;

    public static void init(Application app) { initialized = true; }

    public static boolean isInitialized() { return initialized; }
}
