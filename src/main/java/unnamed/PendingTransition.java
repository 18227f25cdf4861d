/*
 * Keeps at most one current transition per view group in a view tag; set replaces it, and get
 * reads it back or returns null when none was set.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
* Holds an action for the view group it is set as current on.
*/
public class PendingTransition {

    public Runnable pendingAction;
    public ViewGroup host;

    @Nullable
    public static PendingTransition get(ViewGroup viewGroup) {
        return (PendingTransition) viewGroup.getTag(ResourceIds.currentTransitionTag);
    }

    public static void set(ViewGroup viewGroup, @Nullable PendingTransition pendingTransition) {
        viewGroup.setTag(ResourceIds.currentTransitionTag, pendingTransition);
    }

    /**
     * Does nothing once a newer instance is set on host, or when pendingAction is null.
     */
    public void runIfCurrent() {
        if (get(host) == this && pendingAction != null) {
            pendingAction.run();
        }
    }
}
