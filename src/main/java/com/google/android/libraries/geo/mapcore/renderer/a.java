/*
 * Treats an int array as consecutive 5-int records, one field per enum constant. a reads and b
 * writes at ordinal + rectIndex * 5; for example, Y of record 3 is at index 2 + 15 = 17.
 */
package com.google.android.libraries.geo.mapcore.renderer;

enum a {
    NEXT,
    X,
    Y,
    WIDTH,
    HEIGHT;
    
    public static final int f = values().length;

    public final int a(int[] rectData, int rectIndex) {
        return rectData[(ordinal() + (rectIndex * f))];
    }

    public final void b(int[] rectData, int rectIndex, int value) {
        rectData[(ordinal() + (rectIndex * f))] = value;
    }
}
