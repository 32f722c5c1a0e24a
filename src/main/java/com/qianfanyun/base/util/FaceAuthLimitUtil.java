package com.qianfanyun.base.util;

/**
 * Tells whether an action waits for the face authentication that the site may require (0:
 * publishing a thread). Face authentication is an outside service not in this build: no action
 * waits for it.
 */
public class FaceAuthLimitUtil {

    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();
    public static final FaceAuthLimitUtil Companion = INSTANCE;

    public boolean checkLimit(int type) {
        return false;
    }

    /** True when the action must stop here (it waits for face authentication). */
    public boolean shouldReturn(int type) {
        return checkLimit(type);
    }

    public static boolean isLimited(int type) {
        return INSTANCE.checkLimit(type);
    }
}
