/*
 * Builds the variant that adds a timeout overlay. a() picks a card color, derives a background
 * from two t.a values and 0.3F, and creates an at$b progress node from both; it then passes them
 * to c, which assembles the tree. c rebuilds at.k's outer frame inline with extra entries. It adds
 * an overlay FrameLayout holding an icon and two labels, followed by a card frame that holds
 * at.i's card with the progress node as its child.
 */
package com.google.android.libraries.navigation.internal.vt;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.nb.bx;
import com.google.android.libraries.navigation.internal.nb.ce;
import com.google.android.libraries.navigation.internal.nb.cf;
import com.google.android.libraries.navigation.internal.nb.cy;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.vv.d$d;

import java.util.Optional;

/**
 * Not final, unlike the other subclasses shown, so a() and b() can be overridden. c is final and
 * public, so a caller can feed it other colors or another progress layout.
 */
class at$c extends at<d$d> implements com.google.android.libraries.navigation.internal.aaf.e {
    private static final com.google.android.libraries.navigation.internal.zb.a h = com.google.android.libraries.navigation.internal.zb.a.d("DefaultPromptButtonWithTimeoutLayout");
    /**
     * Created once at class load and shared by every tree c builds. At the same slot, at.k instead
     * calls at.h() for a fresh db.
     */
    public static final db a = cy.b(new be());

    public at$c() {}

    @Override
    public com.google.android.libraries.navigation.internal.zb.a b() {
        return h;
    }

    @Override
    public com.google.android.libraries.navigation.internal.ng.g a() {
        com.google.android.libraries.navigation.internal.ac.a primaryColor = com.google.android.libraries.navigation.internal.kd.b.j;
        // backgroundColor serves twice: as the second value of the at$b node, and, after cy.a, as
        // the ah.q argument of the overlay's inner FrameLayout through c's cardBackground
        // parameter.
        com.google.android.libraries.navigation.internal.nl.x backgroundColor = com.google.android.libraries.navigation.internal.nl.y.a(
                com.google.android.libraries.navigation.internal.ac.e.b(com.google.android.libraries.navigation.internal.t.a.b(),
                        com.google.android.libraries.navigation.internal.t.a.r()), 0.3F);
        // primaryColor is both the progress node's first value and cardColor, which c hands to
        // at.i. With these defaults the card gets the same kd.b.j and kd.b.e pair that at$a uses.
        return c(new at$b(primaryColor, backgroundColor), com.google.android.libraries.navigation.internal.kd.b.e, primaryColor, cy.a(backgroundColor));
    }

    /**
     * Returns a FrameLayout node with eight root entries: six settings, the overlay at index 6 and
     * the card frame at index 7. A null timeoutProgressLayout makes Optional.of throw
     * NullPointerException, so this path always builds the card with a child.
     */
    public final com.google.android.libraries.navigation.internal.ng.g c(com.google.android.libraries.navigation.internal.nb.br timeoutProgressLayout,
            com.google.android.libraries.navigation.internal.nl.x buttonText,
            com.google.android.libraries.navigation.internal.nl.x cardColor, db cardBackground) {
        // The card is built first, held in a one-element array and attached to the card frame at
        // the end through card.e, as at.k does with its decorators.
        com.google.android.libraries.navigation.internal.ng.m[] cardDecorators = {i(cardColor, buttonText, Optional.of(timeoutProgressLayout))};
        // All eight slots are assigned below before the array reaches ng.e; adding a root entry
        // means enlarging it.
        com.google.android.libraries.navigation.internal.ng.m[] root = new com.google.android.libraries.navigation.internal.ng.m[8];
        root[0] = com.google.android.libraries.navigation.internal.nb.ah.u(Boolean.FALSE);
        root[1] = com.google.android.libraries.navigation.internal.nb.ah.w(Boolean.FALSE);
        root[2] = com.google.android.libraries.navigation.internal.nb.ah.Q(at.g);
        // Same two ng.k groups as at.k's second slot, keyed by the shared at$c.a rather than a new
        // at.h() result.
        root[3] = cf.a(at$c.a,
                new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[]{
                        com.google.android.libraries.navigation.internal.nb.ah.ae(-2),
                        com.google.android.libraries.navigation.internal.nb.ah.ab(0.0F)}),
                new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[]{
                        com.google.android.libraries.navigation.internal.nb.ah.ae(0),
                        com.google.android.libraries.navigation.internal.nb.ah.ab(1.0F)}));
        // Differs from at.k's third slot only in the object given to av (ax here, ae there). The
        // next slot matches at.k's fourth slot exactly.
        root[4] = com.google.android.libraries.navigation.internal.nb.ah.av(new ax());
        root[5] = com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.t.c.d());

        // Overlay shown while the timeout runs: a tinted background and a row of icon and labels.
        com.google.android.libraries.navigation.internal.ng.m[] overlay = new com.google.android.libraries.navigation.internal.ng.m[6];
        overlay[0] = com.google.android.libraries.navigation.internal.nb.ah.u(Boolean.FALSE);
        overlay[1] = com.google.android.libraries.navigation.internal.nb.ah.G(new ay());
        overlay[2] = com.google.android.libraries.navigation.internal.nb.ah.ae(-1);
        overlay[3] = com.google.android.libraries.navigation.internal.nb.ah.R(-1);
        overlay[4] = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                com.google.android.libraries.navigation.internal.nb.ah.I(com.google.android.libraries.navigation.internal.dt.d.w),
                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                com.google.android.libraries.navigation.internal.nb.ah.q(cardBackground)});
        // Converted once, so the icon and both labels share one db built from buttonText. at.j
        // instead passes a non-null buttonText straight to aU and aN.
        db contentColor = cy.a(buttonText);
        // Each text source feeds one label's aI entry. secondaryText is also wrapped in a ce for
        // bi.a on the secondary label, so both of those entries hold the same ba.
        az primaryText = new az();
        ba secondaryText = new ba();
        com.google.android.libraries.navigation.internal.ng.m[] rowDecorators = {
                com.google.android.libraries.navigation.internal.nb.ah.I(com.google.android.libraries.navigation.internal.dt.d.x),
                com.google.android.libraries.navigation.internal.nb.ah.l(0.0F)};
        // Declared before the icon, although it is placed after the icon in the row. The icon's aa
        // entry (primaryLabel.d()) and the secondary label's (bx.j(primaryLabel)) both refer to
        // this node, so moving this declaration below them would not compile.
        com.google.android.libraries.navigation.internal.ng.g primaryLabel = new com.google.android.libraries.navigation.internal.ng.e(TextView.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                com.google.android.libraries.navigation.internal.nb.ah.ae(-2),
                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                com.google.android.libraries.navigation.internal.nb.ah.aa(bx.k()),
                com.google.android.libraries.navigation.internal.t.e.a(),
                com.google.android.libraries.navigation.internal.t.e.d(),
                com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.g(18)),
                com.google.android.libraries.navigation.internal.nb.ah.L(Boolean.FALSE),
                com.google.android.libraries.navigation.internal.nb.ah.aM(contentColor),
                com.google.android.libraries.navigation.internal.nb.ah.aI(primaryText)});
        com.google.android.libraries.navigation.internal.ng.e icon = new com.google.android.libraries.navigation.internal.ng.e(ImageView.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                com.google.android.libraries.navigation.internal.nb.ah.aa(new bx[]{
                        new com.google.android.libraries.navigation.internal.nb.ak(0, primaryLabel.d()),
                        bx.d(primaryLabel.d())}),
                com.google.android.libraries.navigation.internal.nb.ah.ad(at.f),
                com.google.android.libraries.navigation.internal.nb.ah.Q(at.f),
                com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                com.google.android.libraries.navigation.internal.nb.ah.aT(contentColor),
                com.google.android.libraries.navigation.internal.nb.ah.aF(new ar())});
        // Repeats the primary label's styling entries: t.e.a(), t.e.d(), aP, L and aM with
        // contentColor. Its aa entry puts bx.j(primaryLabel) before bx.k().
        com.google.android.libraries.navigation.internal.ng.e secondaryLabel = new com.google.android.libraries.navigation.internal.ng.e(TextView.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                com.google.android.libraries.navigation.internal.nb.bi.a(new ce(secondaryText)),
                com.google.android.libraries.navigation.internal.nb.ah.ae(-2),
                com.google.android.libraries.navigation.internal.nb.ah.R(-2),
                com.google.android.libraries.navigation.internal.nb.ah.aa(bx.j(primaryLabel), bx.k()),
                com.google.android.libraries.navigation.internal.t.e.a(),
                com.google.android.libraries.navigation.internal.t.e.d(),
                com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.g(18)),
                com.google.android.libraries.navigation.internal.nb.ah.L(Boolean.FALSE),
                com.google.android.libraries.navigation.internal.nb.ah.aM(contentColor),
                com.google.android.libraries.navigation.internal.nb.ah.aI(secondaryText)});
        // Width comes from cf.c keyed by nb.e.LAYOUT_WIDTH with an ag, not from a fixed ae value.
        // The cf.a groups use g(8) and g(2), where at.j's row uses g(8) and g(6). ng.aa(at.b)
        // shares the at.b instance with at.j's LinearLayout and the at$b node.
        com.google.android.libraries.navigation.internal.ng.g row = new com.google.android.libraries.navigation.internal.ng.e(RelativeLayout.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                cf.c(com.google.android.libraries.navigation.internal.nb.e.LAYOUT_WIDTH, new ag()),
                com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                cf.a(at.h(),
                        new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[]{
                                com.google.android.libraries.navigation.internal.nb.ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(8)),
                                com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(8))}),
                        new com.google.android.libraries.navigation.internal.ng.k(new com.google.android.libraries.navigation.internal.ng.m[]{
                                com.google.android.libraries.navigation.internal.nb.ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(2)),
                                com.google.android.libraries.navigation.internal.nb.ah.au(com.google.android.libraries.navigation.internal.nl.a.g(2))})),
                new com.google.android.libraries.navigation.internal.ng.aa(at.b),
                icon,
                primaryLabel,
                secondaryLabel});
        row.e(rowDecorators);
        overlay[5] = row;
        // The overlay takes index 6, so the card frame at index 7 follows it in the root's entry
        // order.
        root[6] = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, overlay);

        // Mirrors at.k's inner frame (ae(-1), R(-1), al, aa.a.b), with bb and bc in place of ak
        // and al. It adds a cf.d entry keyed by aa.b.LOGGED_IMPRESSION_SINK that at.k's frame
        // lacks.
        com.google.android.libraries.navigation.internal.ng.g card = new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                com.google.android.libraries.navigation.internal.nb.ah.ae(-1),
                com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                com.google.android.libraries.navigation.internal.nb.ah.al(new com.google.android.libraries.navigation.internal.nb.o(new bb())),
                com.google.android.libraries.navigation.internal.aa.a.b(new bc()),
                cf.d(com.google.android.libraries.navigation.internal.aa.b.LOGGED_IMPRESSION_SINK, new bd())});
        card.e(cardDecorators);
        root[7] = card;
        return new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, root);
    }
}
