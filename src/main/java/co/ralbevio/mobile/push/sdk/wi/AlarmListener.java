package co.ralbevio.mobile.push.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.Map;

/**
 * Work that AlarmScheduler sets an alarm for; BaseAlarmReceiver creates the listener by class
 * name when the alarm goes off and calls onTrigger.
 */
public interface AlarmListener {

    void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean firstRun);

    long getMaxAge(Context context);

    void onTrigger(Context context, Map<String, String> extra);
}
