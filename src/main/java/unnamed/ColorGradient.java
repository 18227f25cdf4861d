/*
 * Holds parallel arrays of stop positions and colors, and computes colors between stops, either by
 * sampling one position or by blending two whole gradients. Sampling uses a binary search, so
 * positions must be sorted in ascending order. The constructor stores the given arrays without
 * copying them, and the getters expose them directly. copyFrom and interpolate overwrite those
 * stored arrays in place.
 */
package unnamed;

import java.util.Arrays;

/**
 * A list of gradient color stops.
 */
public class ColorGradient {
    public final float[] positions;
    public final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Copies other's stops index by index. This gradient's arrays must be at least as long as
     * other's colors, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public final void copyFrom(ColorGradient other) {
        for (int i = 0; i < other.colors.length; i++) {
            this.positions[i] = other.positions[i];
            this.colors[i] = other.colors[i];
        }
    }

    /**
     * Create a clone of this ColorGradient at a different set of positions.
     *
     * @param positions The set of positions to recreate the gradient with.
     * @return The created clone
     */
    public ColorGradient createFromPositions(float[] positions) {
        int[] colors = new int[positions.length];
        for (int i = 0; i < positions.length; i++) {
            colors[i] = colorAt(positions[i]);
        }
        return new ColorGradient(positions, colors);
    }

    public final int colorAt(float position) {
        int index = Arrays.binarySearch(positions, position);
        if (index >= 0) {
            return colors[index];
        } else {
            // A negative result encodes the insertion point. With positions [0, 0.5, 1] and
            // position 0.75, binarySearch returns -3, which gives insertion point 2. The fraction
            // is then (0.75 - 0.5) / (1 - 0.5) = 0.5, blended between colors[1] and colors[2].
            // Positions before the first stop or after the last stop clamp to the end colors.
            int insertionPoint = -(index + 1);
            if (insertionPoint == 0) {
                return colors[0];
            } else if (insertionPoint == colors.length) {
                return colors[colors.length - 1];
            } else {
                return ColorInterpolator.evaluate(
                        (position - positions[insertionPoint - 1]) / (positions[insertionPoint] - positions[insertionPoint - 1]),
                        colors[insertionPoint - 1], colors[insertionPoint]);
            }
        }
    }

    /**
     * The number of positions in this ColorGradient. There will be one color for each position.
     */
    public int size() {
        return colors.length;
    }

    public int[] getColors() {
        return colors;
    }

    public float[] getPositions() {
        return positions;
    }

    public void interpolate(ColorGradient start, ColorGradient end, float progress) {
        // Equal inputs are copied at once, before the length check, so equal gradients never throw
        // here.
        if (start.equals(end)) {
            copyFrom(start);
            return;
        }

        if (progress <= 0f) {
            copyFrom(start);
            return;
        } else if (progress >= 1f) {
            copyFrom(end);
            return;
        }

        if (start.colors.length != end.colors.length) {
            throw new IllegalArgumentException(
                    "Cannot interpolate between gradients. Lengths vary (" + start.colors.length + " vs "
                            + end.colors.length + ")");
        }

        for (int i = 0; i < start.colors.length; i++) {
            positions[i] = MathUtils.lerp(start.positions[i], end.positions[i], progress);
            colors[i] = ColorInterpolator.evaluate(progress, start.colors[i], end.colors[i]);
        }
        // When this gradient has more slots than the inputs, each extra slot repeats the last
        // blended stop.
        for (int i = start.colors.length; i < positions.length; i++) {
            positions[i] = positions[start.colors.length - 1];
            colors[i] = colors[start.colors.length - 1];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ColorGradient that = (ColorGradient) o;
        return (!Arrays.equals(positions, that.positions)) ? false : Arrays.equals(colors, that.colors);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(positions) * 31 + Arrays.hashCode(colors);
    }
}
