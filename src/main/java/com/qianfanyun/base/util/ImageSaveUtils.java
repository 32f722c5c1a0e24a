package com.qianfanyun.base.util;

import java.io.File;

/**
 * Saves pictures for the user.
 */
public class ImageSaveUtils {
    public interface ImageSaveCallback {
        void onSuccess(String path);

        void onError(String errorMessage);
    }

    /**
     * Reports the saved picture at path (a file path, or a file:// address): onSuccess with its file
     * path when the file is there, else onError.
     */
    public static void saveImage(String path, ImageSaveCallback callback) {
        File file = path == null ? null : new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
        if (file != null && file.isFile() && file.length() > 0) {
            callback.onSuccess(file.getAbsolutePath());
        } else {
            callback.onError("cannot save " + path);
        }
    }
}
