package com.qianfanyun.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Saves videos for the user. */
public class VideoSaveUtils {

    /**
     * Copies the video file at path into the shared Movies folder and has the media scanner add it to
     * the gallery; the callback hears the end on the main thread (onFail when the file is missing or
     * cannot be copied).
     */
    public static void saveToGallery(Context context, String path, VideoUtils.SaveCallback callback) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dest = null;
            try {
                File source = new File(path);
                if (source.isFile()) {
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                    dir.mkdirs();
                    dest = new File(dir, source.getName());
                    Files.copy(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    MediaScannerConnection.scanFile(app, new String[]{dest.getPath()}, new String[]{"video/mp4"}, null);
                }
            } catch (Exception e) {
                dest = null;
            }
            boolean saved = dest != null;
            main.post(() -> {
                if (saved) {
                    callback.onSuccess();
                } else {
                    callback.onFail();
                }
            });
        }).start();
    }
}
