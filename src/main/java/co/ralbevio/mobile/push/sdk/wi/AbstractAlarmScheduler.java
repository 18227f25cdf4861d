/*
 * Schedules a listener's alarms through AlarmManager at most once per the listener's max age,
 * keeping the last scheduling time per listener class in a private SharedPreferences file. Each
 * alarm fires a broadcast to AlarmReceiver through a PendingIntent keyed by the listener's class
 * name. Subclasses decide where the set of active listeners and their extras is stored. schedule
 * records the listener before asking it to set its alarms, and cancel removes it after cancelling.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractAlarmScheduler {
	private static final String TAG = AbstractAlarmScheduler.class.getSimpleName();
	/**
	 * Name of the SharedPreferences file holding last-alarm times, each stored under "<listener
	 * class name>_lastAlarm".
	 */
	static final String NAME = "co.ralbevio.mobile.push.WakefulIntentService";
	static final String LAST_ALARM = "lastAlarm";
	static final String LISTENER_NAME = "listenerName";
	static final String ALARM_EXTRA = "alarmExtra";
	
	private final String tag;
	
	private final Context context;

	/**
	 * Constructor.
	 *
	 * @param context Application context.
	 * @param tag Custom tag for logger.
	 */
	public AbstractAlarmScheduler(final Context context, final String tag) {
		this.context = context;
		this.tag = tag;
	}

	public void ensureAlive(boolean force) {
	}
	
	public abstract Map<String, Map<String, String>> getListners();
	
	public abstract void persistListener(String listenerName, Map<String, String> sequenceName);
	
	public abstract void removeListener(String listenerName);
	
	/**
	 * The request code is the hash of the listener class name, and PendingIntent matching ignores
	 * extras, so every call for the same listener class addresses one PendingIntent;
	 * FLAG_UPDATE_CURRENT swaps in the newest extras.
	 */
	private PendingIntent getPendIntent(AlarmListener listener, Intent alarmIntent) {
		alarmIntent.setClass(context, AlarmReceiver.class);
		alarmIntent.putExtra(LISTENER_NAME, listener.getClass().getName());
		alarmIntent.setPackage(context.getPackageName());
		return PendingIntent.getBroadcast(context,
				listener.getClass().getName().hashCode(), alarmIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	
	/**
	 * The empty intent still matches the scheduled one because getPendIntent sets target class,
	 * package and request code the same way. The last-alarm time in preferences is not cleared, so
	 * a later non-forced schedule still waits out the max age.
	 */
	public void cancel(Context context, AlarmListener listener) {
		// cancel alarm
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent alarmIntent = new Intent();
		alarmManager.cancel(getPendIntent(listener, alarmIntent));
		removeListener(listener.getClass().getName());
		
	}
	
	public void schedule(AlarmListener listener, boolean isGreedy, boolean firstRun) {
		schedule(listener, isGreedy, null, firstRun);
	}
	
	@SuppressWarnings({ "static-access", "deprecation" })
	public void schedule(AlarmListener listener, boolean force, Map<String, String> sequenceName, boolean firstRun) {

		SharedPreferences prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		// Example: with a max age of 3600000 ms and a last alarm at T, a call at T + 4000000
		// reschedules and a call at T + 1000000 does nothing. A clock set back before T also does
		// nothing unless forced or the stored time is 0, meaning never scheduled.
		final long lastAlarmScheduledAt = prefs.getLong(listener.getClass().getName()+"_"+LAST_ALARM,0);
		Logger.d(tag, "---- Schedule alarm, "
				+" listener: " + listener + " , last alarm was at: " +
				new Date(lastAlarmScheduledAt)+ " , is it force:" + force + " , Max age is: " + listener.getMaxAge(context) + " ----");
		// check if forced, or the last alarm is clearly in the past okay, or the last alarm is clearly not in the future,
		// or if the last alarm is definitely within the period of validity for the alarm.
		if (lastAlarmScheduledAt == 0
				|| force
				|| (System.currentTimeMillis() > lastAlarmScheduledAt &&
				System.currentTimeMillis() - lastAlarmScheduledAt > listener.getMaxAge(context))) {
			persistListener(listener.getClass().getName(), sequenceName);
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			
			Intent alarmIntent = new Intent();
			if (sequenceName != null) {
				// Extras travel as a single JSON string extra, and the same map is persisted with
				// the listener above.
				alarmIntent.putExtra(ALARM_EXTRA,new JSONObject(sequenceName).toString());
			}
			Logger.d(tag, "---- Scheduling alarm " + listener);
			listener.scheduleAlarms(context, alarmManager, getPendIntent(listener, alarmIntent),firstRun);
			final long currentTimeMillis = System.currentTimeMillis();
			// commit writes synchronously, so the new time is stored before the method returns.
			prefs.edit().putLong(listener.getClass().getName()+"_"+LAST_ALARM, currentTimeMillis).commit();
			Logger.d(AbstractAlarmScheduler.class.getSimpleName(),"Setting last alarm for "
					+ listener + " to " + new Date(currentTimeMillis));
		}
	}
}
