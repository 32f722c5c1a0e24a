package downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a picture into a file, reporting its progress. */
public class PicDownloader {
    public static final PicDownloader instance = new PicDownloader();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(final String url, final String path, final DownloadCallback callback) {
        new Thread(() -> {
            callback.onStart();
            File file = new File(path);
            File part = new File(path + ".part");
            file.getParentFile().mkdirs();
            try (Response response = ApiClient.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                long read = 0;
                int reported = -1;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        read += n;
                        int progress = total > 0 ? (int) (read * 99 / total) : 0;
                        if (progress != reported) {
                            reported = progress;
                            final int p = progress;
                            main.post(() -> callback.onProgress(p));
                        }
                    }
                }
                if (!part.renameTo(file)) {
                    throw new IOException("cannot write " + path);
                }
                main.post(() -> callback.onProgress(100));
                callback.onSuccess(file.getAbsolutePath());
            } catch (IOException e) {
                part.delete();
                callback.onFailure(String.valueOf(e.getMessage()));
            }
        }, "pic-download").start();
    }
}
