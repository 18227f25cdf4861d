/*
 * Picks a size from the sectionTextProvider flag: a(cq) casts its input to f, reads the Boolean,
 * and returns the shared UgcPanelFactory.iconSpacing when true or a.g(56) when false.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.viewvalues.a;
import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.Intrinsics;

public final class BoolToSize implements db {

    @Override
    public final Object a(cq input) {
        Object size;
        f input2 = (f) input;
        db flagProvider = UgcPanelFactory.sectionTextProvider;
        Intrinsics.checkNotNull(input2);
        boolean enabled = ((Boolean) flagProvider.a(input2)).booleanValue();
        if (enabled) {
            size = UgcPanelFactory.iconSpacing;
        } else {
            // Unlike the true branch, which returns a stored UgcPanelFactory field, this branch
            // calls a.g(56) on each evaluation.
            size = a.g(56);
        }
        return size;
    }

    @Override
    public final boolean b() {
        return false;
    }

}
