package com.privorio.sdk.commons;

import unnamed.d82;

public final class BuildUtils {
    public static final BuildUtils INSTANCE = new BuildUtils();

    private BuildUtils() {
    }

    public final boolean isDebugBuild() {
        return false;
    }

    // Flavor names are baked in at build time.
    public final boolean isDevFlavor() {
        // Comparing two fixed literals means this is always false in this build.
        return d82.d("prod", "dev");
    }

    public final boolean isChinaApp() {
        // Always false here, since the literals differ.
        return d82.d("global", "china");
    }
}
