/*
 * Drives periodic event processing from AlarmManager alarms. scheduleAlarms sets an inexact
 * repeating wake-up alarm whose interval comes from SdkConfig, and each trigger starts
 * EventsManager. On API level 21 and above, a trigger also schedules a sync job through
 * WakefulJobScheduler and calls AlarmHelper.schedule with this listener. getMaxAge reuses the same
 * configured interval, and getJobClass names EventsJob.
 */
package com.ibm.mce.sdk.events;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Map;

import unnamed.AlarmHelper;
import unnamed.EventsJob;
import unnamed.EventsManager;
import unnamed.Logger;
import unnamed.SdkConfig;
import unnamed.SyncJobFactory;
import unnamed.WakefulJobScheduler;

/**
 * Trigger an events service run
 * for OS levels that don't support JobScheduler
 */
public class EventsAlarmListener extends WakefulAlarmListener {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	
	public EventsAlarmListener() {
		super(EventsAlarmListener.class.getName());
	}
	
	@Override
	public void onWakefulTrigger(Context context, Map<String, String> extras) {
		Logger.debug("EventsIntentService", "Events wakeful trigger was called");
		EventsManager.start(context);
		int apiLevel = Build.VERSION.SDK_INT;
		// Below API 21 only EventsManager.start runs on each trigger; from 21 on, the job and the
		// AlarmHelper call follow it.
		if(apiLevel >= 21) {
			Logger.debug("EventsIntentService", "Events service called on OS level " + apiLevel + ". Reverting to job");
			WakefulJobScheduler.schedule(context, SyncJobFactory.create(), null, false);
			new AlarmHelper(context).schedule(context,this);
		}
	}

	@Override
	public void scheduleAlarms(Context context, AlarmManager mgr, PendingIntent pi, boolean force) {
		long interval = SdkConfig.getEventsInterval(context);
		// The first trigger is due at the current elapsed time, so it fires about immediately,
		// then repeats roughly every interval milliseconds, waking the device if it sleeps.
		mgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime(), interval, pi);
		Logger.debug("EventsIntentService", "Events service was scheduled with interval " + interval);
	}

	@Override
	public Class getJobClass(Context context) {
		return EventsJob.class;
	}

	@Override
	public long getMaxAge(Context context) {
		return SdkConfig.getEventsInterval(context);
	}
}
