package unnamed;

import android.content.Context;

/**
 * Tells whether the user's session can be used: logged in, with an access token that has not
 * reached its expiry time.
 */
public final class SessionChecker {

    private SessionChecker() {
    }

    /** True once the stored token expiry time has passed; a token without expiry never expires. */
    public static boolean isSessionExpired(Context context) {
        String expiration = SessionManager.getInstance().getTokenExpiration();
        if (expiration == null || expiration.isEmpty()) {
            return false;
        }
        try {
            return Long.parseLong(expiration) <= System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static boolean isSessionValid(Context context) {
        SessionManager session = SessionManager.getInstance();
        return session.isLoggedIn() && session.getAccessToken() != null && !isSessionExpired(context);
    }

    public static boolean isValid(Context context) { return isSessionValid(context); }
    public static boolean isSessionActive(Context context) { return isSessionValid(context); }
    public static boolean isActive(Context context) { return isSessionValid(context); }

    /** Deep links of type "url" open a web address. */
    public static boolean isUrlType(String type) {
        return "url".equalsIgnoreCase(type);
    }
}
