package com.prinevio.azkarga.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's general preferences: environment, remember-me, biometric flags and counters,
 * onboarding, surveys, notification count, session flags and cached JSON, all in one
 * SharedPreferences file.
 */
public class GeneralDataShared {

    private static final String PREFS_NAME = "general_data_shared";
    private static final String DEFAULT_ENVIRONMENT = "PRO";
    /** Format of the stored dates (remember-me, expiry, next refresh, super user). */
    private static final String DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";

    private static GeneralDataShared instance;

    private final SharedPreferences prefs;

    private GeneralDataShared(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized GeneralDataShared getInstance(Context context) {
        if (instance == null) {
            instance = new GeneralDataShared(context);
        }
        return instance;
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** True when the stored date is missing, unreadable or already past. */
    private boolean isDatePast(String key) {
        String value = prefs.getString(key, null);
        if (value == null || value.isEmpty()) {
            return true;
        }
        try {
            Date date = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(value);
            return date == null || !date.after(new Date());
        } catch (ParseException e) {
            return true;
        }
    }

    // ---- environment and debug ----

    public String getEnvironment() {
        return prefs.getString("environment", DEFAULT_ENVIRONMENT);
    }

    public void setEnvironment(String environment) {
        putString("environment", environment);
    }

    public boolean isDebug() {
        return prefs.getBoolean("debug", false);
    }

    public boolean isLogEnabled() {
        return prefs.getBoolean("log_enabled", false);
    }

    /** Re-reads nothing: the preferences are live; kept for callers that ask for a refresh. */
    public void refresh() {
        prefs.getAll();
    }

    // ---- remember-me and login ----

    public void setRememberMe(boolean rememberMe) {
        putBoolean("remember_me", rememberMe);
    }

    public void setRememberMeExpiration(String date) {
        putString("remember_me_expiration", date);
    }

    public void setAutoLoginEnabled(boolean enabled) {
        putBoolean("auto_login", enabled);
    }

    public void setLoginErrorCount(int count) {
        putInt("login_error_count", count);
    }

    public void setRemainingAttempts(int attempts) {
        putInt("remaining_attempts", attempts);
    }

    public void setSavedAccountType(int type) {
        putInt("saved_account_type", type);
    }

    public void setSavedAccountStatus(int status) {
        putInt("saved_account_status", status);
    }

    /** Clears the remembered login choices (remember-me, auto login, biometric login). */
    public void resetLoginOptions() {
        prefs.edit().remove("remember_me").remove("remember_me_expiration").remove("auto_login")
                .remove("biometric_login_active").apply();
    }

    /** Marks the account data as synced now. */
    public void syncAccountData() {
        prefs.edit().putLong("account_sync_time", System.currentTimeMillis()).apply();
    }

    public boolean hasLocalAccount() {
        return prefs.getInt("saved_account_type", 0) != 0;
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("logged_in", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        putBoolean("logged_in", loggedIn);
    }

    public boolean isGuestUser() {
        return prefs.getBoolean("guest_user", false);
    }

    public boolean isClient() {
        return prefs.getBoolean("client", false);
    }

    public void setSuperUser(boolean superUser) {
        putBoolean("super_user", superUser);
    }

    public void setSuperUserExpirationDate(String date) {
        putString("super_user_expiration", date);
    }

    public void setExpiryDate(String date) {
        putString("expiry_date", date);
    }

    public boolean isExpired() {
        return isDatePast("expiry_date");
    }

    public boolean isTermsAccepted() {
        return prefs.getBoolean("terms_accepted", false);
    }

    public void setTermsAccepted(boolean accepted) {
        putBoolean("terms_accepted", accepted);
    }

    // ---- biometrics ----

    public void setBiometricEnabled(boolean enabled) {
        putBoolean("biometric_enabled", enabled);
    }

    public boolean isBiometricEnabled() {
        return prefs.getBoolean("biometric_enabled", false);
    }

    public void setBiometricAccess(boolean access) {
        putBoolean("biometric_access", access);
    }

    public void setBiometricLoginActive(boolean active) {
        putBoolean("biometric_login_active", active);
    }

    public void setBiometricActive(boolean active) {
        putBoolean("biometric_active", active);
    }

    public void setBiometricAuthenticated(boolean authenticated) {
        putBoolean("biometric_authenticated", authenticated);
    }

    public void setBiometricAttempts(int attempts) {
        putInt("biometric_attempts", attempts);
    }

    public void setPinAttempts(int attempts) {
        putInt("pin_attempts", attempts);
    }

    public int getBiometricPopupCount() {
        return prefs.getInt("biometric_popup_count", 0);
    }

    public void setBiometricPopupCount(int count) {
        putInt("biometric_popup_count", count);
    }

    public void setBiometricReminderCount(int count) {
        putInt("biometric_reminder_count", count);
    }

    // ---- store-data consent ----

    public void setStoreDataAccepted(boolean accepted) {
        putBoolean("store_data_accepted", accepted);
    }

    public int getStoreDataPopupCount() {
        return prefs.getInt("store_data_popup_count", 0);
    }

    public void setStoreDataPopupCount(int count) {
        putInt("store_data_popup_count", count);
    }

    public boolean isConfirmingFilledCard() {
        return prefs.getBoolean("confirming_filled_card", false);
    }

    public void setDataShared(boolean shared) {
        putBoolean("data_shared", shared);
    }

    public boolean isDataShared() {
        return prefs.getBoolean("data_shared", false);
    }

    // ---- onboarding, country selector, surveys ----

    public void setOnboardingShown(boolean shown) {
        putBoolean("onboarding_shown", shown);
    }

    public void setOnboardingCompleted(boolean completed) {
        putBoolean("onboarding_completed", completed);
    }

    public boolean isOnboardingCompleted() {
        return prefs.getBoolean("onboarding_completed", false);
    }

    public int getOnboardingCounter() {
        return prefs.getInt("onboarding_counter", 0);
    }

    public void setOnboardingCounter(int counter) {
        putInt("onboarding_counter", counter);
    }

    public int getOnboardingPage() {
        return prefs.getInt("onboarding_counter", 0);
    }

    public void setCountrySelectorShown(boolean shown) {
        putBoolean("country_selector_shown", shown);
    }

    public boolean isCountrySelectorShown() {
        return prefs.getBoolean("country_selector_shown", false);
    }

    public void setSurveyShown(String userId, int surveyId) {
        putBoolean("survey_" + userId + "_" + surveyId, true);
    }

    public boolean isSurveyShown(String userId, int surveyId) {
        return prefs.getBoolean("survey_" + userId + "_" + surveyId, false);
    }

    public void setMyPrinevioVisited(boolean visited) {
        putBoolean("my_prinevio_visited", visited);
    }

    public boolean isCommunityActivitySeen() {
        return prefs.getBoolean("community_activity_seen", false);
    }

    public boolean isCommunitySeen() {
        return isCommunityActivitySeen();
    }

    public void setCommunitySeen(boolean seen) {
        putBoolean("community_activity_seen", seen);
    }

    // ---- counters and versions ----

    public int getNotificationCount() {
        return prefs.getInt("notification_count", 0);
    }

    public void setNotificationCount(int count) {
        putInt("notification_count", count);
    }

    public int getHintCount() {
        return prefs.getInt("hint_count", 0);
    }

    public void setHintCount(int count) {
        putInt("hint_count", count);
    }

    public void setHistoryCount(int count) {
        putInt("history_count", count);
    }

    public void setFavoritesCount(int count) {
        putInt("favorites_count", count);
    }

    public void setRechargeCount(int count) {
        putInt("recharge_count", count);
    }

    public int getLastVersionCode() {
        return prefs.getInt("last_version_code", 0);
    }

    public void setLastVersionCode(int versionCode) {
        putInt("last_version_code", versionCode);
    }

    public String getLastProfilePictureDate() {
        return prefs.getString("last_profile_picture_date", null);
    }

    public void setLastProfilePictureDate(String date) {
        putString("last_profile_picture_date", date);
    }

    public int getSetupState() {
        return prefs.getInt("setup_state", 0);
    }

    // ---- data refresh ----

    public void setNextRefreshDate(String date) {
        putString("next_refresh_date", date);
    }

    public boolean isDataRefreshDue() {
        return isDatePast("next_refresh_date");
    }

    // ---- plans, promotions, location ----

    public void setHasActivePlan(boolean active) {
        putBoolean("has_active_plan", active);
    }

    public void setHasActivePlans(boolean active) {
        putBoolean("has_active_plan", active);
    }

    public void setHasActivePromotions(boolean active) {
        putBoolean("has_active_promotions", active);
    }

    public boolean hasFreeRecharge(String userId) {
        return prefs.getBoolean("free_recharge_" + userId, false);
    }

    public void setLocationPermissionRequested(boolean requested) {
        putBoolean("location_permission_requested", requested);
    }

    public boolean shouldRequestLocationPermission() {
        return !prefs.getBoolean("location_permission_requested", false);
    }

    public boolean isLocationFlowDone() {
        return prefs.getBoolean("location_permission_requested", false);
    }

    public boolean isNavigationEnabled() {
        return prefs.getBoolean("navigation_enabled", true);
    }

    // ---- payment and session flags handed to the payment controllers ----

    public boolean getPaymentSettings() {
        return prefs.getBoolean("payment_auto_connect", false);
    }

    public boolean getSessionData() {
        return prefs.getBoolean("payment_auto_connect", false);
    }

    public boolean getUserData() {
        return prefs.getBoolean("payment_auto_connect", false);
    }

    public GeneralDataShared getGeneralData() {
        return this;
    }

    // ---- cached JSON ----

    public String getRouteDetailJson() {
        return prefs.getString("route_detail_json", null);
    }

    public void saveRouteDetailJson(String json) {
        putString("route_detail_json", json);
    }

    /** Stores the final route as JSON together with the time it stops being valid. */
    public void saveRouteDetailFinal(Object routeDetail, long validUntil) {
        prefs.edit().putString("route_detail_json", new Gson().toJson(routeDetail))
                .putLong("route_detail_valid_until", validUntil).apply();
    }

    public long getLastRouteExpirationTime() {
        return prefs.getLong("route_detail_valid_until", 0L);
    }

    public com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper getLastRoutePlanned() {
        return new Gson().fromJson(getRouteDetailJson(), com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper.class);
    }

    public String getCachedStartStatusMasters() {
        return prefs.getString("start_status_masters", "[]");
    }

    /** Stores the start-status steps (JSON) that the charging status screen reads back. */
    public void saveChargingStatus(String json) {
        putString("start_status_masters", json);
    }

    public void saveChargingConnection(String connectionInfo, long timestamp) {
        prefs.edit().putString("charging_connection", connectionInfo)
                .putLong("charging_connection_time", timestamp).apply();
    }

    /** Whether the store review has already been asked for after a poll. */
    public boolean isReviewRequested() {
        return prefs.getBoolean("review_requested", false);
    }

    public void setReviewRequested(boolean reviewRequested) {
        putBoolean("review_requested", reviewRequested);
    }
}
