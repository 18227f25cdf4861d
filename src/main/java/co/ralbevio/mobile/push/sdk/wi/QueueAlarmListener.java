package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Map;

/**
 * Runs the head task of a queue when its alarm goes off. On success the queue moves on; on
 * failure the task stays and is retried after the back-off (or the server's Retry-After).
 */
public abstract class QueueAlarmListener extends WakefulAlarmListener implements QueueTask {

    private static final String TAG = "QueueAlarmListener";

    public QueueAlarmListener(String name) {
        super(name);
    }

    public long getSchedulingInterval(Context context) {
        return getBackoff(context).getBackoffInMs();
    }

    @Override
    public long getMaxAge(Context context) {
        return getSchedulingInterval(context);
    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> extra) {
        QueuedOperationResult result = onQueueTrigger(context, extra);
        handleResult(context, this, result);
    }

    static void handleResult(Context context, QueueTask task, QueuedOperationResult result) {
        if (result.isSuccess()) {
            task.getBackoff(context).resetBackOff();
            task.getQueueManger(context).processQueue();
        } else {
            if (result.getResponse() != null && result.getResponse().getHttpResponseCode() == 429) {
                String retryAfter = result.getResponse().getHeader("Retry-After");
                try {
                    if (retryAfter != null) {
                        task.getBackoff(context).setOverride(Long.parseLong(retryAfter.trim()) * 1000L);
                    }
                } catch (NumberFormatException e) {
                    Logger.w(TAG, "Bad Retry-After: " + retryAfter, "Task");
                }
            }
            task.getQueueManger(context).handleFailure();
        }
    }
}
