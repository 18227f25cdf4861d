package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bp;

final class fr implements bp {
    static final bp a = new fr();

    // Accepts only numbers that map to a nonzero value.
    @Override
    public final boolean a(int value) {
        int enumType;
        enumType = fs.a(value);
        if (enumType != 0) {
            return true;
        }
        return false;
    }

    private fr() {
    }
}
