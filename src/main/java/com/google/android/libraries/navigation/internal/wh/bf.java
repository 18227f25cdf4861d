/*
 * Gives bb a singleton reference to the locationText property of a wo.f: get reads it through g()
 * and set writes it through n(). bb passes bm(a) as the text of its third section.
 */
package com.google.android.libraries.navigation.internal.wh;

import unnamed.w56;

// Property reference to the location text of the card's view model.
final class bf extends w56 {
    public static final bf a = new bf();

    public bf() {
        super(com.google.android.libraries.navigation.internal.wo.f.class, "locationText", "getLocationText()Ljava/lang/CharSequence;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((com.google.android.libraries.navigation.internal.wo.f) obj).g();
    }

    @Override
    public final void set(Object obj, Object value) {
        ((com.google.android.libraries.navigation.internal.wo.f) obj).n((CharSequence) value);
    }
}
