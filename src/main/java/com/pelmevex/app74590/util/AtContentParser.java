/*
 * Reads and writes mention markup of the form [at=uid]name[/at]. parseUserIds collects the numeric
 * ids in order of appearance, and markUp turns "@name" into that markup, replacing longer names
 * first.
 */
package com.pelmevex.app74590.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The users mentioned in a block's marked-up text ([at=uid]name[/at], as the composer writes it). */
public class AtContentParser {
    /**
     * The lazy .*? ends each match at the nearest [/at]. Two mentions in one text therefore give
     * two ids rather than one match spanning both.
     */
    static final Pattern MENTION = Pattern.compile("\\[at=(\\d+)\\](.*?)\\[/at\\]");

    public static List<String> parseUserIds(String content) {
        List<String> ids = new ArrayList<>();
        // A null text gives an empty list, not null.
        if (content == null) {
            return ids;
        }
        Matcher m = MENTION.matcher(content);
        while (m.find()) {
            ids.add(m.group(1));
        }
        return ids;
    }

    /** The text with each mention marked up: "@name" of a mentioned user becomes [at=uid]name[/at]. */
    public static String markUp(String text, java.util.Map<String, Integer> mentions) {
        String result = text;
        List<java.util.Map.Entry<String, Integer>> entries = new ArrayList<>(mentions.entrySet());
        // Longest names go first. With {"Al":1, "Alice":2}, replacing "@Al" first would turn
        // "@Alice" into "[at=1]Al[/at]ice". Replacing "@Alice" first leaves no "@" for "@Al" to
        // match.
        java.util.Collections.sort(entries, new java.util.Comparator<java.util.Map.Entry<String, Integer>>() {
            @Override
            public int compare(java.util.Map.Entry<String, Integer> a, java.util.Map.Entry<String, Integer> b) {
                return b.getKey().length() - a.getKey().length();
            }
        });
        for (java.util.Map.Entry<String, Integer> e : entries) {
            result = result.replace("@" + e.getKey(), "[at=" + e.getValue() + "]" + e.getKey() + "[/at]");
        }
        return result;
    }
}
