/*
 * One-time job scheduled when the verifier service cannot be started; it starts the same
 * minute-by-minute check loop, but only once the SDK is registered.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.app.job.JobParameters;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;

public class BeaconsVerifierJob implements MceSdkOneTimeJob<Object> {
    @Override
    public boolean startJob(Context context, MceJobService service, Object data, JobParameters params, String jobTag) {
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
        if (SdkState.REGISTERED.equals(sdkState)) {
            BeaconsVerifier.runNext(context);
        }
        // The job is reported finished in both cases, while the checks keep running on
        // BeaconsVerifier's static handler after the job has ended.
        service.reportJobFinished(params, data, this, jobTag, true, -1, true);
        return true;
    }

    @Override
    public void endJob(MceJobService service, Object data) {

    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return null;
    }

    @Override
    public boolean isThreaded() {
        return false;
    }
}
