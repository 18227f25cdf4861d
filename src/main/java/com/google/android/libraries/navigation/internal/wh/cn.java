/*
 * Builds a layout tree of nested FrameLayouts. The innermost frame holds a ProgressBar and a
 * RelativeLayout with three LinearLayout rows; the first row holds two TextViews and a further
 * LinearLayout filled from e(). Each instance owns four nb.ca handles, attached through ng.aa to
 * the ProgressBar and to the three rows. The first two rows pass the other rows' handles to bx
 * functions, so the rows in one tree refer to each other. d() binds a cn$c text layout for each
 * element of the state's list. The static c() returns a separate property set with its own
 * callbacks.
 */
package com.google.android.libraries.navigation.internal.wh;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.nb.db;

import java.util.Iterator;

public final class cn extends com.google.android.libraries.navigation.internal.nb.br<com.google.android.libraries.navigation.internal.wo.g> implements com.google.android.libraries.navigation.internal.aaf.e {
    /**
     * The identifier returned by b(). It is created once in the static initializer from a fixed
     * string.
     */
    private static final com.google.android.libraries.navigation.internal.zb.a c_3;
    /**
     * Holds nl.a.g(36). Used as the X entry of the first row and as both the X and V entries of
     * the second row.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a d_3;
    /**
     * Public and static, so one db object is shared by every cn. In a() it is the first argument
     * to each cf.a call, and each of those calls follows it with two k property sets: 8 versus 0
     * sizes for the third frame, and a width of 0 versus af.d for the second row's two af entries.
     */
    public static final db a_5;
    /**
     * This handle is attached to the ProgressBar. It is public, unlike h, i and j_3, and bz is the
     * only callback in a() that receives the cn instance itself.
     */
    public final com.google.android.libraries.navigation.internal.nb.ca b_3;
    /**
     * Handle for the first row. The second row's cf.b entry points back to it through bx.i(h).
     */
    private final com.google.android.libraries.navigation.internal.nb.ca h;
    /**
     * Handle for the second row. The first row's second cf.b entry passes it to bx.o.
     */
    private final com.google.android.libraries.navigation.internal.nb.ca i;
    /**
     * Handle for the third row. The cf.b entries of both the first and the second row pass it to
     * bx.o, while the third row's own entries reference no handle.
     */
    private final com.google.android.libraries.navigation.internal.nb.ca j_3;

    /**
     * Holds nl.a.g(12). Used only as the X entry of the third row.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a f;
    /**
     * Also nl.a.g(12), but a separate field from f. It is the V entry of the second row's first af
     * entry and the X entry of its second.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a g;

    /**
     * Creates the four handles anew for each cn, so trees from different instances get different
     * ca objects. Repeated a() calls on one instance reuse the same four, because the fields are
     * final.
     */
    public cn() {
        this.b_3 = new com.google.android.libraries.navigation.internal.nb.ca();
        this.h = new com.google.android.libraries.navigation.internal.nb.ca();
        this.i = new com.google.android.libraries.navigation.internal.nb.ca();
        this.j_3 = new com.google.android.libraries.navigation.internal.nb.ca();
    }

    /**
     * Static and independent of any instance handle. Each call returns a new k with seven entries,
     * in this order: two built from t.c.b(), a spacing of nl.a.g(26), a binding, a visual-element
     * entry from aho.o.p, a callback entry for cb, and a final ah.p entry.
     */
    public static com.google.android.libraries.navigation.internal.ng.k c() {
        com.google.android.libraries.navigation.internal.ng.m width = com.google.android.libraries.navigation.internal.nb.ah.ad(com.google.android.libraries.navigation.internal.t.c.b());
        com.google.android.libraries.navigation.internal.ng.m height = com.google.android.libraries.navigation.internal.nb.ah.Q(com.google.android.libraries.navigation.internal.t.c.b());
        com.google.android.libraries.navigation.internal.ng.m spacing = com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(26));
        // The unqualified ca here resolves to the ca class in this package, not to nb.ca, so it is
        // a different kind of object from b_3, h, i and j_3.
        ca bindingCallback = new ca();
        // nb.o wraps the callback before ah.al turns it into an entry. Because the callback is
        // created inside this method, two results of c() never share it.
        com.google.android.libraries.navigation.internal.ng.m binding = com.google.android.libraries.navigation.internal.nb.ah.al(new com.google.android.libraries.navigation.internal.nb.o(bindingCallback));
        com.google.android.libraries.navigation.internal.ng.m visualElement = com.google.android.libraries.navigation.internal.aa.a.a(com.google.android.libraries.navigation.internal.kh.aa.k(com.google.android.libraries.navigation.internal.aho.o.p));
        cb callback = new cb();
        // cb is also created per call, just like the ca above.
        com.google.android.libraries.navigation.internal.ng.m callbackProperty = com.google.android.libraries.navigation.internal.nb.ah.y(callback);
        int constant = com.google.android.libraries.navigation.internal.t.d.a_4;
        return new com.google.android.libraries.navigation.internal.ng.k(width, height, spacing, binding, visualElement, callbackProperty, com.google.android.libraries.navigation.internal.nb.ah.p(com.google.android.libraries.navigation.internal.k.b.d(com.google.android.libraries.navigation.internal.t.b.a(), com.google.android.libraries.navigation.internal.nl.ae.e(), com.google.android.libraries.navigation.internal.k.b.a_4)));
    }

    /**
     * Rebuilds the whole tree on each call, with new callback objects (bn, bp, bq, br and the
     * rest) but the same four instance handles and the same static sizes and db.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // The image node is built first and on its own, so the F entry can be added through e()
        // before the node becomes the root's first child.
        com.google.android.libraries.navigation.internal.ng.g image = new com.google.android.libraries.navigation.internal.ng.e(ImageView.class,
                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                com.google.android.libraries.navigation.internal.nb.ah.aH(com.google.android.libraries.navigation.internal.dt.c.v));
        // bn is wrapped by cy.b, the same wrapping used for cc in a_5 and for bt on the
        // RelativeLayout.
        image.e(com.google.android.libraries.navigation.internal.nb.ah.F(com.google.android.libraries.navigation.internal.nb.cy.b(new bn())));
        // Nesting from the outside in: a root FrameLayout with the image and a CLICKABLE entry for
        // bp; a FrameLayout with ac(bq); then a third FrameLayout with the a_5 choice of 8 or 0
        // and the vt.n entries. The third frame holds the ProgressBar (b_3, Q of nl.a.g(82)) and a
        // RelativeLayout whose ON_PRE_DRAW_APPLY_CALLBACK gets bz(this). The three rows are h (two
        // TextViews and a list filled from e()), i (af entries with ch and ci) and j_3 (cn$d and
        // cn$b entries, each using a separate ck).
        return new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                image,
                com.google.android.libraries.navigation.internal.nb.cf.c(com.google.android.libraries.navigation.internal.nb.e.CLICKABLE, new bp()),
                com.google.android.libraries.navigation.internal.nb.ah.w(false),
                com.google.android.libraries.navigation.internal.nb.ah.u(false),
                new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                        com.google.android.libraries.navigation.internal.nb.ah.ac(new bq()),
                        com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                        com.google.android.libraries.navigation.internal.nb.ah.w(false),
                        com.google.android.libraries.navigation.internal.nb.ah.u(false),
                        new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                com.google.android.libraries.navigation.internal.nb.ah.ai(com.google.android.libraries.navigation.internal.nl.j.k(com.google.android.libraries.navigation.internal.dt.b.a)),
                                com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(5)),
                                com.google.android.libraries.navigation.internal.nb.cf.a(a_5,
                                        new com.google.android.libraries.navigation.internal.ng.k(com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(8)), com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(8))),
                                        new com.google.android.libraries.navigation.internal.ng.k(com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(0)), com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(0)))),
                                com.google.android.libraries.navigation.internal.nb.ah.p(com.google.android.libraries.navigation.internal.vt.n.i(com.google.android.libraries.navigation.internal.ac.e.b(com.google.android.libraries.navigation.internal.t.a.r(), com.google.android.libraries.navigation.internal.t.a.b()))),
                                com.google.android.libraries.navigation.internal.nb.ah.A(com.google.android.libraries.navigation.internal.wd.a.a_4),
                                com.google.android.libraries.navigation.internal.vt.n.c(),
                                com.google.android.libraries.navigation.internal.vt.n.h(),
                                com.google.android.libraries.navigation.internal.nb.ah.D(true),
                                com.google.android.libraries.navigation.internal.nb.ah.w(false),
                                com.google.android.libraries.navigation.internal.nb.ah.u(false),
                                new com.google.android.libraries.navigation.internal.ng.e(ProgressBar.class,
                                        new com.google.android.libraries.navigation.internal.ng.aa(b_3),
                                        com.google.android.libraries.navigation.internal.nb.ah.H(49),
                                        com.google.android.libraries.navigation.internal.nb.ah.ad(com.google.android.libraries.navigation.internal.t.c.g()),
                                        com.google.android.libraries.navigation.internal.nb.ah.O(17),
                                        com.google.android.libraries.navigation.internal.nb.ah.Q(com.google.android.libraries.navigation.internal.nl.a.g(82))),
                                new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class,
                                        com.google.android.libraries.navigation.internal.nb.bi.a(new br()),
                                        com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                                        com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                        com.google.android.libraries.navigation.internal.nb.cf.e(com.google.android.libraries.navigation.internal.nb.e.ON_PRE_DRAW_APPLY_CALLBACK, new bz(this)),
                                        com.google.android.libraries.navigation.internal.aa.a.b(new bs()),
                                        com.google.android.libraries.navigation.internal.nb.ah.u(false),
                                        com.google.android.libraries.navigation.internal.nb.ah.Y(com.google.android.libraries.navigation.internal.nb.cy.b(new bt())),
                                        com.google.android.libraries.navigation.internal.nb.ah.T(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                                        new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                                new com.google.android.libraries.navigation.internal.ng.aa(h),
                                                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                                com.google.android.libraries.navigation.internal.nb.ah.ao(1),
                                                com.google.android.libraries.navigation.internal.nb.cf.b(new bu(),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.h(), com.google.android.libraries.navigation.internal.nb.bx.g(), com.google.android.libraries.navigation.internal.nb.bx.o(j_3)),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.m(), com.google.android.libraries.navigation.internal.nb.bx.g(), com.google.android.libraries.navigation.internal.nb.bx.o(i))),
                                                com.google.android.libraries.navigation.internal.nb.ah.X(d_3),
                                                new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                                                        com.google.android.libraries.navigation.internal.nb.bi.a(new bv()),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aL(2131821235),
                                                        com.google.android.libraries.navigation.internal.t.e.j(),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.i(20)),
                                                        com.google.android.libraries.navigation.internal.nb.ah.ah(2),
                                                        com.google.android.libraries.navigation.internal.nb.ah.B(TextUtils.TruncateAt.END),
                                                        com.google.android.libraries.navigation.internal.nb.ah.L(false),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aI(new bw()),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aK(5)),
                                                new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                                                        com.google.android.libraries.navigation.internal.nb.bi.a(new bx()),
                                                        com.google.android.libraries.navigation.internal.nb.ah.Y(new by()),
                                                        com.google.android.libraries.navigation.internal.t.e.b(),
                                                        com.google.android.libraries.navigation.internal.t.e.i(),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.i(16)),
                                                        com.google.android.libraries.navigation.internal.nb.ah.ah(2),
                                                        com.google.android.libraries.navigation.internal.nb.ah.B(TextUtils.TruncateAt.END),
                                                        com.google.android.libraries.navigation.internal.nb.ah.L(false),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aI(new cd()),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aK(5)),
                                                new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                                        com.google.android.libraries.navigation.internal.nb.ah.ao(1),
                                                        com.google.android.libraries.navigation.internal.nb.bi.a(new com.google.android.libraries.navigation.internal.nb.ce(new ce())),
                                                        com.google.android.libraries.navigation.internal.nb.ah.af(e()))),
                                        new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                                new com.google.android.libraries.navigation.internal.ng.aa(i),
                                                com.google.android.libraries.navigation.internal.nb.ah.ac(new cf()),
                                                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                                com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.t.c.d()),
                                                com.google.android.libraries.navigation.internal.nb.ah.T(com.google.android.libraries.navigation.internal.t.c.d()),
                                                com.google.android.libraries.navigation.internal.nb.ah.X(d_3),
                                                com.google.android.libraries.navigation.internal.nb.ah.V(d_3),
                                                com.google.android.libraries.navigation.internal.nb.cf.b(new cg(),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.i(h)),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.m(), com.google.android.libraries.navigation.internal.nb.bx.o(j_3))),
                                                com.google.android.libraries.navigation.internal.nb.ah.d(new af(), new ch(),
                                                        com.google.android.libraries.navigation.internal.nb.ah.V(g),
                                                        com.google.android.libraries.navigation.internal.nb.cf.a(a_5,
                                                                new com.google.android.libraries.navigation.internal.ng.k(com.google.android.libraries.navigation.internal.nb.ah.ad(com.google.android.libraries.navigation.internal.nl.a.g(0)), com.google.android.libraries.navigation.internal.nb.ah.ab(Float.valueOf(1.0f))),
                                                                new com.google.android.libraries.navigation.internal.ng.k(com.google.android.libraries.navigation.internal.nb.ah.ad(af.d), com.google.android.libraries.navigation.internal.nb.ah.ab(Float.valueOf(1.0f))))),
                                                com.google.android.libraries.navigation.internal.nb.ah.d(new af(), new ci(),
                                                        com.google.android.libraries.navigation.internal.nb.ah.X(g),
                                                        com.google.android.libraries.navigation.internal.nb.cf.a(a_5,
                                                                new com.google.android.libraries.navigation.internal.ng.k(com.google.android.libraries.navigation.internal.nb.ah.ad(com.google.android.libraries.navigation.internal.nl.a.g(0)), com.google.android.libraries.navigation.internal.nb.ah.ab(Float.valueOf(1.0f))),
                                                                new com.google.android.libraries.navigation.internal.ng.k(com.google.android.libraries.navigation.internal.nb.ah.ad(af.d), com.google.android.libraries.navigation.internal.nb.ah.ab(Float.valueOf(1.0f)))))),
                                        new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                                new com.google.android.libraries.navigation.internal.ng.aa(j_3),
                                                com.google.android.libraries.navigation.internal.nb.ah.ae(-2),
                                                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                                com.google.android.libraries.navigation.internal.nb.ah.X(f),
                                                com.google.android.libraries.navigation.internal.nb.cf.b(new cj(),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.h(), com.google.android.libraries.navigation.internal.nb.bx.f()),
                                                        com.google.android.libraries.navigation.internal.nb.ah.aa(com.google.android.libraries.navigation.internal.nb.bx.m(), com.google.android.libraries.navigation.internal.nb.bx.f())),
                                                com.google.android.libraries.navigation.internal.nb.ah.d(new cn$d(), new ck()),
                                                com.google.android.libraries.navigation.internal.nb.ah.c(new cn$b(), new bo(),
                                                        com.google.android.libraries.navigation.internal.nb.ah.G(new com.google.android.libraries.navigation.internal.nb.ce(new ck()))))))));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        // Static, so all cn instances return the same identifier object.
        return c_3;
    }

    /**
     * Casts the state to wo.g, the type argument of this layout, reads D() as an ev, and walks it
     * in list order. Each element is passed to itemBinder.c together with a new cn$c. An empty
     * list binds nothing. If D() does not return an ev, or an element is not an af.c, a
     * ClassCastException is thrown.
     */
    @Override
    public final void d(int i, com.google.android.libraries.navigation.internal.nb.cq itemState, com.google.android.libraries.navigation.internal.nb.bq itemBinder) {
        // Binds one tertiary text item layout for every entry of the list.
        Iterator iterator = ((ev) ((com.google.android.libraries.navigation.internal.wo.g) itemState).D()).listIterator();
        // The iterator is raw, so each element is cast explicitly on the next line.
        while (iterator.hasNext()) {
            com.google.android.libraries.navigation.internal.af.c item = (com.google.android.libraries.navigation.internal.af.c) iterator.next();
            // Each element gets its own cn$c object, and items are bound in the order they appear
            // in the list.
            itemBinder.c(new cn$c(), item);
        }
    }

    static {
        // The fixed string that b() returns for every instance.
        c_3 = com.google.android.libraries.navigation.internal.zb.a.d("VotableTrafficIncidentPromptLayout");
        // This 36 and the two 12s below go through nl.a.g, the same call used for literal sizes in
        // a() and c(). The text sizes 16 and 20 use nl.a.i instead.
        d_3 = com.google.android.libraries.navigation.internal.nl.a.g(36);
        f = com.google.android.libraries.navigation.internal.nl.a.g(12);
        g = com.google.android.libraries.navigation.internal.nl.a.g(12);
        // cc is wrapped by cy.b into the shared db that a() passes as the first argument to each
        // cf.a call.
        a_5 = com.google.android.libraries.navigation.internal.nb.cy.b(new cc());
    }
}
