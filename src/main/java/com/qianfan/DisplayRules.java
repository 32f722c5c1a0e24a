/*
 * Holds a fixed name-to-drawable table, filled once in the static block in insertion order, and
 * builds Emojicon objects from it, either all of them or one by name.
 */
package com.qianfan;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's built-in emoji: name -> drawable, by type (type 0: the default set). */
public class DisplayRules {
    private static final Map<String, Integer> ALL = new LinkedHashMap<>();

    static {
        ALL.put("[微笑]", R.drawable.emoji_placeholder);
        ALL.put("[大笑]", R.drawable.emoji_placeholder);
        ALL.put("[流泪]", R.drawable.emoji_placeholder);
    }

    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = new ArrayList<>();
        // Any type other than 0 gives an empty list.
        if (type == 0) {
            for (Map.Entry<String, Integer> e : ALL.entrySet()) {
                list.add(new Emojicon(e.getKey(), e.getValue()));
            }
        }
        return list;
    }

    public static Emojicon getEmojiFromName(String name) {
        Integer res = ALL.get(name);
        // An unknown name gives an Emojicon with resource 0 rather than null.
        return new Emojicon(name, res == null ? 0 : res);
    }

    public static Map<String, Integer> getMapAll() {
        // Returns the live static map, not a copy, so writes to it change every later lookup.
        return ALL;
    }
}
