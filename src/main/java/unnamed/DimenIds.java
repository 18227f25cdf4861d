/*
 * Holds one dimension resource id, set once in the static initializer.
 */
package unnamed;

public final class DimenIds {
    public static final int dimenId;

    static {
        dimenId = 2131365211;
    }
}
