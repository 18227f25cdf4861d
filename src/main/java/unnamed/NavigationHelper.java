package unnamed;


/**
 * Where the main screen goes when it finds no usable session: the session is marked expired and
 * the screen carries on as a guest.
 */
public final class NavigationHelper {

    public static final NavigationHelper INSTANCE = new NavigationHelper();

    private NavigationHelper() {
    }

    public void handleNoSession(com.prinevio.azkarga.presentation.screen.main.MainActivity activity) {
        com.prinevio.azkarga.presentation.screen.main.MainActivity.setSessionExpired(true);
        activity.enterGuestMode();
    }
}
