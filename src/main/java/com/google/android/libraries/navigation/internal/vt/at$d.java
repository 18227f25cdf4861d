/*
 * Builds the variant without a CardView. at.k's frame receives a FrameLayout that contains the
 * bare row from at.j, followed by a p entry and an ng.aa over the shared at.c.
 */
package com.google.android.libraries.navigation.internal.vt;

import android.widget.FrameLayout;

import com.google.android.libraries.navigation.internal.vv.d$b;

final class at$d extends at<d$b> implements com.google.android.libraries.navigation.internal.aaf.e {
    private static final com.google.android.libraries.navigation.internal.zb.a a = com.google.android.libraries.navigation.internal.zb.a.d("DefaultPromptButtonWithoutTimeoutLayout");

    public at$d() {}

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        return a;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // at.j gets a null buttonText, so it uses the aj-based aT and aM entries for its icon and
        // label. No extra decorators are passed to at.j, so its row keeps only its built-in
        // entries.
        return at.k(new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class, new com.google.android.libraries.navigation.internal.ng.m[]{
                        com.google.android.libraries.navigation.internal.nb.ah.ac(new as()),
                        com.google.android.libraries.navigation.internal.nb.ah.R(-1),
                        com.google.android.libraries.navigation.internal.nb.ah.o(new af()),
                        at.j(null, new aq())}),
                com.google.android.libraries.navigation.internal.nb.ah.p(com.google.android.libraries.navigation.internal.t.d.b()),
                new com.google.android.libraries.navigation.internal.ng.aa(at.c));
    }
}
