/*
 * Gives bb a singleton reference to the notThereButton property of a wo.f: get reads it through
 * c() and set writes it through o(). bb binds the first button of its row with bm(a).
 */
package com.google.android.libraries.navigation.internal.wh;

import unnamed.w56;

// Property reference to the not-there button of the card's view model.
final class bc extends w56 {
    public static final bc a = new bc();

    public bc() {
        // Passes the owner class, property name and getter descriptor to w56; the descriptor
        // records the getter's return type.
        super(com.google.android.libraries.navigation.internal.wo.f.class, "notThereButton", "getNotThereButton()Lcom/google/android/libraries/geo/navcore/ui/ugc/viewmodels/VotableButtonViewModelV2;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-wo.f argument fails the cast with ClassCastException.
        return ((com.google.android.libraries.navigation.internal.wo.f) obj).c();
    }

    @Override
    public final void set(Object obj, Object value) {
        ((com.google.android.libraries.navigation.internal.wo.f) obj).o((com.google.android.libraries.navigation.internal.wo.d) value);
    }
}
