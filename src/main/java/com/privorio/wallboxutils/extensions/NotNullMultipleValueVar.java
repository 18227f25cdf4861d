/*
 * A property delegate that throws on reads until a value is set, and allows reassignment at any
 * time.
 */
package com.privorio.wallboxutils.extensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotNullMultipleValueVar<T> {
    private T value;

    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        T t = this.value;
        if (t != null) {
            return t;
        }
        // For a property named token, the message reads token not initialized.
        throw new IllegalStateException(property.getName() + " not initialized");
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Assigning null is accepted, and it makes later reads throw again.
        this.value = value;
    }
}
