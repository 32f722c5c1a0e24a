/*
 * Keeps a single shared instance that reads and writes IM settings in the private
 * SharedPreferences file hx_settings. init must run before getInstance, which throws
 * IllegalStateException until then. Boolean settings go through the private get and set helpers,
 * while string settings are read directly. Only the boolean settings have setters.
 */
package com.pelmevex.app74590.easemob.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The old IM's settings, kept in SharedPreferences; init before getInstance. */
public class HXPreferenceUtils {
    /**
     * Set by the first init call and never replaced, because later calls find it non-null.
     */
    private static HXPreferenceUtils instance;
    private final SharedPreferences prefs;

    private HXPreferenceUtils(Context context) {
        prefs = context.getSharedPreferences("hx_settings", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // Holds the application context instead of the caller's, so no activity is kept for
            // the life of the process. Later init calls with another context are ignored.
            instance = new HXPreferenceUtils(context.getApplicationContext());
        }
    }

    public static HXPreferenceUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("HXPreferenceUtils.init(context) not called");
        }
        return instance;
    }

    /**
     * def is returned when the key has never been stored.
     */
    private boolean get(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void set(String key, boolean value) {
        // apply writes to disk asynchronously and returns at once. A read right after it still
        // sees the new value from the in-memory copy.
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when current_username has not been stored.
     */
    public String getCurrentUsername() { return prefs.getString("current_username", null); }

    public void setPlayToneOn(boolean on) { set("play_tone_on", on); }

    /**
     * Tone, vibration and speaker default to on when never set, while the own-avatar flags below
     * default to off.
     */
    public boolean isPlayToneOn() { return get("play_tone_on", true); }

    public void setVibrateOn(boolean on) { set("vibrate_on", on); }

    public boolean isVibrateOn() { return get("vibrate_on", true); }

    public void setSpeakerOn(boolean on) { set("speaker_on", on); }

    public boolean isSpeakerOn() { return get("speaker_on", true); }

    public void setUsingOwnAvatar(boolean on) { set("own_avatar", on); }

    public boolean isUsingOwnAvatar() { return get("own_avatar", false); }

    public void setUsingOwnGroupAvatar(boolean on) { set("own_group_avatar", on); }

    public boolean isUsingOwnGroupAvatar() { return get("own_group_avatar", false); }

    public void setUsingOwnAvatarWhenNoNet(boolean on) { set("own_avatar_no_net", on); }

    public boolean isUsingOwnAvatarWhenNoNet() { return get("own_avatar_no_net", false); }

    public boolean isMsgNotifyAllowed() { return get("msg_notify", true); }

    public boolean isMsgSoundAllowed() { return get("msg_sound", true); }

    public boolean isMsgVibrateAllowed() { return get("msg_vibrate", true); }

    public boolean isSpeakerOpened() { return get("speaker_opened", true); }

    /**
     * When nothing has been stored, the version strings and chat use type default to empty and the
     * first-fetch flags default to true.
     */
    public String getGroupsVersion() { return prefs.getString("groups_version", ""); }

    public String getContactsVersion() { return prefs.getString("contacts_version", ""); }

    public boolean isFirstGetGroupList() { return get("first_group_list", true); }

    public boolean isFirstGetContactList() { return get("first_contact_list", true); }

    public String getChatUseType() { return prefs.getString("chat_use_type", ""); }
}
