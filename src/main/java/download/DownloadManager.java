package download;

import com.wangjing.utilslibrary.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's download folder (cache/download, named by the address's last segment),
 * telling the listener its start, progress and outcome on the download thread.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient http = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, final DownloadListener listener) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailure(String.valueOf(e.getMessage()));
            return;
        }
        File dir = new File(AppUtils.getContext().getCacheDir(), "download");
        String name = request.url().pathSegments().get(request.url().pathSize() - 1);
        final File file = new File(dir, name.isEmpty() ? "download_" + System.currentTimeMillis() : name);
        Call call = http.newCall(request);
        listener.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (c.isCanceled()) {
                    listener.onCancel();
                } else {
                    listener.onDownloadFailure(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        listener.onDownloadFailure("HTTP " + r.code());
                        return;
                    }
                    dir.mkdirs();
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            listener.onDownloadProgress(done, total, false);
                        }
                    }
                    listener.onDownloadProgress(done, total < 0 ? done : total, true);
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    if (c.isCanceled()) {
                        listener.onCancel();
                    } else {
                        listener.onDownloadFailure(String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }
}
