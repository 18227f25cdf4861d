/*
 * Describes one ProgressBar as a layout tree and gives that description a fixed identifier. a()
 * builds a new tree on each call. Its progress drawable is built from f.d.g, two t.a accessor
 * pairs and two sizes, and new cl and cm objects back two of its property entries. b() always
 * returns the one identifier object that the static initializer creates.
 */
package com.google.android.libraries.navigation.internal.wh;

import android.widget.ProgressBar;

import com.google.android.libraries.navigation.internal.vt.n$a;

final class cn$a extends com.google.android.libraries.navigation.internal.nb.br<com.google.android.libraries.navigation.internal.ae.a> implements com.google.android.libraries.navigation.internal.aaf.e {
    private static final com.google.android.libraries.navigation.internal.zb.a a_5;
    public cn$a() {
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // The root node's class is ProgressBar. The n$a drawable gets its arguments in this order:
        // a value combining f.d.g with the t.a n/h pair, nl.a.g(6), nl.a.g(2), then the t.a k/h
        // pair. Swapping the two g() calls changes which size fills which slot.
        com.google.android.libraries.navigation.internal.ng.g layout = new com.google.android.libraries.navigation.internal.ng.e(
                ProgressBar.class, new com.google.android.libraries.navigation.internal.ng.o(com.google.android.libraries.navigation.internal.f.i.a),
                com.google.android.libraries.navigation.internal.nb.cf.e(com.google.android.libraries.navigation.internal.nb.e.PROGRESS_DRAWABLE,
                        new n$a(com.google.android.libraries.navigation.internal.nl.j.h(com.google.android.libraries.navigation.internal.f.d.g, com.google.android.libraries.navigation.internal.ac.e.b(com.google.android.libraries.navigation.internal.t.a.n(), com.google.android.libraries.navigation.internal.t.a.h())),
                                com.google.android.libraries.navigation.internal.nl.a.g(6), com.google.android.libraries.navigation.internal.nl.a.g(2), com.google.android.libraries.navigation.internal.ac.e.b(com.google.android.libraries.navigation.internal.t.a.k(), com.google.android.libraries.navigation.internal.t.a.h()))),
                com.google.android.libraries.navigation.internal.nb.ah.az(new cl()), com.google.android.libraries.navigation.internal.nb.ah.ag(new cm()));
        // This entry is added through e() after the node is built, not passed to the constructor,
        // so the four zeros go on top of the properties listed above.
        layout.e(com.google.android.libraries.navigation.internal.nb.ah.aq(0, 0, 0, 0));
        return layout;
    }


    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        // Every call and every cn$a object returns this one object, because a_5 is static and
        // assigned only once.
        return a_5;
    }

    static {
        a_5 = com.google.android.libraries.navigation.internal.zb.a.d("CircularProgressBarLayout");
    }
}
