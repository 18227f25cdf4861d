package unnamed;

import android.app.Activity;

import es.prinevio.recargaverde.R;

public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** Replaces the launch theme with the app theme; call before super.onCreate. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
