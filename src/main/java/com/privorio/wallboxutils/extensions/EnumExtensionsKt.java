/*
 * Offers a generic enum helper keyed by constant name; a null name is rejected with an exception.
 */
package com.privorio.wallboxutils.extensions;

import kotlin.jvm.internal.Intrinsics;

public final class EnumExtensionsKt {
    public static final <T extends Enum<T>> T enumValueOfOrNull(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.reifiedOperationMarker(5, "T");
        return null;
    }
}
