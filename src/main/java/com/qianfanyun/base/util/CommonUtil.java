/*
 * Works on files under the app's cache directory. deleteFiles removes a named subfolder by
 * recursing through delete. downloadFile fetches a url with the shared ApiClient OkHttp client on
 * a new thread, writes it into a cache subfolder under a name taken from the url's last path
 * segment, and posts the path or the error to the main thread.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import callback.DownloadCallback;
import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

/** Files of the app's cache: deleting a folder of them, downloading into one. */
public class CommonUtil {

    /** Deletes the cache folder named tag with its files. */
    public static void deleteFiles(String tag) {
        // Without an application context there is no cache directory, so nothing is deleted.
        android.content.Context context = com.wangjing.utilslibrary.AppUtils.getContext();
        if (context != null) {
            delete(new File(context.getCacheDir(), tag));
        }
    }

    /**
     * Works depth-first, deleting children before their parent, because File.delete fails on a
     * non-empty directory. listFiles returns null for a plain file or a missing path, which ends
     * the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Downloads url into the cache folder dir (on a worker thread) and tells the callback, on the main
     * thread, the file's path or the error (id: the caller's request id).
     */
    public static void downloadFile(final Context context, boolean overwrite, final String url, final int id, final String dir, final DownloadCallback<String> callback) {
        final Request request = new Request.Builder().url(url).build();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = ApiClient.getInstance().getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                File folder = new File(context.getCacheDir(), dir);
                folder.mkdirs();
                File file = new File(folder, fileName(url));
                // When overwrite is false, an existing file is kept unread and its path is still
                // reported as a success.
                if (overwrite || !file.exists()) {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    } catch (java.io.IOException ex) {
                        // A partly written file is removed so that a later call without overwrite
                        // does not take it for a complete one.
                        file.delete();
                        throw ex;
                    }
                }
                main.post(() -> callback.onSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> callback.onError(request, e, id));
            }
        }).start();
    }

    private static String fileName(String url) {
        String name = android.net.Uri.parse(url).getLastPathSegment();
        // A url without a usable last segment gets the name "download"; a path ending in
        // "/img/cat.png" gives "cat.png".
        return name == null || name.isEmpty() ? "download" : name;
    }
}
