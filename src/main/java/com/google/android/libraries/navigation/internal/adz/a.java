/*
 * Holds one shared instance and a static factory that decompresses a byte array through an
 * InflaterInputStream feeding the reader b.
 */
package com.google.android.libraries.navigation.internal.adz;

import java.io.ByteArrayInputStream;
import java.util.zip.InflaterInputStream;

public final class a {
    public static final String a;
    public static final a b;

    static {
        a = "a";
        b = new a();
    }

    // Wraps zlib-compressed bytes in a little-endian reader.
    public static b a(byte[] compressed) {
        // Nothing is inflated here; decompression happens as the returned reader is read.
        return new b(new InflaterInputStream(new ByteArrayInputStream(compressed)));
    }

    private a() {
    }
}
