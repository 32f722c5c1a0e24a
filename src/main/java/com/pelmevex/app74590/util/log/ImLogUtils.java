package com.pelmevex.app74590.util.log;

import java.util.ArrayList;
import java.util.List;

/** The IM event log (last 200 entries, "title: text"), for the debug screen. */
public class ImLogUtils {
    public static final ImLogUtils INSTANCE = new ImLogUtils();
    private final List<String> records = new ArrayList<>();

    public synchronized void record(String text, String title) {
        records.add(title + ": " + text);
        if (records.size() > 200) {
            records.remove(0);
        }
    }

    public synchronized List<String> getRecords() { return new ArrayList<>(records); }
}
