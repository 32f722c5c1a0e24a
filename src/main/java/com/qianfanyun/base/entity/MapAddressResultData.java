package com.qianfanyun.base.entity;

/** The place picked on the map. */
public class MapAddressResultData {
    public String poi_name;
    public double latitude;
    public double lontitude;
}
