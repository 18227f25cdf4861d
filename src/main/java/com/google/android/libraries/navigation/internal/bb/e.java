package com.google.android.libraries.navigation.internal.bb;

import android.content.Context;

import com.google.android.libraries.navigation.internal.nb.bw;
import com.google.android.libraries.navigation.internal.nb.cq;

/** Maps the value's number to a capital letter, capped at Z. */
final class e
    implements bw {
    
    @Override
    public final Object a(
            cq state,
            Context context) {
        // Caps at 25 before adding 65, so 2 gives "C" and 30 gives "Z". The cast fails for any
        // other cq type.
        char letter = (char) (Math.min(((com.google.android.libraries.navigation.internal.wc.a) state).a(), 25) + 65);
        return Character.toString(letter);
    }

    public e() {}
}
