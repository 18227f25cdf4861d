/*
 * Reports renderable.i().b(), the int from the renderable's af; for an al, that af is the ak it
 * creates around itself.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class aq implements di {
    @Override // com.google.android.libraries.geo.mapcore.renderer.di
    public final int a(aj renderable) {
        return renderable.i().b();
    }
}
