package cloudcontent;

import android.content.Context;

/** Stand-in for the Pangolin (CSJ) content SDK, full (a video/novel content service, not rebuilt): init records that it ran. */
public class CloudContentSdk {
    private static final CloudContentSdk INSTANCE = new CloudContentSdk();
    private boolean initialized;

    public static CloudContentSdk getInstance() { return INSTANCE; }

    public void init(Context context, String appId, boolean agreePrivacy, String siteId, String appName, boolean debug,
            String settingFile, String appNamePinyin, int versionCode) {
        initialized = agreePrivacy;
    }

    public boolean isInitialized() { return initialized; }
}
