/*
 * Wraps one boolean as a d value, returning it from a() and basing equality, hashing and the
 * braced text form on that flag.
 */
package com.google.android.libraries.navigation.internal.ti;

public final class b extends d {
    public final boolean a;

    public b(boolean value) {
        this.a = value;
    }

    @Override // com.google.android.libraries.navigation.internal.ti.d
    public final boolean a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any d counts, not only this class, so another d subclass whose a() returns the same flag
        // compares equal.
        if (!(other instanceof d)) {
            return false;
        }
        return ((d) other).a() == this.a;
    }

    @Override
    public final int hashCode() {
        return (true != this.a ? 1237 : 1231) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "{" + this.a + "}";
    }
}
