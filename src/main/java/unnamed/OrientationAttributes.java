/*
 * Holds a one-entry attribute array for reading android:orientation from styled attributes, plus
 * that entry's index.
 */
package unnamed;

/**
 * Orientation attributes.
 *
 * @see android.R.attr#orientation
 */
public final class OrientationAttributes {

    public static final int NO_ORIENTATION_INDEX = 0;
    public static final int[] ORIENTATION_ATTRS = new int[] {
            android.R.attr.orientation
    };
}
