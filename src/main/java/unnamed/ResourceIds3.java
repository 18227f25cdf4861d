/*
 * Holds four int resource identifiers as compile-time constants, which are inlined into the code
 * that reads them.
 */
package unnamed;

public final class ResourceIds3 {

    public static final int RESOURCE_ID_A = 2132017517;

    public static final int RESOURCE_ID_B = 2132017639;

    public static final int RESOURCE_ID_C = 2132018240;

    public static final int RESOURCE_ID_D = 2132018241;
}
