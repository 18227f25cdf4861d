/*
 * Gives exceptions a helper that checks its receiver for null and takes no other action.
 */
package com.privorio.wallboxutils.extensions;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionExtensionsKt {
    public static final void doNothing(Exception $this$doNothing) {
        Intrinsics.checkNotNullParameter($this$doNothing, "$this$doNothing");
    }
}
