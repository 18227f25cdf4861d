package com.google.android.libraries.navigation.internal.dw;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.gmm.base.components.gmmrecyclerview.GmmRecyclerView;
import com.google.android.libraries.navigation.internal.nb.bi;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.ce;
import com.google.android.libraries.navigation.internal.nb.cf;
import com.google.android.libraries.navigation.internal.nb.cy;
import com.google.android.libraries.navigation.internal.nb.db;

/**
 * Typed on wo.b through br, and wo.b.Ec is also the key the grid's ng.aa is built from. The class
 * holds only static constants, so separate instances produce equivalent trees.
 */
public final class ReportIncidentPromptLayout2 extends br<com.google.android.libraries.navigation.internal.wo.b> implements com.google.android.libraries.navigation.internal.aaf.e {
    /**
     * b() returns this one object on every call; its string is the literal given to zb.a.d here,
     * not derived from the class.
     */
    private static final com.google.android.libraries.navigation.internal.zb.a tag = com.google.android.libraries.navigation.internal.zb.a.d("ReportIncidentPromptLayout");

    /**
     * Used only as the Z argument of the second padding set chosen by paddingCondition, where X
     * and V are g(0); the first set uses g(8) for all three. So one outcome of the condition gives
     * the two frames 8, 8, 8 and the other gives 5, 0, 0.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a smallSpacing = com.google.android.libraries.navigation.internal.nl.a.g(5);
    /**
     * Passed to ah.X on both TextViews of the title column, while their ah.aP values differ
     * (nl.a.i(22) on the first, nl.a.i(14) on the second), so the two texts share X but not aP.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a titleTextSize = com.google.android.libraries.navigation.internal.nl.a.g(22);
    /**
     * Given to ah.Z on the LinearLayout that holds the title row followed by incidentGrid.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a largeSpacing = com.google.android.libraries.navigation.internal.nl.a.g(16);
    /**
     * Read once, by ah.g on incidentGrid; the grid's own ng.k group uses a separate g(8) for both
     * Z and T.
     */
    private static final com.google.android.libraries.navigation.internal.nl.a mediumSpacing = com.google.android.libraries.navigation.internal.nl.a.g(10);

    // Chooses between the two padding sets of the prompt frames.
    public static final db paddingCondition = cy.b(new ag());
    /**
     * Not referenced by this class's own tree; IncidentItemLayout passes it to ah.h on its root,
     * so a single ay object is shared by every item tree that layout builds.
     */
    public static final View.AccessibilityDelegate accessibilityDelegate = new ay();

    /**
     * Keeps no state; each a() call creates its own property and child objects apart from the
     * static fields.
     */
    public ReportIncidentPromptLayout2() {
    }

    /**
     * Each call creates new helper objects (ai, an, as, av and the others) plus a new ak for
     * contentBinding, so trees from separate calls share only the static fields. headerImage and
     * incidentGrid are built as locals because the return expression embeds them after their extra
     * e() calls; moving those calls below the return would leave them unapplied.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // Full-width header image above the prompt card.
        com.google.android.libraries.navigation.internal.ng.g headerImage = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                new com.google.android.libraries.navigation.internal.ng.e(ImageView.class,
                        com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                        com.google.android.libraries.navigation.internal.nb.ah.aH(com.google.android.libraries.navigation.internal.dt.c.v)));
        // Attached with e() after the node is built; headerImage then goes into the bottom sheet's
        // argument list right after ah.O(80) and ahead of its Y, w, u and t properties.
        headerImage.e(bi.a(cy.b(new ai())));

        // The same instance backs both bindings of the inner content frame.
        ak contentBinding = new ak();

        // Grid of incident types.
        com.google.android.libraries.navigation.internal.nl.a gridPadding = com.google.android.libraries.navigation.internal.nl.a.g(8);
        // The node comes from GmmRecyclerView.a with an an, the wo.b.Ec key and its property list,
        // and is inserted later as the second child of the LinearLayout beneath the title row. The
        // av given to its ah.an is a separate instance from the one the root passes to its own
        // ah.an.
        com.google.android.libraries.navigation.internal.ng.g incidentGrid = GmmRecyclerView.a(new an(),
                new com.google.android.libraries.navigation.internal.ng.aa(com.google.android.libraries.navigation.internal.wo.b.Ec),
                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                new com.google.android.libraries.navigation.internal.ng.k(
                        com.google.android.libraries.navigation.internal.nb.ah.Z(gridPadding),
                        com.google.android.libraries.navigation.internal.nb.ah.T(gridPadding)),
                com.google.android.libraries.navigation.internal.nb.ah.g(mediumSpacing),
                com.google.android.libraries.navigation.internal.ni.l.c(new com.google.android.libraries.navigation.internal.ni.k(2)),
                com.google.android.libraries.navigation.internal.nb.ah.an(new av()),
                com.google.android.libraries.navigation.internal.nb.ah.u(false));
        // Gives the grid a bi.b entry wrapping a new as; the title column and both trailing ah.b
        // calls each construct another as, so one tree holds four distinct as objects.
        incidentGrid.e(bi.b(new ce(new as())));

        // Children are listed backdrop View first and bottom sheet second, and FrameLayout by
        // default draws later children over earlier ones, so the sheet sits above the backdrop,
        // whose colour is t.a.b() passed with 0.6f to nl.y.a. Inside the sheet, the first inner
        // frame binds through a new ak while its nested frame uses contentBinding for both
        // ng.j/nb.q and bi.a; the last frame, holding the title row and incidentGrid, binds
        // through yet another new ak. Both frames get the same cf.a choice from paddingCondition.
        return new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                com.google.android.libraries.navigation.internal.nb.ah.al(new com.google.android.libraries.navigation.internal.nb.o(new ap())),
                // Dimmed backdrop behind the prompt.
                new com.google.android.libraries.navigation.internal.ng.e(View.class,
                        com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                        com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                        bi.b(new ax()),
                        com.google.android.libraries.navigation.internal.nb.ah.p(com.google.android.libraries.navigation.internal.nl.y.a(com.google.android.libraries.navigation.internal.t.a.b(), 0.6f))),
                // Prompt sheet anchored to the bottom.
                new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                        com.google.android.libraries.navigation.internal.nb.ah.ac(new ah()),
                        com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                        com.google.android.libraries.navigation.internal.nb.ah.O(80),
                        headerImage,
                        com.google.android.libraries.navigation.internal.nb.ah.Y(cy.b(new aj())),
                        com.google.android.libraries.navigation.internal.nb.ah.w(false),
                        com.google.android.libraries.navigation.internal.nb.ah.u(false),
                        com.google.android.libraries.navigation.internal.nb.ah.t(true),
                        new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                                bi.a(new ce(new ak())),
                                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                cf.a(paddingCondition,
                                        new com.google.android.libraries.navigation.internal.ng.k(
                                                com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                                                com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                                                com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(8))),
                                        new com.google.android.libraries.navigation.internal.ng.k(
                                                com.google.android.libraries.navigation.internal.nb.ah.Z(smallSpacing),
                                                com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(0)),
                                                com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(0)))),
                                com.google.android.libraries.navigation.internal.nb.ah.w(false),
                                com.google.android.libraries.navigation.internal.nb.ah.u(false),
                                new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                                        new com.google.android.libraries.navigation.internal.ng.j(new com.google.android.libraries.navigation.internal.vt.ad(), new com.google.android.libraries.navigation.internal.nb.q(contentBinding)),
                                        bi.a(new ce(contentBinding)))),
                        new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                                com.google.android.libraries.navigation.internal.nb.ah.I(com.google.android.libraries.navigation.internal.dt.d.o),
                                bi.b(new ce(new ak())),
                                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                com.google.android.libraries.navigation.internal.nb.ah.ai(com.google.android.libraries.navigation.internal.nl.j.k(com.google.android.libraries.navigation.internal.dt.b.a)),
                                cf.a(paddingCondition,
                                        new com.google.android.libraries.navigation.internal.ng.k(
                                                com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                                                com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                                                com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(8))),
                                        new com.google.android.libraries.navigation.internal.ng.k(
                                                com.google.android.libraries.navigation.internal.nb.ah.Z(smallSpacing),
                                                com.google.android.libraries.navigation.internal.nb.ah.X(com.google.android.libraries.navigation.internal.nl.a.g(0)),
                                                com.google.android.libraries.navigation.internal.nb.ah.V(com.google.android.libraries.navigation.internal.nl.a.g(0)))),
                                com.google.android.libraries.navigation.internal.aa.a.b(new al()),
                                com.google.android.libraries.navigation.internal.nb.ah.p(com.google.android.libraries.navigation.internal.vt.n.i(com.google.android.libraries.navigation.internal.ac.e.b(com.google.android.libraries.navigation.internal.t.a.r(), com.google.android.libraries.navigation.internal.t.a.b()))),
                                com.google.android.libraries.navigation.internal.nb.ah.A(com.google.android.libraries.navigation.internal.wd.a.a_4),
                                com.google.android.libraries.navigation.internal.vt.n.c(),
                                com.google.android.libraries.navigation.internal.vt.n.h(),
                                com.google.android.libraries.navigation.internal.nb.ah.D(true),
                                com.google.android.libraries.navigation.internal.nb.ah.w(false),
                                com.google.android.libraries.navigation.internal.nb.ah.u(false),
                                com.google.android.libraries.navigation.internal.nb.ah.m(true),
                                new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                        com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                                        com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                        com.google.android.libraries.navigation.internal.nb.ah.ao(1),
                                        com.google.android.libraries.navigation.internal.nb.ah.Z(largeSpacing),
                                        new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                                                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                                com.google.android.libraries.navigation.internal.nb.ah.ao(0),
                                                com.google.android.libraries.navigation.internal.nb.ah.H(8388629),
                                                new com.google.android.libraries.navigation.internal.ng.e(LinearLayout.class,
                                                        bi.b(new ce(new as())),
                                                        com.google.android.libraries.navigation.internal.nb.ah.ad(com.google.android.libraries.navigation.internal.nl.a.g(0)),
                                                        com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                                        com.google.android.libraries.navigation.internal.nb.ah.ab(1.0f),
                                                        com.google.android.libraries.navigation.internal.nb.ah.ao(1),
                                                        new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                                                                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                                                                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                                                com.google.android.libraries.navigation.internal.nb.ah.X(titleTextSize),
                                                                com.google.android.libraries.navigation.internal.nb.ah.aL(R.string.NAV_NOTIFICATION_INCIDENT_REPORT_MSG),
                                                                com.google.android.libraries.navigation.internal.t.e.j(),
                                                                com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.i(22)),
                                                                com.google.android.libraries.navigation.internal.nb.ah.ah(1),
                                                                com.google.android.libraries.navigation.internal.nb.ah.B(TextUtils.TruncateAt.END),
                                                                com.google.android.libraries.navigation.internal.nb.ah.L(false),
                                                                com.google.android.libraries.navigation.internal.nb.ah.aK(5),
                                                                com.google.android.libraries.navigation.internal.nb.ah.aI(new am())),
                                                        new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                                                                bi.a(new ce(new ao())),
                                                                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                                                                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                                                                com.google.android.libraries.navigation.internal.nb.ah.X(titleTextSize),
                                                                com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(4)),
                                                                com.google.android.libraries.navigation.internal.t.e.b(),
                                                                com.google.android.libraries.navigation.internal.t.e.i(),
                                                                com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.i(14)),
                                                                com.google.android.libraries.navigation.internal.nb.ah.ah(1),
                                                                com.google.android.libraries.navigation.internal.nb.ah.B(TextUtils.TruncateAt.END),
                                                                com.google.android.libraries.navigation.internal.nb.ah.L(false),
                                                                com.google.android.libraries.navigation.internal.nb.ah.aK(5),
                                                                com.google.android.libraries.navigation.internal.nb.ah.aI(new ao()))),
                                                com.google.android.libraries.navigation.internal.nb.ah.b(new com.google.android.libraries.navigation.internal.wk.f(), new aq(), new ar())),
                                        incidentGrid),
                                com.google.android.libraries.navigation.internal.nb.ah.b(new n(), new as(), new at()),
                                com.google.android.libraries.navigation.internal.nb.ah.b(new af(), new as(), new au()))),
                com.google.android.libraries.navigation.internal.nb.ah.an(new av()),
                com.google.android.libraries.navigation.internal.nb.ah.i(new aw()));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        // Same tag object as the static field, returned unchanged.
        return tag;
    }
}
