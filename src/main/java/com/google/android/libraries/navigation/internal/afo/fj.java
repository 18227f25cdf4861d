package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bp;

public final class fj implements bp {
    public static final bp a = new fj();

    // Accepts only numbers that map to a known enum value.
    @Override
    public final boolean a(int value) {
        fk enumType;
        enumType = fk.b(value);
        if (enumType != null) {
            return true;
        }
        return false;
    }

    private fj() {
    }
}
