package unnamed;

import android.content.Context;

import com.prinevio.azkarga.AzkargaApplication;

/**
 * Whether the signed-in session still holds: a user is logged in and the access token's expiry,
 * stored at login, has not passed.
 */
public final class SessionChecker {

    private SessionChecker() {
    }

    public static boolean isSessionExpired(Context context) {
        String expiration = AzkargaApplication.getSessionManager().getTokenExpiration();
        return expiration != null && !expiration.isEmpty() && Long.parseLong(expiration) <= System.currentTimeMillis();
    }

    public static boolean isSessionValid(Context context) {
        return AzkargaApplication.getInstance().isLoggedIn() && !isSessionExpired(context);
    }

    public static boolean isSessionActive(Context context) {
        return isSessionValid(context);
    }

    public static boolean isValid(Context context) {
        return isSessionValid(context);
    }

    public static boolean isActive(Context context) {
        return isSessionValid(context);
    }
}
