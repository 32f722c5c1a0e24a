package com.qianfanyun.base.business.photo;

/** Where the camera is used: the feed (PAI), forum posts (FORUM), the dating profile (FRIEND). */
public class CameraConfig {
    public enum CAMERA_USE_MODE {
        PAI, FORUM, FRIEND
    }
}
