/*
 * Downloads a URL into a file through the shared OkHttp client, asynchronously. The one-argument
 * form picks a target under the cache's download folder. The file form then enqueues the call,
 * streams the body into a .part file beside the target and renames it into place only when the
 * stream ends. The listener gets the Call first, then progress for each buffer, a last progress
 * with done true and the final path. A cancelled call ends in onCancel instead of a failure.
 */
package download;

import com.wangjing.utilslibrary.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file (by the app's HTTP client), telling the listener its start, progress and outcome on the
 * download thread. The file is written as FILE.part until it is whole.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Downloads into the app's download folder (cache/download, named by the address's last segment). */
    public void download(String url, final DownloadListener listener) {
        HttpUrl address = HttpUrl.parse(url);
        // The target takes the URL's last path segment, e.g. /a/b.apk gives b.apk. An unparsable
        // URL or a trailing slash gives an empty name, and then a name with the current millis is
        // used.
        String name = address == null ? "" : address.pathSegments().get(address.pathSize() - 1);
        File dir = new File(AppUtils.getContext().getCacheDir(), "download");
        download(url, new File(dir, name.isEmpty() ? "download_" + System.currentTimeMillis() : name), listener);
    }

    public void download(String url, final File file, final DownloadListener listener) {
        final Request request;
        try {
            // A malformed URL makes the builder throw; this is reported as a failure at once, on
            // the caller's thread, and nothing is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailure(String.valueOf(e.getMessage()));
            return;
        }
        final File part = new File(file.getPath() + ".part");
        Call call = ApiClient.getInstance().getOkHttpClient().newCall(request);
        // This runs on the caller's thread before enqueue, so the listener can keep the call and
        // cancel it.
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
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length; each progress call then
                    // reports -1 as the total until the last one, which uses the bytes read.
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            listener.onDownloadProgress(done, total, false);
                        }
                    }
                    // A failed rename is turned into an IOException, so the catch below deletes
                    // the part file and reports the error.
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    listener.onDownloadProgress(done, total < 0 ? done : total, true);
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    part.delete();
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
