package com.pelmevex.app74590.util;

import java.io.File;

/** Files of the app. */
public class FileUtils {
    /** Deletes the file, or the folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
