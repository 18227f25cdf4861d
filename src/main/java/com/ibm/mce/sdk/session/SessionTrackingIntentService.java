/*
 * Ends a timed-out tracked session when its alarm fires, then switches session tracking off. The
 * alarm is a one-shot RTC alarm set for now plus the configured session timeout, and the maximum
 * alarm age uses that same timeout. On API 21 and later, WakefulIntentService.sendWakefulWork asks
 * getJobClass for a job class and schedules SessionTrackingJob instead of starting this service.
 * Otherwise the inherited wakeful flow calls onWakefulTrigger on a worker thread, and that
 * delegates to the static check.
 */
package com.ibm.mce.sdk.session;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Calendar;
import java.util.Map;

import unnamed.DateFormatter;
import unnamed.Logger;
import unnamed.SessionConfig;
import unnamed.SessionHelper;
import unnamed.SessionTrackingJob;

public class SessionTrackingIntentService extends WakefulAlarmListener {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor Inc. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n"; //$NON-NLS-1$

    public SessionTrackingIntentService() {
        super(SessionTrackingIntentService.class.getName());
    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> extra) {
        checkSessionTimeout(context);
    }

    public static void checkSessionTimeout(Context context) {
        // Locks on the Context object itself, so two checks exclude each other only when they are
        // passed the same Context instance.
        synchronized (context) {
            SessionHelper.SessionState currentSession = SessionHelper.getSessionState(context);

            Logger.info("SessionTrackingIntentService", "Session tracking alarm was called. Session state [" //$NON-NLS-1$ //$NON-NLS-2$
                    + DateFormatter.format(currentSession.getStartTime()) + " - " //$NON-NLS-1$
                    + DateFormatter.format(currentSession.getEndTime()) + "]"); //$NON-NLS-1$

            // A session is ended only when both its start and end times are set. If either is
            // missing, nothing is ended.
            if (currentSession.getStartTime() != null && currentSession.getEndTime() != null) {
                Logger.info("SessionTrackingIntentService", "Session timed out - ending session"); //$NON-NLS-1$ //$NON-NLS-2$
                SessionHelper.endSession(context, currentSession, null);
            }

            // no more sessions to track - stop tracking service
            Logger.info("SessionTrackingIntentService", "Session tracking service done - deactivating"); //$NON-NLS-1$ //$NON-NLS-2$
            // Tracking is deactivated on both paths, including when no session was ended.
            SessionConfig.setSessionTrackingActive(context, false);
        }
    }

    @Override
    public long getMaxAge(Context context) {
        return SessionConfig.getSessionTimeout(context);
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarm, PendingIntent pi,
            boolean wakeup) {
        Calendar calendar = Calendar.getInstance();
        long next = SessionConfig.getSessionTimeout(context);
        // Despite its name, this is an absolute wall-clock time: for example, a timeout of
        // 1,800,000 ms makes the alarm fire 30 minutes from now.
        long interval = System.currentTimeMillis() + next;
        calendar.setTimeInMillis(interval);

        // AlarmManager.RTC does not wake a sleeping device. The wakeup parameter is not used.
        alarm.set(AlarmManager.RTC, calendar.getTimeInMillis(), pi);

        Logger.info("SessionTrackingIntentService", "Session tracking service was scheduled after " //$NON-NLS-1$ //$NON-NLS-2$
                + next + " with the date " + calendar.getTime()); //$NON-NLS-1$
    }

    @Override
    public Class getJobClass(Context context) {
        return SessionTrackingJob.class;
    }
}
