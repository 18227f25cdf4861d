package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An alarm listener whose work runs off the main thread, one piece of work at a time.
 */
public abstract class WakefulAlarmListener implements AlarmListener {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final String name;

    public WakefulAlarmListener(String name) {
        this.name = name;
    }

    public abstract void onWakefulTrigger(Context context, Map<String, String> extra);

    public abstract Class getJobClass(Context context);

    @Override
    public void onTrigger(final Context context, final Map<String, String> extra) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    onWakefulTrigger(context.getApplicationContext(), extra);
                } catch (Throwable t) {
                    Logger.e(name, "Wakeful work failed", t, "Task");
                }
            }
        });
    }

    @Override
    public String toString() {
        return name;
    }
}
