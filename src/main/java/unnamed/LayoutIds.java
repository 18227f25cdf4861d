/*
 * Exposes one int constant, assigned once in a static initializer.
 */
package unnamed;

public final class LayoutIds {

    public static final int layoutId;

    static {
        layoutId = 2130969447;
    }

}
