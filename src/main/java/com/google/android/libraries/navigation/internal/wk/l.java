/*
 * Adapts a method reference for use as a `db`. `a` casts the incoming `cq` to the wm.a type and
 * returns its `d()` value. `equals`, `hashCode` and `getFunctionDelegate` each build the same
 * FunctionReferenceImpl naming getContentDescription, so adapters match by the method they point
 * to.
 */
package com.google.android.libraries.navigation.internal.wk;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;

import unnamed.FunctionBase2;
import unnamed.FunctionDelegateProvider;
import unnamed.FunctionReferenceImpl;
import unnamed.Intrinsics;

// Function reference to the button view model's content description getter.
final class l implements FunctionDelegateProvider, db {
    /**
     * Shared instance; equality below never depends on identity.
     */
    public static final l a = new l();

    public l() {}

    /**
     * Any `cq` that is not a wm.a fails the cast with ClassCastException.
     */
    public final Object a(cq itemState) {
        com.google.android.libraries.navigation.internal.wm.a viewModel = (com.google.android.libraries.navigation.internal.wm.a) itemState;
        Intrinsics.k(viewModel, "p0");
        return viewModel.d();
    }

    public final boolean b() {
        return false;
    }

    public final boolean equals(Object obj) {
        // Only objects that are both a `db` and a FunctionDelegateProvider can match; null fails
        // both instanceof checks.
        if (!(obj instanceof db) || !(obj instanceof FunctionDelegateProvider)) {
            return false;
        }
        return Intrinsics.f(new FunctionReferenceImpl(1, com.google.android.libraries.navigation.internal.wm.a.class, "getContentDescription", "getContentDescription()Ljava/lang/String;", 0), ((FunctionDelegateProvider) obj).getFunctionDelegate());
    }

    public final FunctionBase2 getFunctionDelegate() {
        return new FunctionReferenceImpl(1, com.google.android.libraries.navigation.internal.wm.a.class, "getContentDescription", "getContentDescription()Ljava/lang/String;", 0);
    }

    public final int hashCode() {
        // Hashes a freshly built, identical reference, which keeps it in line with equals.
        return new FunctionReferenceImpl(1, com.google.android.libraries.navigation.internal.wm.a.class, "getContentDescription", "getContentDescription()Ljava/lang/String;", 0).hashCode();
    }
}
