/*
 * A property delegate that permits one non-null assignment and throws on any read before it.
 */
package com.privorio.wallboxutils.extensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotNullSingleValueVar<T> {
    private T value;

    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        T t = this.value;
        if (t != null) {
            return t;
        }
        throw new IllegalStateException(property.getName() + " not initialized");
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // A null assignment leaves the slot empty, so a later non-null set still succeeds. Any set
        // after a non-null one throws already initialized.
        if (this.value == null) {
            this.value = value;
            return;
        }
        throw new IllegalStateException(property.getName() + " already initialized");
    }
}
