package com.pelmevex.app74590.config;

import android.content.res.Resources;

/**
 * App-wide values.
 */
public class AppConfig {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    private static final String VIDEO_DIR = com.wangjing.utilslibrary.AppUtils.getContext().getCacheDir() + "/video/";
    /** The video editor's frame pictures (deleted when it closes). */
    public static final String VIDEO_THUMB_DIR = VIDEO_DIR + "thumb/";
    /** Videos cut for a feed post. */
    public static final String VIDEO_CROP_DIR = VIDEO_DIR + "crop/";
    /** Videos cut for the profile. */
    public static final String EDIT_INFO_VIDEO_DIR = VIDEO_DIR + "edit_info/";
    /** Videos cut for a forum post. */
    public static final String VIDEO_COMPRESS_DIR = VIDEO_DIR + "compress/";
}
