/*
 * Builds the node tree for one button whose model is a wo.d: a FrameLayout with a single TextView
 * child. bb adds two of these to its button row, binding one through bm(bc.a) and the other
 * through bm(bd.a). The setters of both references take wo.d, which matches this class's type
 * parameter. Most values are read from bb's public statics, so the first call runs bb's static
 * initializer if it has not run yet.
 */
package com.google.android.libraries.navigation.internal.wh;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.nb.ah;

// Votable button: a frame holding a centered label.
final class bb$a extends com.google.android.libraries.navigation.internal.nb.br<com.google.android.libraries.navigation.internal.wo.d> {
    public bb$a() {
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ng.g a() {
        // The root takes bb.h for ah.Q, bb.g for ah.ak and bb.f three times: once through t.d.a
        // and twice in the ng.r entry keyed on ax.a. The two ah.p values in that entry differ only
        // in kd.b.k versus kd.b.j. A new aw is made on each call, while ba.a and bb.j are shared
        // by every button built. The label is sized with nl.a.i(20) rather than nl.a.g like the
        // other values.
        return new com.google.android.libraries.navigation.internal.ng.e(FrameLayout.class,
                ah.ae(-1),
                ah.Q(bb.h),
                ah.ak(bb.g),
                ah.ab(1.0f),
                ah.E(com.google.android.libraries.navigation.internal.t.d.a(bb.f)),
                new com.google.android.libraries.navigation.internal.ng.r(ax.a,
                        ah.p(com.google.android.libraries.navigation.internal.ab.b.b(com.google.android.libraries.navigation.internal.kd.b.k, bb.f)),
                        ah.p(com.google.android.libraries.navigation.internal.ab.b.b(com.google.android.libraries.navigation.internal.kd.b.j, bb.f))),
                ah.v(Boolean.TRUE),
                com.google.android.libraries.navigation.internal.aa.a.b(ay.a),
                ah.h(bb.j),
                ah.al(new com.google.android.libraries.navigation.internal.nb.o(az.a)),
                new com.google.android.libraries.navigation.internal.ng.e(TextView.class,
                        ah.ae(-1),
                        ah.R(-1),
                        ah.H(17),
                        ah.O(17),
                        com.google.android.libraries.navigation.internal.t.e.d(),
                        ah.aP(com.google.android.libraries.navigation.internal.nl.a.i(20)),
                        ah.B(TextUtils.TruncateAt.END),
                        ah.ah(2),
                        ah.aK(4),
                        ah.aM(new aw()),
                        ah.aI(ba.a)));
    }
}
