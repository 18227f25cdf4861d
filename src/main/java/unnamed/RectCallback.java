/*
 * Single-method callback that hands over a Rect through onBoundsChanged.
 */
package unnamed;

import android.graphics.Rect;

public interface RectCallback {

    void onBoundsChanged(Rect rect);
}
