/*
 * Turns the sectionTextProvider flag into a padding value: a(cq) casts the input to f, asks the
 * provider for a Boolean, and hands 12 when true or 0 when false to a.g.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.viewvalues.a;
import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.Intrinsics;

public final class BoolToPadding implements db {

    @Override
    public final Object a(cq input) {
        int padding;
        f input2 = (f) input;
        db flagProvider = UgcPanelFactory.sectionTextProvider;
        Intrinsics.checkNotNull(input2);
        // Unboxing the provider's result means a null or non-Boolean value throws before any
        // padding is chosen.
        boolean enabled = ((Boolean) flagProvider.a(input2)).booleanValue();
        if (enabled) {
            padding = 12;
        } else {
            padding = 0;
        }
        return a.g(padding);
    }

    @Override
    public final boolean b() {
        return false;
    }

}
