package com.qianfanyun.base.entity;

/** The place picked on the map. */
public class MapAddressResultData {
    public String poi_name;
    public String latitude;
    public String lontitude;
}
