package unnamed;

import com.prinevio.azkarga.presentation.screen.main.MainActivity;

/**
 * Where the main screen goes when it finds no usable session: the session is marked expired and
 * the screen carries on as a guest.
 */
public final class NavigationHelper {

    public static final NavigationHelper INSTANCE = new NavigationHelper();

    private NavigationHelper() {
    }

    public void handleNoSession(MainActivity activity) {
        MainActivity.setSessionExpired(true);
        activity.enterGuestMode();
    }
}
