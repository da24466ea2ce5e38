package com.elsadex.instaxbo19;

import java.util.Date;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elsadex.instaxBo19";
  public static final String BUILD_TYPE = "releaseApk";
  public static final String FLAVOR = "CN";
  public static final int VERSION_CODE = 158;
  public static final String VERSION_NAME = "2.0.0";
  public static final Date BUILD_DATE = new Date(1768051522356L);
  public static final boolean isLogEnabled = false;
  public static final boolean isAnalyticsEnabled = true;
  public static final String CN_INSTAX_ANALYTICS_API_SERVER_STAGING = "https://api-stg.cn-analytics.example/api/";
  public static final String CN_INSTAX_ANALYTICS_API_SERVER_PRODUCTION = "https://api.cn-analytics.example/api/";
  public static final String WW_INSTAX_ANALYTICS_API_SERVER_STAGING = "https://api-stg.ww-analytics.example/api/";
  public static final String WW_INSTAX_ANALYTICS_API_SERVER_PRODUCTION = "https://api.ww-analytics.example/api/";
  public static final String ga_trackingId = "YOUR_GA_TRACKING_ID";
  public static final Boolean isProduction = true;
}
