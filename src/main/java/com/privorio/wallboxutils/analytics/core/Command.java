/*
 * Wraps one non-null string value. Commands subclasses it to provide fixed singleton instances.
 */
package com.privorio.wallboxutils.analytics.core;

import kotlin.jvm.internal.Intrinsics;

public class Command {
    private final String value;

    public final String getValue() {
        return this.value;
    }

    public Command(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
