package com.pelmevex.app74590.entity;

/** A location answer: its kind (BDLocation's type codes, else an error code) and where. */
public class BaiduEntity {
    private int errorCode;
    private Double latitude;
    private Double longitude;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
