/*
 * Each version check returns a fixed value: false for both Marshmallow checks and true for the
 * Oreo check.
 */
package com.privorio.wallboxutils;

public final class OSVersionUtils {
    public static final OSVersionUtils INSTANCE = new OSVersionUtils();

    private OSVersionUtils() {
    }

    public static boolean isMarshmallow() {
        return false;
    }

    public static boolean isPreMarshmallow() {
        return false;
    }

    public static boolean isOreoOrGreater() {
        return true;
    }
}
