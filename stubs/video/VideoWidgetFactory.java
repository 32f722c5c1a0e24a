package video;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cloudcontent.ContentFragment;
import cloudcontent.ContentListener;

/**
 * Stand-in for the Pangolin content SDK's video fragments (its feeds need ByteDance's content
 * servers): each screen gets its feed under a tag and destroys it by the same tag; the feeds are the
 * content SDK stand-in's {@link ContentFragment}s, and their reports go to the screen's VideoFeedListener.
 */
public class VideoWidgetFactory {
    private static final VideoWidgetFactory instance = new VideoWidgetFactory();
    private final Map<String, Fragment> widgets = new HashMap<>();

    public static VideoWidgetFactory getInstance() {
        return instance;
    }

    /** The videos the user collected. */
    public Fragment getCollectVideoFragment(String tag) {
        return keep(tag, ContentFragment.newInstance(ContentFragment.STYLE_COLLECT, null));
    }

    /** The two-column video grid. */
    public Fragment getGridVideoFragment(String tag, VideoFeedListener listener) {
        return keep(tag, ContentFragment.newInstance(ContentFragment.STYLE_GRID, adapt(listener)));
    }

    /** The full-screen video feed. */
    public Fragment getDrawVideoFragment(String tag, boolean hideClose, boolean hideBack, VideoFeedListener listener) {
        return keep(tag, ContentFragment.newInstance(ContentFragment.STYLE_DRAW, adapt(listener)));
    }

    /** The single video player of a content tab. */
    public Fragment getVideoFragment(String tag, boolean hideClose, boolean hideBack, contentsdk.VideoWidgetListener listener) {
        return keep(tag, ContentFragment.newInstance(ContentFragment.STYLE_DRAW, adapt(listener)));
    }

    /** The video grid of a content tab. */
    public Fragment getGridVideoFragment(String tag, contentsdk.VideoWidgetListener listener) {
        return keep(tag, ContentFragment.newInstance(ContentFragment.STYLE_GRID, adapt(listener)));
    }

    /** The news feed of a content tab. */
    public Fragment getFeedFragment(String tag) {
        return keep(tag, ContentFragment.newInstance(ContentFragment.STYLE_DRAW, null));
    }

    /** The paged news of a content tab. */
    public Fragment getPageFragment(String tag) {
        return keep(tag, ContentFragment.newInstance(ContentFragment.STYLE_GRID, null));
    }

    /** As callVideoMethod (the content tab's name for it). */
    public void invokeVideoMethod(VideoMethodType type, String tag, boolean flag) {
        callVideoMethod(type, tag, flag);
    }

    /** Drops the feed of the tag. */
    public void release(String tag) {
        widgets.remove(tag);
    }

    /** The feed under the tag, or null. */
    public Fragment getWidget(String tag) {
        return widgets.get(tag);
    }

    /** Destroy drops the feed of the tag; the other calls concern playback, which is not rebuilt. */
    public void callVideoMethod(VideoMethodType type, String tag, boolean flag) {
        if (type == VideoMethodType.MethodType_Destroy) {
            widgets.remove(tag);
        }
    }

    private Fragment keep(String tag, Fragment fragment) {
        widgets.put(tag, fragment);
        return fragment;
    }

    private static ContentListener adapt(final contentsdk.VideoWidgetListener listener) {
        return listener == null ? null : new ContentListener() {
            @Override
            public void onListLoaded(List<Map<String, Object>> list) {
                listener.onRequestSuccess(list);
            }

            @Override
            public void onDataLoaded(Map<String, Object> data) {
            }

            @Override
            public void onItemClick(Map<String, Object> data) {
                listener.onVideoPlay(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                listener.onRequestFail(errCode, errMsg, new HashMap<>());
            }
        };
    }

    private static ContentListener adapt(final VideoFeedListener listener) {
        return new ContentListener() {
            @Override
            public void onListLoaded(List<Map<String, Object>> list) {
                listener.onListLoaded(list);
            }

            @Override
            public void onDataLoaded(Map<String, Object> data) {
                listener.onDataLoaded(data);
            }

            @Override
            public void onItemClick(Map<String, Object> data) {
                listener.onItemClick(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                listener.onFailure(errCode, errMsg, new HashMap<>());
            }
        };
    }
}
