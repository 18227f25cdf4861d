/*
 * Builds a LinearLayout description holding an ImageView filled by b and a TextView filled by c,
 * with the LinearLayout's ah.G fed by an a instance. The compact flag given at construction is
 * both passed to br and kept, so that a() can pick the TextView styling each time it runs.
 */
package com.google.android.libraries.navigation.internal.bc;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.dt.i;
import com.google.android.libraries.navigation.internal.nb.ah;
import com.google.android.libraries.navigation.internal.nb.br;
import com.google.android.libraries.navigation.internal.ng.e;
import com.google.android.libraries.navigation.internal.ng.g;
import com.google.android.libraries.navigation.internal.ng.k;
import com.google.android.libraries.navigation.internal.ng.m;

public final class d extends br<com.google.android.libraries.navigation.internal.bw.b> {
  
  /**
   * Copy of the constructor's compact flag, read on each call of a() to choose t.e.f() over m.e.
   */
  private final boolean a_5;

  public d() {
    this(/* compact= */ false);
  }

  public d(boolean compact) {
    super(compact);
    this.a_5 = compact;
  }

  @Override
  public final g a() {
    // k groups the TextView properties aL(i.b) and aN(t.b.d()) into one argument, and the element
    // after it switches between t.e.f() when compact and m.e otherwise.
    return new e(
        LinearLayout.class,
        ah.G(
            new a()
        ),
        ah.R(-2),
        ah.ae(-2),
        ah.Z(
            com.google.android.libraries.navigation.internal.t.c.j()
        ),
        ah.H(16),
        new e(
            ImageView.class,
            ah.f(com.google.android.libraries.navigation.internal.nl.a.g(14)),
            ah.V(com.google.android.libraries.navigation.internal.nl.a.g(4)),
            ah.aF(
                new b()
            )
        ),
        new e(
            TextView.class,
            ah.R(-2),
            ah.ae(-2),
            new k(
                ah.aL(
                    i.b
                ),
                ah.aN(
                    com.google.android.libraries.navigation.internal.t.b.d()
                )
            ),
            a_5 ? com.google.android.libraries.navigation.internal.t.e.f() : m.e,
            ah.aI(
                new c()
            )
        )
    );
  }
}
