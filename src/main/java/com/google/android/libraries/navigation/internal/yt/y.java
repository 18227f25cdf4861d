/*
 * Describes a turn card view tree for a br parameterized with vc.a. The root is a
 * TurnCardContainerLayout with two ng.ac entries, a trip pager container and a status container.
 * Each ng.ac links a vb.a key to one of the same-package objects u, v, w or x, plus vb.b.a; two of
 * these sit on the root and two on the pager. The status container holds a horizontal LinearLayout
 * with a ProgressBar followed by a TextView.
 */
package com.google.android.libraries.navigation.internal.yt;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.libraries.geo.navcore.turncard.views.TurnCardContainerLayout;
import com.google.android.libraries.geo.navcore.turncard.views.TurnCardStatusContainerLayout;
import com.google.android.libraries.geo.navcore.turncard.views.TurnCardTripPagerContainerLayout;
import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.cf;

/**
 * Final, with a() as its only member; no shared holder object is created here, unlike the overlay
 * layout in t.
 */
public final class y extends br<com.google.android.libraries.navigation.internal.vc.a> {

  /**
   * Builds and returns the whole tree in one expression, so each call yields a new tree.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ng.g a() {
    // The pager, status container, ProgressBar and TextView take fixed uy.b ids, so these ids
    // repeat on every call. The pager's LAYOUT_DIRECTION is set through cf.e with a fixed literal
    // rather than a bound object.
    return new com.google.android.libraries.navigation.internal.ng.e(
        TurnCardContainerLayout.class,
        new com.google.android.libraries.navigation.internal.ng.m[] {
          ah.u(false),
          ah.w(false),
          new com.google.android.libraries.navigation.internal.ng.ac(
              com.google.android.libraries.navigation.internal.vb.a.GUIDANCE_INSTRUCTION,
              new u(),
              com.google.android.libraries.navigation.internal.vb.b.a),
          new com.google.android.libraries.navigation.internal.ng.ac(
              com.google.android.libraries.navigation.internal.vb.a.TURN_CARD_ON_STEP_CLICKED_CALLBACK,
              new v(),
              com.google.android.libraries.navigation.internal.vb.b.a),
          new com.google.android.libraries.navigation.internal.ng.e(
              TurnCardTripPagerContainerLayout.class,
              new com.google.android.libraries.navigation.internal.ng.m[] {
                ah.I(com.google.android.libraries.navigation.internal.uy.b.A),
                ah.u(false),
                ah.w(false),
                cf.e(com.google.android.libraries.navigation.internal.nb.e.LAYOUT_DIRECTION, 3),
                new com.google.android.libraries.navigation.internal.ng.ac(
                    com.google.android.libraries.navigation.internal.vb.a.TURN_CARD_INSPECT_STEP_INDEX,
                    new w(),
                    com.google.android.libraries.navigation.internal.vb.b.a),
                new com.google.android.libraries.navigation.internal.ng.ac(
                    com.google.android.libraries.navigation.internal.vb.a.TURN_CARD_ON_STEP_SWIPED_CALLBACK,
                    new x(),
                    com.google.android.libraries.navigation.internal.vb.b.a)
              }),
          new com.google.android.libraries.navigation.internal.ng.e(
              TurnCardStatusContainerLayout.class,
              new com.google.android.libraries.navigation.internal.ng.m[] {
                ah.I(com.google.android.libraries.navigation.internal.uy.b.s),
                ah.R(-2),
                ah.ae(-1),
                new com.google.android.libraries.navigation.internal.ng.e(
                    LinearLayout.class,
                    new com.google.android.libraries.navigation.internal.ng.m[] {
                      ah.ao(LinearLayout.HORIZONTAL),
                      ah.O(Gravity.CENTER_VERTICAL),
                      ah.H(16),
                      new com.google.android.libraries.navigation.internal.ng.e(
                          ProgressBar.class,
                          new com.google.android.libraries.navigation.internal.ng.m[] {
                            ah.I(com.google.android.libraries.navigation.internal.uy.b.t),
                            ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(24)),
                            ah.R(-1)
                          }),
                      new com.google.android.libraries.navigation.internal.ng.e(
                          TextView.class,
                          new com.google.android.libraries.navigation.internal.ng.m[] {
                            ah.aw(com.google.android.libraries.navigation.internal.nl.a.g(10)),
                            ah.I(com.google.android.libraries.navigation.internal.uy.b.u),
                            ah.aK(5)
                          })
                    })
              })
        });
    }
  }
