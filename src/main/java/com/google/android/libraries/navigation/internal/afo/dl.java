package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bp;

final class dl implements bp {
    static final bp a = new dl();

    // Accepts only numbers that map to a nonzero value.
    @Override
    public final boolean a(int i) {
        int field;
        field = dm.a(i);
        if (field != 0) {
            return true;
        }
        return false;
    }

    private dl() {
    }
}
