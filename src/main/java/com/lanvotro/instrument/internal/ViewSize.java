package com.lanvotro.instrument.internal;

/**
 * Dimensions stay 0 unless a subclass sets them.
 */
public abstract class ViewSize {

    protected int width = 0;
    protected int height = 0;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
