/*
 * Holds a single integer view id constant.
 */
package unnamed;

public final class ResourceIds2 {
  public static final int viewId = 2131366343;
}
