/*
 * Holds a singleton with a nested Properties singleton whose only member is the string key
 * "bluetooth_module"; neither one has state or behaviour.
 */
package com.privorio.sdk.tracking;

public final class TrackingHelper {
    public static final TrackingHelper INSTANCE = new TrackingHelper();
    private TrackingHelper() {}

    public static final class Properties {
        public static final Properties INSTANCE = new Properties();
        public static final String BLUETOOTH_MODULE = "bluetooth_module";
        private Properties() {}
    }
}
