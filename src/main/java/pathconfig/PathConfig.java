package pathconfig;

import config.AppPaths;

/** Folders for images the app makes: the cache (removed when done) and the saved pictures. */
public class PathConfig {
    public static final String CACHE_IMAGE_DIR = AppPaths.ROOT_DIR + "cache/image/";
    public static final String SAVE_IMAGE_DIR = AppPaths.ROOT_DIR + "save/image/";
}
