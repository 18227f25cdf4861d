package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Keeps the nested scrolling state of a child view and passes its nested scroll and fling
 * events on to the ancestor that accepted the nested scroll.
 *
 * Type 0 is touch input and type 1 is non-touch input; each type has its own nested
 * scrolling parent.
 */
public class NestedScrollingHelper {

    public boolean nestedScrollingEnabled;
    /**
     * Parent for type 0 (touch input). It is set by startNestedScrollTyped and cleared by
     * stopNestedScrollTyped.
     */
    public ViewParent nestedParent;
    /**
     * Parent for type 1 (non-touch input). It is kept apart from the touch parent, so stopping one
     * type leaves the other in place.
     */
    public ViewParent nonTouchNestedParent;
    public final View view;

    /**
     * Two-element buffer used when a caller passes no consumed array. Every dispatch on this
     * helper shares it, so its contents hold only until the next dispatch.
     */
    public int[] tempNestedScrollConsumed;

    /** Construct a nested scrolling helper for the given view. */
    public NestedScrollingHelper(View view) {
        this.view = view;
    }

    /**
     * Set whether nested scrolling is enabled for this view. If it was enabled before, the
     * nested scroll of the view is stopped first.
     *
     * @param enabled true to enable nested scrolling, false to disable
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        // The stop runs whenever nesting was on, even if enabled is true again. It runs before the
        // flag changes, while nested scrolling still counts as enabled.
        if (nestedScrollingEnabled) {
            ViewScrolling.stopNestedScroll(view);
        }
        nestedScrollingEnabled = enabled;
    }

    /**
     * Returns true if nested scrolling is enabled for this view.
     *
     * @return true if nested scrolling is enabled
     */
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingEnabled;
    }

    /**
     * Returns true if this view has a nested scrolling parent for touch input.
     *
     * @return whether this view has a nested scrolling parent
     */
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentTyped(0);
    }

    /**
     * Returns true if this view has a nested scrolling parent used for the given input type.
     *
     * @param type the input type
     * @return whether this view has a nested scrolling ancestor
     */
    public boolean hasNestedScrollingParentTyped(int type) {
        return getNestedParent(type) != null;
    }

    /**
     * Begin a nested scroll. Walks up the view hierarchy and picks the first ancestor that
     * accepts the nested scroll as the parent for the given input type.
     *
     * @param axes the scroll axes
     * @param type the type of input which cause this scroll event
     * @return true if a parent was found and participates in the nested scroll operation,
     * false otherwise
     */
    public boolean startNestedScrollTyped(int axes, int type) {
        // An existing parent for this type returns true before the enabled check. So this returns
        // true even while nested scrolling is disabled.
        if (hasNestedScrollingParentTyped(type)) {
            // Already in progress
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = view.getParent();
            View child = this.view;
            // child is always the direct child of parent on the path up, while the target passed
            // is always this view. Parents that are not Views leave child unchanged. The first
            // ancestor that accepts wins, and ancestors above it are never asked.
            while (parent != null) {
                if (NestedScrollParents.onStartNestedScroll(parent, child, this.view, axes, type)) {
                    // The parent is recorded before onNestedScrollAccepted, so
                    // hasNestedScrollingParentTyped is already true while that callback runs. For
                    // a type other than 0 or 1 nothing is recorded, yet both callbacks run and
                    // true is returned.
                    setNestedScrollingParent(type, parent);
                    NestedScrollParents.onNestedScrollAccepted(parent, child, this.view, axes, type);
                    return true;
                }
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    /**
     * Begin a nested scroll for touch input.
     *
     * @param axes the scroll axes
     * @return true if a parent was found and participates in the nested scroll operation,
     * false otherwise
     * @see #stopNestedScroll()
     */
    public boolean startNestedScroll(int axes) {
        return startNestedScrollTyped(axes, 0);
    }

    /**
     * Stop a nested scroll for touch input in progress.
     *
     * @see #startNestedScroll(int)
     */
    public void stopNestedScroll() {
        stopNestedScrollTyped(0);
    }

    /**
     * Stop a nested scroll in progress.
     *
     * @param type the type of input which cause this scroll event
     * @see #startNestedScroll(int)
     */
    public void stopNestedScrollTyped(int type) {
        // The parent is told to stop while still registered and is cleared afterwards. With no
        // parent for the type this does nothing.
        ViewParent parent = getNestedParent(type);
        if (parent != null) {
            NestedScrollParents.onStopNestedScroll(parent, view, type);
            setNestedScrollingParent(type, null);
        }
    }

    /**
     * Dispatch one step of a nested scroll in progress before this view consumes any portion of
     * it.
     *
     * @param dx       Horizontal scroll distance in pixels
     * @param dy       Vertical scroll distance in pixels
     * @param consumed Optional. If not null, on return this will contain the consumed component of
     *                 dx and dy as reported by the nested scrolling parent.
     * @param offsetInWindow Optional. If not null, on return this will contain how far this view
     *                 moved in the window during this operation.
     * @param type the type of input which cause this scroll event
     * @return true if the parent consumed some or all of the scroll delta
     * @see #startNestedScroll(int)
     * @see #dispatchNestedScroll(int, int, int, int, int[])
     */
    public boolean dispatchNestedPreScrollTyped(int dx, int dy, @Nullable int[] consumed,
            @Nullable int[] offsetInWindow, int type) {
        // When disabled this returns false and leaves offsetInWindow untouched.
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedParent(type);
            if (parent == null) {
                return false;
            }
            // Zero deltas never reach the parent; only offsetInWindow is reset to zero.
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                // offsetInWindow first holds the start location as scratch space; it is
                // overwritten with the change after the parent call.
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                if (consumed == null) {
                    consumed = getTempNestedScrollConsumed();
                }
                // Zeroed before the call so the array and the return value reflect only this step,
                // even when a caller reuses its array.
                consumed[0] = 0;
                consumed[1] = 0;
                NestedScrollParents.onNestedPreScroll(parent, view, dx, dy, consumed, type);

                // Example: the view sat at window y 300 and the parent moved it to 260, so
                // offsetInWindow[1] ends as -40.
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return consumed[0] != 0 || consumed[1] != 0;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Dispatch one step of a nested scroll in progress before this view consumes any portion of
     * it. This method calls {@link #dispatchNestedPreScrollTyped(int, int, int[], int[], int)}
     * with the touch input type.
     *
     * @param dx       Horizontal scroll distance in pixels
     * @param dy       Vertical scroll distance in pixels
     * @param consumed Optional. If not null, on return this will contain the consumed component of
     *                 dx and dy as reported by the nested scrolling parent.
     * @param offsetInWindow Optional. If not null, on return this will contain how far this view
     *                 moved in the window during this operation.
     * @return true if the parent consumed some or all of the scroll delta
     * @see #dispatchNestedScroll(int, int, int, int, int[])
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed,
            @Nullable int[] offsetInWindow) {
        return dispatchNestedPreScrollTyped(dx, dy, consumed, offsetInWindow, 0);
    }

    /**
     * Dispatch one step of a nested scroll in progress. This version of the method calls
     * {@link #dispatchNestedScrollInternal(int, int, int, int, int[], int, int[])} with the touch
     * input type.
     *
     * @param dxConsumed     Horizontal distance in pixels consumed by this view during this scroll step
     * @param dyConsumed     Vertical distance in pixels consumed by this view during this scroll step
     * @param dxUnconsumed   Horizontal scroll distance in pixels not consumed by this view
     * @param dyUnconsumed   Vertical scroll distance in pixels not consumed by this view
     * @param offsetInWindow Optional. If not null, on return this will contain how far this view
     *                       moved in the window during this operation.
     * @return true if the scroll was dispatched to the nested scrolling parent
     * @see #dispatchNestedPreScroll(int, int, int[], int[])
     */
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, 0, null);
    }

    /**
     * Dispatch one step of a nested scroll in progress. This version of the method calls
     * {@link #dispatchNestedScrollInternal(int, int, int, int, int[], int, int[])} with the
     * provided <code>type</code> parameter.
     *
     * @param dxConsumed     Horizontal distance in pixels consumed by this view during this scroll step
     * @param dyConsumed     Vertical distance in pixels consumed by this view during this scroll step
     * @param dxUnconsumed   Horizontal scroll distance in pixels not consumed by this view
     * @param dyUnconsumed   Vertical scroll distance in pixels not consumed by this view
     * @param offsetInWindow Optional. If not null, on return this will contain how far this view
     *                       moved in the window during this operation.
     * @param type           the type of input which cause this scroll event
     * @return true if the scroll was dispatched to the nested scrolling parent
     * @see #dispatchNestedPreScrollTyped(int, int, int[], int[], int)
     */
    public boolean dispatchNestedScrollTyped(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, type, null);
    }

    /**
     * Dispatch one step of a nested scroll in progress.
     *
     * @param dxConsumed     Horizontal distance in pixels consumed by this view during this scroll step
     * @param dyConsumed     Vertical distance in pixels consumed by this view during this scroll step
     * @param dxUnconsumed   Horizontal scroll distance in pixels not consumed by this view
     * @param dyUnconsumed   Vertical scroll distance in pixels not consumed by this view
     * @param offsetInWindow Optional. If not null, on return this will contain how far this view
     *                       moved in the window during this operation.
     * @param type           the type of input which cause this scroll event
     * @param consumed       Optional. If not null, it receives the deltas consumed by the parent.
     * @see #dispatchNestedPreScrollTyped(int, int, int[], int[], int)
     */
    public void dispatchNestedScrollVoid(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @Nullable int[] consumed) {
        // The dispatch result is dropped here.
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, type, consumed);
    }

    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @Nullable int[] consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedParent(type);
            if (parent == null) {
                return false;
            }
            // Nothing is dispatched when all four deltas are zero.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                // Only the internal buffer is zeroed; a caller's consumed array is passed on as it
                // came in.
                if (consumed == null) {
                    consumed = getTempNestedScrollConsumed();
                    consumed[0] = 0;
                    consumed[1] = 0;
                }

                NestedScrollParents.onNestedScroll(parent, view, dxConsumed, dyConsumed,
                        dxUnconsumed, dyUnconsumed, type, consumed);

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True means the step was dispatched, whatever the parent consumed.
                return true;
            } else if (offsetInWindow != null) {
                // No motion, no dispatch. Keep offsetInWindow up to date.
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Dispatch a fling to the nested scrolling parent for touch input.
     *
     * @param velocityX Horizontal velocity in pixels per second
     * @param velocityY Vertical velocity in pixels per second
     * @param consumed true if the child consumed the fling, false otherwise
     * @return true if the nested scrolling parent consumed or otherwise reacted to the fling
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (isNestedScrollingEnabled()) {
            // Flings go only to the touch parent; the non-touch parent is never asked.
            ViewParent parent = getNestedParent(0);
            if (parent != null) {
                return NestedScrollParents.onNestedFling(parent, view, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    /**
     * Dispatch a fling to the nested scrolling parent for touch input before it is processed
     * by this view.
     *
     * @param velocityX Horizontal velocity in pixels per second
     * @param velocityY Vertical velocity in pixels per second
     * @return true if the nested scrolling parent consumed or otherwise reacted to the fling
     */
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedParent(0);
            if (parent != null) {
                return NestedScrollParents.onNestedPreFling(parent, view, velocityX, velocityY);
            }
        }
        return false;
    }

    /**
     * Types other than 0 and 1 have no slot and read as null.
     */
    public final ViewParent getNestedParent(int type) {
        switch (type) {
            case 0:
                return nestedParent;
            case 1:
                return nonTouchNestedParent;
            default:
                return null;
        }
    }

    /**
     * Types other than 0 and 1 are ignored and nothing is stored.
     */
    public final void setNestedScrollingParent(int type, ViewParent parent) {
        switch (type) {
            case 1:
                nonTouchNestedParent = parent;
                break;
            case 0:
                nestedParent = parent;
                break;
        }
    }

    /**
     * One array per helper, allocated on first use.
     */
    public final int[] getTempNestedScrollConsumed() {
        if (tempNestedScrollConsumed == null) {
            tempNestedScrollConsumed = new int[2];
        }
        return tempNestedScrollConsumed;
    }
}
