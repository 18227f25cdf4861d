package co.ralbevio.mobile.push.sdk.session;

import android.app.job.JobParameters;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;

/**
 * Runs while the app is paused and ends the session once it has timed out.
 */
public class SessionTrackingTask implements MceSdkOneTimeJob<Object> {

    private static final SessionTrackingTask INSTANCE = new SessionTrackingTask();

    public static SessionTrackingTask getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean startJob(Context context, MceJobService mceJobService, Object workData, JobParameters jobParameters, String jobTag) {
        SessionManager.SessionState state = SessionManager.getSessionState(context);
        boolean ended = state.getSessionStartDate() != null && state.getSessionEndDate() != null;
        if (ended) {
            SessionManager.endSession(context, state, null);
            SdkPreferences.setSessionServiceActivated(context, false);
        }
        mceJobService.reportJobFinished(jobParameters, workData, this, jobTag, ended || state.getSessionStartDate() == null,
                SdkPreferences.getSessionTrackingInterval(context) / 60000L, true);
        return false;
    }

    @Override
    public void endJob(MceJobService mceJobService, Object workData) {
    }

    @Override
    public boolean isThreaded() {
        return true;
    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return null;
    }
}
