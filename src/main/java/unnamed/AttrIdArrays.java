/*
 * Holds fixed arrays of attribute resource ids, set once in the static initializer, and two arrays
 * taken straight from the generated R.styleable tables. Every field is final, but only the
 * reference is fixed, not the elements.
 */
package unnamed;

import es.prinevio.recargaverde.R;

public final class AttrIdArrays {
    public static final int[] attrIdsA;
    public static final int[] attrIdsB;
    public static final int[] attrIdsC;
    public static final int[] attrIdsD;
    public static final int[] attrIdsE;
    public static final int[] attrIdsF;
    public static final int[] attrIdsG;
    /**
     * Assigning the array shares the same object as R.styleable.CustomEditText rather than copying
     * it.
     */
    public static final int[] CustomEditText = R.styleable.CustomEditText;
    public static final int[] customTextView = R.styleable.customTextView;

    static {
        attrIdsA = new int[]{2130969557, 2130969558};
        attrIdsB = new int[]{2130968836, 2130968837, 2130968838, 2130968839, 2130968840};
        attrIdsC = new int[]{2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989};
        attrIdsD = new int[]{2130969270, 2130969531, 2130969974, 2130970024, 2130970039};
        attrIdsE = new int[]{2130969072, 2130969262, 2130969274, 2130969634, 2130969727, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880};
        attrIdsF = new int[]{2130968664};
        attrIdsG = new int[]{2130970026, 2130970152, 2130970153};
    }
}
