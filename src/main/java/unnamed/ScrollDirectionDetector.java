/*
 * Turns raw NestedScrollView scroll events into direction changes for subclasses, which implement
 * onScrolledUp and onScrolledDown. Those callbacks fire only when the detected direction flips,
 * not on every event.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollDirectionDetector implements NestedScrollView.OnScrollChangeListener {
    public int scrollDownCount = 0;
    public int scrollUpCount = 0;
    public boolean isScrolledUp = false;
    public boolean isScrolledDown = false;

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A zero delta counts as upward. A change of direction does not reset the counters, so
        // mixed events add up: down, up, down, up, down reaches scrollDownCount 3 on the fifth
        // event.
        if (scrollY - oldScrollY > 0) {
            scrollDownCount++;
        } else {
            scrollUpCount++;
        }

        // Whichever counter reaches 3 first resets both. A repeat in the same direction only
        // resets them, without calling back.
        if (scrollDownCount == 3) {
            scrollDownCount = 0;
            scrollUpCount = 0;
            if (!isScrolledDown) { // Check if it was not already scrolled down
                isScrolledDown = true;
                isScrolledUp = false;
                onScrolledDown();
            }
        } else if (scrollUpCount == 3) {
            scrollDownCount = 0;
            scrollUpCount = 0;
            if (!isScrolledUp) { // Check if it was not already scrolled up
                isScrolledUp = true;
                isScrolledDown = false;
                onScrolledUp();
            }
        }
    }

    public abstract void onScrolledUp();

    public abstract void onScrolledDown();
}
