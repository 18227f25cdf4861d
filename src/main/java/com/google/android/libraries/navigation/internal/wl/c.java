/*
 * Turns a d$b's `i()` text into a String for a given Context. `g.a` supplies it as
 * contentDescription, which `a.d()` invokes.
 */
package com.google.android.libraries.navigation.internal.wl;

import android.content.Context;

import com.google.android.libraries.navigation.internal.vv.d$b;

import unnamed.Function1;
import unnamed.Intrinsics;

// Resolves the prompt button's content description for a context.
public final class c implements Function1 {
    public final d$b a;

    public c(d$b viewModel) {
        this.a = viewModel;
    }

    public final Object invoke(Object obj) {
        // Non-Context arguments fail this cast.
        Context context = (Context) obj;
        Intrinsics.k(context, "context");
        return this.a.i().b(context).toString();
    }
}
