package unnamed;

import android.app.ActivityManager;

/**
 * Helper class to access [ActivityManager] methods.
 */
public final class ActivityManagerUtils {
    /**
     * Delegates to ActivityManager.isLowRamDevice(). manager must be non-null.
     */
    public static boolean isLowRam(ActivityManager manager) {
        return manager.isLowRamDevice();
    }

}
