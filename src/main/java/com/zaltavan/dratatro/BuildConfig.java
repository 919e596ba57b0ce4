package com.zaltavan.dratatro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaltavan.dratatro";
  public static final String BUILD_TYPE = "release";
  public static final boolean MY_DEBUG = false;
  public static final int VERSION_CODE = 402;
  public static final String VERSION_NAME = "4.0.2";
}
