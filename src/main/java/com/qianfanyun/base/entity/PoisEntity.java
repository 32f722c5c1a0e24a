/*
 * Holds one map-search place as plain get/set pairs, with no checks. lat and lng are primitive
 * doubles, so a place built without setting them reads as 0.0, 0.0 and not as missing.
 */
package com.qianfanyun.base.entity;

/** One place of a map search: its name, address and position. */
public class PoisEntity {
    private String name;
    private String addr;
    private double lat;
    private double lng;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
}
