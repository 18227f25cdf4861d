package unnamed;

/**
 * Token lifetimes: when to refresh a token before it expires.
 */
public final class ExpirationUtils {

    private ExpirationUtils() {
    }

    /**
     * The lifetime in seconds, shortened by marginPercent of itself, so the refresh comes before
     * the expiry: 3600 with 25 gives 2700.
     */
    public static long withMargin(String expiresInSeconds, int marginPercent) {
        long seconds = Long.parseLong(expiresInSeconds);
        return seconds - seconds * marginPercent / 100;
    }
}
