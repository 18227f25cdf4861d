/*
 * A concrete at subclass whose layout is at.i's card, built without a child layout, wrapped in the
 * outer frame from at.k.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.vv.d$b;

import java.util.Optional;

final class at$a extends at<d$b> implements com.google.android.libraries.navigation.internal.aaf.e {
    private static final com.google.android.libraries.navigation.internal.zb.a a = com.google.android.libraries.navigation.internal.zb.a.d("DefaultPreferredPromptButtonWithoutTimeoutLayout");

    public at$a() {}

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        return a;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // Optional.empty() makes at.i put ng.m.e where a child layout would go. The ng.aa over
        // at.c lands in k's inner frame after the card, sharing the at.c instance with at$d.
        return at.k(i(com.google.android.libraries.navigation.internal.kd.b.j,
                com.google.android.libraries.navigation.internal.kd.b.e, Optional.empty()),
                new com.google.android.libraries.navigation.internal.ng.aa(at.c));
    }
}
