/*
 * Constant codes for two modes and three states, plus arrays of framework attribute ids.
 */
package unnamed;

public final class ViewAttrIds {
    public static final int MODE_ALTERNATE = 1;
    public static final int MODE_NORMAL = 0;
    public static final int[] NAME_ID_TAG_ATTRS;
    public static final int[] NAME_TAG_ATTRS;
    public static final int STATE_DONE = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;

    static {
        // The arrays hold attribute ids in a fixed order, so code reading values by index must
        // follow this order.
        NAME_ID_TAG_ATTRS = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
        NAME_TAG_ATTRS = new int[]{android.R.attr.name, android.R.attr.tag};
    }
}
