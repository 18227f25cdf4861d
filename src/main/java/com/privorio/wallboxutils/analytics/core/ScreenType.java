/*
 * Wraps one non-null, immutable string value. Equality is identity, because equals is not
 * overridden.
 */
package com.privorio.wallboxutils.analytics.core;

import kotlin.jvm.internal.Intrinsics;

public class ScreenType {
    private final String value;

    public final String getValue() {
        return this.value;
    }

    public ScreenType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
