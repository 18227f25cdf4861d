package co.ralbevio.mobile.push.sdk.alarm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.wi.AlarmListener;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.BaseAlarmReceiver;

import java.util.Map;

/**
 * Turns off all of the SDK's alarms, as when the SDK is stopped.
 */
public class AlarmHelper {

    public static void disableSdkAlarms(Context context) {
        AlarmScheduler scheduler = new AlarmScheduler(context);
        Map<String, Map<String, String>> listeners = scheduler.getListners();
        if (listeners != null) {
            for (String name : listeners.keySet()) {
                try {
                    scheduler.cancel(context, (AlarmListener) Class.forName(name).newInstance());
                } catch (Exception e) {
                    scheduler.removeListener(name);
                }
            }
        }
        BaseAlarmReceiver.clear(context);
    }
}
