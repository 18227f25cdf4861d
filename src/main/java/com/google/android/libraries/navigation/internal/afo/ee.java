package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bp;

public final class ee implements bp {
    public static final bp a = new ee();

    // Accepts only numbers that map to a known enum value.
    @Override
    public final boolean a(int value) {
        ef enumType;
        enumType = ef.b(value);
        if (enumType != null) {
            return true;
        }
        return false;
    }

    private ee() {
    }
}
