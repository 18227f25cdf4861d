package com.privorio.auth_sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String API_URL = "https://user-api.vendor.example/";
  public static final String ID_API_PRE = "pre";
  public static final String ID_API_PRO = "pro";
  public static final String LIBRARY_PACKAGE_NAME = "com.privorio.auth_sdk";
  public static final Map<String, String> API_MAP = Collections.unmodifiableMap(new HashMap<String, String>() {
    {
      put("pre","https://user-api.preprod.vendor.example/");
      put("pro","https://user-api.vendor.example/");
    }
  });
}
