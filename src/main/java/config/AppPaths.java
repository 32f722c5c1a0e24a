package config;

import android.os.Environment;

/**
 * Folders where the app keeps the files it makes, on the shared storage.
 */
public class AppPaths {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/pelmevex/";
    /** Pictures the user edits and saves. */
    public static final String SAVE_DIR = ROOT_DIR + "save/";
    /** Downloaded videos. */
    public static final String VIDEO_DIR = ROOT_DIR + "video/";
}
