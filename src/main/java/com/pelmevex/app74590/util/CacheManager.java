package com.pelmevex.app74590.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** The things opened in this session (type 1 a thread: its id and board), so that lists can mark them read. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, String> records = new LinkedHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void record(int type, int id, String fid) {
        records.put(type + ":" + id, fid);
    }

    public synchronized boolean isRecorded(int type, int id) {
        return records.containsKey(type + ":" + id);
    }

    public synchronized void clear() {
        records.clear();
    }
}
