/*
 * Builds `a` button models. `a()` and `b()` take the visual element from the source model's `d()`.
 * They wrap the model in `c` or `b` as contentDescription and in `d` or `e` as onClickListener,
 * then both call `c()`, which takes the Context from the injected `h`.
 */
package com.google.android.libraries.navigation.internal.wl;

import android.content.Context;

import com.google.android.libraries.navigation.internal.kh.aa;
import com.google.android.libraries.navigation.internal.nb.ar;
import com.google.android.libraries.navigation.internal.vv.d$b;
import com.google.android.libraries.navigation.internal.vv.d$d;
import com.google.android.libraries.navigation.internal.wm.a$a;

import unnamed.Function1;
import unnamed.Intrinsics;

public final class g implements f {
    private final h a;

    public g(h dependencies) {
        this.a = dependencies;
    }

    public final a a(d$b promptButtonViewModel) {
        Intrinsics.k(promptButtonViewModel, "promptButtonViewModel");
        // Prompt buttons get no top-priority id, so null reaches `a.a()`.
        return c(promptButtonViewModel.d(), new c(promptButtonViewModel), new d(promptButtonViewModel), null);
    }

    public final a b(d$d promptTimeoutButtonViewModel) {
        Intrinsics.k(promptTimeoutButtonViewModel, "promptTimeoutButtonViewModel");
        // Timeout buttons use their model's `b()` as the id.
        return c(promptTimeoutButtonViewModel.d(), new b(promptTimeoutButtonViewModel), new e(promptTimeoutButtonViewModel), promptTimeoutButtonViewModel.b());
    }

    // Builds the button model with the injected context and a fresh binder.
    public final a c(aa visualElement, Function1 contentDescription, a$a onClickListener, com.google.android.libraries.navigation.internal.ae.a topPriorityPromptId) {
        Object obj = this.a.a;
        // The Context is reached through `h.a` cast to aic.g and then that object's `b` field; any
        // other type there throws ClassCastException.
        Context context = (Context) ((com.google.android.libraries.navigation.internal.aic.g) obj).b;
        ar curvularBinder = new ar();
        return new a(context, curvularBinder, visualElement, contentDescription, onClickListener, topPriorityPromptId);
    }
}
