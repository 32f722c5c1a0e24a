package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

import java.util.EnumSet;
import java.util.Set;

/** Where the camera may record videos too (the dating photos do). */
public class CameraModeUtil {
    private static final Set<CameraConfig.CAMERA_USE_MODE> VIDEO_MODES = EnumSet.of(CameraConfig.CAMERA_USE_MODE.FRIEND);

    public static boolean isModeEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        return VIDEO_MODES.contains(mode);
    }
}
