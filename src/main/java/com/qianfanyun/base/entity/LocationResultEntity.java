/*
 * Holds one location fix as plain get/set pairs, with no checks and no derived values. An unset
 * coordinate reads as 0.0 and an unset address reads as null, so a reader cannot tell a missing
 * fix from a real point at 0, 0.
 */
package com.qianfanyun.base.entity;

/**
 * One location fix: its coordinates and its address (empty when unknown).
 */
public class LocationResultEntity {
    private double longitude;
    private double latitude;
    private String address;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
