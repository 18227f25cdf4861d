package com.google.android.libraries.geo.mapcore.renderer;

/**
 * Mutable holder of one int and five boolean flags; only e starts true.
 */
final class bn {
    public int a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean f;
    public boolean e;

    public bn() {
        super();
        this.e = true;
    }
}
