/*
 * Wraps the onClick method of the wm.a type as a `db`. `a` casts the given `cq` and returns
 * whatever its `c()` yields. The remaining methods each recreate one FunctionReferenceImpl for
 * onClick, so comparison and hashing follow the referenced method rather than the object.
 */
package com.google.android.libraries.navigation.internal.wk;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;

import unnamed.FunctionBase2;
import unnamed.FunctionDelegateProvider;
import unnamed.FunctionReferenceImpl;
import unnamed.Intrinsics;

// Function reference to the button view model's click handler.
final class m implements FunctionDelegateProvider, db {
    /**
     * Single reusable instance, although the public constructor still allows others.
     */
    public static final m a = new m();

    public m() {}

    public final Object a(cq itemState) {
        // A state of any other type throws ClassCastException here.
        com.google.android.libraries.navigation.internal.wm.a viewModel = (com.google.android.libraries.navigation.internal.wm.a) itemState;
        Intrinsics.k(viewModel, "p0");
        return viewModel.c();
    }

    public final boolean b() {
        return false;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof db) || !(obj instanceof FunctionDelegateProvider)) {
            return false;
        }
        // Another object matches through its own delegate, not its class.
        return Intrinsics.f(new FunctionReferenceImpl(1, com.google.android.libraries.navigation.internal.wm.a.class, "onClick", "onClick()Lcom/google/android/libraries/curvular/ViewModel$Callback;", 0), ((FunctionDelegateProvider) obj).getFunctionDelegate());
    }

    public final FunctionBase2 getFunctionDelegate() {
        return new FunctionReferenceImpl(1, com.google.android.libraries.navigation.internal.wm.a.class, "onClick", "onClick()Lcom/google/android/libraries/curvular/ViewModel$Callback;", 0);
    }

    public final int hashCode() {
        // Built from the same reference as equals, keeping equal objects' hashes identical.
        return new FunctionReferenceImpl(1, com.google.android.libraries.navigation.internal.wm.a.class, "onClick", "onClick()Lcom/google/android/libraries/curvular/ViewModel$Callback;", 0).hashCode();
    }
}
