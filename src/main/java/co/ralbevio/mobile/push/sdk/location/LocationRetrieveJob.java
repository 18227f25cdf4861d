package co.ralbevio.mobile.push.sdk.location;

import android.app.job.JobParameters;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;

/**
 * A one time job to support capturing location updates.
 */
public class LocationRetrieveJob implements MceSdkOneTimeJob<Object> {
    /**
     * The job does no work of its own: it is reported finished inside startJob before returning,
     * so endJob has nothing to release.
     */
    @Override
    public boolean startJob(Context context, MceJobService mceJobService, Object workData, JobParameters jobParameters, String jobTag) {
        // nothing to do here; just report the job as finished
        mceJobService.reportJobFinished(jobParameters, workData, this, jobTag, true, -1, true);
        return true;
    }

    @Override
    public void endJob(MceJobService mceJobService, Object o) {
    }

    @Override
    public boolean isThreaded() {
        return false;
    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return null;
    }
}
