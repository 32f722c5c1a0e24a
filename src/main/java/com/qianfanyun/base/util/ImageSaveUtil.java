package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

/** Saves an image (by its address, or a picture file by its path) into the app's pictures. */
public class ImageSaveUtil {
    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String msg);
    }

    public static void saveImage(final String url, final SaveCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Context context = AppUtils.getContext();
                File dir = new File(context.getExternalFilesDir(null), "Pictures");
                dir.mkdirs();
                // The name is "img_" plus the current time in milliseconds, and it always ends in
                // .jpg whatever the source's format.
                File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                if (!url.startsWith("http")) {
                    java.nio.file.Files.copy(new File(url.startsWith("file://") ? url.substring(7) : url).toPath(), file.toPath());
                    if (callback != null) {
                        main.post(() -> callback.onSuccess(file.getAbsolutePath()));
                    }
                    return;
                }
                try (Response response = ApiClient.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                     InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                if (callback != null) {
                    main.post(() -> callback.onSuccess(file.getAbsolutePath()));
                }
            } catch (Exception e) {
                if (callback != null) {
                    main.post(() -> callback.onError("图片保存失败"));
                }
            }
        }).start();
    }
}
