/*
 * Wraps a c whose b_3 holds a d: a calls u and casts to d, b copies value.j into field d and sets
 * bit 2 of field b, and c stores a non-null h in field c and sets bit 1.
 */
package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bc;
import com.google.android.libraries.navigation.internal.agu.bj;

import kotlin.jvm.internal.Intrinsics;

public final class f {
    public static final e a = new e();
    private final c b;

    public f(c builder) {
        this.b = builder;
    }

    public final d a() {
        bj message = this.b.u();
        Intrinsics.checkNotNullExpressionValue(message, "build(...)");
        return (d) message;
    }

    public final void b(b value) {
        Intrinsics.checkNotNullParameter(value, "value");
        bc builder = this.b;
        if (!builder.b_3.I()) builder.w();
        d defaultMessage = d.a_4;
        d message = (d) builder.b_3;
        message.d = value.j;
        message.b |= 2;
    }

    public final void c(h value) {
        Intrinsics.checkNotNullParameter(value, "value");
        bc builder = this.b;
        if (!builder.b_3.I()) builder.w();
        d defaultMessage = d.a_4;
        h header = value;
        d message = (d) builder.b_3;
        header.getClass();
        message.c = header;
        message.b |= 1;
    }
}
