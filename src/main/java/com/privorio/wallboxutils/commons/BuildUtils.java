package com.privorio.wallboxutils.commons;

/**
 * Simple utility helper to guard debugging features in code behind a simple if
 * statement check.
 */
public final class BuildUtils {
    /**
     * Single shared instance, created in the static block; the constructor is private.
     */
    public static final BuildUtils INSTANCE;

    /**
     * Always false here, so every feature guarded by this check stays off.
     */
    public static boolean isDebugBuild() {
        return false;
    }


    private BuildUtils() {
    }

    static {
        BuildUtils buildUtils = new BuildUtils();
        INSTANCE = buildUtils;
    }

}
