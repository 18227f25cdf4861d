/*
 * Chooses between two shared UgcPanelFactory values by a flag: a(cq) casts its input to f, passes
 * it to UgcPanelFactory.sectionTextProvider, and returns minHeight when the result is true and
 * mainPadding when it is false.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;
import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.Intrinsics;

public final class BoolToColor implements db {

    @Override
    public final Object a(cq input) {
        Object minHeight;
        f input2 = (f) input;
        db flagProvider = UgcPanelFactory.sectionTextProvider;
        Intrinsics.checkNotNull(input2);
        // The result is cast to Boolean and unboxed, so a null or non-Boolean result throws here.
        boolean enabled = ((Boolean) flagProvider.a(input2)).booleanValue();
        if (enabled) {
            minHeight = UgcPanelFactory.minHeight;
        } else {
            minHeight = UgcPanelFactory.mainPadding;
        }
        return minHeight;
    }

    @Override
    public final boolean b() {
        return false;
    }

}
