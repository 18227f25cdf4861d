/*
 * Exposes ViewGroup transition-group and nested-scroll-axes calls through a nested helper that
 * calls the ViewGroup methods directly; the outer class forwards only isTransitionGroup.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupCompatHelper {
    /**
     * These ViewGroup methods exist from API level 21, so only code running there may call them.
     */
    public static class ViewGroupApi21Impl {
        public static boolean isTransitionGroup(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }

        public static void setTransitionGroup(ViewGroup viewGroup, boolean z) {
            viewGroup.setTransitionGroup(z);
        }

        public static int getNestedScrollAxes(ViewGroup viewGroup) {
            return viewGroup.getNestedScrollAxes();
        }
    }

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return ViewGroupApi21Impl.isTransitionGroup(viewGroup);
    }
}
