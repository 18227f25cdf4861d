/*
 * Turns alarm broadcasts into calls on listener classes. The listener class name is read from an
 * intent extra and the class is instantiated by reflection. The receiver then records the alarm
 * time in shared preferences, decodes an optional JSON string map from the extras, and passes it
 * to onTrigger. A boot-completed broadcast instead logs the boot and re-enables alarms, with no
 * listener call. Nothing is handled unless a server URL is configured or the listener name carries
 * the testing prefix.
 */
package com.ibm.mce.sdk.wi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlarmHelper;
import unnamed.AlarmListener;
import unnamed.ConfigManager;
import unnamed.Logger;

public class BaseAlarmReceiver extends BroadcastReceiver {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor Inc. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";  //$NON-NLS-1$

    /**
     * The name of the listener. This is the name of the class.
     */
    static final String EXTRA_LISTENER_NAME = "listenerName"; //$NON-NLS-1$
    /**
     * The name of the extra to be passed to the listener. This is a string/string map in JSON
     * format.
     */
    static final String EXTRA_ALARM_EXTRA = "alarmExtra"; //$NON-NLS-1$

    /**
     * Returns null, rather than throwing, when the name is null, when the class is not an
     * AlarmListener, or when loading or instantiating fails. Only the three reflective exceptions
     * are logged as errors.
     */
    public static AlarmListener createListener(String className) {
        if (className == null) {
            Logger.warn("BaseAlarmReceiver", "listenerName is null"); //$NON-NLS-1$ //$NON-NLS-2$
            return null;
        }
        String extraMessage;
        // Each reflective catch assigns both locals before control falls through to the shared
        // error log below.
        ReflectiveOperationException exception;
        try {
            // Passing false loads the class without running its static initializers. They run at
            // the first instantiation.
            Class<?> listenerClass = Class.forName(className, false, BaseAlarmReceiver.class.getClassLoader());
            if (!AlarmListener.class.isAssignableFrom(listenerClass)) {
                Logger.warn("BaseAlarmReceiver", "Listener class is not an AlarmListener"); //$NON-NLS-1$ //$NON-NLS-2$
                return null;
            }
            // newInstance needs an accessible no-argument constructor. Otherwise it throws one of
            // the exceptions caught below.
            return (AlarmListener) listenerClass.newInstance();
        } catch (ClassNotFoundException e) {
            extraMessage = "Listener class not found"; //$NON-NLS-1$
            exception = e;
        } catch (IllegalAccessException e) {
            extraMessage = "Listener is not public or lacks public constructor"; //$NON-NLS-1$
            exception = e;
        } catch (InstantiationException e) {
            extraMessage = "Could not create instance of listener"; //$NON-NLS-1$
            exception = e;
        } catch (NoClassDefFoundError e) {
            // catch the error that occurs when the classes don't exist in the library
            return null;
        }

        Logger.error("BaseAlarmReceiver", extraMessage, exception); //$NON-NLS-1$
        return null;
    }

    /**
     * Clears every entry in the preferences file, including all per-listener last-alarm timestamps
     * written by onReceive.
     */
    public static void clear(Context context) {
        context.getSharedPreferences("com.ibm.mce.WakefulIntentService", 0).edit().clear().commit(); //$NON-NLS-1$
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // testing intents need to be handled even if not registered

        String listenerName = null;

        // Without extras, listenerName stays null, so only a configured server URL lets the intent
        // pass the gate below.
        if (intent.getExtras() != null) {
            listenerName = intent.getStringExtra(EXTRA_LISTENER_NAME);
        }

        // Handle only testing alarms or alarms when a server url is configured.
        if (!((listenerName != null && listenerName.startsWith("com.ibm.mce.sdk.testing")) || (ConfigManager.getInstance().getServerUrl() != null))) { //$NON-NLS-1$
            Logger.info("BaseAlarmReceiver", "Server url not configured. Quiting alarm"); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        String action = intent.getAction();

        Logger.info("BaseAlarmReceiver", "got intent"); //$NON-NLS-1$ //$NON-NLS-2$
        // Only the extra keys are logged, not their values.
        Logger.info("BaseAlarmReceiver", (intent.getExtras() != null ? "extras: " + intent.getExtras().keySet() : "extras: null")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        if (action != null && action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            Logger.logEvent(Logger.Event.DEVICE_BOOT_COMPLETE, ""); //$NON-NLS-1$
            // On boot, no listener is created, even if a listener name was supplied.
            new AlarmHelper(context).setAlarmsEnabled(true);
        } else {

            try {
                // A null listener skips everything below, including the timestamp write.
                AlarmListener listener = createListener(listenerName);

                if (listener != null) {
                    // store the timestamp of the last alarm for this listener
                    SharedPreferences prefs = context.getSharedPreferences("com.ibm.mce.WakefulIntentService", 0); //$NON-NLS-1$
                    // The key is the listener's fully qualified class name with "_lastAlarm"
                    // appended. commit writes synchronously before the listener is called.
                    prefs
                            .edit()
                            .putLong(listener.getClass().getName() + "_lastAlarm", System.currentTimeMillis()) //$NON-NLS-1$
                            .commit();

                    // Stays null when the extra is absent, or when the JSON text itself fails to
                    // parse, because the map is created only after parsing succeeds.
                    Map<String, String> alarmExtra = null;
                    if (intent.hasExtra(EXTRA_ALARM_EXTRA)) {
                        try {
                            JSONObject json = new JSONObject(intent.getStringExtra(EXTRA_ALARM_EXTRA));
                            alarmExtra = new HashMap<String, String>();
                            Iterator<String> it = json.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                // getString converts non-string JSON values to strings. If it
                                // throws partway through, the partly filled map is still passed
                                // on.
                                alarmExtra.put(key, json.getString(key));
                            }
                        } catch (JSONException e) {
                            Logger.error("BaseAlarmReceiver", "Error occured while reading alarm extra from the alarm intent.", e); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                    Logger.info(
                            "BaseAlarmReceiver", "Alarm called " + listener + " " + intent.getStringExtra(EXTRA_ALARM_EXTRA)); //$NON-NLS-1$
                    // Runs on the receiver's thread. For a WakefulAlarmListener, this only hands
                    // the work on to a wakeful service or job.
                    listener.onTrigger(context, alarmExtra);
                }
            } catch (Throwable e) {
                // Any failure while creating or triggering the listener is logged, and the
                // broadcast ends without rethrowing.
                Logger.error("BaseAlarmReceiver", "Unexpected error", e); //$NON-NLS-1$ //$NON-NLS-2$
            }

        }
    }
}
