package co.ralbevio.mobile.push.sdk.task;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceSdkJob;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;

/**
 * Starts and stops the SDK's background tasks through the job manager.
 */
public class MceSdkTaskScheduler {

    public static boolean startOneTimeTask(Context context, MceSdkOneTimeJob task, Object parameters, boolean replace) {
        if (replace) {
            MceJobManager.cancel(context, task.getClass());
        }
        return MceJobManager.scheduleOneTimeJob(context, task, parameters);
    }

    public static boolean startRepeatingTask(Context context, MceSdkRepeatingJob task, Object parameters, boolean launchAtOnce) {
        return MceJobManager.scheduleRepeatingJob(context, task, parameters, launchAtOnce);
    }

    public static void cancelQueuedTask(Context context, MceSdkJob task) {
        MceJobManager.cancel(context, task.getClass());
    }

    public static void cancel(Context context, MceSdkJob task) {
        MceJobManager.cancel(context, task.getClass());
    }
}
