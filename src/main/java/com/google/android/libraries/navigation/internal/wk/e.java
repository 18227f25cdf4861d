/*
 * Turns the getMaxProgress getter of an ae.a model into a db accessor: a() casts the cq it is
 * given to ae.a and returns that model's a() value. f$a passes the shared instance a to ah.ag
 * alongside d.a, which reads the current progress. Equality and hashing both come from the te3
 * delegate, which names the getter by owner class, name and signature.
 */
package com.google.android.libraries.navigation.internal.wk;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;

import unnamed.je3;
import unnamed.te3;
import unnamed.wd3;
import unnamed.x94;

final class e implements db, je3 {
    public static final e a = new e();

    public e() {
    }

    @Override // com.google.android.libraries.navigation.internal.nb.db
    public final Object a(cq p0) {
        // A cq that is not an ae.a throws ClassCastException here.
        com.google.android.libraries.navigation.internal.ae.a progressModel = (com.google.android.libraries.navigation.internal.ae.a) p0;
        x94.k(progressModel, "p0");
        return progressModel.a();
    }

    @Override // unnamed.je3
    public final wd3 getFunctionDelegate() {
        return new te3(1, com.google.android.libraries.navigation.internal.ae.a.class, "getMaxProgress", "getMaxProgress()Ljava/lang/Integer;", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof db) && (obj instanceof je3)) {
            // Any object that is both a db and a je3 can be equal, not only another e, because the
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
