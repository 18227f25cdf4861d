/*
 * Builds the node tree for a card whose model is a wo.f, binding child nodes to parts of that
 * model through bm wrappers around singleton property references such as bc.a, bd.a, be.a, bf.a
 * and bg.a. The two static ca objects link nodes: k is attached to the header row and handed to
 * bx.i on the section column, and l is attached to the inner RelativeLayout and handed to bx.i on
 * the button row. Sizes are created once in the static block and are public so bb$a can reuse
 * them. The helper b() produces the section TextViews that share one fixed set of properties.
 */
package com.google.android.libraries.navigation.internal.wh;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.bx;
import com.google.android.libraries.navigation.internal.nb.db;

import java.util.Arrays;

// Prompt card: a header with icon and title, text sections, two votable buttons and a dismiss button.
public final class bb extends com.google.android.libraries.navigation.internal.nb.br<com.google.android.libraries.navigation.internal.wo.f> {
    /**
     * Used twice: as ah.X on the inner RelativeLayout and as ah.e on the button row, so both get
     * the same value.
     */
    public static final com.google.android.libraries.navigation.internal.nl.ap a_5;
    public static final com.google.android.libraries.navigation.internal.nl.ap b;
    /**
     * Passed to both ah.ad and ah.Q of the header image, giving it equal values on both.
     */
    public static final com.google.android.libraries.navigation.internal.nl.a c_3;
    /**
     * Given to the title TextView through ah.V.
     */
    public static final com.google.android.libraries.navigation.internal.nl.a d;
    /**
     * f, g and h are read only by bb$a, not by a() here.
     */
    public static final com.google.android.libraries.navigation.internal.nl.a f;
    public static final com.google.android.libraries.navigation.internal.nl.a g;
    public static final com.google.android.libraries.navigation.internal.nl.a h;
    /**
     * Shared by every tree built: each a() call attaches this same object through ng.aa and passes
     * it to bx.i.
     */
    private static final com.google.android.libraries.navigation.internal.nb.ca k;
    /**
     * Like k, but it links the inner RelativeLayout to the button row instead of the header to the
     * section column.
     */
    private static final com.google.android.libraries.navigation.internal.nb.ca l;
    public static final db i;
    /**
     * One av instance that every bb$a button receives through ah.h.
     */
    public static final av j;

    static {
        // Runs once, on first access to bb, including bb$a's reads of f, g, h and j, so these are
        // set before any node tree is built.
        a_5 = com.google.android.libraries.navigation.internal.t.c.k();
        b = com.google.android.libraries.navigation.internal.t.c.i();
        c_3 = com.google.android.libraries.navigation.internal.nl.a.g(32);
        d = com.google.android.libraries.navigation.internal.nl.a.g(76);
        f = com.google.android.libraries.navigation.internal.nl.a.g(28);
        g = com.google.android.libraries.navigation.internal.nl.a.g(140);
        h = com.google.android.libraries.navigation.internal.nl.a.g(56);
        // k and l are separate instances, so the two links set up in a() stay distinct.
        k = new com.google.android.libraries.navigation.internal.nb.ca();
        l = new com.google.android.libraries.navigation.internal.nb.ca();
        i = com.google.android.libraries.navigation.internal.nb.da.a(new ao());
        j = new av();
    }

    // Text view bound to one section of the card; the given properties are added to it.
    public static final com.google.android.libraries.navigation.internal.ng.g b(db sectionText, com.google.android.libraries.navigation.internal.ng.m... args) {
        com.google.android.libraries.navigation.internal.nl.bh textStyle = com.google.android.libraries.navigation.internal.t.e.a_4;
        // Every section gets the same fixed property list; only the bound text, passed in as
        // sectionText, differs between sections.
        com.google.android.libraries.navigation.internal.ng.g section = new com.google.android.libraries.navigation.internal.ng.e(TextView.class, ah.ae(-1), ah.R(-2), ah.Z(com.google.android.libraries.navigation.internal.t.c.a()), ah.aN(com.google.android.libraries.navigation.internal.t.a.a()), com.google.android.libraries.navigation.internal.t.e.h(), ah.ah(2), ah.B(TextUtils.TruncateAt.END), ah.L(Boolean.TRUE), ah.aI(sectionText), ah.aK(5));
        // Only args[0] is added; each of the three calls in a() passes exactly one bi.a property,
        // so every section keeps its own extra.
        section.e(Arrays.copyOf(args, 1));
        return section;
    }

    /**
     * Each call makes a fresh tree, including new bb$a and wk.f children and new al, am, ap, aq,
     * ar and an objects, but it reuses the static sizes, k and l.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // The inner RelativeLayout must come first because it carries l, which the button row
        // after it refers to; inside it the header carries k before the section column refers to
        // it. The column holds three b() sections bound to bk.a, bl.a and bf.a with their own bi.a
        // extras (as, at, au), plus a fourth TextView whose text is bm(bh.a) and whose bi.a wraps
        // a ce over bm(bg.a). Only the first button gets the extra ah.V(t.c.e()).
        return new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
                com.google.android.libraries.navigation.internal.nb.bi.a(new al()),
                ah.ae(-1),
                ah.R(-2),
                ah.T(b),
                ah.Y(new am()),
                new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
                        new com.google.android.libraries.navigation.internal.ng.aa(l),
                        ah.ae(-1),
                        ah.R(-2),
                        ah.ao(1),
                        ah.aa(bx.h()),
                        ah.X(a_5),
                        new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                new com.google.android.libraries.navigation.internal.ng.aa(k),
                                ah.ae(-1),
                                ah.R(-2),
                                ah.aa(bx.h()),
                                ah.O(16),
                                ah.H(16),
                                ah.Y(new ap()),
                                ah.T(com.google.android.libraries.navigation.internal.nl.a.g(4)),
                                new com.google.android.libraries.navigation.internal.ng.e(ImageView.class,
                                        ah.ad(c_3),
                                        ah.Q(c_3),
                                        ah.V(com.google.android.libraries.navigation.internal.nl.a.g(12)),
                                        ah.H(16),
                                        ah.aF(new bm(bi.a))),
                                new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                                        ah.ae(-1),
                                        ah.R(-2),
                                        com.google.android.libraries.navigation.internal.nb.cf.d(com.google.android.libraries.navigation.internal.nb.e.MIN_HEIGHT, new aq()),
                                        ah.V(d),
                                        ah.H(16),
                                        com.google.android.libraries.navigation.internal.t.e.j(),
                                        com.google.android.libraries.navigation.internal.t.e.g(),
                                        ah.aR(1),
                                        ah.ah(2),
                                        ah.B(TextUtils.TruncateAt.END),
                                        ah.L(Boolean.FALSE),
                                        ah.aI(new bm(bj.a)),
                                        ah.aK(5))),
                        new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                ah.ae(-1),
                                ah.R(-2),
                                ah.ao(1),
                                ah.aa(bx.i(k)),
                                ah.X(com.google.android.libraries.navigation.internal.nl.a.g(44)),
                                ah.U(new ar()),
                                b(new bm(bk.a), com.google.android.libraries.navigation.internal.nb.bi.a(new as())),
                                b(new bm(bl.a), com.google.android.libraries.navigation.internal.nb.bi.a(new at())),
                                b(new bm(bf.a), com.google.android.libraries.navigation.internal.nb.bi.a(new au())),
                                new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                                        com.google.android.libraries.navigation.internal.nb.bi.a(new com.google.android.libraries.navigation.internal.nb.ce(new bm(bg.a))),
                                        ah.ae(-1),
                                        ah.R(-2),
                                        ah.Z(com.google.android.libraries.navigation.internal.t.c.a()),
                                        com.google.android.libraries.navigation.internal.t.e.e(),
                                        com.google.android.libraries.navigation.internal.t.e.i(),
                                        ah.ah(2),
                                        ah.B(TextUtils.TruncateAt.END),
                                        ah.L(Boolean.FALSE),
                                        ah.aI(new bm(bh.a)),
                                        ah.aK(5)))),
                new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                        ah.ae(-1),
                        ah.R(-2),
                        ah.Z(com.google.android.libraries.navigation.internal.t.c.i()),
                        ah.e(a_5),
                        ah.aa(bx.i(l)),
                        ah.d(new bb$a(), new bm(bc.a), ah.V(com.google.android.libraries.navigation.internal.t.c.e())),
                        ah.d(new bb$a(), new bm(bd.a))),
                new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                        ah.ae(-2),
                        ah.R(-2),
                        ah.aa(bx.h(), bx.f()),
                        ah.Y(new an()),
                        ah.d(new com.google.android.libraries.navigation.internal.wk.f(), new bm(be.a))));
    }
}
