/*
 * Same scheme with 6-int records: a reads and b writes cellData[ordinal + cellIndex * 6]. For
 * example, HEIGHT of cell 2 is at index 3 + 12 = 15.
 */
package com.google.android.libraries.geo.mapcore.renderer;

enum b {
    NEXT,
    PREV,
    Y,
    HEIGHT,
    CELL_COUNT,
    HOLE_LIMIT;
    
    public static final int g = values().length;

    public final int a(int[] cellData, int cellIndex) {
        return cellData[(ordinal() + (cellIndex * g))];
    }

    public final void b(int[] cellData, int cellIndex, int value) {
        cellData[(ordinal() + (cellIndex * g))] = value;
    }
}
