package downloader;

import androidx.annotation.NonNull;

/**
 * Hears a picture download: onStart, onProgress (0-100, on the main thread) and then onSuccess with the
 * file's path or onFailure (both on the download's thread).
 */
public interface DownloadCallback {
    void onStart();

    void onSuccess(@NonNull String filePath);

    void onFailure(@NonNull String msg);

    void onProgress(int progress);
}
