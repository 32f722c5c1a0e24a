package cloudcontentlite;

import android.content.Context;

/** Stand-in for the Pangolin (CSJ) content SDK, lite (a video/novel content service, not rebuilt): init records that it ran. */
public class CloudContentLiteSdk {
    private static final CloudContentLiteSdk INSTANCE = new CloudContentLiteSdk();
    private boolean initialized;

    public static CloudContentLiteSdk getInstance() { return INSTANCE; }

    public void init(Context context, String appId, boolean agreePrivacy, String siteId, String appName, boolean debug,
            String settingFile, String appNamePinyin, int versionCode) {
        initialized = agreePrivacy;
    }

    public boolean isInitialized() { return initialized; }
}
