/*
 * Build flags computed from constant string comparisons; in this build the debug, dev flavor and
 * China app checks all return false.
 */
package com.privorio.sdk.commons;

import kotlin.jvm.internal.Intrinsics;

public final class BuildUtils {
    public static final BuildUtils INSTANCE = new BuildUtils();

    private BuildUtils() {
    }

    public final boolean isDebugBuild() {
        return false;
    }

    // Flavor names are baked in at build time.
    public final boolean isDevFlavor() {
        // Compares two literals, so the outcome is fixed per build.
        return Intrinsics.areEqual("prod", "dev");
    }

    public final boolean isChinaApp() {
        return Intrinsics.areEqual("global", "china");
    }
}
