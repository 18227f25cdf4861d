package unnamed;

import com.prinevio.core.data.model.Resource;

/**
 * The task that sends the six DMP consent flags; AnalyticsTracker queues it with submit() and then
 * runs it through the session check. Set with AnalyticsTracker.init(); until then nothing is sent.
 */
public interface ConsentClient extends Runnable {
    void submit(int consentScr, int consentEmd, int consentDct, int consentRem, int consentFb, int consentMp,
                TaskCallback<Resource<?>> callback);
}
