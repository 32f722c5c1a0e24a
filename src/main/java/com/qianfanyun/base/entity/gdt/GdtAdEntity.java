package com.qianfanyun.base.entity.gdt;

import java.io.Serializable;

/** An ad slot in a list: the ad service's place id. */
public class GdtAdEntity implements Serializable {
    private String android_ad_id;

    public String getAndroid_ad_id() { return android_ad_id; }
    public void setAndroid_ad_id(String android_ad_id) { this.android_ad_id = android_ad_id; }
}
