/*
 * Turns the getProgressTimerViewModel getter of a wm.a model into a db accessor: a() casts the cq
 * it is given to wm.a and returns its a(). f passes the singleton a to ah.c together with a new
 * f$a, whose own accessors d and e read an ae.a model. Equality and hashing come from the te3
 * delegate, which names the getter by owner class, name and JVM signature.
 */
package com.google.android.libraries.navigation.internal.wk;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;

import unnamed.je3;
import unnamed.te3;
import unnamed.wd3;
import unnamed.x94;

final class j implements db, je3 {
    public static final j a = new j();

    public j() {
    }

    @Override // com.google.android.libraries.navigation.internal.nb.db
    public final Object a(cq p0) {
        // A cq that is not a wm.a throws ClassCastException here.
        com.google.android.libraries.navigation.internal.wm.a viewModel = (com.google.android.libraries.navigation.internal.wm.a) p0;
        x94.k(viewModel, "p0");
        return viewModel.a();
    }

    @Override // unnamed.je3
    public final wd3 getFunctionDelegate() {
        return new te3(1, com.google.android.libraries.navigation.internal.wm.a.class, "getProgressTimerViewModel", "getProgressTimerViewModel()Lcom/google/android/apps/gmm/base/viewmodels/ProgressTimerViewModel;", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof db) && (obj instanceof je3)) {
            // Any object that is both a db and a je3 can be equal, not only another j, because the
            // result rests on x94.f applied to the two delegates.
            return x94.f(getFunctionDelegate(), ((je3) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A new te3 is built on every call, so the hash follows the delegate and stays in line
        // with equals.
        return getFunctionDelegate().hashCode();
    }

    @Override // com.google.android.libraries.navigation.internal.nb.db
    public final boolean b() {
        return false;
    }
}
