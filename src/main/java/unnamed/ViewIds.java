/*
 * Holds the in_app_message_tag view id, assigned once at class initialization.
 */
package unnamed;

public final class ViewIds {
    public static final int viewId;

    static {
        viewId = R.id.in_app_message_tag;
    }
}
