/*
 * Static helpers that apply overlap-anchor, window-layout-type and drop-down settings to a
 * PopupWindow. The two setters route through the nested PopupWindowApi23 class, which calls the
 * PopupWindow methods directly, while showAsDropDown calls the window itself.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Static helpers for {@link PopupWindow} settings.
 */
public final class PopupWindowCompat {

  public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
    PopupWindowApi23.setOverlapAnchor(popupWindow, overlapAnchor);
  }

  public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
    PopupWindowApi23.setWindowLayoutType(popupWindow, layoutType);
  }

  public static void showAsDropDown(PopupWindow popupWindow, View anchor,
      int xOff, int yOff, int gravity) {
    // Passes gravity along with the offsets, so the popup is placed against the anchor by that
    // gravity.
    popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
  }

  /**
   * Direct calls to the {@link PopupWindow} methods added in API 23.
   */
  public static class PopupWindowApi23 {

    /**
     * Reads back the value written by setOverlapAnchor.
     */
    public static boolean getOverlapAnchor(PopupWindow popupWindow) {
      return popupWindow.getOverlapAnchor();
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
      return popupWindow.getWindowLayoutType();
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
      popupWindow.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
      popupWindow.setWindowLayoutType(layoutType);
    }
  }
}
