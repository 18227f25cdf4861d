/*
 * Holds four fixed integer identifiers as public compile-time constants.
 */
package unnamed;

public final class ResourceIds {
    public static final int viewIdOne = 2131364758;

    public static final int viewIdTwo = 2131365767;

    public static final int viewIdThree = 2131365768;

    public static final int viewIdFour = 2131365771;
}
