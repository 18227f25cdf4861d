package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;

/**
 * Identical to j: a() throws for a non-vv.d model or a null v(), and b() is always false.
 */
public final class k implements db {
    // Reads the view model's flag but always resolves to the same value.
    @Override
    public final Object a(cq viewModel) {
        ((com.google.android.libraries.navigation.internal.vv.d) viewModel).v().booleanValue();
        return n.a_5;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
