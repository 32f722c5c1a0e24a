package urls;

import com.pelmevex.app74590.base.retrofit.HostManager;

/** The site's page addresses by key, on the one host setting. */
public class PageUrls {
    public static final String KEY_THREAD_SHARE = "wap/thread/share/tid/";
    public static final String KEY_THREAD_MANAGE = "wap/thread/manage";
    public static final String KEY_CONTENT_MANAGE = "wap/content/manage";

    public static String getUrl(String key) {
        return HostManager.HOST + key;
    }
}
