package unnamed;

import android.app.Activity;

/**
 * Listener that ignores every activity it is given.
 */
public final class NoOpActivityListener implements ActivityCallback {
    /**
     * Empty body, so a null activity is accepted and nothing happens.
     */
    @Override
    public void onActivity(Activity activity) {
    }

}
