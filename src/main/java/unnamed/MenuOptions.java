package unnamed;

/**
 * The menu options the main screen handles itself: one for each screen of ScreenConfigRegistry.
 */
public final class MenuOptions {

    private MenuOptions() {
    }

    public static boolean isKnown(String option) {
        if (option == null) {
            return false;
        }
        for (ScreenConfigRegistry.Screen screen : ScreenConfigRegistry.Screen.values()) {
            if (screen.name().equals(option)) {
                return true;
            }
        }
        return false;
    }
}
