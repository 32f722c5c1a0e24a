package config;

/**
 * The app's settings (also imported as setting. and settings.AppSettings). isAgreePrivacy mirrors
 * the stored privacy consent ("checkIsAgreePrivacyPolicy"), read by MyApplication on each start.
 */
public class AppSettings {
    public static boolean isAgreePrivacy;
    private static AppSettings instance;

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public static AppSettings instance() {
        return getInstance();
    }
}
