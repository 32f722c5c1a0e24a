/*
 * Wraps one private SharedPreferences file behind a singleton that is made on first use.
 * getInstance reads the context from AppUtils on every call and reopens the "app_preferences" file
 * whenever that context object changes. Each get passes the caller's default through. Each put
 * writes through edit().apply(), which updates the in-memory values at once and writes to disk in
 * the background without reporting success.
 */
package preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.AppUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value settings (also imported as preferences., prefs. and storage.PreferenceHelper),
 * kept in the SharedPreferences file "app_preferences".
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private SharedPreferences prefs;
    private Context context;

    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        Context current = AppUtils.getContext();
        // The contexts are compared by identity, so any new Context object reopens the file.
        // Stored values survive because the file name never changes.
        if (instance.context != current) {
            instance.context = current;
            instance.prefs = current.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply returns nothing, so a failed disk write goes unnoticed by the caller.
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** A copy of the stored set (or defaultValue when none is stored). */
    public HashSet<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> set = prefs.getStringSet(key, defaultValue);
        // The stored set is copied because SharedPreferences does not allow its returned set to be
        // modified. With nothing stored and a null default, null comes back instead of an empty
        // set.
        return set == null ? null : new HashSet<>(set);
    }

    public void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }
}
