package network;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.pelmevex.app74590.base.retrofit.HostManager;

import java.util.concurrent.TimeUnit;

import id.UserSession;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Makes the app's Retrofit services: OkHttp 3 against the one host setting (HostManager.HOST), fastjson
 * for the bodies, the signed-in session's token as "authorization: Bearer TOKEN", calls as retrofit2.Call (HttpCallback) or RxJava 2 Observable (BaseObserver).
 * The one class behind every other name of it (http., net., api., apiclient., sd.ApiClient,
 * NetManager, RetrofitManager, http.HttpClient): callers import this one.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private String baseUrl;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static ApiClient instance() {
        return INSTANCE;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        String token = UserSession.getInstance().getToken();
                        return chain.proceed(token == null || token.isEmpty() ? chain.request()
                                : chain.request().newBuilder().header("authorization", "Bearer " + token).build());
                    })
                    .build();
        }
        return okHttpClient;
    }

    public synchronized <T> T create(Class<T> service) {
        // Rebuilt when the host setting has moved (the start points it at the replacement server).
        if (retrofit == null || !HostManager.HOST.equals(baseUrl)) {
            baseUrl = HostManager.HOST;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
