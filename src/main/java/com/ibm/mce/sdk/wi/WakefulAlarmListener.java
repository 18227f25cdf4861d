package com.ibm.mce.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import unnamed.AlarmListener;

/**
 * Runs an {@link AlarmListener} in a wakeful manner.
 * <p>
 * When the alarm is triggered, the work is sent to this listener as wakeful work, which holds a
 * wake lock for the listener until the work is done.
 * </p>
 * <p>
 * This listener extends WakefulIntentService, so
 * {@link WakefulIntentService#doWakefulWork(android.content.Intent, java.util.Map)} should not be
 * overwritten. Instead, {@link #onWakefulTrigger(android.content.Context, java.util.Map)} should be
 * implemented.
 * </p>
 */
@SuppressWarnings("javadoc")
public abstract class WakefulAlarmListener extends WakefulIntentService implements AlarmListener {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor Inc. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";  //$NON-NLS-1$

    /**
     * Create a new WakefulAlarmListener

     * @param className
     *            the name of the class used for the worker thread.
     */
    public WakefulAlarmListener(String className) {
        // The name is passed to IntentService, which uses it for its worker thread.
        super(className);
    }

    /**
     * Called after receiving an alarm. Will be called in a worker thread while the wake lock is
     * held.
     * @param extra
     */
    public abstract void onWakefulTrigger(Context context, Map<String, String> extra);

    /**
     * Implementation of AlarmListener
     */
    @Override
    public void onTrigger(Context context, Map<String, String> extra) {
        // Hands the work to the wakeful service for this subclass; onWakefulTrigger then runs on
        // the worker thread, not in the caller.
        WakefulIntentService.sendWakefulWork(context, getClass(), extra);
    }

    @Override
    public void doWakefulWork(Intent intent, Map<String, String> extra) {
        // forward the call to onWakefulTrigger
        onWakefulTrigger(getApplicationContext(), extra);
    }

    @Override
    public abstract Class getJobClass(Context context);

    /**
     * The maximum age of the alarm.
     * 
     * @param context
     * @return the maximum age in milliseconds
     */
    @Override
    public abstract long getMaxAge(Context context);

    @Override
    public abstract void scheduleAlarms(Context context, AlarmManager am, PendingIntent pi, boolean wakeup);
}
