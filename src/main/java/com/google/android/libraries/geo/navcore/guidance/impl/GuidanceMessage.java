package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.agu.da;
import com.google.android.libraries.navigation.internal.agu.dh;
import com.google.android.libraries.navigation.internal.agu.dl;

/** Lite proto message used by guidance. */
public final class GuidanceMessage extends com.google.android.libraries.navigation.internal.agu.bj implements da {
    public static final GuidanceMessage DEFAULT_INSTANCE;
    private static volatile dh PARSER;

    private GuidanceMessage() {
    }

    @Override // com.google.android.libraries.navigation.internal.agu.bj
    public final Object bh(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new dl(DEFAULT_INSTANCE, "\u0004\u0000", null);
            case 3:
                return new GuidanceMessage();
            case 4:
                return new GuidanceMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                dh parser = PARSER;
                if (parser == null) {
                    synchronized (GuidanceMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.agu.bd(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        GuidanceMessage defaultInstance = new GuidanceMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.android.libraries.navigation.internal.agu.bj.G(GuidanceMessage.class, defaultInstance);
    }
}
