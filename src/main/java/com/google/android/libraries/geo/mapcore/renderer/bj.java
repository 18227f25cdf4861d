/*
 * Declares ten methods: a returns ai, e takes two ints, l and n return booleans.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface bj {
    com.google.android.libraries.geo.mapcore.renderer.ai a();
    void c();
    void d();
    void e(int i, int j);
    void f();
    void g();
    void k();
    boolean l();
    boolean n();
    void o();
}
