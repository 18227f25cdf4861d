/*
 * Reads d.d() for a cast-and-checked d input and returns it, described by a FunctionReference
 * naming getUseSecondaryButtonStyle with a boolean signature. equals and hashCode go through that
 * delegate, and one shared instance is created in the static initializer.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.wo.d;

import unnamed.FunctionBase2;
import unnamed.FunctionDelegateProvider;
import unnamed.FunctionReference;
import unnamed.Intrinsics;

final class UseSecondaryButtonStyleFunction implements FunctionDelegateProvider, db {

    public static final UseSecondaryButtonStyleFunction instance;

    @Override
    public final Object a(cq p0) {
        d model = (d) p0;
        Intrinsics.checkNotNullParameter(model, "p0");
        // d() yields a primitive boolean, which is autoboxed to Boolean when returned as Object.
        boolean invoke = model.d();
        return invoke;
    }

    @Override
    public final boolean b() {
        // Returns false regardless of state, like the other mappings in this package.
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
        return new FunctionReference(1, d.class, "getUseSecondaryButtonStyle", "getUseSecondaryButtonStyle()Z", 0);
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    public UseSecondaryButtonStyleFunction() {}

    static {
        UseSecondaryButtonStyleFunction created = new UseSecondaryButtonStyleFunction();
        instance = created;
    }

}
