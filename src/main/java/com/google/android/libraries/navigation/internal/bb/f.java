/*
 * Declares a view tree as nested ng.e descriptions. Its inner LinearLayout holds three children in
 * order: a TextView whose text binding comes from e, a TextView filled through c, and an ImageView
 * filled through d. The e binding turns the bound wc.a's a() value into a capital letter.
 * l(isCompact) builds the whole tree in one expression, with the private c(isCompact) supplying
 * the size value that both TextViews share. The LinearLayout also gets an a instance and an nb.o
 * wrapping b, and a() returns the regular variant.
 */
package com.google.android.libraries.navigation.internal.bb;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.bw;
import com.google.android.libraries.navigation.internal.nb.cf;
import com.google.android.libraries.navigation.internal.viewvalues.ap;
import com.google.android.libraries.navigation.internal.viewvalues.n;
import com.google.android.libraries.navigation.internal.viewvalues.o;
import com.google.android.libraries.navigation.internal.viewvalues.p;

/**
 * Typed on wc.a, the type that e casts the bound state to before reading a().
 */
public class f extends br<com.google.android.libraries.navigation.internal.wc.a> {
  /**
   * Stateless, so one e serves the text binding of every tree l builds. For example, a bound a()
   * of 2 shows "C", and any value from 25 up shows "Z".
   */
  private static final bw a_5 = new e();

  // Combined dimension for the compact or regular size.
  private static ap c(boolean isCompact) {
    // Compact picks t.c.d() and regular picks t.c.k(), each paired with wa.k.a_5 in an o, and p.c
    // then combines that with t.c.e(). The result feeds the first TextView's ah.X and is the
    // middle part of the n in the second TextView's ah.X, so both change together with isCompact.
    return p.c(
        new o(
            isCompact ? com.google.android.libraries.navigation.internal.t.c.d()
                : com.google.android.libraries.navigation.internal.t.c.k(),
            com.google.android.libraries.navigation.internal.wa.k.a_5
        ),
        com.google.android.libraries.navigation.internal.t.c.e()
    );
  }

  /**
   * Returns a new tree on each call, with fresh a, b, c and d instances, while the letter binding
   * a_5 is shared. isCompact matters only in the two c(isCompact) calls and in the second
   * TextView's choice between t.c.c() and t.c.f().
   */
  public static final com.google.android.libraries.navigation.internal.ng.g l(boolean isCompact) {
    // Nesting runs FrameLayout, FrameLayout, LinearLayout, then the three leaf views. In each ng.e
    // here the view class comes first and nested ng.e children follow the ah properties, so the
    // order of the three leaves below is their order in the LinearLayout.
    return
        new com.google.android.libraries.navigation.internal.ng.e(
            FrameLayout.class,
            ah.ae(-1),
            ah.R(-2),
            new com.google.android.libraries.navigation.internal.ng.e(
                FrameLayout.class,
                ah.ae(-1),
                ah.R(-2),
                ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(4)),
                ah.T(com.google.android.libraries.navigation.internal.nl.a.g(4)),
                ah.p(com.google.android.libraries.navigation.internal.ac.e.c(
                    com.google.android.libraries.navigation.internal.f.d.c,
                    com.google.android.libraries.navigation.internal.f.d.d)),
                new com.google.android.libraries.navigation.internal.ng.e(
                    LinearLayout.class,
                    ah.ae(-2),
                    ah.R(-2),
                    ah.X(com.google.android.libraries.navigation.internal.t.c.e()),
                    ah.V(com.google.android.libraries.navigation.internal.t.c.e()),
                    ah.H(17),
                    ah.p(com.google.android.libraries.navigation.internal.ac.e.c(
                        com.google.android.libraries.navigation.internal.f.d.a,
                        com.google.android.libraries.navigation.internal.f.d.b)),
                    ah.y(
                        new a()
                    ),
                    ah.al(
                        new com.google.android.libraries.navigation.internal.nb.o(new b())
                    ),
                    ah.t(true),
                    new com.google.android.libraries.navigation.internal.ng.e(
                        TextView.class,
                        ah.p(com.google.android.libraries.navigation.internal.nl.j.h(
                            com.google.android.libraries.navigation.internal.bs.d.b,
                            com.google.android.libraries.navigation.internal.t.b.g())),
                        com.google.android.libraries.navigation.internal.w.c.a(),
                        ah.X(c(isCompact)),
                        ah.O(17),
                        ah.H(17),
                        ah.aS(
                            com.google.android.libraries.navigation.internal.ds.a.a
                        ),
                        ah.as(com.google.android.libraries.navigation.internal.nl.a.g(1)),
                        ah.aP(com.google.android.libraries.navigation.internal.nl.a.g(17)),
                        ah.aN(
                            com.google.android.libraries.navigation.internal.t.b.f()
                        ),
                        cf.c(
                            com.google.android.libraries.navigation.internal.nb.e.TEXT,
                            a_5
                        )
                    ),
                    new com.google.android.libraries.navigation.internal.ng.e(
                        TextView.class,
                        ah.X(
                            p.c(
                                isCompact ? com.google.android.libraries.navigation.internal.t.c.c()
                                    : com.google.android.libraries.navigation.internal.t.c.f(),
                                new n(
                                    com.google.android.libraries.navigation.internal.t.c.l(),
                                    c(isCompact),
                                    com.google.android.libraries.navigation.internal.t.c.e()
                                )
                            )
                        ),
                        ah.ad(com.google.android.libraries.navigation.internal.nl.a.g(0)),
                        ah.Q(com.google.android.libraries.navigation.internal.t.c.b()),
                        ah.ab(1.0f),
                        ah.H(17),
                        com.google.android.libraries.navigation.internal.t.e.c(),
                        ah.aN(com.google.android.libraries.navigation.internal.t.b.d()),
                        ah.aI(
                            new c()
                        )
                    ),
                    new com.google.android.libraries.navigation.internal.ng.e(
                        ImageView.class,
                        ah.ad(com.google.android.libraries.navigation.internal.t.c.l()),
                        ah.Q(com.google.android.libraries.navigation.internal.t.c.l()),
                        ah.X(com.google.android.libraries.navigation.internal.t.c.e()),
                        ah.V(com.google.android.libraries.navigation.internal.t.c.e()),
                        ah.aF(
                            new d()
                        )
                    )
                )
            )
        );
  }



  /**
   * Always builds the regular, non-compact tree; a compact tree is reachable only by calling
   * l(true) directly.
   */
  @Override
  public com.google.android.libraries.navigation.internal.ng.g a() {
    return f.l(false);
  }
}
