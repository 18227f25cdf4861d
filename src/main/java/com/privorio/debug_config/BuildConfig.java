package com.privorio.debug_config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String ID_API_PRE = "pre";
  public static final String ID_API_PRE_CHINA = "preChina";
  public static final String ID_API_PRO = "pro";
  public static final String ID_API_PRO_CHINA = "proChina";
  public static final String LIBRARY_PACKAGE_NAME = "com.privorio.debug_config";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final Map<String, String> API_MAP = Collections.unmodifiableMap(new HashMap<String, String>() {
    {
      put("pre", "https://api-pre.vendor.example/");
      put("pro", "https://api.vendor.example/");
      put("preChina", "https://api-pre.vendor-cn.example/");
      put("proChina", "https://api.vendor-cn.example/");
    }
  });
}
