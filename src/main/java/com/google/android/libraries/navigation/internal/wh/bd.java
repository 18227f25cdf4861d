/*
 * Gives bb a singleton reference to the stillThereButton property of a wo.f: get reads it through
 * d() and set writes it through q(). bb binds the second button of its row, the one without extra
 * spacing, with bm(a).
 */
package com.google.android.libraries.navigation.internal.wh;

import unnamed.w56;

// Property reference to the still-there button of the card's view model.
final class bd extends w56 {
    public static final bd a = new bd();

    public bd() {
        // Same pattern as bc; only the name, the descriptor and the accessor pair differ.
        super(com.google.android.libraries.navigation.internal.wo.f.class, "stillThereButton", "getStillThereButton()Lcom/google/android/libraries/geo/navcore/ui/ugc/viewmodels/VotableButtonViewModelV2;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any object that is not a wo.f throws ClassCastException at the cast.
        return ((com.google.android.libraries.navigation.internal.wo.f) obj).d();
    }

    @Override
    public final void set(Object obj, Object value) {
        ((com.google.android.libraries.navigation.internal.wo.f) obj).q((com.google.android.libraries.navigation.internal.wo.d) value);
    }
}
