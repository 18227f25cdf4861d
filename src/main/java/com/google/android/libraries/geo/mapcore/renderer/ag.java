/*
 * Extends the marker ah with operations over dx contexts. Two methods return contexts; others
 * build dw and dy values from a dv and an index array, test them with boolean checks, or fill an
 * output index array from items.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface ag extends ah {
    int a();

    dw b(dx context, dv item, dw node, int[] indices);

    dw c();

    dw d();

    dx e();

    dy f(dx context, dv item, Object payload, int[] indices);

    dy g();

    boolean h(dx context, dw node);

    boolean i(dx context, int[] indices);

    boolean j(dx context, dy first, dy second, dw node);

    boolean k(dx context, dy entry);

    void l(dx context, int[] indices, dv[] items, int[] outIndices);

    void m(dx context, dy entry);

    dx n();

    void o(dx context);
}
