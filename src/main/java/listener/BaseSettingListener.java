package listener;

import setting.BaseSettingCallback;

/** A screen that waits for the site's base settings. */
public interface BaseSettingListener extends BaseSettingCallback {
}
