package com.privorio.sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.privorio.sdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "externalPublicGlobalProd";
    public static final String FLAVOR_server = "prod";
    public static final String FLAVOR_country = "global";
    public static final String FLAVOR_tier = "externalPublic";
    public static final String API_URL = "https://api.vendor.example/";
    public static final String API_URL_CHINA = "https://api.vendor-cn.example/";
    public static final String API_TEST_URL = "https://api-test.vendor.example/";
}
