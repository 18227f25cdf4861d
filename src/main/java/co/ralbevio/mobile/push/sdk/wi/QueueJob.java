package co.ralbevio.mobile.push.sdk.wi;

import android.app.job.JobParameters;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;

import java.util.Map;

/**
 * Runs the head task of a queue as a job; a failed task is retried on the job's back-off plan.
 */
public abstract class QueueJob implements MceSdkOneTimeJob<Map<String, String>>, QueueTask {

    /** The alarm listener that runs the same tasks. */
    public abstract QueueAlarmListener getListener();

    @Override
    public boolean startJob(Context context, MceJobService mceJobService, Map<String, String> extras,
                            JobParameters jobParameters, String jobTag) {
        QueuedOperationResult result = onQueueTrigger(context, extras);
        if (result.isSuccess()) {
            getBackoff(context).resetBackOff();
            getQueueManger(context).processQueue();
        }
        mceJobService.reportJobFinished(jobParameters, extras, this, jobTag, result.isSuccess(), -1L, true);
        return false;
    }

    @Override
    public void endJob(MceJobService mceJobService, Map<String, String> extras) {
    }

    @Override
    public boolean isThreaded() {
        return true;
    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return getBackoff(context).getBackOffTimeInMin();
    }
}
