/*
 * Gives bb a singleton reference to the dismissButton property of a wo.f: get reads it through b()
 * and set writes it through k(). bb binds the wk.f child in its last row with bm(a).
 */
package com.google.android.libraries.navigation.internal.wh;

import unnamed.w56;

// Property reference to the dismiss button of the card's view model.
final class be extends w56 {
    public static final be a = new be();

    public be() {
        // The descriptor's return type differs from the two button references, matching the wm.a
        // that set casts to.
        super(com.google.android.libraries.navigation.internal.wo.f.class, "dismissButton", "getDismissButton()Lcom/google/android/libraries/geo/navcore/ui/ugc/shared/viewmodels/DismissButtonViewModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((com.google.android.libraries.navigation.internal.wo.f) obj).b();
    }

    @Override
    public final void set(Object obj, Object value) {
        ((com.google.android.libraries.navigation.internal.wo.f) obj).k((com.google.android.libraries.navigation.internal.wm.a) value);
    }
}
