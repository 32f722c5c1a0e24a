package com.pelmevex.app74590;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelmevex.app74590";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demo";
  public static final int VERSION_CODE = 10238;
  public static final String VERSION_NAME = "6.9.7.2";
}
