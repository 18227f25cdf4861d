/*
 * Selects a value from the sectionTextProvider flag: a(cq) casts its input to f, reads the
 * Boolean, and returns the result of t.c.j() when true or the shared UgcPanelFactory.defaultValue
 * when false.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.Intrinsics;

public final class BoolToVisibility implements db {

    @Override
    public final Object a(cq input) {
        Object value;
        f input2 = (f) input;
        db flagProvider = UgcPanelFactory.sectionTextProvider;
        Intrinsics.checkNotNull(input2);
        boolean enabled = ((Boolean) flagProvider.a(input2)).booleanValue();
        if (enabled) {
            // t.c.j() is invoked only in this branch, once per evaluation with a true flag.
            value = com.google.android.libraries.navigation.internal.t.c.j();
        } else {
            value = UgcPanelFactory.defaultValue;
        }
        return value;
    }

    @Override
    public final boolean b() {
        return false;
    }

}
