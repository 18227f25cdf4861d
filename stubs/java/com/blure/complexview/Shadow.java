// Part of the ComplexView stand-in (com.blure.complexview): a shadow's spread, opacity, colour
// ("#RRGGBB"), corner radii and where it falls.
package com.blure.complexview;

public class Shadow {

    public enum Position { CENTER }

    private final String color;
    private final float[] cornerRadii;

    public Shadow(int spread, int opacity, String color, int shape, float[] cornerRadii, Position position) {
        this.color = color;
        this.cornerRadii = cornerRadii;
    }

    public String getColor() {
        return color;
    }

    public float[] getCornerRadii() {
        return cornerRadii;
    }
}
