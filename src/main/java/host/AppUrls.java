package host;

import com.pelmevex.app74590.base.retrofit.HostManager;

/** The server address under this name: the one host setting, HostManager.HOST (which keeps it in step). */
public class AppUrls {
    public static String baseUrl = HostManager.HOST;
}
