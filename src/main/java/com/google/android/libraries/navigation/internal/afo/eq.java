package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bp;

public final class eq implements bp {
    public static final bp a = new eq();

    // Accepts only numbers that map to a known enum value.
    @Override
    public final boolean a(int value) {
        er enumType;
        enumType = er.b(value);
        if (enumType != null) {
            return true;
        }
        return false;
    }

    private eq() {
    }
}
