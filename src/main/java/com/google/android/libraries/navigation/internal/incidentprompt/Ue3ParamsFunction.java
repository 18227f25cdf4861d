/*
 * Returns d.a() for a cast-and-checked d input through a(cq), described by a FunctionReference
 * naming getUe3Params. equals and hashCode rely on that delegate, and the static initializer
 * stores a single shared instance in instance before any caller can read it.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.wo.d;

import unnamed.FunctionBase2;
import unnamed.FunctionDelegateProvider;
import unnamed.FunctionReference;
import unnamed.Intrinsics;

final class Ue3ParamsFunction implements FunctionDelegateProvider, db {

    public static final Ue3ParamsFunction instance;

    @Override
    public final Object a(cq p0) {
        d model = (d) p0;
        Intrinsics.checkNotNullParameter(model, "p0");
        // The result is returned as Object without further casting or checks.
        Object invoke = model.a();
        return invoke;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof db && other instanceof FunctionDelegateProvider
                ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateProvider) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final FunctionBase2 getFunctionDelegate() {
        // Arity 1, owner d.class, the name and its signature string, and flags 0; a new reference
        // on each call.
        return new FunctionReference(1, d.class, "getUe3Params", "getUe3Params()Lcom/google/android/apps/gmm/userevent3/api/UserEvent3Params;", 0);
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    public Ue3ParamsFunction() {}

    static {
        Ue3ParamsFunction created = new Ue3ParamsFunction();
        instance = created;
    }

}
