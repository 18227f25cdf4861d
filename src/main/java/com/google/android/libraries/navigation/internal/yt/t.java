/*
 * Builds a declarative view tree and returns it from a() for the br base class. Each node is an
 * ng.e that pairs a view class with an array of ng.m entries. One s instance is created per call
 * and passed to every n.* binding object, so all bindings in one built tree share that holder. The
 * root FrameLayout holds three ah entries plus an overlay card, which wraps a scrimmable layer of
 * nested FrameLayout and ImageView children.
 */
package com.google.android.libraries.navigation.internal.yt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.n.ae;
import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.bi;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.cf;
import com.google.android.libraries.navigation.internal.nb.cy;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.ng.aa;

/**
 * Supplies the layout for a br parameterized with yx.a; the override below is its only member.
 */
public class t extends br<com.google.android.libraries.navigation.internal.yx.a> {
  @Override
  public final com.google.android.libraries.navigation.internal.ng.g a() {
    // Exactly four slots: three are filled at once and the last is set near the end to
    // overlayCard, which must happen before the array is wrapped at the return.
    com.google.android.libraries.navigation.internal.ng.m[] overlay =
        new com.google.android.libraries.navigation.internal.ng.m[4];
    overlay[0] = ah.R(-2);
    overlay[1] = ah.ae(-2);
    overlay[2] = ah.u(false);
    // Every n.* binding below takes this one holder; because a new holder is made on each call,
    // trees from separate calls never share it.
    s overlayStateHolder = new s();
    // The two margins are separate db objects built the same way from nl.a.g(0); the left one goes
    // through ah.U, the bottom one through cf.d with LAYOUT_MARGIN_BOTTOM, both on the card node.
    db overlayLayoutMarginLeft =
        cy.a(com.google.android.libraries.navigation.internal.nl.a.g(0));
    db overlayLayoutMarginBottom =
        cy.a(com.google.android.libraries.navigation.internal.nl.a.g(0));
    // View.generateViewId hands out an id unused by earlier calls in this process, so the card
    // FrameLayout gets a fresh id each time a() runs instead of a fixed resource id.
    int baseCardId = View.generateViewId();
    // Nineteen slots, indexes 0 through 18, all assigned below; adding or removing an entry means
    // resizing this array, or an unassigned slot stays null.
    com.google.android.libraries.navigation.internal.ng.m[] scrimmableOverlay =
        new com.google.android.libraries.navigation.internal.ng.m[19];
    scrimmableOverlay[0] =
        ah.ak(com.google.android.libraries.navigation.internal.t.c.b());
    scrimmableOverlay[1] =
        ah.ai(com.google.android.libraries.navigation.internal.t.c.b());
    scrimmableOverlay[2] = ah.ae(-2);
    scrimmableOverlay[3] = ah.R(-2);
    scrimmableOverlay[4] =
        ah.N(new com.google.android.libraries.navigation.internal.n.j(overlayStateHolder));
    scrimmableOverlay[5] = ah.u(false);
    scrimmableOverlay[6] = ah.w(false);
    // cf.d pairs an nb.e attribute key with a value object; here and at slots 10, 13 and 14 that
    // value is built around the shared holder.
    scrimmableOverlay[7] =
        cf.d(com.google.android.libraries.navigation.internal.nb.e.ID,
            new com.google.android.libraries.navigation.internal.n.l(overlayStateHolder));
    scrimmableOverlay[8] =
        ah.y(new com.google.android.libraries.navigation.internal.n.m(overlayStateHolder));
    scrimmableOverlay[9] = ah.h(ae.d);
    scrimmableOverlay[10] =
        cf.d(com.google.android.libraries.navigation.internal.nb.e.ENABLED,
            new com.google.android.libraries.navigation.internal.n.n(overlayStateHolder));
    scrimmableOverlay[11] =
        ah.al(
            com.google.android.libraries.navigation.internal.bz.d.a(
                new com.google.android.libraries.navigation.internal.n.o(overlayStateHolder)));
    scrimmableOverlay[12] =
        ah.s(new com.google.android.libraries.navigation.internal.n.p(overlayStateHolder));
    // Unlike the other cf.d values, the n.q binding is first wrapped in nb.p before being paired
    // with ON_LONG_CLICK.
    scrimmableOverlay[13] =
        cf.d(com.google.android.libraries.navigation.internal.nb.e.ON_LONG_CLICK,
            new com.google.android.libraries.navigation.internal.nb.p(
                new com.google.android.libraries.navigation.internal.n.q(overlayStateHolder)));

    scrimmableOverlay[14] =
        cf.d(com.google.android.libraries.navigation.internal.nb.e.LONG_CLICKABLE,
            new com.google.android.libraries.navigation.internal.n.k(overlayStateHolder));

    scrimmableOverlay[15] =
        com.google.android.libraries.navigation.internal.aa.a.b(
            new com.google.android.libraries.navigation.internal.n.r(overlayStateHolder));

    // Slots 16 and 18 hold the same static m.e entry, one on each side of the card node in slot
    // 17.
    scrimmableOverlay[16] =
        com.google.android.libraries.navigation.internal.ng.m.e;
    // Card node: a FrameLayout carrying baseCardId and the two margin objects, with two
    // FrameLayout children that each hold one ImageView.
    scrimmableOverlay[17] =
        new com.google.android.libraries.navigation.internal.ng.e(
            FrameLayout.class,
            new com.google.android.libraries.navigation.internal.ng.m[] {
              ah.I(baseCardId),
              new aa(ae.b),
              ah.u(false),
              ah.w(false),
              ah.o(
                  new com.google.android.libraries.navigation.internal.n.s(overlayStateHolder)),
              cf.d(com.google.android.libraries.navigation.internal.nb.e.ELEVATION,
                  new com.google.android.libraries.navigation.internal.n.t(overlayStateHolder)),
              ah.ac(
                  new com.google.android.libraries.navigation.internal.n.u(overlayStateHolder)),
              ah.P(new com.google.android.libraries.navigation.internal.n.v(overlayStateHolder)),
              ah.O(8388613),
              ah.U(overlayLayoutMarginLeft),
              cf.d(com.google.android.libraries.navigation.internal.nb.e.LAYOUT_MARGIN_BOTTOM,
                  overlayLayoutMarginBottom),
              new com.google.android.libraries.navigation.internal.ng.e(
                  FrameLayout.class,
                  new com.google.android.libraries.navigation.internal.ng.m[] {
                    bi.a(new com.google.android.libraries.navigation.internal.n.w(overlayStateHolder)),
                    new com.google.android.libraries.navigation.internal.ng.e(
                        ImageView.class,
                        new com.google.android.libraries.navigation.internal.ng.m[] {
                          ah.aF(
                              new com.google.android.libraries.navigation.internal.n.x(overlayStateHolder))
                        }),
                    ah.o(new com.google.android.libraries.navigation.internal.n.y(overlayStateHolder)),
                  }),
              new com.google.android.libraries.navigation.internal.ng.e(
                  FrameLayout.class,
                  new com.google.android.libraries.navigation.internal.ng.m[] {
                    ah.k(new com.google.android.libraries.navigation.internal.n.b(overlayStateHolder)),
                    new com.google.android.libraries.navigation.internal.ng.e(
                        ImageView.class,
                        new com.google.android.libraries.navigation.internal.ng.m[] {
                          ah.ac(new com.google.android.libraries.navigation.internal.n.d(overlayStateHolder)),
                          ah.P(new com.google.android.libraries.navigation.internal.n.e(overlayStateHolder)),
                          ah.O(17),
                          ah.am(new com.google.android.libraries.navigation.internal.n.f(overlayStateHolder)),
                          ah.aF(new com.google.android.libraries.navigation.internal.n.g(overlayStateHolder)),
                          cf.d(com.google.android.libraries.navigation.internal.nb.e.SCALE_TYPE,
                              new com.google.android.libraries.navigation.internal.n.h(overlayStateHolder)),
                        }),
                  }),
            });
    scrimmableOverlay[18] =
        com.google.android.libraries.navigation.internal.ng.m.e;
    // Outer card whose last child is a FrameLayout built from the whole scrimmableOverlay array,
    // so all nineteen slots must already be set here.
    com.google.android.libraries.navigation.internal.ng.g overlayCard =
        new com.google.android.libraries.navigation.internal.ng.e(
            FrameLayout.class,
            new com.google.android.libraries.navigation.internal.ng.m[] {
              ah.ae(-2),
              ah.R(-2),
              ah.N(new com.google.android.libraries.navigation.internal.n.a(overlayStateHolder)),
              ah.u(false),
              ah.w(false),
              new aa(ae.a),
              ah.am(new com.google.android.libraries.navigation.internal.n.c(overlayStateHolder)),
              ah.aW(new com.google.android.libraries.navigation.internal.n.i(overlayStateHolder)),
              new com.google.android.libraries.navigation.internal.ng.e(
                  FrameLayout.class,
                  scrimmableOverlay),
            });
    // Two more entries are handed to e after construction, a literal LAYER_TYPE value through cf.e
    // and an ah.O entry, before the card is stored in overlay[3].
    overlayCard.e(
        new com.google.android.libraries.navigation.internal.ng.m[] {
          cf.e(com.google.android.libraries.navigation.internal.nb.e.LAYER_TYPE, 1),
          ah.O(8388693)
        });
    overlay[3] = overlayCard;
    // A new tree and holder are built on every call; nothing is cached between calls.
    return new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, overlay);
  }
}
