/*
 * Holds the shared pieces of these layouts. j builds a row as a LinearLayout with an ImageView and
 * a TextView. i wraps that row, plus an optional child layout, in a RelativeLayout inside a
 * CardView. k builds an outer FrameLayout whose inner frame takes caller decorators. at$a nests
 * i's card inside k, at$d puts j's row inside k directly, and at$c rebuilds k's frame inline
 * around i's card. The static ca instances and nl.a values are referenced from all of these trees.
 */
package com.google.android.libraries.navigation.internal.vt;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.libraries.navigation.internal.nb.ca;
import com.google.android.libraries.navigation.internal.nb.ce;
import com.google.android.libraries.navigation.internal.nb.cf;
import com.google.android.libraries.navigation.internal.nb.cy;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.vv.d$b;

import java.util.Optional;

/**
 * T is bounded by d$b; at$a and at$d use d$b itself, and at$c uses d$d.
 */
public abstract class at<T extends d$b> extends com.google.android.libraries.navigation.internal.nb.br<T>
        implements com.google.android.libraries.navigation.internal.aaf.e {
    /**
     * Two distinct ca instances. b is referenced by j's LinearLayout, at$b's two ak entries and
     * at$c's row. c is referenced by at$a and at$d through k's decorators.
     */
    public static final ca b = new ca();
    public static final ca c = new ca();
    /**
     * d goes to ni.l.b in i's CardView. f goes to both ad and Q of the ImageViews in j and at$c. g
     * goes to the Q entry of k's frame and of at$c's root.
     */
    public static final com.google.android.libraries.navigation.internal.nl.a d = com.google.android.libraries.navigation.internal.nl.a.g(28);
    public static final com.google.android.libraries.navigation.internal.nl.a f = com.google.android.libraries.navigation.internal.nl.a.g(32);
    public static final com.google.android.libraries.navigation.internal.nl.a g = com.google.android.libraries.navigation.internal.nl.a.g(56);

    /**
     * Returns a new db around a new ah on every call, so j, k and at$c's row each get a separate
     * instance. at$c's root reuses its static at$c.a instead.
     */
    public static db h() {
        return cy.b(new ah());
    }

    /**
     * Appends decorators through layout.e after the row is built and returns the same node. Both
     * at$d and i call it with no decorators.
     */
    public static final com.google.android.libraries.navigation.internal.ng.g j(
            com.google.android.libraries.navigation.internal.nl.x buttonText, db clickAction,
            com.google.android.libraries.navigation.internal.ng.m... decorators) {
        // Color entries depend on buttonText. When it is null, the icon gets aT(new aj()) and the
        // label aM(new aj()); otherwise buttonText goes to aU and aN as is. For example, at$d
        // passes null, while i forwards its caller's value, such as kd.b.e from at$a. The label's
        // MAX_WIDTH entry comes from nl.p.b over a new nl.ab with 0.33F, and clickAction ends up
        // in the label's aI entry.
        com.google.android.libraries.navigation.internal.ng.g layout = new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                com.google.android.libraries.navigation.internal.nb.ah.ac(new ai()),
                com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                cf.a(h(),
                        new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[]{
                                com.google.android.libraries.navigation.internal.nb.ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                                com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(8))}),
                        new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[]{
                                com.google.android.libraries.navigation.internal.nb.ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(6)),
                                com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(6))})),
                com.google.android.libraries.navigation.internal.nb.ah.H(17),
                new com.google.android.libraries.navigation.internal.ng.aa(b),
                new com.google.android.libraries.navigation.internal.ng.e(ImageView.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                        com.google.android.libraries.navigation.internal.nb.bi.a(new ce(new ar())),
                        com.google.android.libraries.navigation.internal.nb.ah.ad(f),
                        com.google.android.libraries.navigation.internal.nb.ah.Q(f),
                        com.google.android.libraries.navigation.internal.nb.ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(4)),
                        com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                        buttonText == null
                                ? com.google.android.libraries.navigation.internal.nb.ah.aT(new aj())
                                : com.google.android.libraries.navigation.internal.nb.ah.aU(buttonText),
                        com.google.android.libraries.navigation.internal.nb.ah.aF(new ar())}),
                new com.google.android.libraries.navigation.internal.ng.e(TextView.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                        com.google.android.libraries.navigation.internal.nb.ah.ae(-2),
                        com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                        cf.e(com.google.android.libraries.navigation.internal.nb.e.MAX_WIDTH,
                                com.google.android.libraries.navigation.internal.nl.p.b(new com.google.android.libraries.navigation.internal.nl.ab(), 0.33F)),
                        com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(4)),
                        com.google.android.libraries.navigation.internal.t.e.a(),
                        com.google.android.libraries.navigation.internal.t.e.d(),
                        com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.g(18)),
                        com.google.android.libraries.navigation.internal.nb.ah.L(Boolean.FALSE),
                        buttonText == null
                                ? com.google.android.libraries.navigation.internal.nb.ah.aM(new aj())
                                : com.google.android.libraries.navigation.internal.nb.ah.aN(buttonText),
                        com.google.android.libraries.navigation.internal.nb.ah.aI(clickAction)})});
        layout.e(decorators);
        return layout;
    }

    /**
     * The five slots are filled in order before the outer FrameLayout node is made. Decorators
     * reach only the inner frame, so at$a's card and at$d's FrameLayout join the content frame
     * alongside its al and aa.a.b entries.
     */
    public static final com.google.android.libraries.navigation.internal.ng.g k(com.google.android.libraries.navigation.internal.ng.m... decorators) {
        com.google.android.libraries.navigation.internal.ng.m[] frame = new com.google.android.libraries.navigation.internal.ng.m[5];
        frame[0] = com.google.android.libraries.navigation.internal.nb.ah.Q(g);
        // Pairs a fresh at.h() db with two ng.k groups: ae(-2) with ab(0.0F), and ae(0) with
        // ab(1.0F).
        frame[1] = cf.a(h(),
                new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[]{
                        com.google.android.libraries.navigation.internal.nb.ah.ae(-2),
                        com.google.android.libraries.navigation.internal.nb.ah.ab(0.0F)}),
                new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[]{
                        com.google.android.libraries.navigation.internal.nb.ah.ae(0),
                        com.google.android.libraries.navigation.internal.nb.ah.ab(1.0F)}));
        frame[2] = com.google.android.libraries.navigation.internal.nb.ah.av(new ae());
        frame[3] = com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.t.c.d());
        // Inner frame that receives the caller's decorators.
        com.google.android.libraries.navigation.internal.ng.g content = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                com.google.android.libraries.navigation.internal.nb.ah.al(new com.google.android.libraries.navigation.internal.nb.o(new ak())),
                com.google.android.libraries.navigation.internal.aa.a.b(new al())});
        content.e(decorators);
        frame[4] = content;
        return new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, frame);
    }

    /**
     * An instance method, although it reads no instance state. A present childLayout is cast to
     * nb.br and given to ah.c with a new ap and an empty entry array; an empty Optional yields the
     * ng.m.e constant instead. The row from j is always the RelativeLayout's last entry.
     */
    public final com.google.android.libraries.navigation.internal.ng.g i(com.google.android.libraries.navigation.internal.nl.x cardBackground,
            com.google.android.libraries.navigation.internal.nl.x buttonText, Optional childLayout) {
        return new com.google.android.libraries.navigation.internal.ng.e(CardView.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                com.google.android.libraries.navigation.internal.nb.ah.ac(new am()),
                com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                com.google.android.libraries.navigation.internal.ni.l.b(d),
                cf.d(com.google.android.libraries.navigation.internal.ni.b.CARD_ELEVATION, new an()),
                com.google.android.libraries.navigation.internal.ni.l.a(cardBackground),
                new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                        com.google.android.libraries.navigation.internal.nb.ah.ac(new ao()),
                        com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                        childLayout.isPresent()
                                ? com.google.android.libraries.navigation.internal.nb.ah.c((com.google.android.libraries.navigation.internal.nb.br) childLayout.get(),
                                        new ap(), new com.google.android.libraries.navigation.internal.ng.m[0])
                                : com.google.android.libraries.navigation.internal.ng.m.e,
                        j(buttonText, new aq())})});
    }

    @Override
    public com.google.android.libraries.navigation.internal.zb.a b() {
        // Each subclass shown overrides this with its own zb.a identifier. This body throws
        // NullPointerException, because throw null does so in Java.
        throw null;
    }
}
