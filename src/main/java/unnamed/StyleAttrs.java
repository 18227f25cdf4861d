/*
 * Holds two mode constants, 0 and 1, plus two int arrays with two attribute ids each, which all
 * readers share.
 */
package unnamed;

public final class StyleAttrs {

    public static final int DEFAULT_MODE = 0;
    public static final int ALT_MODE = 1;

    public static final int[] attrPrimary = {2130969212, 2130969280};
    public static final int[] attrSecondary = {2130969209, 2130969446};

}
