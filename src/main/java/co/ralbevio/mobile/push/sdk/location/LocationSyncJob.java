/*
 * Repeating job that runs the same location sync as the alarm path, at the interval stored in
 * LocationPreferences. startJob runs the sync synchronously, and only while the SDK is registered,
 * then reports the job finished and returns true.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.job.JobParameters;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;

/**
 * This class is a job corresponding to LocationSyncAlarmListener location sync notifier
 */
public class LocationSyncJob implements MceSdkRepeatingJob<Object> {
    @Override
    public boolean startJob(Context context, MceJobService mceJobService, Object workData, JobParameters jobParameters, String jobTag) {
        // only if registered at the MCE will this task be carried out
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
        if (SdkState.REGISTERED.equals(sdkState)) {
            LocationSyncAlarmListener.runLocationSync(context);
        }

        // Reached on both paths, so the job is reported finished whether or not the sync ran.
        mceJobService.reportJobFinished(jobParameters, workData, this, jobTag, -1, true);
        return true;
    }

    @Override
    public void endJob(MceJobService mceJobService, Object o) {
    }

    @Override
    public boolean isThreaded() {
        return true;
    }

    @Override
    public long getRepeatingInterval(Context context) {
        // Read on each call, so a changed sync interval takes effect the next time the interval is
        // requested.
        return LocationPreferences.getSyncInterval(context);
    }
}
