package unnamed;

import com.prinevio.azkarga.AzkargaApplication;

public final class AppStateUtils {

    private AppStateUtils() {
    }

    /** True while any activity of the app is started. */
    public static boolean isAppInForeground() {
        return AzkargaApplication.getInstance().isInForeground();
    }
}
