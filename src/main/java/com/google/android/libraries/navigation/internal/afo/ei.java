/*
 * Wraps an ed: a calls its u and casts the result to eg, b exposes the eg field c read-only, and c
 * passes value to the ed's e.
 */
package com.google.android.libraries.navigation.internal.afo;

import java.util.Collections;
import java.util.List;

import com.google.android.libraries.navigation.internal.agu.bj;

import kotlin.jvm.internal.Intrinsics;

public final class ei {
    /**
     * Shared eh instance whose a creates these wrappers.
     */
    public static final eh a = new eh();
    private final ed b;

    public ei(ed builder) {
        this.b = builder;
    }

    public final eg a() {
        bj message = this.b.u();
        Intrinsics.checkNotNullExpressionValue(message, "build(...)");
        return (eg) message;
    }

    public final com.google.android.libraries.navigation.internal.agv.a b() {
        // Reads c straight from the message held in b_3, without calling u, and wraps it in an
        // unmodifiable view.
        List list = Collections.unmodifiableList(((eg) this.b.b_3).c);
        Intrinsics.checkNotNullExpressionValue(list, "getElementList(...)");
        return new com.google.android.libraries.navigation.internal.agv.a(list);
    }

    public final void c(com.google.android.libraries.navigation.internal.agv.a elements, ec value) {
        Intrinsics.checkNotNullParameter(elements, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        this.b.e(value);
    }
}
