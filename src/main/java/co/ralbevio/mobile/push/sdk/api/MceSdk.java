package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.alarm.AlarmHelper;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.api.event.EventsClient;
import co.ralbevio.mobile.push.sdk.api.event.QueueEventsClient;
import co.ralbevio.mobile.push.sdk.api.notification.DataMceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
import co.ralbevio.mobile.push.sdk.attributes.AttributesClientImpl;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueManager;
import co.ralbevio.mobile.push.sdk.attributes.QueuedAttributesClientImpl;
import co.ralbevio.mobile.push.sdk.attributes.StoredAttributeDatabase;
import co.ralbevio.mobile.push.sdk.events.EventsClientImpl;
import co.ralbevio.mobile.push.sdk.events.QueueEventsClientImpl;
import co.ralbevio.mobile.push.sdk.installreferrer.InstallReferrerMCEClient;
import co.ralbevio.mobile.push.sdk.installreferrer.InstallReferrerMCEClientImpl;
import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceJobRegistry;
import co.ralbevio.mobile.push.sdk.location.LocationEventsQueueManger;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.notification.NotificationsClientImpl;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.plugin.Plugin;
import co.ralbevio.mobile.push.sdk.plugin.PluginRegistry;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationQueueManger;
import co.ralbevio.mobile.push.sdk.session.SessionManager;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingTask;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.BaseAlarmReceiver;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Main class for using the SDK.<br/>
 */
public final class MceSdk implements SdkTags {

    /**
     * Log tag
     */
    private static final String TAG = "MCE";

    // SDK Module Version
    private static final String SDK_VERSION_NAME = "3.9.31";


    // Event executor
    private static final Executor LIFECYCLE_EVENTS_EXECUTOR = Executors.newSingleThreadExecutor();

    // Singleton instances
    private static final RegistrationClient REGISTRATION_CLIENT = new RegistrationClientImpl(LIFECYCLE_EVENTS_EXECUTOR);

    /**
     * The singleton clients are created when this class loads; the getters below always return
     * these same objects.
     */
    private static final QueuedAttributesClient QUEUED_ATTRIBUTES_CLIENT = new QueuedAttributesClientImpl();

    private static final QueueEventsClient QUEUED_EVENTS_CLIENT = new QueueEventsClientImpl();

    private static final NotificationsClient NOTIFICATIONS_CLIENT = new NotificationsClientImpl();

    private static final InstallReferrerMCEClient INSTALL_REFERRER_MCE_CLIENT = new InstallReferrerMCEClientImpl();

    private MceSdk() {
    }

    /**
     * Removes the SDK data kept on the device: preferences, queues, stored attributes, action
     * data, alarms, jobs and the "inApp" plugin's data.
     */
    private static void clearData(Context context) {
        Preferences.clear(context);

        new RegistrationQueueManger(context).clearQueue();
        new AttributesQueueManager(context).clearQueue();
        StoredAttributeDatabase.clear(context);
        new LocationEventsQueueManger(context).clearQueue(); // Location updates are cleared on SDK stop
        // Recorded after the queues have been emptied, as the time of the clear.
        QueueManger.setLastClearTime(context, System.currentTimeMillis());
        for(MceNotificationAction action : MceNotificationActionRegistry.getAllActions()) {
            // Only actions that keep their own data are asked to clear it.
            if(action instanceof DataMceNotificationAction) {
                ((DataMceNotificationAction)action).clearData(context);
            }
        }

        BaseAlarmReceiver.clear(context);
        AlarmScheduler.clear(context);
        MceJobRegistry.getInstance(context).clear(context);

        Plugin inAppPluginImpl = PluginRegistry.getRegisteredPlugin("inApp");
        // The "inApp" plugin is optional; when it is not registered there is nothing to clear.
        if (inAppPluginImpl != null) {
            inAppPluginImpl.clearData(context);
        }
    }

    /**
     * Closes system notifications tray on Android versions below 12.
     *
     * @param context Context
     */
    public static void closeSystemDialogs(Context context) {
        // From Android 12 the platform restricts this broadcast, so it is sent only on lower
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    /**
     * Returns a new instance of attributes client to manage attributes on the server.<br/>
     *
     * @param executor the executor to use for sending the attributes request
     * @return A new client for managing attributes on the server.
     */
    public static AttributesClient getAttributesClient(Executor executor) {
        // A new client on every call, unlike the singleton getters.
        return new AttributesClientImpl(executor);
    }

    /**
     * Returns a new instance of events client to send events to the server.<br/>
     *
     * @param executor the executor to use for sending the event request
     * @return A new client for sending events to the server.
     */
    public static EventsClient getEventsClient(Executor executor) {
        return new EventsClientImpl(executor);
    }

    /**
     * Returns the installReferrer client to allow the application to manually manage installReferrer parameters
     *
     * @return A singleton client for sending install referrer to the server.
     */
    public static InstallReferrerMCEClient getInstallReferrerMceClient() {
        return INSTALL_REFERRER_MCE_CLIENT;
    }

    /**
     * Returns the client to handle received messages from the server and manages notification actions.<br/>
     *
     * @return A singleton client for managing notifications.
     */
    public static NotificationsClient getNotificationsClient() {
        return NOTIFICATIONS_CLIENT;
    }

    /**
     * Returns a singleton client for attribute management.<br/>
     * Attributes will be queued and manually sent by client.<br/>
     *
     * @return A singleton client for managing attributes queue on the server.
     */
    public static QueuedAttributesClient getQueuedAttributesClient() {
        return QUEUED_ATTRIBUTES_CLIENT;
    }

    /**
     * Returns a singleton client for sending events to the server.<br/>
     * Events will be queued and manually sent by client.<br/>
     *
     * @return A singleton client for sending events to the server.
     */
    public static QueueEventsClient getQueuedEventsClient() {
        return QUEUED_EVENTS_CLIENT;
    }

    /**
     * Returns a singleton client object to handle online registration.<br/>
     *
     * @return A singleton client for performing online registration.
     */
    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION_CLIENT;
    }

    /**
     * Returns the SDK module version
     *
     * @return The version number of the module
     */
    public static String getSdkVerNumber() {
        return SDK_VERSION_NAME;
    }

    /**
     * Should be called on every onPause activity event of the application.
     *
     * @param context Context
     */
    public static void handleOnPause(final Context context) {
        // Pause and resume work runs on one single-thread executor, so it runs in call order and
        // never overlaps.
        LIFECYCLE_EVENTS_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "SDK onPause", "SdLfck", "SdAct");

                NotificationsUtility.checkOsNotificationsStatus(context);

                // Making sure we have all jobs created
                MceJobManager.validateJobs(context);

                // With session tracking disabled, no times are recorded here.
                if(SdkPreferences.isSessionTrackingEnabled(context)) {
                    if(SdkPreferences.isSessionServiceEnabled(context)) {
                        // Schedule the session tracking job
                        Logger.d(TAG, "Activating session tracking service");
                        // Scheduled when the app pauses; the next handleOnResume cancels it and
                        // resets the activated flag.
                        MceSdkTaskScheduler.startOneTimeTask(context, SessionTrackingTask.getInstance(), null, true);
                        SdkPreferences.setSessionServiceActivated(context, true);
                    }

                    Date currentDate = new Date();
                    Logger.d(TAG, "Recording parameters for session tracking on pause at: " + Iso8601.toPrintableString(currentDate), "SdLfck", "SdAct");

                    // Clearing the resume time marks the app as paused. On resume, a start date
                    // with no end date plus a non-null resume time means this pause step never
                    // ran.
                    SdkPreferences.setLastResumeTime(context, null);
                    SdkPreferences.setLastPauseTime(context, currentDate);
                }

                Logger.d(TAG, "SDK onPause end", "SdLfck", "SdAct");

            }
        });

    }

    /**
     * Should be called on every onResume activity event of the application.
     *
     * @param context Context
     */
    public static void handleOnResume(final Context context) {

        LIFECYCLE_EVENTS_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "SDK onResume", "SdLfck", "SdAct");
                NotificationsUtility.checkOsNotificationsStatus(context);

                // Making sure we have all jobs created
                MceJobManager.validateJobs(context);

                // The activated flag records that a task was scheduled at pause, so it is
                // cancelled only in that case.
                if(SdkPreferences.isSessionServiceActivated(context)) {
                    // the session service scheduled on pause is no longer needed
                    Logger.d(TAG, "Deactivating session tracking service", "SdLfck", "SdAct");
                    MceSdkTaskScheduler.cancelQueuedTask(context, SessionTrackingTask.getInstance());
                    SdkPreferences.setSessionServiceActivated(context, false);
                }

                // Read before the tracking check, so a finished session is handled even when
                // tracking is off.
                SessionManager.SessionState sessionState = SessionManager.getSessionState(context);
                // Check if session tracking is enabled
                if(SdkPreferences.isSessionTrackingEnabled(context)) {
                    // Check if session is active
                    long sessionDuration = SdkPreferences.getSessionDuration(context);
                    Date currentDate = new Date();
                    Logger.d(TAG, "Session state on resume: [" + Iso8601.toPrintableString(sessionState.getSessionStartDate()) + " - " + Iso8601.toPrintableString(sessionState.getSessionEndDate()) + "]", "SdLfck", "SdAct");

                    if (sessionState.getSessionStartDate() != null) { // a session was started
                        Date lastResumeTime = null;
                        // An end date means the previous session is over; it is ended and a new
                        // one starts at currentDate.
                        if (sessionState.getSessionEndDate() != null) {
                            Logger.d(TAG, "Ending the timed out session and starting a new one at " + Iso8601.toPrintableString(currentDate), "SdLfck", "SdAct");
                            SessionManager.endSession(context, sessionState, currentDate);
                        } else if ((lastResumeTime = SdkPreferences.getLastResumeTime(context)) != null  && (currentDate.getTime() - lastResumeTime.getTime()) > sessionDuration) { // We think that application has been terminated due to crash. Process this as session end, update the session to the state at which we resumed before crash and start a new session.
                            Logger.d(TAG, "Application crash detected. Ending the timed out session and starting a new one at " + Iso8601.toPrintableString(currentDate), "SdLfck", "SdAct");
                            // The old session is treated as running from its start until one
                            // session duration after the last resume.
                            SessionManager.SessionState timedOutSessionState = new SessionManager.SessionState(sessionState.getSessionStartDate(), new Date(lastResumeTime.getTime() + sessionDuration));
                            SessionManager.endSession(context, timedOutSessionState, currentDate);
                        } else { // keep the current session
                            Logger.d(TAG, "Keeping current session. New on resume time is: " + Iso8601.toPrintableString(currentDate), "SdLfck", "SdAct");
                            // Recording the resume and clearing the pause marks the app as in the
                            // foreground for the next check.
                            SdkPreferences.setLastResumeTime(context, currentDate);
                            SdkPreferences.setLastPauseTime(context, null);
                        }
                    } else { // start the session
                        Logger.d(TAG, "No session was detected. Starting a new session at: " + Iso8601.toPrintableString(currentDate), "SdLfck", "SdAct");
                        SessionManager.startSession(context, currentDate);
                    }
                } else if(sessionState.getSessionStartDate() != null && sessionState.getSessionEndDate() != null) {
                    SessionManager.endSession(context, sessionState, null);
                }

                Logger.d(TAG, "SDK onResume end", "SdLfck", "SdAct");
            }
        });
    }

    /**
     * Returns boolean that indicates whether the SDK services should be started or not.<br/>
     * If SDK was stopped using {@link #stopSdk(Context, boolean)}, the SDK server related services should not be started.<br/>
     *
     * @param context Context
     * @return boolean, <code>true</code> if sdk stopped, <code>false</code> otherwise.
     */
    public static boolean isSdkStopped(Context context) {
        return RegistrationClientImpl.isSdkStopped(context);
    }

    /**
     * Should be called when restarting the SDK. This function will call {@link #stopSdk(Context, boolean)} first,
     * clearing the data, and then {@link #startSdk(Context)}.
     *
     * @param context Context
     */
    public static void restart(Context context) {
        Logger.d(TAG, "Restarting SDK", "SdLfck", "SdInit");
        // Stops with device data cleared, then starts again, so the SDK begins with no stored
        // state.
        stopSdk(context, true);
        startSdk(context);
    }

    /**
     * Should be called to "restart" the SDK services after the SDK was stopped with {@link #stopSdk(Context, boolean)} operation.<br/>
     *
     * @param context Context
     */
    public static void startSdk(Context context) {
        MceApplication.restart();
    }

    /**
     * Should be called when the SDK needs to be stopped. This method marks the SDK as stopped
     * until {@link #startSdk(Context)} is called.<br/>
     * When <code>clearDevice</code> is <code>true</code>, the data stored by the SDK on the device is cleared as well.
     *
     * @param context Context
     * @param clearDevice true to clear the SDK data stored on the device
     */
    public static void stopSdk(Context context, boolean clearDevice) {

        // Alarms are disabled first, so none fire while the data is being cleared.
        AlarmHelper.disableSdkAlarms(context);

        if (clearDevice) {
            clearData(context);
            // The registration-change broadcast is sent only when stored data was actually
            // cleared.
            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED, null, null);
        }

        // Marked stopped after clearing, so the stopped flag and state are written once the stored
        // data has been reset.
        RegistrationClientImpl.setSdkStopped(context, true);
        RegistrationClientImpl.setSdkState(context, SdkState.STOPPED);

        MceApplication.sdkStopped();
    }

    /**
     * Returns a new instance of attributes client to manage attributes on the server.
     *
     * @param onMainThread if true the client will use a main thread executor, otherwise not.
     * @return A new client for managing attributes on the server.
     */
    public static AttributesClient getAttributesClient(boolean onMainThread) {
        // True wraps callbacks in a main-thread executor; false uses the client's no-argument
        // constructor.
        if (onMainThread) {
            return new AttributesClientImpl(new MainThreadExecutor());
        } else {
            return new AttributesClientImpl();
        }
    }

    /**
     * Returns a new instance of events client to send events to the server.
     *
     * @param onMainThread passed to the events client
     * @return A new client for sending events to the server.
     */
    public static EventsClient getEventsClient(boolean onMainThread) {
        return new EventsClientImpl(onMainThread);
    }
}
