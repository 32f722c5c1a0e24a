package host;

import android.net.Uri;

import com.pelmevex.app74590.base.retrofit.HostManager;

/** Reads the one host setting, HostManager.HOST. */
public class HostUtils {
    public static String getBaseUrl() {
        return HostManager.HOST;
    }

    /** The host name of the server address, e.g. "127.0.0.1". */
    public static String getHost() {
        return Uri.parse(HostManager.HOST).getHost();
    }
}
