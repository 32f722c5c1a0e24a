package setting;

/**
 * Told when the site's base settings have arrived from the server (or could not be had).
 */
public interface BaseSettingCallback {
    void onBaseSettingReceived(boolean success);
}
