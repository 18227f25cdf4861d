/*
 * Holds the pieces of a clickable button and returns them through getters. `c()` runs the stored
 * click listener, passes this object to curvularBinder's `a`, then returns the cq$a singleton.
 * `d()` works out the description afresh on each call by applying the stored function to the
 * stored Context.
 */
package com.google.android.libraries.navigation.internal.wl;

import android.content.Context;

import com.google.android.libraries.navigation.internal.kh.aa;
import com.google.android.libraries.navigation.internal.nb.ar;
import com.google.android.libraries.navigation.internal.nb.cq$a;
import com.google.android.libraries.navigation.internal.wm.a$a;

import unnamed.Function1;
import unnamed.Intrinsics;

public final class a implements com.google.android.libraries.navigation.internal.wm.a {
    private final Context context;
    private final ar curvularBinder;
    private final aa c;
    private final Function1 contentDescription;
    private final a$a onClickListener;
    private final com.google.android.libraries.navigation.internal.ae.a f;

    /**
     * Neither visualElement nor topPriorityPromptId is checked. `g.a` passes null for the latter,
     * so `a()` can return null.
     */
    public a(Context context, ar curvularBinder, aa visualElement, Function1<? super Context, String> contentDescription, a$a onClickListener, com.google.android.libraries.navigation.internal.ae.a topPriorityPromptId) {
        Intrinsics.k(context, "context");
        Intrinsics.k(curvularBinder, "curvularBinder");
        Intrinsics.k(contentDescription, "contentDescription");
        Intrinsics.k(onClickListener, "onClickListener");
        this.context = context;
        this.curvularBinder = curvularBinder;
        this.c = visualElement;
        this.contentDescription = contentDescription;
        this.onClickListener = onClickListener;
        this.f = topPriorityPromptId;
    }

    public final com.google.android.libraries.navigation.internal.ae.a a() {
        return this.f;
    }

    public final aa b() {
        return this.c;
    }

    public final cq$a c() {
        // The listener always runs first, and only afterward is this model handed to
        // curvularBinder.
        this.onClickListener.a();
        this.curvularBinder.a(this);
        cq$a INSTANCE = cq$a.a;
        Intrinsics.j(INSTANCE, "INSTANCE");
        return INSTANCE;
    }

    public final String d() {
        // Not cached: with `b` or `c` as the function, each call reads `i()` again.
        return (String) this.contentDescription.invoke(this.context);
    }
}
