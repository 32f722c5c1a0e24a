package video;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Pangolin content SDK's video listener (the callbacks of a video feed or player).
 */
public interface VideoFeedListener {
    void onReady();

    void onLoadStart();

    void onClose(Map<String, Object> data);

    void onPageChanged(int page);

    void onPlay(Map<String, Object> data);

    void onPause(Map<String, Object> data);

    void onResume(Map<String, Object> data);

    void onComplete(Map<String, Object> data);

    void onCollect(Map<String, Object> data);

    void onShare(Map<String, Object> data);

    void onItemClick(Map<String, Object> data);

    void onItemBind(Map<String, Object> data);

    void onItemChange(Map<String, Object> data);

    void onItemPosition(int position, Map<String, Object> data);

    void onDataLoaded(Map<String, Object> data);

    void onListLoaded(List<Map<String, Object>> list);

    void onError(Map<String, Object> data);

    void onFailure(int code, String message, Map<String, Object> data);

    void onRefresh(boolean refresh);

    void onStateChanged(boolean state, Map<String, Object> data);

    void onVisibility(boolean visible, Map<String, Object> data);
}
