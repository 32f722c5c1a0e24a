package cloudcontent;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Pangolin (CSJ) content SDK, full (a video/novel content service, not rebuilt): init
 * records that it ran; the video widgets ({@link ContentFragment}) get the items they ask for, numbered
 * from the offset, and the videos the user collected.
 */
public class CloudContentSdk {
    private static final CloudContentSdk INSTANCE = new CloudContentSdk();
    private boolean initialized;

    public static CloudContentSdk getInstance() { return INSTANCE; }

    public void init(Context context, String appId, boolean agreePrivacy, String siteId, String appName, boolean debug,
            String settingFile, String appNamePinyin, int versionCode) {
        initialized = agreePrivacy;
    }

    public boolean isInitialized() { return initialized; }

    private final List<Map<String, Object>> collected = new ArrayList<>();

    /** count videos from the offset on: id, title, cover list and duration in seconds. */
    public List<Map<String, Object>> requestVideos(int offset, int count) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id = offset + 1; id <= offset + count; id++) {
            Map<String, Object> item = new HashMap<>();
            item.put("group_id", (long) id);
            item.put("title", "视频 " + id);
            item.put("cover_list", Arrays.asList("cover/" + id + ".jpg"));
            item.put("video_duration", 15 + id % 45);
            items.add(item);
        }
        return items;
    }

    /** Adds the video to the user's collected videos (once). */
    public void collect(Map<String, Object> item) {
        for (Map<String, Object> c : collected) {
            if (c.get("group_id").equals(item.get("group_id"))) {
                return;
            }
        }
        collected.add(item);
    }

    public List<Map<String, Object>> getCollectedVideos() {
        return new ArrayList<>(collected);
    }
}
