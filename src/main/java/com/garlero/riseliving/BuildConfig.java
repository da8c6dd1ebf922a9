package com.garlero.riseliving;

/**
 * Build constants of the app.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.example.propertyapp";

  /**
   * Build type label which can be {@code debug}, {@code release} or user defined.
   */
  public static final String BUILD_TYPE = "release";

  /**
   * Flavor product information.
   */
  public static final String FLAVOR = "propertyapp";

  public static final boolean DEBUG = false;

  /**
   * App version code
   */
  public static final int VERSION_CODE = 600829;

  /**
   * App version name
   */
  public static final String VERSION_NAME = "21.10.100";

  public static final String MobileKeysVersionLib = "7.4.7";
}
