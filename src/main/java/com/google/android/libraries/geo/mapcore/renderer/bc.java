/*
 * Holds two fixed strings, a and b, set by its constructor.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class bc {
    public final java.lang.String a;
    public final java.lang.String b;

    public bc() {
        this.a = "b";
        this.b = "c";
    }
}
