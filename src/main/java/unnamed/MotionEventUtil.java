/*
 * Checks that an event's source bits include every bit of source.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventUtil {

  public static boolean isFromSource(MotionEvent event, int source) {
    return (event.getSource() & source) == source;
  }
}
