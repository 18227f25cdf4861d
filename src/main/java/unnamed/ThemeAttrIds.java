/*
 * Holds three attribute resource ids, set once in the static initializer.
 */
package unnamed;

public final class ThemeAttrIds {
    public static final int attrFirst;
    public static final int attrSecond;
    public static final int attrThird;

    static {
        attrFirst = 2130968631;
        attrSecond = 2130969319;
        attrThird = 2130969631;
    }
}
