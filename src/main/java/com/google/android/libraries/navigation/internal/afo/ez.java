package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bp;

final class ez implements bp {
    static final bp a = new ez();

    // Accepts only numbers that map to a known enum value.
    @Override
    public final boolean a(int value) {
        fa enumType;
        enumType = fa.b(value);
        if (enumType != null) {
            return true;
        }
        return false;
    }

    private ez() {
    }
}
