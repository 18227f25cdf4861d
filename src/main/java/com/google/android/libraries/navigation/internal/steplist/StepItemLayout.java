/*
 * Declares the view tree for one step row as nested ng.e nodes, each pairing a view class with an
 * array of ng.m entries. A RelativeLayout root holds a FrameLayout wrapping an ImageView, then a
 * LinearLayout column holding a nested LinearLayout with two TextViews and a further LinearLayout.
 * a() builds the variant with no action button and no icon resource, while buildLayout lets a
 * caller choose both. d binds each row by casting its data to T, calling n() and registering l()
 * with the callback binder.
 */
package com.google.android.libraries.navigation.internal.steplist;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.dt.i;
import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.bq;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.bx;
import com.google.android.libraries.navigation.internal.nb.ce;
import com.google.android.libraries.navigation.internal.nb.cf;
import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.viewvalues.ap;

import java.util.Optional;

/**
 * Defines model type UI layout for a step item in a list.
 */
public class StepItemLayout<T extends com.google.android.libraries.navigation.internal.wc.b> extends br<T> {

    /**
     * Public so other code can reuse the value; within this class it only feeds ah.X on the icon
     * ImageView.
     */
    public static final ap ITEM_PADDING = com.google.android.libraries.navigation.internal.nl.a.g(8);

    @Override
    public com.google.android.libraries.navigation.internal.ng.g a() {
        // Passing false selects t.c.k() and t.c.f() in the hasActionButton conditionals, and
        // Optional.empty() is what wa.h receives.
        return buildLayout(false, Optional.empty());
    }

    /**
     * Builds the layout for a step item, given a conditional (bool) value.
     */
    public final com.google.android.libraries.navigation.internal.ng.g buildLayout(final boolean hasActionButton,
            final Optional iconResId) {
        // Builds a new tree with new wa.* objects on every call, with no caching. hasActionButton
        // is read in three places: ah.aw on the FrameLayout (t.c.d() or t.c.k()), and ah.aw
        // (t.c.c() or t.c.f()) and ah.au (t.c.d() or t.c.k()) on the outer text LinearLayout.
        // iconResId is a raw Optional handed untouched to wa.h, so its element type is not checked
        // here. The lambda casts its target to af.a and throws ClassCastException if the target is
        // not one. The trailing ng.m.e is the last entry of the outer text LinearLayout, not of
        // the root.
        return new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
                new com.google.android.libraries.navigation.internal.ng.m[]{
                        ah.ae(-1),
                        ah.P(new com.google.android.libraries.navigation.internal.wa.f()),
                        ah.o(new com.google.android.libraries.navigation.internal.wa.g()),
                        com.google.android.libraries.navigation.internal.aa.a.b(
                                new com.google.android.libraries.navigation.internal.wa.h(iconResId)),
                        ah.al(com.google.android.libraries.navigation.internal.bz.d.a((target, value) ->
                                ((com.google.android.libraries.navigation.internal.af.a) target).a(value))),
                        ah.s(new com.google.android.libraries.navigation.internal.wa.j()),
                        new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                                new com.google.android.libraries.navigation.internal.ng.m[]{
                                        ah.aa(bx.m()),
                                        ah.aw(hasActionButton
                                                ? com.google.android.libraries.navigation.internal.t.c.d()
                                                : com.google.android.libraries.navigation.internal.t.c.k()),
                                        ah.ay(com.google.android.libraries.navigation.internal.nl.a.g(16)),
                                        ah.as(com.google.android.libraries.navigation.internal.nl.a.g(16)),
                                        new com.google.android.libraries.navigation.internal.ng.e(ImageView.class,
                                                new com.google.android.libraries.navigation.internal.ng.m[]{
                                                        ah.Q(com.google.android.libraries.navigation.internal.t.c.l()),
                                                        ah.ad(com.google.android.libraries.navigation.internal.t.c.l()),
                                                        ah.X(ITEM_PADDING),
                                                        ah.aF(new com.google.android.libraries.navigation.internal.wa.a())})}),
                        new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                new com.google.android.libraries.navigation.internal.ng.m[]{
                                        ah.aa(bx.m()),
                                        ah.ae(-1),
                                        ah.R(-2),
                                        ah.ay(com.google.android.libraries.navigation.internal.nl.a.g(18)),
                                        ah.as(com.google.android.libraries.navigation.internal.nl.a.g(18)),
                                        ah.aw(hasActionButton
                                                ? com.google.android.libraries.navigation.internal.t.c.c()
                                                : com.google.android.libraries.navigation.internal.t.c.f()),
                                        ah.au(hasActionButton
                                                ? com.google.android.libraries.navigation.internal.t.c.d()
                                                : com.google.android.libraries.navigation.internal.t.c.k()),
                                        ah.ao(0),
                                        ah.H(16),
                                        new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                                new com.google.android.libraries.navigation.internal.ng.m[]{
                                                        ah.ab(1.0f),
                                                        ah.ae(-2),
                                                        ah.R(-2),
                                                        ah.ao(1),
                                                        new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                                                                new com.google.android.libraries.navigation.internal.ng.m[]{
                                                                        ah.ae(-2),
                                                                        ah.R(-2),
                                                                        cf.a(new com.google.android.libraries.navigation.internal.wa.b(),
                                                                                new com.google.android.libraries.navigation.internal.ng.k(
                                                                                        new com.google.android.libraries.navigation.internal.ng.m[]{
                                                                                                ah.aL(i.d),
                                                                                                ah.aN(com.google.android.libraries.navigation.internal.t.b.f())}),
                                                                                new com.google.android.libraries.navigation.internal.ng.k(
                                                                                        new com.google.android.libraries.navigation.internal.ng.m[]{
                                                                                                ah.aL(i.d),
                                                                                                ah.aN(com.google.android.libraries.navigation.internal.t.b.f())})),
                                                                        ah.aI(new com.google.android.libraries.navigation.internal.wa.c()),
                                                                        ah.y(new com.google.android.libraries.navigation.internal.wa.d()),
                                                                        ah.aK(5)}),
                                                        new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                                                                new com.google.android.libraries.navigation.internal.ng.m[]{
                                                                        ah.ae(-2),
                                                                        ah.R(-2),
                                                                        new com.google.android.libraries.navigation.internal.ng.k(
                                                                                new com.google.android.libraries.navigation.internal.ng.m[]{
                                                                                        ah.aL(i.b),
                                                                                        ah.aN(com.google.android.libraries.navigation.internal.t.b.d())}),
                                                                        ah.aI(new com.google.android.libraries.navigation.internal.wa.e()),
                                                                        ah.aK(5),
                                                                        ah.F(new ce(
                                                                                new com.google.android.libraries.navigation.internal.wa.e()))}),
                                                        new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                                                new com.google.android.libraries.navigation.internal.ng.m[]{
                                                                        ah.R(-2),
                                                                        ah.ao(1),
                                                                        ah.af(e())})}),
                                        com.google.android.libraries.navigation.internal.ng.m.e})});
    }

    /**
     * position is not read; only the row data and the binder are used.
     */
    @Override
    public final void d(int position, cq itemData, bq callbackBinder) {
        // T is erased to its bound, so this cast is checked only against wc.b at runtime. A wc.b
        // of another subtype passes here and fails later, if at all.
        T item = (T) itemData;
        // Any result of n() is discarded. It runs before l() is fetched on the next line, so keep
        // this order if l() depends on what n() does.
        item.n();
        // A new bc.d built with false is made on every bind and passed to the binder along with
        // item.l().
        callbackBinder.d(new com.google.android.libraries.navigation.internal.bc.d(false), item.l());
    }
}
