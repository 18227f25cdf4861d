/*
 * Defines a message type with a string c, empty by default, and an int b, plus one default
 * instance a built at class load and passed to bj.G. Through bh it hands out that instance, fresh
 * instances, a new co_2, a dl built from a, and a bd created once and cached in d.
 */
package com.google.android.libraries.navigation.internal.afo;

import com.google.android.libraries.navigation.internal.agu.bd;
import com.google.android.libraries.navigation.internal.agu.bj;
import com.google.android.libraries.navigation.internal.agu.da;
import com.google.android.libraries.navigation.internal.agu.dh;

public final class cp extends bj
        implements da {
    public static final cp a;
    private static volatile dh d;
    public String c = "";
    public int b;

    static {
        cp instance = new cp();
        a = instance;
        bj.G(cp.class, instance);
    }

    private cp() {
    }

    // Dispatches on the generated-message method index.
    @Override
    public final Object bh(int i, Object arg1) {
        // Cases are shifted by one: i of 1 yields the byte, 3 the dl, and 4 to 7 the rest; 2 and
        // any other value reach the throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new com.google.android.libraries.navigation.internal.agu.dl(a, "", new Object[]{"", ""});
            case 3:
                return new cp();
            case 4:
                return new co_2();
            case 5:
                return a;
            case 6:
                dh parser = d;
                if (parser == null) {
                    synchronized (cp.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new bd(a);
                            d = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
