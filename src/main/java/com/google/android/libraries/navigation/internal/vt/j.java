package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;

/**
 * a() throws if the model is not a vv.d or if its v() is null, even though the flag is discarded.
 */
public final class j implements db {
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
