/*
 * Runs the periodic location sync from an inexact repeating wake-up alarm and then hands the work
 * over to a repeating task. When locations are enabled, scheduleAlarms sets the alarm using the
 * sync interval from LocationPreferences. On the first trigger after the SDK is registered,
 * onWakefulTrigger runs the sync, starts LocationSyncTask and cancels this alarm. runLocationSync
 * is also called by LocationSyncJob; it needs enabled locations and a channel id, may start the
 * bluetooth scanner for tracked beacons, and then asks LocationRetrieveService to start location
 * updates.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsPreferences;
import co.ralbevio.mobile.push.sdk.beacons.MceBluetoothScanner;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.WakefulAlarmListener;

import java.util.Map;

/**
 * Schedules the periodic location sync.
 */
public class LocationSyncAlarmListener extends WakefulAlarmListener implements SdkTags {
    private static final String TAG = "@Location.@ServerSync.@AlarmListener";

    public LocationSyncAlarmListener() {
        super(LocationSyncAlarmListener.class.getName());
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean rebootComplete) {
        if (LocationPreferences.isEnableLocations(context)) {
            long interval = LocationPreferences.getSyncInterval(context);
            // The first trigger is due immediately and later ones come every sync interval;
            // inexact repeating lets the OS shift and batch them, and the wakeup type wakes the
            // device.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(),
                    interval,
                    pendingIntent);


            Logger.d(TAG, "Location sync service was scheduled with interval " + interval, "Loc", "Task");
        }
    }

    @Override
    public long getMaxAge(Context context) {
        // Uses the same preference value as the alarm interval, so both follow any change to the
        // sync interval.
        return LocationPreferences.getSyncInterval(context);
    }

    @Override
    public Class getJobClass(Context context) {
        return LocationSyncJob.class;
    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> map) {
        // only if registered at the MCE will this task be carried out
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
        // Comparing from the constant side means a null state just skips the sync; while
        // unregistered the alarm stays in place and tries again on its next trigger.
        if (SdkState.REGISTERED.equals(sdkState)) {
            runLocationSync(context);

            // After one sync, the repeating location sync task is started and this alarm cancelled,
            // so later runs no longer come from this alarm.
            Logger.d(TAG, "Location sync service called on OS level " + Build.VERSION.SDK_INT + ". Reverting to job", "Loc", "Task");
            // The handover happens only after a successful registration check: the repeating task
            // is started, then this alarm is cancelled, so later syncs come from the task.
            MceSdkTaskScheduler.startRepeatingTask(context, LocationSyncTask.getInstance(), null, false);
            new AlarmScheduler(context).cancel(context, this);           
        }
    }

    public static void runLocationSync(Context context) {
        Logger.v(TAG, "Location responsiveness service called [" + LocationPreferences.isEnableLocations(context) + "]", "Loc");
        if (LocationPreferences.isEnableLocations(context)) {
            Logger.v(TAG, "Location responsiveness service called", "Loc");
            // only continue once a channel id is registered
            String channelId = MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId();
            // Without a channel id the sync stops before any beacon scanning or location request;
            // a later trigger or job run tries again.
            if (channelId == null) {
                return;
            }

            if (LocationPreferences.isEnableLocations(context)) {
                Logger.v(TAG, "Locations are enabled. Initializing locations support", "Loc");

                // if some beacons are present, run the beacon scanner
                final LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
                Logger.d(TAG, "@Location tracked beacons on start are: " + currentLocationsState.getTrackedBeaconsIds(), "Loc");
                // if location manager has already found some beacons, start the scanner
                if (!currentLocationsState.getTrackedBeaconsIds().isEmpty() && IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
                    Logger.v(TAG, "iBeacons found. Initializing bluetooth scanner", "Loc");
                    MceBluetoothScanner.startBluetoothScanner(context);
                } else {
                    Logger.v(TAG, "iBeacons not found.", "Loc");
                }

                // start location updates unless they were already requested
                LocationRetrieveService.startLocationUpdates(context, false);
            } else {
                Logger.v(TAG, "Locations are disabled.", "Loc");
            }
        }
    }

}
