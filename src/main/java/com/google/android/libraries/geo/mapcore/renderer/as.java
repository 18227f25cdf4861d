/*
 * Returns renderable.i().b(); identical in code to aq, ar and au.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class as implements di {
    @Override // com.google.android.libraries.geo.mapcore.renderer.di
    public final int a(aj renderable) {
        return renderable.i().b();
    }
}
