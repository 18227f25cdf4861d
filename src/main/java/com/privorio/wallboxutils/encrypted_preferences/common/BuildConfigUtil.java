/*
 * Stores an Android OS level and compares given version numbers against it.
 */
package com.privorio.wallboxutils.encrypted_preferences.common;

public final class BuildConfigUtil {
    private final int androidOS;

    public BuildConfigUtil(int androidOS) {
        this.androidOS = androidOS;
    }

    /**
     * Strict comparison, so a version equal to the stored level returns false.
     */
    public final boolean isOSBelow(int version) {
        return androidOS < version;
    }
}
