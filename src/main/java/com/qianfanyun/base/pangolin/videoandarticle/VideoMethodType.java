package com.qianfanyun.base.pangolin.videoandarticle;

/** The life-cycle calls that the video screens hand to a content-SDK video by its tag. */
public enum VideoMethodType {
    MethodType_Destroy, MethodType_HiddenChanged, MethodType_Pause, MethodType_Refresh, MethodType_Resume,
    MethodType_UserVisibleHint
}
