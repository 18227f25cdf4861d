/*
 * Drives the periodic location server sync through a wakeful alarm. When locations are enabled,
 * the alarm repeats inexactly at the configured sync interval. Each trigger runs a responsiveness
 * check that may start the Bluetooth beacon scanner and then requests a location round from
 * LocationRetrieveService. On Lollipop and later, the trigger also hands the sync to a scheduled
 * job.
 */
package com.ibm.mce.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.ibm.mce.sdk.beacons.MceBluetoothScanner;
import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Map;

import unnamed.AlarmHelper;
import unnamed.BeaconUtils;
import unnamed.LocationConfig;
import unnamed.LocationSyncJob;
import unnamed.Logger2;
import unnamed.PushManager;
import unnamed.SyncJobFactory;
import unnamed.WakefulJobScheduler;

public class LocationSyncAlarmListener extends WakefulAlarmListener {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Holdings\n5725E28, 5725S01, 5725I03\n\u05B2\u00A9 Copyright Example Holdings 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Holdings.\n\n";

	public LocationSyncAlarmListener() {
		super(LocationSyncAlarmListener.class.getName());
	}

	@Override
	public Class getJobClass(Context context) {
		return LocationSyncJob.class;
	}

	@Override
	public void scheduleAlarms(Context context, AlarmManager manager, PendingIntent pIntent, boolean force) {
		if (LocationConfig.C(context)) {
			long interval = LocationConfig.B(context);
			// The first alarm is due immediately, since its start time is the current elapsed
			// realtime; inexact repeating lets the system batch it with other alarms.
			manager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), interval, pIntent);
			Logger2.a("@Location.@ServerSync.@AlarmListener", "Location sync service was scheduled with interval " + interval);
		}
	}

	public static void runResponsivenessCheck(Context context) {
		Logger2.l("@Location.@ServerSync.@AlarmListener", "Location responsiveness service called [" + LocationConfig.C(context) + "]");
		if (LocationConfig.C(context)) {
			Logger2.l("@Location.@ServerSync.@AlarmListener", "Location responsiveness service called");
			// Nothing starts until push registration has produced a channel id.
			if (PushManager.f().getRegistrationDetails(context).getChannelId() == null) {
				return;
			}

			if (LocationConfig.C(context)) {
				Logger2.l("@Location.@ServerSync.@AlarmListener", "Locations are enabled. Initializing locations support");

				LocationConfig.ReferenceAreaBuilder builder = LocationConfig.r(context);
				Logger2.a("@Location.@ServerSync.@AlarmListener", "@Location tracked beacons on start are: " + builder.j());
				// The scanner starts only when the tracked beacon set is non-empty and the
				// BeaconUtils check passes.
				if (!builder.j().isEmpty() && BeaconUtils.v(context)) {
					Logger2.l("@Location.@ServerSync.@AlarmListener", "iBeacons found. Initializing bluetooth scanner");
					MceBluetoothScanner.startBluetoothScanner(context);
				} else {
					Logger2.l("@Location.@ServerSync.@AlarmListener", "iBeacons not found.");
				}
				// Start polling location
				LocationRetrieveService.startLocationUpdates(context);
			} else {
				Logger2.l("@Location.@ServerSync.@AlarmListener", "Locations are disabled.");
			}
		}
	}

	@Override
	public long getMaxAge(Context context) {
		// Uses the same value as the alarm's repeat interval.
		return LocationConfig.B(context);
	}

	@Override
	public void onWakefulTrigger(Context context, Map<String, String> data) {
		// The check runs on every trigger, before the job hand-off on newer versions.
		runResponsivenessCheck(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Logger2.a("@Location.@ServerSync.@AlarmListener", "Location sync service called on OS level " + Build.VERSION.SDK_INT + ". Reverting to job");
			WakefulJobScheduler.d(context, SyncJobFactory.c(), null, false);
			new AlarmHelper(context).a(context, this);
		}
	}
}
