package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bp;

final class ex implements bp {
    static final bp a = new ex();

    // Accepts only numbers that map to a known enum value.
    @Override
    public final boolean a(int value) {
        ey enumType;
        enumType = ey.b(value);
        if (enumType != null) {
            return true;
        }
        return false;
    }

    private ex() {
    }
}
