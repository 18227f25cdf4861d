/*
 * Builds a declarative view tree with a FrameLayout root and two branches. The LinearLayout branch
 * holds an icon row and a row of two weighted button frames. The RelativeLayout branch holds an
 * icon frame, a message and a title placed relative to each other through shared ids. Each branch
 * gets a show/hide animation pair from h(), driven by an s or a t. The relative branch's icon also
 * has its own OvershootInterpolator pair driven by a u. c() is the shared text-view recipe, static
 * fields hold the sizes and nl.x values, and af$a reads a_5 and d_3 from here.
 */
package com.google.android.libraries.navigation.internal.dw;

import android.view.animation.OvershootInterpolator;

import com.google.android.libraries.navigation.internal.nb.bi;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.bx;
import com.google.android.libraries.navigation.internal.nb.ca;
import com.google.android.libraries.navigation.internal.nb.cf;

/**
 * Declarative layout for the Report Incident prompt.
 */
public final class af
        extends br<com.google.android.libraries.navigation.internal.wo.a>
        implements com.google.android.libraries.navigation.internal.aaf.e {

    /**
     * Public because af$a reads it, together with d_3, to build its frame background through
     * ab.b.b. It is not read anywhere in this class's own a().
     */
    public static final com.google.android.libraries.navigation.internal.nl.x a_5 =
            com.google.android.libraries.navigation.internal.nl.ae.d(1797875);

    /**
     * Passed to aN on the second button's label, where the first button's label passes h_2.
     * Swapping the two fields swaps how the labels differ.
     */
    private static final com.google.android.libraries.navigation.internal.nl.x f =
            com.google.android.libraries.navigation.internal.nl.ae.d(16777215);

    /**
     * Paired with d_3 in ab.b.b for the first button frame's p op. The second button frame has no
     * p op and instead carries the af$a layout through ah.c.
     */
    private static final com.google.android.libraries.navigation.internal.nl.x g =
            com.google.android.libraries.navigation.internal.nl.ae.d(15528958);

    /**
     * aN value for the first button's label only.
     */
    private static final com.google.android.libraries.navigation.internal.nl.x h_2 =
            com.google.android.libraries.navigation.internal.nl.ae.d(743376);

    public static final com.google.android.libraries.navigation.internal.nl.x b_3 =
            com.google.android.libraries.navigation.internal.nl.ae.d(2039583);

    /**
     * Built from this class's fully qualified name written out as a string, so moving or renaming
     * the class needs this literal updated by hand.
     */
    public static final com.google.android.libraries.navigation.internal.aap.j c_3 =
            com.google.android.libraries.navigation.internal.aap.j.e(
                            "com.google.android.libraries.navigation.internal.dw.af");

    /**
     * The name b() returns. af$a returns its own different name, so the two trees report distinct
     * names.
     */
    private static final com.google.android.libraries.navigation.internal
            .zb.a i_3 =
            com.google.android.libraries.navigation.internal.zb.a.d(
                    "ReportIncidentPromptConfirmationLayoutV2");

    /**
     * Built with nl.z.b from a double, while the other sizes here use nl.a.g with ints. It is
     * passed to all four ap arguments on both the LinearLayout and RelativeLayout branches, so the
     * two branches keep the same value on every side unless this is split.
     */
    private static final com.google.android.libraries.navigation.internal
            .nl.ap j_3 =
            com.google.android.libraries.navigation.internal.nl.z.b(20.0);

    /**
     * Passed to both ad and Q on the icon ImageView in each branch, so both icons get one
     * identical value for both calls.
     */
    private static final com.google.android.libraries.navigation.internal
            .nl.ap k =
            com.google.android.libraries.navigation.internal.nl.a.g(32);

    /**
     * A single static instance that ah.h attaches to both button frames. Because it is static, the
     * same object serves every tree that a() builds.
     */
    private static final android.view.View.AccessibilityDelegate l = new ab();

    /**
     * Feeds four places: the first button's ab.b.b background, t.d.a on both button frames, and
     * af$a's frame background. Editing it moves all four together.
     */
    public static final com.google.android.libraries.navigation.internal
            .nl.ap d_3 =
            com.google.android.libraries.navigation.internal.nl.a.g(28);

    /**
     * Wrapping text view with the standard text appearance; {@code extraOps} are appended.
     */
    private static com.google.android.libraries.navigation.internal
            .ng.g c(
                    com.google.android.libraries.navigation.internal.ng.m... extraOps) {
        // The base ops are -2 for ae and R, t.c.k() for both X and V, TEXT_APPEARANCE bound to
        // f.a.b, and t.e.j(). The two callers add aI(new y()) for the icon-row text, and an id
        // tag, aI(new w()) and an aa rule for the relative branch's message.
        com.google.android.libraries.navigation.internal.ng.g view =
                new com.google.android.libraries.navigation.internal.ng.e(
                        android.widget.TextView.class,
                        com.google.android.libraries.navigation.internal.nb.ah.ae(
                                -2),
                        com.google.android.libraries.navigation.internal.nb.ah.R(
                                -2),
                        com.google.android.libraries.navigation.internal.nb.ah.X(
                                com.google.android.libraries.navigation.internal.t.c.k()),
                        com.google.android.libraries.navigation.internal.nb.ah.V(
                                com.google.android.libraries.navigation.internal.t.c.k()),
                        cf.e(
                                com.google.android.libraries.navigation.internal.nb.e
                                        .TEXT_APPEARANCE,
                                new com.google.android.libraries.navigation.internal.nb.b(
                                        com.google.android.libraries.navigation.internal
                                                .f.a.b)),
                        com.google.android.libraries.navigation.internal.t.e.j());

        // This lets the message view take its messageId tag and its iconFrameId rule without the
        // shared recipe knowing about ids. Every caller in this class passes at least one extra
        // op.
        view.e(extraOps);
        // The result is an ng.g, so it drops straight into an ng.e child list like any other view.
        return view;
    }

    /**
     * Fades the view in or out depending on {@code source}.
     */
    private static com.google.android.libraries.navigation.internal.ng.k h(
            com.google.android.libraries.navigation.internal.nb.db source) {
        // Each call runs y.d.a() twice and calls a() on each builder, giving one ng.w for the in
        // half and one for the out half. The two h calls in a() therefore each build their own
        // pair.
        com.google.android.libraries.navigation.internal.nb.ag fadeIn =
                com.google.android.libraries.navigation.internal.y.d.a();
        // The in half sets field a to 1.0f, the out half to 0.0f, and the returned ng.k adds
        // ah.l(0).
        fadeIn.a = 1.0f;
        // The in half passes 300 to b where the out half passes 0. This is the same 300/0 split
        // a() gives the icon's shown and hidden halves.
        fadeIn.b(300);
        // Only the in half gets an object in g (a new o). The out half leaves g as y.d.a()
        // returned it.
        fadeIn.g = new o();
        com.google.android.libraries.navigation.internal.ng.w fadeInAnimation = fadeIn.a();
        com.google.android.libraries.navigation.internal.nb.ag fadeOut =
                com.google.android.libraries.navigation.internal.y.d.a();
        fadeOut.a = 0.0f;
        fadeOut.b(0);
        com.google.android.libraries.navigation.internal.ng.w fadeOutAnimation = fadeOut.a();
        // Pairs ah.l(0) with an ng.r that takes the caller's source followed by the in and out
        // halves, in that order. a() builds the icon's ng.k/ng.r in the same shape, with u as the
        // source.
        return new com.google.android.libraries.navigation.internal.ng.k(
                com.google.android.libraries.navigation.internal.nb.ah.l(
                        0),
                new com.google.android.libraries.navigation.internal.ng.r(source,
                        fadeInAnimation,
                        fadeOutAnimation));
    }

    /**
     * Every call makes fresh ids, animation builders and source objects. Only static fields (nl.x
     * values, sizes and the delegate l) are shared between the trees it returns.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // All three ids are made before the tree so that rules in earlier views can name later
        // ones. For example, the icon frame's rules use messageId although the message view is
        // declared after it.
        ca iconFrameId = new ca();
        // messageId is both a tag on the message view and a rule target for the icon frame and the
        // title. Dropping either use breaks the other.
        ca messageId = new ca();
        // Tags the title view through ng.aa. The title's own rules refer to iconFrameId and
        // messageId.
        ca titleId = new ca();

        // The icon scales in with an overshoot when it is shown.
        u iconVisibility = new u();
        // v goes into the shown half's g field only. iconHidden gets nothing there, just as h
        // gives its out half nothing.
        v iconAnimationListener = new v();
        // Created with new ag() directly, while iconHidden and both halves in h come from y.d.a().
        com.google.android.libraries.navigation.internal.nb.ag iconShown =
                new com.google.android.libraries.navigation.internal.nb.ag();
        // e_3 and f are always set to the same value: 1.0f in the shown half, 0.0f in the hidden
        // half. The ImageView's aC(0.0f) and aD(0.0f) ops below use that same zero.
        iconShown.e_3 = 1.0f;
        iconShown.f = 1.0f;
        // Only this shown half calls c (with 400L). Neither iconHidden nor either half in h calls
        // c.
        iconShown.c(400L);
        iconShown.b(300);
        // OvershootInterpolator carries the value past its target before it settles back, so the
        // shown animation briefly goes beyond 1.0f on its way to it.
        iconShown.b = new OvershootInterpolator();
        iconShown.g = iconAnimationListener;
        // Built ahead of the return because the ng.r inside the tree needs the finished ng.w
        // objects as constructor arguments.
        com.google.android.libraries.navigation.internal.ng.w iconShownAnimation = iconShown.a();
        com.google.android.libraries.navigation.internal.nb.ag iconHidden =
                com.google.android.libraries.navigation.internal.y.d.a();
        iconHidden.e_3 = 0.0f;
        iconHidden.f = 0.0f;
        // Passes 0 to b, the same as the out half in h, against 300 for the shown half.
        iconHidden.b(0);
        com.google.android.libraries.navigation.internal.ng.w iconHiddenAnimation = iconHidden.a();

        // One nl.a value, passed to all four ap arguments of the relative branch's icon ImageView.
        // It is kept apart from j_3, which pads the branch itself.
        com.google.android.libraries.navigation.internal.nl.a iconPadding =
                com.google.android.libraries.navigation.internal.nl.a.g(8);

        // The root FrameLayout passes -1 to ae and -2 to R, and adds an aa.a.a op built from
        // kh.aa.k(aho.i.i) and m(true). Its first child is the LinearLayout branch, using bi.b(new
        // s()) and h(new s()). Its second child is the RelativeLayout branch, using bi.a(new s())
        // and h(new t()). Both branches take j_3 on all four ap sides, D(true) and u(false); only
        // the relative branch adds w(false).
        return new com.google.android.libraries.navigation.internal.ng.e(
                android.widget.FrameLayout.class,
                com.google.android.libraries.navigation.internal.nb.ah.ae(
                        -1),
                com.google.android.libraries.navigation.internal.nb.ah.R(
                        -2),
                com.google.android.libraries.navigation.internal.aa.a.a(
                        com.google.android.libraries.navigation.internal.kh.aa.k(
                                com.google.android.libraries.navigation.internal.aho.i.i)),
                com.google.android.libraries.navigation.internal.nb.ah.m(
                        true),

                new com.google.android.libraries.navigation.internal.ng.e(
                        android.widget.LinearLayout.class,
                        bi.b(
                                new s()),
                        com.google.android.libraries.navigation.internal.nb.ah.ao(
                                1),
                        com.google.android.libraries.navigation.internal.nb.ah.ae(
                                -1),
                        com.google.android.libraries.navigation.internal.nb.ah.R(
                                -2),
                        com.google.android.libraries.navigation.internal.nb.ah.H(
                                android.view.Gravity.CENTER),
                        com.google.android.libraries.navigation.internal.nb.ah.ap(
                                j_3, j_3, j_3, j_3),
                        com.google.android.libraries.navigation.internal.nb.ah.D(
                                true),
                        com.google.android.libraries.navigation.internal.nb.ah.u(
                                false),
                        h(new s()),

                        new com.google.android.libraries.navigation.internal.ng.e(
                                android.widget.LinearLayout.class,
                                com.google.android.libraries.navigation.internal.nb.ah.ao(
                                        0),
                                com.google.android.libraries.navigation.internal.nb.ah.ae(
                                        -1),
                                com.google.android.libraries.navigation.internal.nb.ah.R(
                                        -2),
                                com.google.android.libraries.navigation.internal.nb.ah.H(
                                        android.view.Gravity.CENTER_VERTICAL),
                                com.google.android.libraries.navigation.internal.nb.ah.T(
                                        com.google.android.libraries.navigation.internal.nl
                                                .a.g(12)),

                                new com.google.android.libraries.navigation.internal.ng.e(
                                        android.widget.ImageView.class,
                                        com.google.android.libraries.navigation.internal.nb.ah.ad(
                                                k),
                                        com.google.android.libraries.navigation.internal.nb.ah.Q(
                                                k),
                                        com.google.android.libraries.navigation.internal.nb.ah.O(
                                                1),
                                        com.google.android.libraries.navigation.internal.nb.ah
                                                .aF(
                                                        new x())),

                                c(
                                        com.google.android.libraries.navigation.internal.nb
                                                .ah.aI(
                                                        new y()))),

                        // Row of two equally wide buttons.
                        new com.google.android.libraries.navigation.internal.ng.e(
                                android.widget.LinearLayout.class,
                                com.google.android.libraries.navigation.internal.nb.ah.ao(
                                        0),
                                com.google.android.libraries.navigation.internal.nb.ah.ae(
                                        -1),
                                com.google.android.libraries.navigation.internal.nb.ah.R(
                                        -2),

                                new com.google.android.libraries.navigation.internal.ng.e(
                                        android.widget.FrameLayout.class,
                                        com.google.android.libraries.navigation.internal.nb.ah.ad(
                                                com.google.android.libraries.navigation.internal
                                                        .nl.a.g(0)),
                                        com.google.android.libraries.navigation.internal.nb.ah.Q(
                                                com.google.android.libraries.navigation.internal
                                                        .nl.a.g(56)),
                                        com.google.android.libraries.navigation.internal.nb.ah.ab(
                                                1.0f),
                                        com.google.android.libraries.navigation.internal.nb.ah.V(
                                                com.google.android.libraries.navigation.internal
                                                        .nl.a.g(6)),
                                        com.google.android.libraries.navigation.internal.nb.ah.p(
                                                com.google.android.libraries.navigation.internal
                                                        .ab.b.b(
                                                                g, d_3)),
                                        com.google.android.libraries.navigation.internal.nb.ah.E(
                                                com.google.android.libraries.navigation.internal
                                                        .t.d.a(d_3)),

                                        new com.google.android.libraries.navigation.internal.ng.e(
                                                android.widget.TextView.class,
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.ae(-1),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.R(-2),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.ai(
                                                                com.google.android.libraries
                                                                        .navigation.internal
                                                                        .t.c.b()),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.H(android.view.Gravity.CENTER),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.O(android.view.Gravity
                                                        .CENTER_VERTICAL),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.au(
                                                                com.google.android.libraries
                                                                        .navigation.internal
                                                                        .nl.a.g(4)),
                                                com.google.android.libraries.navigation.internal
                                                        .t.e.a(),
                                                com.google.android.libraries.navigation.internal
                                                        .t.e.d(),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.aP(
                                                                com.google.android.libraries
                                                                        .navigation.internal
                                                                        .nl.a.g(18)),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.L(false),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.aN(h_2),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.aJ(
                                                        com.google.android.libraries.navigation
                                                                .internal.dt.h.be)),
                                        com.google.android.libraries.navigation.internal
                                                .aa.a.b(
                                                new z()),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.h(
                                                l),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.z(
                                                com.google.android.libraries.navigation
                                                        .internal.dt.h.be),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.al(
                                                new com.google.android.libraries
                                                        .navigation.internal
                                                        .nb.o(
                                                        new aa()))),

                                new com.google.android.libraries.navigation.internal
                                        .ng.e(
                                        android.widget.FrameLayout.class,
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.ad(
                                                        com.google.android.libraries
                                                                .navigation.internal
                                                                .nl.a.g(0)),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.Q(
                                                com.google.android.libraries
                                                        .navigation.internal
                                                        .nl.a.g(56)),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.ab(1.0f),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.X(
                                                        com.google.android.libraries
                                                                .navigation.internal
                                                                .nl
                                                                .a.g(6)),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.E(
                                                com.google.android.libraries
                                                        .navigation.internal
                                                        .t.d.a(d_3)),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.c(
                                                        new af$a(),
                                                        new p()),

                                        new com.google.android.libraries.navigation.internal
                                                .ng.e(
                                                android.widget.TextView.class,
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.ae(-1),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.R(-2),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah
                                                        .ai(
                                                                com.google.android.libraries
                                                                        .navigation.internal
                                                                        .t.c.b()),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.H(android.view.Gravity.CENTER),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.O(android.view.Gravity
                                                        .CENTER_VERTICAL),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.au(
                                                                com.google.android.libraries
                                                                        .navigation.internal
                                                                        .nl.a.g(4)),
                                                com.google.android.libraries.navigation.internal
                                                        .t.e.a(),
                                                com.google.android.libraries.navigation.internal
                                                        .t.e.d(),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.aP(
                                                                com.google.android.libraries
                                                                        .navigation.internal
                                                                        .nl.a.g(18)),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.L(false),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.aN(f),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.aJ(
                                                        com.google.android.libraries
                                                                .navigation.internal
                                                                .dt.h.P)),
                                        com.google.android.libraries.navigation.internal
                                                .aa.a.b(
                                                new q()),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.h(
                                                l),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.z(
                                                com.google.android.libraries
                                                        .navigation.internal.dt.h.P),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.al(
                                                new com.google.android.libraries
                                                        .navigation.internal
                                                        .nb.o(
                                                        new r()))))),

                new com.google.android.libraries.navigation.internal
                        .ng.e(
                        android.widget.RelativeLayout.class,
                        bi.a(
                                new s()),
                        com.google.android.libraries.navigation.internal
                                .nb.ah.ae(-1),
                        com.google.android.libraries.navigation.internal
                                .nb.ah.R(-2),
                        com.google.android.libraries.navigation.internal
                                .nb.ah.ap(j_3, j_3, j_3, j_3),
                        com.google.android.libraries.navigation.internal
                                .nb.ah.D(true),
                        com.google.android.libraries.navigation.internal
                                .nb.ah.u(false),
                        com.google.android.libraries.navigation.internal
                                .nb.ah.w(false),

                        h(new t()),

                        new com.google.android.libraries.navigation.internal
                                .ng.e(
                                android.widget.FrameLayout.class,
                                new com.google.android.libraries.navigation.internal
                                        .ng.aa(iconFrameId),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.ae(-2),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.R(-2),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.aa(
                                        new com.google.android.libraries.navigation.internal
                                                .nb.ak(6, messageId),
                                        bx.d(messageId)),

                                new com.google.android.libraries.navigation.internal
                                        .ng.e(
                                        android.widget.ImageView.class,
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.Q(k),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.ad(k),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.O(
                                                android.view.Gravity.CENTER_VERTICAL),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.ap(
                                                iconPadding,
                                                iconPadding,
                                                iconPadding,
                                                iconPadding),
                                        new com.google.android.libraries.navigation.internal
                                                .ng.k(
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.aC(0.0f),
                                                com.google.android.libraries.navigation.internal
                                                        .nb.ah.aD(0.0f),
                                                new com.google.android.libraries.navigation
                                                        .internal.ng.r(
                                                        iconVisibility,
                                                        iconShownAnimation,
                                                        iconHiddenAnimation)),
                                        com.google.android.libraries.navigation.internal
                                                .nb.ah.p(
                                                com.google.android.libraries.navigation.internal
                                                        .nl.aj.a(
                                                        com.google.android.libraries
                                                                .navigation.internal
                                                                .t.a.c())))),

                        c(
                                new com.google.android.libraries.navigation.internal
                                        .ng.aa(messageId),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.aI(
                                        new w()),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.aa(
                                        bx.n(iconFrameId))),

                        new com.google.android.libraries.navigation.internal
                                .ng.e(
                                android.widget.TextView.class,
                                new com.google.android.libraries.navigation.internal
                                        .ng.aa(titleId),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.aa(
                                        bx.n(iconFrameId),
                                        bx.i(messageId)),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.ae(-2),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.R(-2),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.e(com.google.android.libraries.navigation.internal
                                        .t.c.k()),
                                com.google.android.libraries.navigation.internal
                                        .t.e.b(),
                                com.google.android.libraries.navigation.internal
                                        .t.e.i(),
                                com.google.android.libraries.navigation.internal
                                        .nb.ah.aJ(
                                        com.google.android.libraries.navigation.internal
                                                .dt.h.bc))));
    }

    /**
     * Returns i_3, while af$a's b() returns its own name, so the prompt tree and the progress tree
     * report different names.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        return i_3;
    }
}
