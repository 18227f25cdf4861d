package co.ralbevio.mobile.push.sdk.events;

import android.app.job.JobParameters;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Sends the stored events every events interval.
 */
public class EventsTask implements MceSdkRepeatingJob<Object> {

    private static final EventsTask INSTANCE = new EventsTask();

    public static EventsTask getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean startJob(Context context, MceJobService mceJobService, Object workData, JobParameters jobParameters, String jobTag) {
        try {
            OperationResult result = QueueEventsClientImpl.flush(context);
            Logger.d("EventsTask", "Stored events sent: " + result.isSuccess(), "Evt", "Task");
        } catch (Exception e) {
            Logger.e("EventsTask", "Failed to send stored events", e, "Evt", "Task");
        }
        mceJobService.reportJobFinished(jobParameters, workData, this, jobTag, -1L, true);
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
    public long getRepeatingInterval(Context context) {
        return co.ralbevio.mobile.push.sdk.SdkPreferences.getEventsInterval(context);
    }
}
