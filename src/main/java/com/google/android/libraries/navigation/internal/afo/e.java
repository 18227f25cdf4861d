/*
 * Wraps the given c in a new f after a null check.
 */
package com.google.android.libraries.navigation.internal.afo;

import kotlin.jvm.internal.Intrinsics;

public final class e {
    public static final f a(c builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        return new f(builder);
    }
}
