package constant;

/** Where the app keeps its working files (under the app's cache). */
public class AppConstants {
    /** The tag of the files the editor leaves in the cache (deleted when it closes). */
    public static final String LOCAL_CACHE_TAG = "edit_cache";
    public static final String UPLOAD_AVATAR_DIR = "upload_avatar";
    public static final String DOWNLOAD_AVATAR_DIR = "download_avatar";
}
