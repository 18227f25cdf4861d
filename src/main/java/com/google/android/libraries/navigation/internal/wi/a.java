/*
 * Holds an immutable pair of non-null strings as a b, with value equality, hashing and a text
 * form; for example a("x", "y") prints "{x, y}".
 */
package com.google.android.libraries.navigation.internal.wi;

import java.util.Objects;

public final class a extends b {
    public final String a;
    public final String b;

    /**
     * Each argument is checked before it is stored, so a null first argument throws before either
     * field is set.
     */
    public a(String first, String second) {
        Objects.requireNonNull(first);
        this.a = first;
        Objects.requireNonNull(second);
        this.b = second;
    }

    @Override
    public final String a() {
        return this.b;
    }

    @Override
    public final String b() {
        return this.a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof b) {
            b other = (b) obj;
            // The accessors are crossed, with b() returning the first string and a() the second,
            // so field a is matched against other.b() and field b against other.a().
            if (this.a.equals(other.b()) && this.b.equals(other.a())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the first hash with the constant 1000003 before XOR-ing in the second, so swapping
        // the two strings usually changes the hash.
        return ((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode();
    }

    @Override
    public final String toString() {
        return "{" + this.a + ", " + this.b + "}";
    }
}
