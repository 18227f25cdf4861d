/*
 * Builds a view description for a row: a LinearLayout holding one TextView followed by a divider
 * View. isCompact chooses between t.c.c() and t.c.f() for the LinearLayout's ah.aw, and the class
 * accepts any wc.b subtype.
 */
package com.google.android.libraries.navigation.internal.bb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.nb.ce;

public class l<T extends com.google.android.libraries.navigation.internal.wc.b> extends br<T> {


  public static final com.google.android.libraries.navigation.internal.ng.g m(boolean isCompact) {
    // One instance serves both text bindings below.
    j textHandler = new j();
    // Created fresh on each call like the handler, and handed to the TextView through ah.y.
    k textCallback = new k();
    // Built as a separate value so that an extra property can be added through e() before it is
    // placed as the last child.
    com.google.android.libraries.navigation.internal.ng.g divider =
        new com.google.android.libraries.navigation.internal.ng.e(
            View.class,
            ah.r(com.google.android.libraries.navigation.internal.t.b.b()),
            ah.Q(com.google.android.libraries.navigation.internal.nl.a.g(1)),
            ah.ae(-1),
            ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(0)),
            ah.T(com.google.android.libraries.navigation.internal.nl.a.g(0))
        );
    // Appends ah.O(16) to the already-built divider description before it is nested in the parent.
    divider.e(
        ah.O(16)
    );
    // textHandler appears twice in the TextView, wrapped in ce for ah.F and directly for ah.aI, so
    // both bindings use the same j.
    return
        new com.google.android.libraries.navigation.internal.ng.e(
            LinearLayout.class,
            ah.ae(-1),
            ah.P(
                new g()
            ),
            ah.ao(LinearLayout.HORIZONTAL),
            ah.aw(isCompact ? com.google.android.libraries.navigation.internal.t.c.c()
                : com.google.android.libraries.navigation.internal.t.c.f()),
            ah.q(
                new h()
            ),
            new com.google.android.libraries.navigation.internal.ng.e(
                TextView.class,
                ah.H(16),
                ah.L(false),
                ah.au(com.google.android.libraries.navigation.internal.t.c.e()),
                ah.ah(1),
                com.google.android.libraries.navigation.internal.t.e.c(),
                ah.aM(
                    new i()
                ),
                ah.F(
                    new ce(
                        textHandler
                    )
                ),
                ah.aI(
                    textHandler
                ),
                ah.y(textCallback)
            ),
            divider

        );
  }

  /**
   * Always the regular variant; compact rows need m(true).
   */
  @Override
  public com.google.android.libraries.navigation.internal.ng.g a() {
    return m(false);
  }
}
