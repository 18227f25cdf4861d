/*
 * Describes a ProgressBar for n's layout as an ng.e node of seven settings, among them two
 * nl.a.g(80) values, a zero value for all four arguments of ah.aq, and bindings to k and l.
 */
package com.google.android.libraries.navigation.internal.dw;

import android.widget.ProgressBar;

import com.google.android.libraries.navigation.internal.nb.br;

class m extends br<com.google.android.libraries.navigation.internal.ae.a> {
        /**
         * The explicit no-argument constructor lets n create this description with new m(), which
         * it pairs with a c instance through ah.d.
         */
        public m() {}

        @Override
        public final com.google.android.libraries.navigation.internal.ng.g a() {
            // android.R.style.Widget_ProgressBar_Horizontal, applied through ng.o, selects the
            // platform's horizontal bar appearance instead of the default spinning indicator.
            return new com.google.android.libraries.navigation.internal.ng.e(ProgressBar.class, new com.google.android.libraries.navigation.internal.ng.m[] {
                    com.google.android.libraries.navigation.internal.nb.ah.Q(com.google.android.libraries.navigation.internal.nl.a.g(80)),
                    com.google.android.libraries.navigation.internal.nb.ah.ad(com.google.android.libraries.navigation.internal.nl.a.g(80)),
                    com.google.android.libraries.navigation.internal.nb.ah.K(2),
                    com.google.android.libraries.navigation.internal.nb.ah.aq(0, 0, 0, 0),
                    new com.google.android.libraries.navigation.internal.ng.o(android.R.style.Widget_ProgressBar_Horizontal),
                    com.google.android.libraries.navigation.internal.nb.ah.az(new k()),
                    com.google.android.libraries.navigation.internal.nb.ah.ag(new l())});
        }
    }
