package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.manager.GeneralDataShared;

/**
 * The user's session: OAuth tokens and their times, user id and code, the saved login data and
 * the last known location, kept in the "session" preferences.
 */
public class SessionManager {

    private static SessionManager instance;

    private final SharedPreferences prefs;
    private double lastLatitude;
    private double lastLongitude;

    private SessionManager(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager(AzkargaApplication.getAppContext());
        }
        return instance;
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("logged_in", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean("logged_in", loggedIn).apply();
    }

    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    public void setUserId(String userId) {
        put("user_id", userId);
    }

    public String getUserCode() {
        return prefs.getString("saved_user_code", null);
    }

    public String getAccessToken() {
        return prefs.getString("access_token", null);
    }

    public String accessToken() {
        return getAccessToken();
    }

    public String getToken() {
        return getAccessToken();
    }

    public void setAccessToken(String accessToken) {
        put("access_token", accessToken);
    }

    public String getRefreshToken() {
        return prefs.getString("refresh_token", null);
    }

    public void setRefreshToken(String refreshToken) {
        put("refresh_token", refreshToken);
    }

    public void setAuthCode(String authCode) {
        put("auth_code", authCode);
    }

    /** Absolute expiry of the access token, in epoch milliseconds as text. */
    public void setTokenExpiration(String expiration) {
        put("token_expiration", expiration);
    }

    public String getTokenExpiration() {
        return prefs.getString("token_expiration", null);
    }

    /** When the access token should be refreshed, in epoch milliseconds as text. */
    public void setTokenRefreshTime(String refreshTime) {
        put("token_refresh_time", refreshTime);
    }

    public void saveLoginData(String username, String password, String userCode, String userName) {
        prefs.edit().putString("saved_username", username).putString("saved_password", password)
                .putString("saved_user_code", userCode).putString("saved_user_name", userName).apply();
    }

    public String getSavedUsername() {
        return prefs.getString("saved_username", null);
    }

    public String getSavedPassword() {
        return prefs.getString("saved_password", null);
    }

    public String getSavedUserCode() {
        return prefs.getString("saved_user_code", null);
    }

    public String getSavedUserName() {
        return prefs.getString("saved_user_name", null);
    }

    public void setLastLocation(double latitude, double longitude) {
        lastLatitude = latitude;
        lastLongitude = longitude;
    }

    /** Tracking is skipped while the user has not agreed to share data. */
    public boolean shouldSkipTracking() {
        return !GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isDataShared();
    }

    /** Ends the session: tokens, auth code and user id go, the saved login data stays. */
    public void clear() {
        prefs.edit().remove("logged_in").remove("user_id").remove("access_token").remove("refresh_token")
                .remove("auth_code").remove("token_expiration").remove("token_refresh_time").apply();
    }

    public void forceLogout() {
        AzkargaApplication.getInstance().getAccountManager().forceLogout();
    }
}
