package co.ralbevio.mobile.push.sdk.wi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Receives the SDK's alarms: creates the listener named in the alarm and hands it the alarm's
 * arguments.
 */
public class BaseAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "BaseAlarmReceiver";

    public static void clear(Context context) {
        context.getSharedPreferences(AbstractAlarmScheduler.NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String listenerName = intent.getStringExtra(AbstractAlarmScheduler.LISTENER_NAME);
        if (listenerName == null) {
            return;
        }
        try {
            AlarmListener listener = (AlarmListener) Class.forName(listenerName).newInstance();
            Map<String, String> extras = null;
            String extraJson = intent.getStringExtra(AbstractAlarmScheduler.ALARM_EXTRA);
            if (extraJson != null) {
                extras = new HashMap<>();
                JSONObject json = new JSONObject(extraJson);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    extras.put(key, json.getString(key));
                }
            }
            Logger.d(TAG, "Alarm for " + listenerName, "Task");
            listener.onTrigger(context, extras);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to run alarm listener " + listenerName, e, "Task");
        }
    }
}
