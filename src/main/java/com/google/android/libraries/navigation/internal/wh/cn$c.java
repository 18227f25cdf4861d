/*
 * Describes the TextView row that cn.d binds once for each list element, and gives it a fixed
 * identifier through b().
 */
package com.google.android.libraries.navigation.internal.wh;

import android.text.TextUtils;
import android.widget.TextView;

final class cn$c extends com.google.android.libraries.navigation.internal.nb.br<com.google.android.libraries.navigation.internal.af.c> implements com.google.android.libraries.navigation.internal.aaf.e {
    private static final com.google.android.libraries.navigation.internal.zb.a a_5;
    public cn$c() {
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // This property list matches the second TextView in cn's layout: the same t.e styles,
        // aP(i(16)), ah(2), END truncation, L(false) and aK(5). That TextView also has bi.a and Y
        // entries and uses cd, while this one has Z(g(6)) and uses co_2. To keep the two alike,
        // edit both.
        return new com.google.android.libraries.navigation.internal.ng.e(
                TextView.class,
                com.google.android.libraries.navigation.internal.t.e.b(),
                com.google.android.libraries.navigation.internal.t.e.i(),
                com.google.android.libraries.navigation.internal.nb.ah.aP(com.google.android.libraries.navigation.internal.nl.a.i(16)),
                com.google.android.libraries.navigation.internal.nb.ah.ah(2),
                com.google.android.libraries.navigation.internal.nb.ah.Z(com.google.android.libraries.navigation.internal.nl.a.g(6)),
                com.google.android.libraries.navigation.internal.nb.ah.B(TextUtils.TruncateAt.END),
                com.google.android.libraries.navigation.internal.nb.ah.L(false),
                com.google.android.libraries.navigation.internal.nb.ah.aI(new co_2()),
                com.google.android.libraries.navigation.internal.nb.ah.aK(5));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.zb.a b() {
        // Static, so every cn$c that cn.d creates per item returns this same identifier object.
        return a_5;
    }

    static {
        a_5 = com.google.android.libraries.navigation.internal.zb.a.d("TertiaryTextItemLayout");
    }
}
