package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

import config.AppSettings;

/**
 * The photo menu's rules: whether the camera is offered where it is used (the site may turn the
 * camera off: base setting "camera_disabled" 1).
 */
public class CameraSettings {
    public static boolean isCameraDisabled(CameraConfig.CAMERA_USE_MODE mode) {
        return AppSettings.getInstance().getCameraDisabled() == 1;
    }
}
