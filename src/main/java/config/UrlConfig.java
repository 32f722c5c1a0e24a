package config;

import com.pelmevex.app74590.base.retrofit.HostManager;

/** The site's page addresses, by key, on the one host setting. */
public class UrlConfig {
    /** A thread's page; its id follows. */
    public static final String POST_DETAIL_PATH = "wap/thread/view-thread/tid/";
    /** A thread's share page; its id follows. */
    public static final String KEY_THREAD_SHARE = "wap/thread/share/tid/";

    public static String getUrl(String key) {
        return HostManager.HOST + key;
    }
}
