package com.lorlavan.tpvvinapplibrary;

public final class TPVVConstants {

    /** While set, the web view client watches the pages for the gateway's return to the app. */
    public static boolean FLAG_OVERRIDE_URL_WEBVIEW = false;
}
