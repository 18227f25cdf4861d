package co.ralbevio.mobile.push.sdk.queue;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmListener;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import java.util.Map;

/**
 * Feeds a task queue to its listeners one task at a time: the head task's listener is scheduled,
 * and the next task only once the head succeeded. A failed head is scheduled again after its
 * back-off.
 */
public class QueueManger {

    private static final String TAG = "QueueManger";
    private static final String LAST_CLEAR_TIME = "queueLastClearTime";

    private final Context context;
    private final TasksQueue queue;

    public QueueManger(Context context, TasksQueue queue) {
        this.context = context.getApplicationContext();
        this.queue = queue;
    }

    public static void setLastClearTime(Context context, long time) {
        Preferences.setLong(context, LAST_CLEAR_TIME, time);
    }

    public static long getLastClearTime(Context context) {
        return Preferences.getLong(context, LAST_CLEAR_TIME, 0);
    }

    public void add(QueueAlarmListener listener, Map<String, String> extras) {
        boolean wasEmpty;
        synchronized (queue) {
            wasEmpty = queue.size() == 0;
            queue.add(listener.getClass().getName(), extras);
        }
        Logger.d(TAG, "Task added for " + listener + ", queue was empty: " + wasEmpty, "Task");
        if (wasEmpty) {
            schedule(listener, extras, true);
        }
    }

    /** The head task succeeded: drop it and start the next one. */
    public void processQueue() {
        TasksQueue.Task head = queue.peek();
        if (head != null) {
            queue.remove(head.getId());
        }
        scheduleHead(true);
    }

    /** The head task failed: keep it and try again after the back-off. */
    public void handleFailure() {
        TasksQueue.Task head = queue.peek();
        if (head != null) {
            AlarmListener listener = createListener(head.getTask());
            if (listener instanceof QueueAlarmListener) {
                ((QueueAlarmListener) listener).getBackoff(context).increaseBackoff();
                schedule(listener, head.getExtras(), false);
            }
        }
    }

    public void clearQueue() {
        queue.clear();
    }

    private void scheduleHead(boolean firstRun) {
        TasksQueue.Task head = queue.peek();
        if (head != null) {
            AlarmListener listener = createListener(head.getTask());
            if (listener != null) {
                schedule(listener, head.getExtras(), firstRun);
            }
        }
    }

    private void schedule(AlarmListener listener, Map<String, String> extras, boolean firstRun) {
        new AlarmScheduler(context).schedule(listener, true, extras, firstRun);
    }

    private static AlarmListener createListener(String className) {
        try {
            return (AlarmListener) Class.forName(className).newInstance();
        } catch (Exception e) {
            Logger.e(TAG, "Cannot create queue listener " + className, e, "Task");
            return null;
        }
    }
}
