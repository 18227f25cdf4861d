package com.ibm.mce.sdk.wi;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import unnamed.AlarmListener;
import unnamed.JobBase;
import unnamed.JobScheduler2;
import unnamed.JobWithBundle;
import unnamed.JobWithIntent;
import unnamed.Logger;
import unnamed.WakefulLock;

/**
 * IntentService that will acquire a wakelock for an intent.
 * <p>
 * Used by AlarmReceiver to do our wakeful work in onHandleIntent.
 */
public abstract class WakefulIntentService extends IntentService {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor Inc. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";  //$NON-NLS-1$

    /**
     * Acquires the wake lock.
     * 
     * @param acquiringContext
     *            the context from which we were called so that the WakeLock functionality will work
     */
    public static void acquireLock(Context acquiringContext, String name) {
        WakefulLock.acquire(acquiringContext, false, name);
    }

    /**
     * Releases a wake lock for the passed in WakefulIntentService. The name needs to be the same as
     * used when the lock was acquired.
     * 
     * @param name
     *            the name of the listener
     */
    public static void releaseLock(Context context, String name) {
        WakefulLock.release(context, name);
    }

    /**
     * Intent extra containing a bundle of parameters to be passed to the doWakefulWork.
     */
    static final String EXTRA_BUNDLE = "com.ibm.mce.WakefulIntentService"; //$NON-NLS-1$

    /**
     * Sends work to be done by a wakeful service.
     * <p>
     * The work is posted to the specified intent, which is expected to be targeted at a class that
     * extends {@code WakefulIntentService}.
     * 
     * @param context
     * @param launchIntent
     *            the intent to be launched to process the work
     */
    public static void sendWakefulWork(Context context, Intent launchIntent) {
        // The intent must carry an explicit component; its class name is also the wake lock name.
        String listenerName = launchIntent.getComponent().getClassName();
        Logger.info("WakefulIntentService", "Found listener class: " + listenerName); //$NON-NLS-1$ //$NON-NLS-2$

        int osVersion = android.os.Build.VERSION.SDK_INT;
        Logger.info("WakefulIntentService", "OS version is " + osVersion); //$NON-NLS-1$ //$NON-NLS-2$

        // job scheduling requires API 21+
        if (osVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Logger.info("WakefulIntentService", "Trying to use job first..."); //$NON-NLS-1$ //$NON-NLS-2$
            try {
                // Creates a throwaway listener only to ask for its job class; it needs a public
                // no-argument constructor.
                AlarmListener listener = (AlarmListener) Class.forName(
                        listenerName).newInstance();
                Class<?> jobClass = listener.getJobClass(context);

                if (jobClass != null) {
                    Logger.info("WakefulIntentService", "Found listener job class: " + jobClass); //$NON-NLS-1$ //$NON-NLS-2$
                } else {
                    Logger.info("WakefulIntentService", "Listener has no Job implementation. Using service instead"); //$NON-NLS-1$ //$NON-NLS-2$
                }

                if (jobClass != null) {
                    Logger.info("WakefulIntentService", "Scheduling job " + jobClass); //$NON-NLS-1$ //$NON-NLS-2$
                    JobBase newJob = (JobBase) jobClass.newInstance();

                    if (newJob instanceof JobWithBundle) {
                        JobScheduler2.scheduleJob(context, (JobWithBundle) newJob, launchIntent.getExtras());
                    } else {
                        JobScheduler2.scheduleService(context, (JobWithIntent) newJob, launchIntent.getExtras(), true);
                    }

                    return;
                }
            } catch (Exception e) {
                Logger.logError("WakefulIntentService", "Failed to instantiate listener " + listenerName, e); //$NON-NLS-1$ //$NON-NLS-2$
                // use service instead of job
            }
        }

        // acquire the lock before starting the service; it is released when the service is done
        WakefulLock.acquire(context.getApplicationContext(), false, launchIntent.getComponent().getClassName());
        try {
            // A null result means no service was started, so nothing would ever release the lock.
            ComponentName name = context.startService(launchIntent);
            Logger.info("WakefulIntentService", "Starting service for listener " + //$NON-NLS-1$ //$NON-NLS-2$
                    listenerName + ". Got component " + name); //$NON-NLS-1$
            // release the lock if the service could not be started
            if (name == null) {
                releaseLock(context, launchIntent.getComponent().getClassName());
            }
        } catch (Exception e) {
            // the startService could still throw an exception
            releaseLock(context, launchIntent.getComponent().getClassName());
        }
    }

    /**
     * Sends work to be done by a wakeful service.
     * <p>
     * The work is posted to a (new) intent which is directed towards the specified class.
     * 
     * @param context
     * @param cls
     *            the class of the service that should do the work
     */
    public static void sendWakefulWork(Context context, Class<?> cls) {
        sendWakefulWork(context, cls, (Map<String, String>) null);
    }

    /**
     * Sends work to be done by a wakeful service.
     * <p>
     * The work is posted to a new intent carrying the {@code extra} map, which is directed towards
     * the specified class.
     * 
     * @param context
     * @param cls
     *            the class of the service that should do the work
     * @param extra
     *            Additional data that will be transmitted (to the listener) with the intent.
     */
    public static void sendWakefulWork(Context context, Class<?> cls, Map<String, String> extra) {
        Intent intent = new Intent(context, cls);

        // Only string values are carried; a null map sends no bundle and the worker receives a
        // null extra.
        if (extra != null) {
            Bundle b = new Bundle();
            for (String key : extra.keySet()) {
                b.putString(key, extra.get(key));
            }
            intent.putExtra(EXTRA_BUNDLE, b);
        }
        sendWakefulWork(context, intent);
    }

    public abstract void doWakefulWork(Intent intent, Map<String, String> extra);

    // ----------------------------------------------------------------------------------------------------------
    // Instanced
    // ----------------------------------------------------------------------------------------------------------

    /**
     * Create a new WakefulIntentService
     * 
     * @param className
     */
    public WakefulIntentService(String className) {
        super(className);

        // make sure the work is attempted again if the service gets
        // unexpectedly stopped. This can only re-deliver intents, the lock is
        // tracked by us.
        setIntentRedelivery(true);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            // parse the intents extra
            Map<String, String> extra = null;
            // The bundle key matches EXTRA_BUNDLE written by sendWakefulWork; a missing bundle
            // yields a null extra.
            Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
            if (bundle != null) {
                Logger.info("WakefulIntentService", "Found intent extras: " + bundle.size()); //$NON-NLS-1$ //$NON-NLS-2$
                extra = new HashMap<String, String>();
                for (String key : bundle.keySet()) {
                    extra.put(key, bundle.getString(key));
                    Logger.info(
                            "WakefulIntentService", "Intent extra " + key + ": " + bundle.getString(key)); //$NON-NLS-1$ //$NON-NLS-2$
                }
            } else {
                Logger.info("WakefulIntentService", "Intent extras are null"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            doWakefulWork(intent, extra);
        } catch (Throwable e) {
            Logger.error("WakefulIntentService", "Unexpected error", e); //$NON-NLS-1$ //$NON-NLS-2$
        } finally {
            // Always releases, even on failure or a null intent, pairing with the acquire in
            // onStartCommand.
            WakefulLock.release(getApplicationContext(), getClass().getName());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Acquires on every start, including redelivery, so each onHandleIntent release has a
        // matching acquire.
        WakefulLock.acquire(getApplicationContext(), (flags & START_FLAG_REDELIVERY) != 0, getClass().getName());
        super.onStartCommand(intent, flags, startId);
        // Overrides the return value so a killed process gets the pending intent redelivered.
        return START_REDELIVER_INTENT;
    }

}
