/*
 * Wraps the given ed in a new ei after a null check.
 */
package com.google.android.libraries.navigation.internal.afo;

import kotlin.jvm.internal.Intrinsics;

public final class eh {
    public static final ei a(ed builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new ei(builder);
    }
}
