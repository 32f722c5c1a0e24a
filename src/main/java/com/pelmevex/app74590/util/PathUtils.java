package com.pelmevex.app74590.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures written to files. */
public class PathUtils {
    /** The bitmap (width x height of it) scaled by the factor. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /** Writes the bitmap as a JPEG named name in the folder; whether it was written. */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** A picked picture's path as a file path (a "file://" address loses its scheme). */
    public static String getValidPath(String path) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /** A file's path made absolute (a "file://" address loses its scheme; a relative path is taken from the working folder). */
    public static String toAbsolutePath(String path) {
        return new File(getValidPath(path)).getAbsolutePath();
    }
}
