package cache;

import config.AppPaths;

/** The folder where downloaded originals of pictures are kept. */
public class CacheConfig {
    public static final String cacheDir = AppPaths.ROOT_DIR + "cache/pictures/";
}
