package com.google.android.libraries.navigation.internal.wh;

import unnamed.jb7;

// Read-only property reference to the attribution of the card's view model.
final class bg extends jb7 {
    /**
     * Shared instance that bb reads only through ce for the last section view. There is no setter.
     */
    public static final bg a = new bg();

    public bg() {
        super(com.google.android.libraries.navigation.internal.wo.f.class, "attribution", "getAttribution()Ljava/lang/CharSequence;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((com.google.android.libraries.navigation.internal.wo.f) obj).e();
    }
}
