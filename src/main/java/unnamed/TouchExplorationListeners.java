/*
 * Registers and unregisters touch-exploration callbacks on an AccessibilityManager by wrapping
 * each callback in a fresh adapter. Passing the same callback to both methods pairs the add with
 * the remove, and both return the manager's boolean result.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListeners {

    public interface TouchExplorationCallback {
        void onTouchExplorationStateChanged(boolean explorationEnabled);
    }

    public static boolean addTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback callback) {
        // Each call builds a new adapter, so the caller keeps only the callback, not the adapter.
        return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerAdapter(callback));
    }

    public static boolean removeTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback callback) {
        return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerAdapter(callback));
    }

    // Equality follows the wrapped callback so a new adapter can remove an earlier one.
    public static final class TouchExplorationListenerAdapter implements AccessibilityManager.TouchExplorationStateChangeListener {
        public final TouchExplorationCallback callback;

        public TouchExplorationListenerAdapter(TouchExplorationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            this.callback.onTouchExplorationStateChanged(enabled);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TouchExplorationListenerAdapter)) {
                return false;
            }
            TouchExplorationListenerAdapter other = (TouchExplorationListenerAdapter) obj;
            // callback must not be null: equals and hashCode call it directly, so a null callback
            // throws NullPointerException.
            return this.callback.equals(other.callback);
        }

        @Override
        public int hashCode() {
            // Matches equals, so hash-based listener sets find the earlier adapter.
            return this.callback.hashCode();
        }
    }
}
