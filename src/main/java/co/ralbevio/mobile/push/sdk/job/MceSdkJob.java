package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobParameters;
import android.content.Context;

/**
 * Work that MceJobService runs for the SDK. startJob returns whether work goes on after it
 * returns; the job then reports its end through the service.
 */
public interface MceSdkJob<T> {

    boolean startJob(Context context, MceJobService mceJobService, T workData, JobParameters jobParameters, String jobTag);

    void endJob(MceJobService mceJobService, T workData);

    boolean isThreaded();
}
