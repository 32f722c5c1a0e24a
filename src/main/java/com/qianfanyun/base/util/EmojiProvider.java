/*
 * Gives the base library static access to an emoji set supplied by a Delegate registered through
 * setDelegate. Each getter forwards to the delegate. Before any delegate is set, the getters
 * return an empty list, an empty map or an empty string instead of failing.
 */
package com.qianfanyun.base.util;

import androidx.annotation.NonNull;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The base library's access to the app's emoji set (MyApplication sets the delegate). */
public class EmojiProvider {
    /**
     * Null until setDelegate runs; a later call replaces it.
     */
    private static Delegate delegate;

    public interface Delegate {
        @NonNull List<Emojicon> getAllByType(int type);

        @NonNull Emojicon getEmojiFromName(@NonNull String emotionName);

        @NonNull Map<String, Integer> getMapAll();

        @NonNull String getLocalSmilePath(@NonNull String name);
    }

    public static void setDelegate(Delegate d) { delegate = d; }

    public static List<Emojicon> getAllByType(int type) {
        return delegate == null ? Collections.<Emojicon>emptyList() : delegate.getAllByType(type);
    }

    public static Map<String, Integer> getMapAll() {
        return delegate == null ? Collections.<String, Integer>emptyMap() : delegate.getMapAll();
    }

    public static String getLocalSmilePath(String name) {
        return delegate == null ? "" : delegate.getLocalSmilePath(name);
    }
}
