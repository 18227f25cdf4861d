/*
 * Maps the sectionTextProvider flag to a margin: a(cq) casts its input to f, reads the Boolean
 * flag, and returns a.g(12) when it is true and a.g(0) when it is false.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.viewvalues.a;
import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.Intrinsics;

public final class BoolToMargin implements db {

    @Override
    public final Object a(cq input) {
        int margin;
        f input2 = (f) input;
        db flagProvider = UgcPanelFactory.sectionTextProvider;
        Intrinsics.checkNotNull(input2);
        boolean enabled = ((Boolean) flagProvider.a(input2)).booleanValue();
        if (enabled) {
            margin = 12;
        } else {
            margin = 0;
        }
        // Both branches pass through the same a.g call, so only the int differs; for example, a
        // false flag gives a.g(0).
        return a.g(margin);
    }

    @Override
    public final boolean b() {
        return false;
    }

}
