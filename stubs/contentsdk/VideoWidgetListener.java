package contentsdk;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Pangolin content SDK's video-widget listener (the single video player and the video
 * grid of a content tab); the widgets are the content SDK stand-in's (see video.VideoWidgetFactory).
 */
public interface VideoWidgetListener {
    void onRefreshFinish();

    void onVideoPlay(Map<String, Object> map);

    void onClose();

    void onVideoPause(Map<String, Object> map);

    void onVideoContinue(Map<String, Object> map);

    void onVideoOver(Map<String, Object> map);

    void onVideoCompletion(Map<String, Object> map);

    void onClickAvatar(Map<String, Object> map);

    void onClickAuthorName(Map<String, Object> map);

    void onPageChange(int position);

    void onSeekTo(int position, Map<String, Object> map);

    void onClickComment(Map<String, Object> map);

    void onClickLike(boolean liked, Map<String, Object> map);

    void onReportResult(boolean reported);

    void onRequestSuccess(List<Map<String, Object>> list);

    void onRequestStart(Map<String, Object> map);

    void onClickShare(Map<String, Object> map);

    void onRequestFail(int code, String message, Map<String, Object> map);

    void onVideoReplay(Map<String, Object> map);

    void onDislike(Map<String, Object> map);

    void onClickFollow(boolean followed, Map<String, Object> map);
}
