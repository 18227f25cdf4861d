package unnamed;

/**
 * Flags of the home-charger set-up kept for the session: the charger set-up was done, or is to be
 * skipped.
 */
public final class AppFlags {

    public static boolean setupDone;
    public static boolean skipSetup;

    private AppFlags() {
    }
}
