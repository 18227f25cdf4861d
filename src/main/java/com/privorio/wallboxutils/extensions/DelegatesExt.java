/*
 * Provides factories for the two not-null property delegates.
 */
package com.privorio.wallboxutils.extensions;

public final class DelegatesExt {

    public static final DelegatesExt INSTANCE = new DelegatesExt();

    private DelegatesExt() {
    }

    public static <T> NotNullSingleValueVar<T> notNullSingleValue() {
        // Each call returns a fresh delegate, because each one stores its own property value.
        return new NotNullSingleValueVar<>();
    }

    public static <T> NotNullMultipleValueVar<T> notNullMultipleValue() {
        return new NotNullMultipleValueVar<>();
    }
}
