/*
 * Runs the periodic phone-home call from an alarm. scheduleAlarms sets an inexact repeating alarm
 * at the configured interval, and each trigger calls PhoneHomeHelper.phoneHome. getMaxAge allows
 * three intervals, and getJobClass names PhoneHomeJob for the job-based path. On API level 21 and
 * above, each trigger also schedules the sync job and cancels this alarm, so the repeating alarm
 * is replaced by the job after that run.
 */
package com.ibm.mce.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Date;
import java.util.Map;

import unnamed.AlarmHelper;
import unnamed.Config;
import unnamed.DateFormatter2;
import unnamed.Logger2;
import unnamed.PhoneHomeHelper;
import unnamed.PhoneHomeJob;
import unnamed.SyncJobFactory;
import unnamed.WakefulJobScheduler;

public class PhoneHomeIntentService
  extends WakefulAlarmListener
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  
  public PhoneHomeIntentService()
  {
    super(PhoneHomeIntentService.class.getName());
  }
  
  @Override
  public Class getJobClass(Context context)
  {
    return PhoneHomeJob.class;
  }
  
  @Override
  public long getMaxAge(Context context)
  {
    // Three times the configured interval in milliseconds: an interval of 24 gives 259,200,000.
    // Non-positive results are clamped to 0.
    long maxAge = Config.getPhoneHomeInterval(context) * 3L * 60L * 60L * 1000L;
    if (maxAge > 0L) {
      return maxAge;
    }
    return 0L;
  }
  
  @Override
  public void onWakefulTrigger(Context context, Map<String, String> extras)
  {
    Logger2.debug("PhoneHomeIntentService", "Phone Home wakeful trigger was called");
    // The call uses the application context rather than the context passed in.
    PhoneHomeHelper.phoneHome(getApplicationContext());
    int sdkLevel = Build.VERSION.SDK_INT;
    // From API 21, the work moves to the job scheduler. Scheduling the sync job and then
    // cancelling this alarm keeps the two mechanisms from both repeating.
    if (sdkLevel >= 21)
    {
      Logger2.debug("PhoneHomeIntentService", "Phone home service called on OS level " + sdkLevel + ". Reverting to job");
      WakefulJobScheduler.schedule(context, SyncJobFactory.getJob(), null, false);
      new AlarmHelper(context).cancelAlarm(context, this);
    }
  }
  
  @Override
  public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean immediate)
  {
    // The config value is multiplied by 3,600,000, so it is in hours: a value of 24 gives
    // 86,400,000 ms.
    long interval = 1000L * (60L * (60L * Config.getPhoneHomeInterval(context)));
    // firstCall is wall-clock time used only for the log line. The alarm itself is set on the
    // elapsed-realtime clock.
    long firstCall = System.currentTimeMillis() + (immediate ? 0L : interval);
    // Type 2 is ELAPSED_REALTIME, which does not wake the device. The first trigger is due now, or
    // after one interval when not immediate, and later ones repeat inexactly at the interval.
    alarmManager.setInexactRepeating(2, SystemClock.elapsedRealtime() + (immediate ? 0L : interval), interval, pendingIntent);
    Logger2.debug("PhoneHomeIntentService", "Phone Home service was scheduled with interval " + interval + " first call will begin at " + DateFormatter2.format(new Date(firstCall)));
  }
}
