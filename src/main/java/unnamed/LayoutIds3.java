/*
 * Holds one layout resource id, set once in the static initializer.
 */
package unnamed;

public final class LayoutIds3 {
    public static final int layoutId;

    static {
        layoutId = 2131230914;
    }
}
