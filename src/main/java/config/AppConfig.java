/*
 * Holds the build configuration in static fields that init fills in one call; until then the
 * strings read as "" and the numbers and flags as 0 or false. init also derives the user agent and
 * the debug switch, and lateInit only raises a flag for code that waits on it.
 */
package config;

/**
 * The site's build configuration, set from the app's resources by MyApplication.onCreate:
 * names, site id, versions, server host, keys. userAgent names the app and its version for the
 * server; lateInit marks the part that waits for privacy consent.
 */
public class AppConfig {
    public static String appNamePinyin = "";
    public static String appName = "";
    public static String paiName = "";
    public static String forumName = "";
    public static String versionName = "";
    public static int siteId;
    public static int variant;
    public static String versionCode = "";
    public static String packageName = "";
    public static String host = "";
    public static boolean hasFindPassword;
    public static int im;
    public static String forumKey = "";
    public static String uploadKey = "";
    public static String privateKey = "";
    public static String wxAppId = "";
    public static int iconRes;
    public static boolean openGdt;
    public static int styleId;
    public static String flavor = "";
    public static String buildType = "";
    public static String UA_SUFFIX = "";
    public static String userAgent = "";
    public static boolean lateInitDone;

    public static void init(String appNamePinyin, String appName, String paiName, String forumName, String versionName,
            int siteId, String versionCode, String branch, String commitId, String innerVersion, String packageName,
            String host, boolean hasFindPassword, int im, String forumKey, String uploadKey, String privateKeyLeft,
            String privateKeyRight, String wxAppId, int iconRes, boolean openGdt, int styleId, String flavor,
            String buildType) {
        AppConfig.appNamePinyin = appNamePinyin;
        AppConfig.appName = appName;
        AppConfig.paiName = paiName;
        AppConfig.forumName = forumName;
        AppConfig.versionName = versionName;
        AppConfig.siteId = siteId;
        // variant is a copy of the site id, not a separate setting.
        AppConfig.variant = siteId;
        AppConfig.versionCode = versionCode;
        AppConfig.packageName = packageName;
        AppConfig.host = host;
        AppConfig.hasFindPassword = hasFindPassword;
        AppConfig.im = im;
        AppConfig.forumKey = forumKey;
        AppConfig.uploadKey = uploadKey;
        // The key comes in two halves and is stored joined, left then right.
        AppConfig.privateKey = privateKeyLeft + privateKeyRight;
        AppConfig.wxAppId = wxAppId;
        AppConfig.iconRes = iconRes;
        AppConfig.openGdt = openGdt;
        AppConfig.styleId = styleId;
        AppConfig.flavor = flavor;
        AppConfig.buildType = buildType;
        // Debug mode is on only for the exact build type "debug", so "Debug" or "release" both
        // turn it off.
        DebugConfig.debug = "debug".equals(buildType);
        // For pinyin "abc", version "5.0" and site 12, this gives "QianFan;abc;5.0;12".
        UA_SUFFIX = "QianFan;" + appNamePinyin + ";" + versionName + ";" + siteId;
        // The Android release is read from the device at init time, so userAgent stays fixed until
        // init runs again.
        userAgent = "Mozilla/5.0 (Linux; Android " + android.os.Build.VERSION.RELEASE + ") " + UA_SUFFIX;
    }

    public static void lateInit() {
        // Only sets lateInitDone, so calling it again changes nothing.
        lateInitDone = true;
    }
}
