/*
 * Wraps a DownloadManager listener so a DownloadCallback gets start, percent progress and one
 * final result. One Handler on the main looper carries every progress report. Start, success,
 * failure and cancel are passed straight through on the thread the listener runs on.
 */
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import download.DownloadListener;
import download.DownloadManager;
import okhttp3.Call;

/** Downloads a picture into a file (through DownloadManager), reporting its progress in percent. */
public class PicDownloader {
    public static final PicDownloader instance = new PicDownloader();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(final String url, final String path, final DownloadCallback callback) {
        DownloadManager.getInstance().download(url, new File(path), new DownloadListener() {
            private int reported = -1;

            @Override
            public void onStartDownload(Call call) {
                callback.onStart();
            }

            @Override
            public void onDownloadProgress(long currentLength, long totalLength, boolean done) {
                // Scales to 0-99 so that 100 is kept for success; for example, 512 of 1024 bytes
                // gives 512*99/1024 = 49. An unknown total (0 or less) reports 0.
                final int progress = totalLength > 0 ? (int) (currentLength * 99 / totalLength) : 0;
                // Posts only when the whole percent changes, so many small reads don't flood the
                // main thread.
                if (!done && progress != reported) {
                    reported = progress;
                    main.post(() -> callback.onProgress(progress));
                }
            }

            @Override
            public void onDownloadSuccess(String absPath) {
                // 100 is posted to the main thread while onSuccess runs at once, so the callback
                // may see success before the final progress.
                main.post(() -> callback.onProgress(100));
                callback.onSuccess(absPath);
            }

            @Override
            public void onDownloadFailure(String error) {
                callback.onFailure(error);
            }

            @Override
            public void onCancel() {
                callback.onFailure("cancelled");
            }
        });
    }
}
