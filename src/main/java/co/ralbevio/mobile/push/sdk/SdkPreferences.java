package co.ralbevio.mobile.push.sdk;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.PropertyContainerJsonTemplate;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class controlling the SDK preferences used by the SDK
 */
public class SdkPreferences extends Preferences {
    /**
     * The key strings below are the names stored on the device; renaming one leaves values saved
     * under the old name unread, and the getter returns its default.
     */
    private static final String TAG = "SdkPreferences";
    private static final String APP_OPENED = "APP_OPENED";
    /**
     * Public so that other classes can use the same key; the string must stay unchanged for stored
     * values to be found.
     */
    public static final String PHONE_HOME_INTERVAL = "phoneHomeInterval";
    public static final String SESSION_TRACKING_INTERVAL = "sessionTrackingInterval";
    private static final String EVENTS_INTERVAL = "eventsInterval";
    /**
     * A stored value of 0 is also what callers get before any interval has been saved.
     */
    private static final long DEFAULT_PHONE_HOME_INTERVAL = 0;
    /**
     * 1200000 ms = 20 × 60 × 1000, that is 20 minutes.
     */
    public static final long DEFAULT_SESSION_TRACKING_INTERVAL = 1200000L; // 20 minutes
    private static final long DEFAULT_EVENTS_INTERVAL = 1200000L; // 20 minutes


    private static final String CURRENT_LOG_ITERATION = "currentLogIteration";
    private static final String CURRENT_LOG_FOLDER = "currentLogFolder";
    private static final String NEXT_LOG_ITERATION_TIME = "nextLogIterationTime";
    private static final String SDK_CONFIGURATION = "sdkConfiguration";
    private static final String DEVICE_TIMEZONE = "deviceTimezone";
    private static final String DATABASE_IMPL = "databaseImpl";
    private static final String SESSION_SERVICE_ENABLED = "sessionServiceEnabled";
    private static final String SESSION_SERVICE_ACTIVATED = "sessionServiceActivated";
    private static final String APP_INSTALL_TIME = "appInstallTime";
    private static final String NEXT_SERVICE_ACTIVATION = "nextServiceActivation";
    private static final String SESSION_DURATION = "sessionDuration";
    private static final String SESSION_START_TIME = "sessionStartTime";
    private static final String SESSION_TRACKING_ENABLED = "sessionTrackingEnabled";
    private static final String OS_NOTIFICATIONS_ENABLED = "osNotificationsEnabled";
    private static final String LISTENERS_LIST = "listenersList";
    private static final String LAST_PAUSE_TIME = "lastPauseTime";
    private static final String LAST_RESUME_TIME = "lastResumeTime";

    /**
     * Returns If is first time app is opened
     *
     * @param context A context
     * @return true if is the first app open, otherwise false.
     */
    public static boolean isAppOpenFirstTime(Context context) {
        // Defaults to true, so a fresh install with nothing stored reads as a first open until
        // false is saved.
        return Preferences.getBoolean(context, APP_OPENED, true);
    }

    /**
     * Sets if is first time app is opened
     * @param context A context
     * @param isFirstTime true if is first time app
     */
    public static void setAppOpenFirstTime(Context context, boolean isFirstTime) {
        Preferences.setBoolean(context, APP_OPENED, isFirstTime);
    }

    /**
     * Returns the phone home interval in milliseconds
     *
     * @param context A context
     * @return The Phone home interval
     */
    public static final long getPhoneHomeInterval(final Context context) {
        return Preferences.getLong(context, PHONE_HOME_INTERVAL, DEFAULT_PHONE_HOME_INTERVAL);
    }

    /**
     * Sets the Phone home interval
     * @param context  A context
     * @param interval Interval to set
     */
    public static void setPhoneHomeInterval(Context context, long interval) {
        Preferences.setLong(context, PHONE_HOME_INTERVAL , interval);
    }

    /**
     * Returns the session tracking interval in milliseconds
     *
     * @param context A context
     * @return The session tracking interval
     */
    public static final long getSessionTrackingInterval(final Context context) {
        return Preferences.getLong(context, SESSION_TRACKING_INTERVAL, DEFAULT_SESSION_TRACKING_INTERVAL);
    }

    /**
     * Sets the session tracking interval
     *
     * @param context  A context
     * @param interval Interval to set
     */
    public static void setSessionTrackingInterval(Context context, long interval) {
        Preferences.setLong(context, SESSION_TRACKING_INTERVAL, interval);
    }

    /**
     * Returns the events retry interval in milliseconds, default is 20 minutes
     *
     * @param context A context
     * @return The events tracking interval
     */
    public static final long getEventsInterval(final Context context) {
        return Preferences.getLong(context, EVENTS_INTERVAL, DEFAULT_EVENTS_INTERVAL);
    }

    /**
     * Sets the events tracking interval
     * @param context  A context
     * @param interval Interval to set
     */
    public static void setEventsInterval(Context context, long interval) {
        Preferences.setLong(context, EVENTS_INTERVAL, interval);
    }


    /**
     * get current logging folder
     *
     * @param context A context
     * @return folder name
     */
    public static String getCurrentLogFolder(Context context){
        // Null until a folder has been saved.
        return Preferences.getString(context, CURRENT_LOG_FOLDER, null);
    }

    /**
     * Set current logging folder name
     * @param context  A context
     * @param folderPath path to folder
     */
    public static void setCurrentLogFolder(Context context, String folderPath) {
        Preferences.setString(context, CURRENT_LOG_FOLDER , folderPath);
    }

    /**
     * get current logging iteration
     *
     * @param context A context
     * @return iteration number
     */
    public static int getCurrentLogIteration(Context context){
        // -1 means no iteration has been stored yet.
        return Preferences.getInt(context, CURRENT_LOG_ITERATION, -1);
    }

    /**
     * Set current logging iteration
     * @param context  A context
     * @param iteration logging iteration
     */
    public static void setCurrentLogIteration(Context context, int iteration) {
        Preferences.setInt(context, CURRENT_LOG_ITERATION , iteration);
    }

    /**
     * get next log iteration time
     *
     * @param context A context
     * @return next log iteration time
     */
    public static long getNextLogIterationTime(Context context){
        // -1 means no time has been stored yet.
        return Preferences.getLong(context, NEXT_LOG_ITERATION_TIME, -1);
    }

    /**
     * Set next log iteration time
     * @param context  A context
     * @param nextLogIterationTime next log iteration time
     */
    public static void setNextLogIterationTime(Context context, long nextLogIterationTime) {
        Preferences.setLong(context, NEXT_LOG_ITERATION_TIME , nextLogIterationTime);
    }


    /**
     * Returns null when no configuration is stored or when the stored text is not valid JSON. Only
     * JSONException is caught, so the cast below must hold for what the template returns.
     */
    public static MceSdkConfiguration getMceConfiguration(Context context) {
        MceSdkConfiguration mceSdkConfiguration = null;
        String mceConfigurationJson = Preferences.getString(context, SDK_CONFIGURATION, null);
        if(mceConfigurationJson != null) {
            try {
                // The template rebuilds the object from the JSON written by setMceConfiguration,
                // so both methods must use the same template.
                mceSdkConfiguration = (MceSdkConfiguration) new PropertyContainerJsonTemplate().fromJSON(new JSONObject(mceConfigurationJson));
            } catch (JSONException e) {
                // an unreadable stored configuration is treated as missing
            }
        }
        return mceSdkConfiguration;
    }

    /**
     * Writes null under the key when the configuration is null or cannot be turned into JSON.
     * Either way, any previously stored configuration is replaced.
     */
    public static void setMceConfiguration(Context context, MceSdkConfiguration configuration) {
        String mceConfigurationJson = null;
        if(configuration != null) {
            try {
                mceConfigurationJson = new PropertyContainerJsonTemplate().toJSON(configuration).toString();
            } catch (JSONException e) {
                Logger.e(TAG, "Failed to store configuration", e);
            }
        }
        // Runs even after a serialization failure, so a failed save never leaves an older
        // configuration in place.
        Preferences.setString(context, SDK_CONFIGURATION, mceConfigurationJson);
    }

    public static String getDeviceTimezone(Context context){
        // Null until a timezone has been saved.
        return Preferences.getString(context, DEVICE_TIMEZONE, null);
    }

    public static void setDeviceTimezone(Context context, String deviceTimezone) {
        Preferences.setString(context, DEVICE_TIMEZONE, deviceTimezone);
    }

    /**
     * Both the stored value and the fallback are fully qualified class names. Nothing checks the
     * fallback string at compile time, so moving or renaming that class means updating it by hand.
     */
    public static String getDatabaseImpl(Context context){
        String databaseImpl = Preferences.getString(context, DATABASE_IMPL, null);
        if (databaseImpl == null){
            databaseImpl = "co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl";
        }
        return databaseImpl;
    }

    public static void setDatabaseImpl(Context context, String databaseImpl) {
        Preferences.setString(context, DATABASE_IMPL, databaseImpl);
    }

    /**
     * @param context  A context
     * @return if session service is activated
     */
    public static boolean isSessionServiceActivated(Context context) {
        // False until set, so on a fresh install the session service counts as not activated.
        return getBoolean(context, SESSION_SERVICE_ACTIVATED, false);
    }

    /**
     * @param context  A context
     * @return if session service is enabled
     */
    public static boolean isSessionServiceEnabled(Context context) {
        // False until set, so the session service must be enabled explicitly.
        return getBoolean(context, SESSION_SERVICE_ENABLED, false);
    }

    /**
     * Sets session service activated status
     *
     * @param context A context
     * @param active  status to set, true if active, false otherwise
     */
    public static void setSessionServiceActivated(Context context, boolean active) {
        setBoolean(context, SESSION_SERVICE_ACTIVATED, active);
    }

    /**
     * Sets session service enabled status
     *
     * @param context A context
     * @param enabled status to set, true if enabled, false otherwise
     */
    public static void setSessionServiceEnabled(Context context, boolean enabled) {
        setBoolean(context, SESSION_SERVICE_ENABLED, enabled);
    }

    /**
     * Gets the app install time.
     *
     * @param context A context
     * @return App install time (milliseconds since the epoch).
     */
    public static long getAppInstallTime(Context context) {
        // -1 means the install time has never been recorded.
        return getLong(context, APP_INSTALL_TIME, -1);
    }

    /**
     * Sets the app install time.
     *
     * @param context A context
     * @param time    Milliseconds since the epoch.
     */
    public static void setAppInstallTime(Context context, long time) {
        Preferences.setLong(context, APP_INSTALL_TIME, time);
    }

    /**
     * Gets the services next activation time.
     *
     * @param context A context
     * @return Service next activation time (milliseconds since the epoch).
     */
    public static long getNextServiceActivation(Context context) {
        // -1 means no activation time has been stored.
        return getLong(context, NEXT_SERVICE_ACTIVATION, -1);
    }

    /**
     * Sets the service next activation time.
     *
     * @param context A context
     * @param time    Milliseconds since the epoch.
     */
    public static void setNextServiceActivation(Context context, long time) {
        Preferences.setLong(context, NEXT_SERVICE_ACTIVATION, time);
    }

    /**
     * Gets the session duration.
     *
     * @param context A context
     * @return Session duration in milliseconds
     */
    public static long getSessionDuration(Context context) {
        // -1 when no duration is stored. Elapsed-time comparisons against this value treat any gap
        // of 0 ms or more as longer than the duration.
        return getLong(context, SESSION_DURATION, -1);
    }

    /**
     * Sets the session duration.
     *
     * @param context A context
     * @param duration    Session duration in milliseconds
     */
    public static void setSessionDuration(Context context, long duration) {
        Preferences.setLong(context, SESSION_DURATION, duration);
    }

    /**
     * Returns the session start time
     * @param context A context
     * @return The session start time
     */
    public static Date getSessionStarTime(Context context) {
        // Null when no start time is stored.
        return getDate(context, SESSION_START_TIME, null);
    }

    /**
     * Sets the session start time
     * @param context A context
     * @param time The session start time
     */
    public static void setSessionStarTime(Context context, Date time) {
        Preferences.setDate(context, SESSION_START_TIME, time);
    }

    /**
     * Returns if session tracking is enabled
     * @param context A context
     * @return true if session tracking is enabled
     */
    public static boolean isSessionTrackingEnabled(Context context) {
        // False until set. The lifecycle handlers in MceSdk skip all session bookkeeping while
        // this is false.
        return getBoolean(context, SESSION_TRACKING_ENABLED, false);
    }

    /**
     * Sets if session tracking is enabled
     * @param context A context
     * @param enabled true if session tracking is enabled
     */
    public static void setSessionTrackingEnabled(Context context, boolean enabled) {
        setBoolean(context, SESSION_TRACKING_ENABLED, enabled);
    }
    /**
     * Returns if OS notifications are enabled
     * @param context A context
     * @return true if OS notifications are enabled
     */
    public static boolean isOsNotificationsEnabled(Context context) {
        // False until a status has been recorded.
        return getBoolean(context, OS_NOTIFICATIONS_ENABLED, false);
    }

    /**
     * Sets if OS notifications are enabled
     * @param context A context
     * @param enabled true if OS notifications are enabled
     */
    public static void setOsNotificationsEnabled(Context context, boolean enabled) {
        setBoolean(context, OS_NOTIFICATIONS_ENABLED, enabled);
    }

    /**
     * Return the listener list
     * @param context A context
     * @return The stored listener list
     */
    public static String getListenersList(Context context) {
        // The whole list is kept as one string. Its format is up to the callers that write and
        // parse it.
        return Preferences.getString(context, LISTENERS_LIST, null);
    }

    /**
     * Set the listener list
     * @param context A context
     * @param list    The listener list to store
     */
    public static void setListenersList(Context context, String list) {
        Preferences.setString(context, LISTENERS_LIST, list);
    }

    /**
     * Returns the last time that SDK Paused
     * @param context A context
     * @return The last pause time
     */
    public static Date getLastPauseTime(Context context) {
        // Null when not set. handleOnResume clears it by storing null.
        return getDate(context, LAST_PAUSE_TIME, null);
    }

    /**
     * Sets the last time that SDK Paused
     * @param context A context
     * @param time The last pause time
     */
    public static void setLastPauseTime(Context context, Date time) {
        Preferences.setDate(context, LAST_PAUSE_TIME, time);
    }

    /**
     * Returns the last time that SDK Resumed
     * @param context A context
     * @return The last resume time
     */
    public static Date getLastResumeTime(Context context) {
        // Null when not set. handleOnPause stores null here, so a non-null value means the last
        // lifecycle event was a resume.
        return getDate(context, LAST_RESUME_TIME, null);
    }

    /**
     * Sets the last time that SDK Resumed
     * @param context A context
     * @param time The last resume time
     */
    public static void setLastResumeTime(Context context, Date time) {
        Preferences.setDate(context, LAST_RESUME_TIME, time);
    }
}
