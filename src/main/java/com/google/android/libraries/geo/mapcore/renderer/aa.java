/*
 * Holds an ab in the public field a. al.n counts a texture as ready when its k holder is absent or
 * holds a non-null a.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class aa implements ac {
    public ab a;

    public aa(ab state) {
        a = state;
    }

    @Override // com.google.android.libraries.geo.mapcore.renderer.ac
    public final boolean d() {
        throw null;
    }
}
