package download;

import okhttp3.Call;

/** Hears a download of DownloadManager (on its download thread). */
public interface DownloadListener {
    void onStartDownload(Call call);

    void onDownloadProgress(long currentLength, long totalLength, boolean done);

    void onDownloadSuccess(String absPath);

    void onDownloadFailure(String error);

    void onCancel();
}
