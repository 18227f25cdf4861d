/*
 * Static pass-throughs to a Settings2 object; setValue always passes 0 as its middle argument.
 */
package unnamed;

public class WidgetAccessor {

  public static int readValue(Settings2 flags, int widgetId) {
    return flags.getValue(widgetId);
  }

  public static boolean hasFlag(Settings2 flags, int wFlag) {
    return flags.hasFlag(wFlag);
  }

  public static void setValue(Settings2 flags, int widgetId, int value) {
    flags.setValue(widgetId, 0, value);
  }
}
