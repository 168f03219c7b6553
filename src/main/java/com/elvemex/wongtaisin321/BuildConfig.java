package com.elvemex.wongtaisin321;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elvemex.wongtaisin321";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 5312;
  public static final String VERSION_NAME = "5.3.1.2";
}
