package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation (see LocationClient): the kinds of fix it reports. */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;
}
